/*
 * A status string and a list of ItemNotify entries; the list stays null unless filled.
 */
package com.tornetec.android.model.notify;

import java.util.List;

public class NotifyList {
    private String status;
    private List<ItemNotify> itemNotifies;

    public String getStatus() {
        return status;
    }

    public List<ItemNotify> getItemNotifies() {
        return itemNotifies;
    }
}
