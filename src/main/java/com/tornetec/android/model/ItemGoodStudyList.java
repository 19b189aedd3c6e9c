/*
 * Immutable row for the good study lists. The constructor takes all seven values in a fixed order
 * and only getters follow, so changing a row means building a new object. Watch count, price and
 * duration are ints; title, teacher name and remark are strings.
 */
package com.tornetec.android.model;

/**
 * Row of the good study lists, built from a QuestionItem. duringtime is the length in minutes.
 */
public class ItemGoodStudyList {

    private int id;
    private String good_study_list_title;
    private String good_study_list_teacher_name;
    private int good_study_list_watch_num;
    private int good_study_list_price;
    private int good_study_list_duringtime;
    private String good_study_list_remark;

    /**
     * Three ints in a row (watch count, price, duration), so a swap still compiles: (12, t, n,
     * 300, 5, 90, r) means 300 views, price 5, 90 minutes.
     */
    public ItemGoodStudyList(int id, String good_study_list_title,
                             String good_study_list_teacher_name, int good_study_list_watch_num,
                             int good_study_list_price, int good_study_list_duringtime,
                             String good_study_list_remark) {
        this.id = id;
        this.good_study_list_title = good_study_list_title;
        this.good_study_list_teacher_name = good_study_list_teacher_name;
        this.good_study_list_watch_num = good_study_list_watch_num;
        this.good_study_list_price = good_study_list_price;
        this.good_study_list_duringtime = good_study_list_duringtime;
        this.good_study_list_remark = good_study_list_remark;
    }

    public int getId() {
        return id;
    }

    public String getGood_study_list_title() {
        return good_study_list_title;
    }

    public String getGood_study_list_teacher_name() {
        return good_study_list_teacher_name;
    }

    public int getGood_study_list_watch_num() {
        return good_study_list_watch_num;
    }

    public int getGood_study_list_price() {
        return good_study_list_price;
    }

    public int getGood_study_list_duringtime() {
        return good_study_list_duringtime;
    }

    public String getGood_study_list_remark() {
        return good_study_list_remark;
    }
}
