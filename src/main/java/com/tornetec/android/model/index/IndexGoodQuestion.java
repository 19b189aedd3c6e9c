/*
 * Wraps one list of QuestionItem entries, read through its single getter; null until filled.
 */
package com.tornetec.android.model.index;

import com.tornetec.android.model.question.QuestionItem;

import java.util.List;

public class IndexGoodQuestion {

    private List<QuestionItem> questionList;

    public List<QuestionItem> getQuestionList() {
        return questionList;
    }
}
