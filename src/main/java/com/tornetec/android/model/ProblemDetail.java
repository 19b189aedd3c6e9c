/*
 * Flat holder for one question record. It has text and image fields for the question and answer,
 * counters such as view, like and share, int is_* flags, and arrays of video and formula strings.
 * Only getters exist and there is no constructor. Every field keeps its default (null for strings
 * and arrays, 0 for ints) until code in this package or reflection assigns it. type, mode, sort
 * and difficulty are kept as strings.
 */
package com.tornetec.android.model;

public class ProblemDetail {

    String sort;
    String title;
    String type;
    String mode;
    String question_img;
    int question_id;
    /**
     * Counters are plain ints, so a missing value reads as 0, the same as a real zero.
     */
    int view;
    int author_id;
    String answer_img;
    int download;
    int collection;
    int share;
    int like;
    int subscribe;
    int scores;
    String answer;
    String knowledge;
    String best;
    String note;
    String time;
    String feature;
    String author;
    int point;
    int download_point;
    int know;
    int formulas_point;
    String difficulty;
    /**
     * The is_* fields are ints, not booleans, so callers compare them with a number. 0 is also
     * what an unset flag reads.
     */
    int is_like;
    int is_collection;
    int is_down;
    int is_share;
    int is_subscribe;
    String subject;

    /**
     * Both array getters return the stored array itself, so writing into it changes this object.
     * An unset array is null, not empty.
     */
    String[] videos;
    String[] formulas;

    public int getIs_down() {
        return is_down;
    }

    public String getAnswer() {
        return answer;
    }

    public String getAnswer_img() {
        return answer_img;
    }

    public String getAuthor() {
        return author;
    }

    public int getAuthor_id() {
        return author_id;
    }

    public String getBest() {
        return best;
    }

    public int getCollection() {
        return collection;
    }

    public String getDifficulty() {
        return difficulty;
    }

    public int getDownload() {
        return download;
    }

    public int getDownload_point() {
        return download_point;
    }

    public String getFeature() {
        return feature;
    }

    public String[] getFormulas() {
        return formulas;
    }

    public int getFormulas_point() {
        return formulas_point;
    }

    public int getIs_collection() {
        return is_collection;
    }

    public int getIs_like() {
        return is_like;
    }

    public int getIs_share() {
        return is_share;
    }

    public int getIs_subscribe() {
        return is_subscribe;
    }

    public int getKnow() {
        return know;
    }

    public String getKnowledge() {
        return knowledge;
    }

    public int getLike() {
        return like;
    }

    public String getMode() {
        return mode;
    }

    public String getNote() {
        return note;
    }

    public int getPoint() {
        return point;
    }

    public int getQuestion_id() {
        return question_id;
    }

    public String getQuestion_img() {
        return question_img;
    }

    public int getScores() {
        return scores;
    }

    public int getShare() {
        return share;
    }

    public String getSort() {
        return sort;
    }

    public String getSubject() {
        return subject;
    }

    public int getSubscribe() {
        return subscribe;
    }

    public String getTime() {
        return time;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public String[] getVideos() {
        return videos;
    }

    public int getView() {
        return view;
    }
}
