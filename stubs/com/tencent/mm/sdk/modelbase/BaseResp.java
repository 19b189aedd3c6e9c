// Stand-in for the WeChat SDK's BaseResp (not served in this package): WeChat's answer, errCode 0 = done.
package com.tencent.mm.sdk.modelbase;

public class BaseResp {
    public int errCode;
}
