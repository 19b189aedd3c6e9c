/*
 * One topic entry: a title, counts of views, comments and praises, and a time kept as a string.
 */
package com.tornetec.android.model;

public class ItemZhuanti {

    private String title;
    private int viewnum;
    private int commentnum;
    private int praisenum;
    private String time;

    public String getTitle() {
        return title;
    }

    public int getViewnum() {
        return viewnum;
    }

    public int getCommentnum() {
        return commentnum;
    }

    public int getPraisenum() {
        return praisenum;
    }

    public String getTime() {
        return time;
    }
}
