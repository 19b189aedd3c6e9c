package com.tornetec.android.event;

/**
 * Carries the raw response text (JSON) of the head image upload.
 */
public class UploadImgEvent {
    private String isSuccess;

    public UploadImgEvent(String isSuccess) {
        this.isSuccess = isSuccess;
    }

    public String getIsSuccess() {
        return isSuccess;
    }
}
