/*
 * Holds one category with its question_sort_id, title and total, plus a list of Question items and
 * a list of Sub entries that repeat the same three scalar fields.
 */
package com.tornetec.android.model.center;

import java.util.ArrayList;

public class TabKnow {
    int question_sort_id;
    String title;
    int total;
    ArrayList<Question> question;
    ArrayList<Sub> sub;

    public int getQuestion_sort_id() {
        return question_sort_id;
    }

    public String getTitle() {
        return title;
    }

    public int getTotal() {
        return total;
    }

    public ArrayList<Question> getQuestion() {
        return question;
    }

    public ArrayList<Sub> getSub() {
        return sub;
    }
}
