/*
 * Holds one study-history entry: a long date, an int count and a list of name/content pairs. The
 * constructor sets all three, and no setters exist.
 */
package com.tornetec.android.model;

import java.util.List;

public class ItemStudyHistory {

    long date;
    int number;
    List<ItemStudyHistoryIn> in;

    public ItemStudyHistory(long date, int number, List<ItemStudyHistoryIn> in) {
        this.date = date;
        this.number = number;
        this.in = in;
    }

    public long getDate() {
        return date;
    }

    public int getNumber() {
        return number;
    }

    public List<ItemStudyHistoryIn> getIn() {
        return in;
    }

    /**
     * Name/content pair. Both strings are stored exactly as passed, so either may be null.
     */
    public static class ItemStudyHistoryIn {

        String name;
        String content;

        public ItemStudyHistoryIn(String name, String content) {
            this.name = name;
            this.content = content;
        }

        public String getName() {
            return name;
        }

        public String getContent() {
            return content;
        }
    }
}
