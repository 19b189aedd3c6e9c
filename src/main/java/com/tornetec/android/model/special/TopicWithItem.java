/*
 * A titled group with a total count and its QuestionItem list; total is stored on its own, and
 * nothing here checks it against the list's size.
 */
package com.tornetec.android.model.special;

import com.tornetec.android.model.question.QuestionItem;

import java.util.List;

public class TopicWithItem {
    private String title;
    private int total;
    private List<QuestionItem> questionItems;

    public String getTitle() {
        return title;
    }

    public int getTotal() {
        return total;
    }

    public List<QuestionItem> getQuestionItems() {
        return questionItems;
    }
}
