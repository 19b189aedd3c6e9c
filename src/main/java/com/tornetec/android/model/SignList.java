/*
 * Wraps a messags string, a status and a list of Results rows, each pairing an int id with a time
 * string. No code here assigns these fields.
 */
package com.tornetec.android.model;

import java.util.List;

public class SignList {

    String messags;
    String status;
    List<Results> results;

    public String getMessags() {
        return messags;
    }

    public String getStatus() {
        return status;
    }

    public List<Results> getResults() {
        return results;
    }

    public static class Results {

        String time;
        int id;

        public int getId() {
            return id;
        }

        public String getTime() {
            return time;
        }
    }
}
