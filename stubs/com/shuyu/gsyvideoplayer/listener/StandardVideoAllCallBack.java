// Stand-in for GSYVideoPlayer's StandardVideoAllCallBack (not served): the player events the app
// listens to; objects are the title and the player.
package com.shuyu.gsyvideoplayer.listener;

public interface StandardVideoAllCallBack {
    void onPrepared(String url, Object... objects);

    void onAutoComplete(String url, Object... objects);

    void onClickStartError(String url, Object... objects);

    void onQuitFullscreen(String url, Object... objects);
}
