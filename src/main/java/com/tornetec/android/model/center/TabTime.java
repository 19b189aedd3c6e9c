/*
 * Holds the same six fields as Question, each read through a matching getter.
 */
package com.tornetec.android.model.center;

public class TabTime {
    int id;
    int test_id;
    String title;
    String img;
    /**
     * getVideos hands out this array itself, not a copy.
     */
    String[] videos;
    String time;

    public int getId() {
        return id;
    }

    public int getTest_id() {
        return test_id;
    }

    public String getTitle() {
        return title;
    }

    public String getImg() {
        return img;
    }

    public String[] getVideos() {
        return videos;
    }

    public String getTime() {
        return time;
    }
}
