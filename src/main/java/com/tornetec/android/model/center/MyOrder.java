/*
 * Holds an order list response with a message, a status and entries that each carry a description,
 * an id, an amount and a time string, read through getters only.
 */
package com.tornetec.android.model.center;

import java.util.List;

public class MyOrder {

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

        String desc;
        /**
         * The id is a String here, unlike the int id in MyCash.Results.
         */
        String id;
        double money;
        String time;

        public double getMoney() {
            return money;
        }

        public String getId() {
            return id;
        }

        public String getDesc() {
            return desc;
        }

        public String getTime() {
            return time;
        }
    }
}
