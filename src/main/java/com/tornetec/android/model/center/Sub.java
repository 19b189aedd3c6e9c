/*
 * Holds a question_sort_id, a title and a total; TabKnow keeps a list of these in its sub field.
 */
package com.tornetec.android.model.center;

public class Sub {
    int question_sort_id;
    String title;
    int total;

    public int getQuestion_sort_id() {
        return question_sort_id;
    }

    public String getTitle() {
        return title;
    }

    public int getTotal() {
        return total;
    }
}
