/*
 * Holds three lists of Recommend entries, recommend, subscribe and fans. The class is final, and
 * Teacher carries an instance as its results.
 */
package com.tornetec.android.model.teacher;

import java.util.ArrayList;

public final class Results {
    ArrayList<Recommend> recommend;
    ArrayList<Recommend> subscribe;
    ArrayList<Recommend> fans;

    public ArrayList<Recommend> getFans() {
        return fans;
    }

    public ArrayList<Recommend> getRecommend() {
        return recommend;
    }

    public ArrayList<Recommend> getSubscribe() {
        return subscribe;
    }
}
