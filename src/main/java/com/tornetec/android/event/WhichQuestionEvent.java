/*
 * Immutable message carrying one video URL string, set once and read back unchanged.
 */
package com.tornetec.android.event;

public class WhichQuestionEvent {
    private String videoUrl;

    public WhichQuestionEvent(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }
}
