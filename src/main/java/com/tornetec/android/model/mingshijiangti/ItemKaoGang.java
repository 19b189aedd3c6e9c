/*
 * Holds one leaf entry with difficulty, process, question_sort_id, title and total, each with a
 * getter and a setter. ItemKaoGangTopic keeps a list of these under the JSON key sub.
 */
package com.tornetec.android.model.mingshijiangti;

public class ItemKaoGang {

    private int difficulty;
    /**
     * process and total are separate ints; nothing here keeps process within total.
     */
    private int process;
    private int question_sort_id;
    private String title;
    private int total;

    public int getDifficulty() {
        return difficulty;
    }

    public void setDifficulty(int difficulty) {
        this.difficulty = difficulty;
    }

    public int getProcess() {
        return process;
    }

    public void setProcess(int process) {
        this.process = process;
    }

    public int getQuestion_sort_id() {
        return question_sort_id;
    }

    public void setQuestion_sort_id(int question_sort_id) {
        this.question_sort_id = question_sort_id;
    }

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
}
