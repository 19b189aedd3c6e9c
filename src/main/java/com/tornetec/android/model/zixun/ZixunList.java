/*
 * Wraps a list of ItemZixun entries, null until filled.
 */
package com.tornetec.android.model.zixun;

import java.util.List;

public class ZixunList {
    private List<ItemZixun> itemZixuns;

    public List<ItemZixun> getItemZixuns() {
        return itemZixuns;
    }
}
