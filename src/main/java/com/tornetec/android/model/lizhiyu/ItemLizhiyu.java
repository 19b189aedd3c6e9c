/*
 * Read-only pair of an int id and a text content; unset fields stay 0 or null.
 */
package com.tornetec.android.model.lizhiyu;

public class ItemLizhiyu {
    private int id;
    private String content;

    public int getId() {
        return id;
    }

    public String getContent() {
        return content;
    }
}
