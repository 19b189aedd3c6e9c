/*
 * One article entry: id, image, title and time, with time kept as a string.
 */
package com.tornetec.android.model.zixun;

public class ItemZixun {
    private int id;
    private String img;
    private String title;
    private String time;

    public int getId() {
        return id;
    }

    public String getImg() {
        return img;
    }

    public String getTitle() {
        return title;
    }

    public String getTime() {
        return time;
    }
}
