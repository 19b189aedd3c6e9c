// Stand-in for the WeChat SDK's WXAPIFactory (not served in this package): its IWXAPI never reaches
// WeChat, so a payment request is not sent (sendReq answers false and no callback follows).
package com.tencent.mm.sdk.openapi;

import android.content.Context;

import com.tencent.mm.sdk.modelpay.PayReq;

public class WXAPIFactory {
    public static IWXAPI createWXAPI(Context context, String appId) {
        return new IWXAPI() {
            @Override
            public boolean sendReq(PayReq req) {
                return false;
            }
        };
    }
}
