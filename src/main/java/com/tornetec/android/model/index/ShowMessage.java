package com.tornetec.android.model.index;

public class ShowMessage {

    private String status;
    /**
     * 0: result is the message text; otherwise result is an image URL.
     */
    private int type;
    private String title;
    private String result;

    public String getStatus() {
        return status;
    }

    public int getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getResult() {
        return result;
    }
}
