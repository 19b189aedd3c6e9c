/*
 * Wraps a status, a message and a list of Results rows, each with ids, title, desc, an int type
 * and a time string. Nothing here assigns the fields, so they stay null or 0 until code in this
 * package or reflection sets them.
 */
package com.tornetec.android.model;

import java.util.List;

public class ItemZujiByTime {

    String status;
    String message;
    List<Results> results;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<Results> getResults() {
        return results;
    }

    public static class Results {

        int id;
        int item_id;
        String title;
        String desc;
        int type;
        String time;

        public String getDesc() {
            return desc;
        }

        public int getId() {
            return id;
        }

        public int getItem_id() {
            return item_id;
        }

        public String getTime() {
            return time;
        }

        public String getTitle() {
            return title;
        }

        public int getType() {
            return type;
        }
    }
}
