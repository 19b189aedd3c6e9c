/*
 * Carries a list of good study list rows together with an integer cursor. Both are fixed at
 * construction, and the list is held as given, not copied.
 */
package com.tornetec.android.event;

import com.tornetec.android.model.ItemGoodStudyList;

import java.util.List;

public class StudyListEvent {
    private int cursor;
    private List<ItemGoodStudyList> itemGoodStudyLists;

    public StudyListEvent(int cursor, List<ItemGoodStudyList> itemGoodStudyLists) {
        this.cursor = cursor;
        this.itemGoodStudyLists = itemGoodStudyLists;
    }

    public int getCursor() {
        return cursor;
    }

    public List<ItemGoodStudyList> getItemGoodStudyLists() {
        return itemGoodStudyLists;
    }
}
