// Stand-in for GSYVideoPlayer's OrientationUtils (not served): no sensor rotation; the app sets the
// orientation itself.
package com.shuyu.gsyvideoplayer.utils;

import android.app.Activity;

import com.shuyu.gsyvideoplayer.GSYVideoPlayer;

public class OrientationUtils {
    public OrientationUtils(Activity activity, GSYVideoPlayer player) {
    }

    public void setEnable(boolean enable) {
    }

    public void backToProtVideo() {
    }

    public void releaseListener() {
    }
}
