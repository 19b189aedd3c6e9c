/*
 * One notification: its content and its date, both kept as plain strings.
 */
package com.tornetec.android.model.notify;

public class ItemNotify {
    private String content;
    private String date;

    public String getContent() {
        return content;
    }

    public String getDate() {
        return date;
    }
}
