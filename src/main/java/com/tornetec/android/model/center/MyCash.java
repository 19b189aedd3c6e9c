/*
 * Holds a list response with a message, a status string and entries that each carry an amount,
 * minimum and maximum money, two int flags and start and end times. There are no setters, so
 * fields are filled by reflection or by code in this package, and each getter returns null or zero
 * until then.
 */
package com.tornetec.android.model.center;

import java.util.List;

public class MyCash {

    String message;
    String status;
    /**
     * Stays null until filled, so callers should check it before iterating.
     */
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

        int isout;
        int isuse;
        double money;
        int id;
        double max_money;
        double min_money;
        /**
         * Times are kept as raw strings, with no parsing or format check here.
         */
        String start_time;
        String end_time;

        public int getIsout() {
            return isout;
        }

        public int getIsuse() {
            return isuse;
        }

        public double getMoney() {
            return money;
        }

        public int getId() {
            return id;
        }

        public double getMax_money() {
            return max_money;
        }

        public double getMin_money() {
            return min_money;
        }

        public String getStart_time() {
            return start_time;
        }

        public String getEnd_time() {
            return end_time;
        }
    }
}
