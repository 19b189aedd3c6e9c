// Stand-in for the WeChat SDK's IWXAPI (not served in this package): sends a request to WeChat and
// hands WeChat's answer, which comes back in an intent, to a handler.
package com.tencent.mm.sdk.openapi;

import android.content.Intent;

import com.tencent.mm.sdk.modelpay.PayReq;

public interface IWXAPI {
    boolean sendReq(PayReq req);

    boolean handleIntent(Intent intent, IWXAPIEventHandler handler);
}
