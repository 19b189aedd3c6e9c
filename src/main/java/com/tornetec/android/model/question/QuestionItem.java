/*
 * Read-only entry used by the question, topic and study lists in Latest, IndexGoodQuestion and
 * TopicWithItem. It has no setters, so its fields come only from reflection-based parsing such as
 * Gson. Ints default to 0 and strings to null when the JSON lacks them.
 */
package com.tornetec.android.model.question;

public class QuestionItem {
    private int id;
    private String title;
    private String author;
    private int point;
    private int purchase;
    private String stage;
    /**
     * Length in minutes.
     */
    private int time;
    private String status;
    private int view;
    private String imgUrl;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getAuthor() {
        return author;
    }

    public int getPoint() {
        return point;
    }

    public int getPurchase() {
        return purchase;
    }

    public String getStage() {
        return stage;
    }

    public int getTime() {
        return time;
    }

    public String getStatus() {
        return status;
    }

    public int getView() {
        return view;
    }

    public String getImgUrl() {
        return imgUrl;
    }
}
