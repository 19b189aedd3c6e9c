/*
 * Two-level list in which each Results group has a title, a total and its Question rows. Unlike
 * the other response shapes here it has setters at both levels, so a group can be assembled in
 * code. To do so, make a Results and set its title, total and question list, then fill each
 * Question with its ids, title, image, time, note and type.
 */
package com.tornetec.android.model;

import java.util.List;

/**
 * Records grouped by knowledge point. The screens also build Results by hand to group the
 * by-time lists by date.
 */
public class ItemTab {

    private List<Results> results;

    public List<Results> getResults() {
        return results;
    }

    public static class Results {

        private String title;
        /**
         * Set on its own and not worked out from question.size(), so a group built by hand shows
         * whatever count was set.
         */
        private int total;
        private List<Question> question;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public List<Question> getQuestion() {
            return question;
        }

        public void setQuestion(List<Question> question) {
            this.question = question;
        }

        /**
         * Record row with setters for every field, so a screen can fill one from other data when
         * it groups rows by date.
         */
        public static class Question {

            /**
             * id is the question, topic or study; test_id is the record itself.
             */
            private int id;
            private int test_id;
            private String title;
            private String img;
            /**
             * Kept as text; nothing in this class parses it.
             */
            private String time;
            /**
             * Note text, for records that have one.
             */
            private String note;
            /**
             * Download records only: 0 question, 1 topic, 2 study.
             */
            private int type;
            private String[] videos;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getTest_id() {
                return test_id;
            }

            public void setTest_id(int test_id) {
                this.test_id = test_id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public String getTime() {
                return time;
            }

            public void setTime(String time) {
                this.time = time;
            }

            public String getNote() {
                return note;
            }

            public void setNote(String note) {
                this.note = note;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public void setVideos(String[] videos) {
                this.videos = videos;
            }
        }
    }
}
