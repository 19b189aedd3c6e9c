/*
 * Carries a response envelope: a message, a status string and a list of Results rows. No
 * constructor or setter fills these fields, so they can only be set by code in this package or by
 * reflection. Until then the getters return null or 0.
 */
package com.tornetec.android.model;

import java.util.List;

public class ItemTabByTime {

    String message;
    String status;
    List<Results> results;

    public String getMessage() {
        return message;
    }

    public String getStatus() {
        return status;
    }

    public List<Results> getResults() {
        return results;
    }

    public static class Results {

        int id;
        String img;
        String title;
        String note;
        int type;
        int test_id;
        String[] videos;
        String time;

        public int getType() {
            return type;
        }

        /**
         * This is the only setter in the file. It lets a caller change a row's type after the row
         * has been filled.
         */
        public void setType(int type) {
            this.type = type;
        }

        public String getNote() {
            return note;
        }

        public int getId() {
            return id;
        }

        public String getImg() {
            return img;
        }

        public int getTest_id() {
            return test_id;
        }

        public String getTime() {
            return time;
        }

        public String getTitle() {
            return title;
        }

        public String[] getVideos() {
            return videos;
        }
    }
}
