// Stand-in for GSYVideoPlayer's GSYPreViewManager (not served): the stand-in has no preview player.
package com.shuyu.gsyvideoplayer;

public class GSYPreViewManager {
    private static final GSYPreViewManager INSTANCE = new GSYPreViewManager();

    public static GSYPreViewManager instance() {
        return INSTANCE;
    }

    public void releaseMediaPlayer() {
    }
}
