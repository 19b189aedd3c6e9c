/*
 * Returns the device identifier reported by the telephony system service for the given context.
 */
package com.tornetec.android.utils;

import android.content.Context;
import android.telephony.TelephonyManager;

/**
 * @Description 获取设备信息
 */
public class DeviceUtils {
    public static String getDeviceId(Context context) {
        TelephonyManager manager = (TelephonyManager) context
                .getSystemService(Context.TELEPHONY_SERVICE);

        return manager.getDeviceId();
    }
}
