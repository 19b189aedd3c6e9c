// Stand-in for the WeChat SDK's BaseReq (not served in this package): a request to WeChat.
package com.tencent.mm.sdk.modelbase;

public class BaseReq {
}
