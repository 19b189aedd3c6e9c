/*
 * Read-only page with the current user's head, name, rank, score and level, all as strings, plus a
 * list of Xueba entries; person_score is a String here but an int in Xueba.
 */
package com.tornetec.android.model.ranklist;

import java.util.List;

public class XuebabangList {
    private String head;
    private String username;
    private String rank;
    private String person_score;
    private String level;
    private List<Xueba> xuebas;

    public String getHead() {
        return head;
    }

    public String getUsername() {
        return username;
    }

    public String getRank() {
        return rank;
    }

    public String getPerson_score() {
        return person_score;
    }

    public String getLevel() {
        return level;
    }

    public List<Xueba> getXuebas() {
        return xuebas;
    }
}
