/*
 * Response listing friends. Each Friend has an id, a head image, a name, a level, a score and a
 * college.
 */
package com.tornetec.android.model;

import java.util.List;

public class ItemHaoyou {

    private List<Friend> results;

    public List<Friend> getResults() {
        return results;
    }

    public static class Friend {

        /**
         * The friend's user id.
         */
        private int id;
        private String head;
        private String name;
        /**
         * Level and score are plain ints as received.
         */
        private int level;
        private int score;
        private String college;

        public int getId() {
            return id;
        }

        public String getHead() {
            return head;
        }

        public String getName() {
            return name;
        }

        public int getLevel() {
            return level;
        }

        public int getScore() {
            return score;
        }

        public String getCollege() {
            return college;
        }
    }
}
