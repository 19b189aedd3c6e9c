/*
 * One ranked user: id, head, name, score, level, college with its college_ok value, isfriends, and
 * two counts. Only isfriends has a setter; every other field keeps the value it was parsed with.
 */
package com.tornetec.android.model.ranklist;

public class Xueba {
    private int user_id;
    private String head;
    private String name;
    private int person_score;
    private int level;
    private String college;
    private int college_ok;
    private int isfriends;
    private int num1;
    private int num2;

    public int getUser_id() {
        return user_id;
    }

    public String getHead() {
        return head;
    }

    public String getName() {
        return name;
    }

    public int getPerson_score() {
        return person_score;
    }

    public int getLevel() {
        return level;
    }

    public String getCollege() {
        return college;
    }

    public int getCollege_ok() {
        return college_ok;
    }

    public int getIsfriends() {
        return isfriends;
    }

    /**
     * The only field that can change after the object is filled, so a caller can update it in
     * place without parsing again.
     */
    public void setIsfriends(int isfriends) {
        this.isfriends = isfriends;
    }

    public int getNum1() {
        return num1;
    }

    public int getNum2() {
        return num2;
    }
}
