/*
 * Response holding a list of encouragement rows, each only an integer id and a text.
 */
package com.tornetec.android.model;

import java.util.List;

public class EncouragementList {

    private List<Results> results;

    public List<Results> getResults() {
        return results;
    }

    public static class Results {

        private int id;
        private String content;

        public int getId() {
            return id;
        }

        public String getContent() {
            return content;
        }
    }
}
