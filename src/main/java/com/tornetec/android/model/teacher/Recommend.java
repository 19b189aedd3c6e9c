/*
 * Read-only teacher card with id, head, name, two counts, a subject name, and isnew and isfans
 * values. Only fans and isfans have setters, so a caller can update the count and the flag in
 * place. Nothing here keeps the two in step.
 */
package com.tornetec.android.model.teacher;

public class Recommend {
    private int id;
    private String head;
    private String teacher;
    private int kecheng;
    private int fans;
    private String subject_name;
    private int isnew;
    private int isfans;

    public int getId() {
        return id;
    }

    public String getHead() {
        return head;
    }

    public String getTeacher() {
        return teacher;
    }

    public int getKecheng() {
        return kecheng;
    }

    public int getFans() {
        return fans;
    }

    public void setFans(int fans) {
        this.fans = fans;
    }

    public String getSubject_name() {
        return subject_name;
    }

    public int getIsnew() {
        return isnew;
    }

    public int getIsfans() {
        return isfans;
    }

    public void setIsfans(int isfans) {
        this.isfans = isfans;
    }
}
