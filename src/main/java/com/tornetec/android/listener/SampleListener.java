/*
 * Gives the video player a callback object whose shown handlers, for prepared, auto-complete,
 * start-click error and leaving fullscreen, all do nothing until a subclass overrides them.
 */
package com.tornetec.android.listener;

import com.shuyu.gsyvideoplayer.listener.StandardVideoAllCallBack;

/**
 * Empty player callback; screens override the events they need.
 */
public class SampleListener implements StandardVideoAllCallBack {

    @Override
    public void onPrepared(String url, Object... objects) {
    }

    @Override
    public void onAutoComplete(String url, Object... objects) {
    }

    @Override
    public void onClickStartError(String url, Object... objects) {
    }

    @Override
    public void onQuitFullscreen(String url, Object... objects) {
    }
}
