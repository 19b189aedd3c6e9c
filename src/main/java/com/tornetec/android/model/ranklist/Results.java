/*
 * Groups the xueba, pingce and banner lists that Bang carries as results. Each stays null if not
 * filled, and getters return the lists themselves.
 */
package com.tornetec.android.model.ranklist;

import java.util.ArrayList;

public class Results {
    ArrayList<Xueba> xueba;
    ArrayList<Pingce> pingce;
    ArrayList<Banner> banner;

    public ArrayList<Pingce> getPingce() {
        return pingce;
    }

    public ArrayList<Xueba> getXueba() {
        return xueba;
    }

    public ArrayList<Banner> getBanner() {
        return banner;
    }
}
