/*
 * Carries a list of good topic rows together with an integer cursor. Both are fixed at
 * construction, and the list is held as given, not copied.
 */
package com.tornetec.android.event;

import com.tornetec.android.model.ItemGoodSpecial;

import java.util.List;

public class SpecialEvent {
    private int cursor;
    private List<ItemGoodSpecial> itemGoodSpecials;

    public SpecialEvent(int cursor, List<ItemGoodSpecial> itemGoodSpecials) {
        this.cursor = cursor;
        this.itemGoodSpecials = itemGoodSpecials;
    }

    public int getCursor() {
        return cursor;
    }

    public List<ItemGoodSpecial> getItemGoodSpecials() {
        return itemGoodSpecials;
    }
}
