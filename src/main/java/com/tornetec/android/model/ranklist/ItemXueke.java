/*
 * Read-only list entry with an id, a title, like and view counts and a year; only reflection, such
 * as Gson, can fill it.
 */
package com.tornetec.android.model.ranklist;

public class ItemXueke {
    private int id;
    private String title;
    private int like;
    private int view;
    private int year;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public int getLike() {
        return like;
    }

    public int getView() {
        return view;
    }

    public int getYear() {
        return year;
    }
}
