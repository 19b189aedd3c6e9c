/*
 * Immutable row for the good questions list. The constructor takes all six values in a fixed order
 * and only getters follow, so changing a row means building a new object. Watch count and price
 * are ints; image, title and teacher name are strings.
 */
package com.tornetec.android.model;

/**
 * Row of the good questions list, built from a QuestionItem.
 */
public class ItemGoodProblem {

    private int id;
    private String good_problem_img;
    private String good_problem_title;
    private String good_problem_teacher_name;
    private int good_problem_watch_num;
    private int good_problem_price;

    /**
     * Order is id, image, title, teacher name, watch count, price. The last two are both int, so
     * swapping them still compiles: (3, img, t, n, 250, 9) means 250 views at price 9.
     */
    public ItemGoodProblem(int id, String good_problem_img, String good_problem_title,
                           String good_problem_teacher_name, int good_problem_watch_num,
                           int good_problem_price) {
        this.id = id;
        this.good_problem_img = good_problem_img;
        this.good_problem_title = good_problem_title;
        this.good_problem_teacher_name = good_problem_teacher_name;
        this.good_problem_watch_num = good_problem_watch_num;
        this.good_problem_price = good_problem_price;
    }

    public int getId() {
        return id;
    }

    public String getGood_problem_img() {
        return good_problem_img;
    }

    public String getGood_problem_title() {
        return good_problem_title;
    }

    public String getGood_problem_teacher_name() {
        return good_problem_teacher_name;
    }

    public int getGood_problem_watch_num() {
        return good_problem_watch_num;
    }

    public int getGood_problem_price() {
        return good_problem_price;
    }
}
