package com.tornetec.android.model;

import java.util.List;

/**
 * Ordered question ids for one context (question_sequence/), one page each in ProblemDetail.
 */
public class QuestionSequence {

    private List<Results> results;

    public List<Results> getResults() {
        return results;
    }

    /**
     * Filter sent to question_sequence/. sort_id picks the context: 1 exam outline (knowledge,
     * knowledge2, difficulty), 2 test paper (area, category, year, type), 3 favourites, 4 wrong
     * answers, 6 notes, 7 single question by id. Null fields are left out of the request.
     */
    public static class Params {

        private Integer id;
        private String area;
        private String category;
        private int difficulty;
        private int knowledge;
        private int knowledge2;
        private int sort_id;
        private Integer type;
        private String year;
        /**
         * Client only, not sent: 1 opens the pages in exam-outline mode.
         */
        private Integer isKaogang;

        public Integer getId() {
            return id;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public String getArea() {
            return area;
        }

        public void setArea(String area) {
            this.area = area;
        }

        public String getCategory() {
            return category;
        }

        public void setCategory(String category) {
            this.category = category;
        }

        public int getDifficulty() {
            return difficulty;
        }

        public void setDifficulty(int difficulty) {
            this.difficulty = difficulty;
        }

        public int getKnowledge() {
            return knowledge;
        }

        public void setKnowledge(int knowledge) {
            this.knowledge = knowledge;
        }

        public int getKnowledge2() {
            return knowledge2;
        }

        public void setKnowledge2(int knowledge2) {
            this.knowledge2 = knowledge2;
        }

        public int getSort_id() {
            return sort_id;
        }

        public void setSort_id(int sort_id) {
            this.sort_id = sort_id;
        }

        public Integer getType() {
            return type;
        }

        public void setType(Integer type) {
            this.type = type;
        }

        public String getYear() {
            return year;
        }

        public void setYear(String year) {
            this.year = year;
        }

        public Integer getIsKaogang() {
            return isKaogang;
        }

        public void setIsKaogang(Integer isKaogang) {
            this.isKaogang = isKaogang;
        }
    }

    public static class Results {

        private int id;
        /**
         * Knowledge point of the question; know is 1 when the user has mastered it.
         */
        private int know_id;
        private String know_name;
        private int know;

        public int getId() {
            return id;
        }

        public int getKnow_id() {
            return know_id;
        }

        public String getKnow_name() {
            return know_name;
        }

        public int getKnow() {
            return know;
        }
    }
}
