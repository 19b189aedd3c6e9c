package com.tornetec.android.model.index;

public class Banner {

    private String imgUrl;
    /**
     * "url" (value is a web page), "question", "topic" or "study" (value is the id); anything
     * else opens the sign-in screen.
     */
    private String type;
    private String value;
    private String title;

    public String getImgUrl() {
        return imgUrl;
    }

    public String getType() {
        return type;
    }

    public String getValue() {
        return value;
    }

    public String getTitle() {
        return title;
    }
}
