package com.tornetec.android.utils;

import android.content.Context;
import android.support.v4.content.ContextCompat;

import com.tornetec.android.ATTApplication;

public class AppUtils {

    public static int getColor(int colorId) {
        return ContextCompat.getColor(ATTApplication.getInstance(), colorId);
    }

    /**
     * Height of the system status bar in pixels, 0 when the platform does not define it.
     */
    public static int getStatusHeight(Context context) {
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? context.getResources().getDimensionPixelSize(resourceId) : 0;
    }
}
