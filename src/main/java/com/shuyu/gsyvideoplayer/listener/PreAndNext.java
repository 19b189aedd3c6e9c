/*
 * Callback contract for moving playback to the previous or next item.
 */
package com.shuyu.gsyvideoplayer.listener;

public interface PreAndNext {
    void playPre();
    void playNext();
}
