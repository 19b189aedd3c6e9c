/*
 * Holds one entry with a head string, name, college, a college_ok int, the counters num1 and num2,
 * and a user_id. The pingce list of Results holds these.
 */
package com.tornetec.android.model.ranklist;

public class Pingce {
    String head;
    String name;
    String college;
    int college_ok;
    int num1;
    int num2;
    int user_id;

    public String getHead() {
        return head;
    }

    public String getName() {
        return name;
    }

    public String getCollege() {
        return college;
    }

    public int getCollege_ok() {
        return college_ok;
    }

    public int getNum1() {
        return num1;
    }

    public int getNum2() {
        return num2;
    }

    public int getUser_id() {
        return user_id;
    }
}
