/*
 * Carries a report response: a message and status, one Result object of int totals plus a college
 * string, and a list of Medal entries. result is a single object while medal is a list. No field
 * is set in this file, so values stay null or 0 until code in this package or reflection fills
 * them.
 */
package com.tornetec.android.model;

import java.util.List;

public class StudyReport {

    String message;
    String status;
    Result result;
    List<Medal> medal;

    public String getMessage() {
        return message;
    }

    public String getStatus() {
        return status;
    }

    public Result getResult() {
        return result;
    }

    public List<Medal> getMedal() {
        return medal;
    }

    public static class Result {

        int question;
        int test;
        int topic;
        int study;
        int time;
        int number;
        int star;
        int starfive;
        /**
         * rank and the other totals are ints that read 0 when unset. A 0 therefore can't be told
         * apart from a missing value.
         */
        int rank;
        String college;

        public String getCollege() {
            return college;
        }

        public int getNumber() {
            return number;
        }

        public int getQuestion() {
            return question;
        }

        public int getRank() {
            return rank;
        }

        public int getStar() {
            return star;
        }

        public int getStarfive() {
            return starfive;
        }

        public int getStudy() {
            return study;
        }

        public int getTest() {
            return test;
        }

        public int getTime() {
            return time;
        }

        public int getTopic() {
            return topic;
        }
    }

    public static class Medal {

        int id;
        String name;
        String desc;
        String img;
        String img_disable;
        int user_level;
        /**
         * progress and total are separate ints. A caller dividing progress by total must guard
         * against total being 0, which is also the unset value.
         */
        int progress;
        int total;
        int enable;

        public String getDesc() {
            return desc;
        }

        public int getEnable() {
            return enable;
        }

        public int getId() {
            return id;
        }

        public String getImg() {
            return img;
        }

        public String getImg_disable() {
            return img_disable;
        }

        public String getName() {
            return name;
        }

        public int getProgress() {
            return progress;
        }

        public int getTotal() {
            return total;
        }

        public int getUser_level() {
            return user_level;
        }
    }
}
