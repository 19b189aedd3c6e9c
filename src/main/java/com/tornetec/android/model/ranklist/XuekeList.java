/*
 * Wraps a list of ItemXueke entries, null until filled.
 */
package com.tornetec.android.model.ranklist;

import java.util.List;

public class XuekeList {
    private List<ItemXueke> itemXuekes;

    public List<ItemXueke> getItemXuekes() {
        return itemXuekes;
    }
}
