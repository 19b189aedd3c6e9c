/*
 * Read-only page with the current user's head, name, rank, level and two star counts, plus a list
 * of Xueba entries. Rank and level are strings here, while Xueba's level is an int.
 */
package com.tornetec.android.model.ranklist;

import java.util.List;

public class PingcebangList {
    private String head;
    private String username;
    private String rank;
    private String level;
    private int my_fivestar;
    private int my_star;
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

    public String getLevel() {
        return level;
    }

    public int getMy_fivestar() {
        return my_fivestar;
    }

    public int getMy_star() {
        return my_star;
    }

    public List<Xueba> getXuebas() {
        return xuebas;
    }
}
