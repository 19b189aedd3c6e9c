/*
 * Wraps a message, a status and a list of Results rows. Each row carries an amount, start and end
 * time strings, and a min/max money range. There are no setters or constructors, so fields hold 0
 * or null until code in this package or reflection fills them.
 */
package com.tornetec.android.model;

import java.util.List;

public class MyCashCanUse {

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
        double money;
        String end_time;
        String start_time;
        double min_money;
        double max_money;
        /**
         * The int flags isuse and isout read 0 when nothing has set them, which is the same as an
         * explicit 0.
         */
        int isuse;
        int isout;

        public String getEnd_time() {
            return end_time;
        }

        public int getId() {
            return id;
        }

        public int getIsout() {
            return isout;
        }

        public int getIsuse() {
            return isuse;
        }

        public double getMax_money() {
            return max_money;
        }

        public double getMin_money() {
            return min_money;
        }

        public double getMoney() {
            return money;
        }

        public String getStart_time() {
            return start_time;
        }
    }
}
