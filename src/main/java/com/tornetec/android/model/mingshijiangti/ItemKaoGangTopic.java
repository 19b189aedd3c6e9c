/*
 * Holds one topic with process, question_sort_id, title and total, plus its child ItemKaoGang
 * list. This forms a two-level tree: ItemKaoGangList holds topics and each topic holds its sub
 * entries. The scalar fields repeat those of ItemKaoGang, except difficulty.
 */
package com.tornetec.android.model.mingshijiangti;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ItemKaoGangTopic {

    private int process;
    private int question_sort_id;
    private String title;
    private int total;

    /**
     * Maps the JSON key sub; the list stays null when the key is absent, so callers should check
     * it.
     */
    @SerializedName("sub")
    private List<ItemKaoGang> itemKaoGangs;

    public int getProcess() {
        return process;
    }

    public void setProcess(int process) {
        this.process = process;
    }

    public int getQuestion_sort_id() {
        return question_sort_id;
    }

    public void setQuestion_sort_id(int question_sort_id) {
        this.question_sort_id = question_sort_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<ItemKaoGang> getItemKaoGangs() {
        return itemKaoGangs;
    }

    public void setItemKaoGangs(List<ItemKaoGang> itemKaoGangs) {
        this.itemKaoGangs = itemKaoGangs;
    }
}
