/*
 * Holds one exam result with a test_id, a remark text, a star count and three totals. Each of the
 * six private fields has a getter and a setter, so callers can build or change an instance as well
 * as read it.
 */
package com.tornetec.android.model.exam;

public class ExamResultItem {

    private int test_id;
    private String remark;
    private int star;
    private int total_5;
    private int total_star;
    private int total_times;

    public int getTest_id() {
        return test_id;
    }

    /**
     * Setters store values as given, with no range checks, so negative counts are accepted.
     */
    public void setTest_id(int test_id) {
        this.test_id = test_id;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getStar() {
        return star;
    }

    public void setStar(int star) {
        this.star = star;
    }

    public int getTotal_5() {
        return total_5;
    }

    public void setTotal_5(int total_5) {
        this.total_5 = total_5;
    }

    public int getTotal_star() {
        return total_star;
    }

    public void setTotal_star(int total_star) {
        this.total_star = total_star;
    }

    public int getTotal_times() {
        return total_times;
    }

    public void setTotal_times(int total_times) {
        this.total_times = total_times;
    }
}
