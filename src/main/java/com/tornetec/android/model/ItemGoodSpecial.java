/*
 * Immutable row for the good topics list. The constructor takes all seven values in a fixed order
 * and only getters follow, so changing a row means building a new object. Watch count, price and
 * duration are ints; title, teacher name and remark are strings.
 */
package com.tornetec.android.model;

/**
 * Row of the good topics list, built from a QuestionItem. duringtime is the length in minutes.
 */
public class ItemGoodSpecial {

    private int id;
    private String good_special_title;
    private String good_special_teacher_name;
    private int good_special_watch_num;
    private int good_special_price;
    private int good_special_duringtime;
    private String good_special_remark;

    /**
     * Three ints in a row (watch count, price, duration), so a swap still compiles: (7, t, n, 120,
     * 0, 45, r) means 120 views, price 0, 45 minutes.
     */
    public ItemGoodSpecial(int id, String good_special_title, String good_special_teacher_name,
                           int good_special_watch_num, int good_special_price,
                           int good_special_duringtime, String good_special_remark) {
        this.id = id;
        this.good_special_title = good_special_title;
        this.good_special_teacher_name = good_special_teacher_name;
        this.good_special_watch_num = good_special_watch_num;
        this.good_special_price = good_special_price;
        this.good_special_duringtime = good_special_duringtime;
        this.good_special_remark = good_special_remark;
    }

    public int getId() {
        return id;
    }

    public String getGood_special_title() {
        return good_special_title;
    }

    public String getGood_special_teacher_name() {
        return good_special_teacher_name;
    }

    public int getGood_special_watch_num() {
        return good_special_watch_num;
    }

    public int getGood_special_price() {
        return good_special_price;
    }

    public int getGood_special_duringtime() {
        return good_special_duringtime;
    }

    public String getGood_special_remark() {
        return good_special_remark;
    }
}
