/*
 * Wraps the JSON array under results as a list of ItemKaoGangTopic.
 */
package com.tornetec.android.model.mingshijiangti;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ItemKaoGangList {

    /**
     * Without this annotation Gson would look for a key named itemKaoGangTopics.
     */
    @SerializedName("results")
    private List<ItemKaoGangTopic> itemKaoGangTopics;

    public void setItemKaoGangTopics(List<ItemKaoGangTopic> itemKaoGangTopics) {
        this.itemKaoGangTopics = itemKaoGangTopics;
    }

    public List<ItemKaoGangTopic> getItemKaoGangTopics() {
        return itemKaoGangTopics;
    }

}
