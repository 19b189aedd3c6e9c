/*
 * Holds one item with an id, a test_id, a title, an image string, an array of video strings and a
 * time string.
 */
package com.tornetec.android.model.center;

public class Question {
    int id;
    int test_id;
    String title;
    String img;
    /**
     * getVideos returns this array itself, so changes made by callers show here.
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
