/*
 * Carries a list of good question rows together with an integer cursor. Both are fixed at
 * construction, and the list is held as given, not copied.
 */
package com.tornetec.android.event;

import com.tornetec.android.model.ItemGoodProblem;

import java.util.List;

public class QuestionEvent {
    private int cursor;
    private List<ItemGoodProblem> itemGoodProblems;

    public QuestionEvent(int cursor, List<ItemGoodProblem> itemGoodProblems) {
        this.cursor = cursor;
        this.itemGoodProblems = itemGoodProblems;
    }

    public int getCursor() {
        return cursor;
    }

    public List<ItemGoodProblem> getItemGoodProblems() {
        return itemGoodProblems;
    }
}
