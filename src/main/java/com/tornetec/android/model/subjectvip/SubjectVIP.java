/*
 * Read-only membership record for one subject: id, name, a day count and a deadline string.
 * UserInfo holds a list of these.
 */
package com.tornetec.android.model.subjectvip;

public class SubjectVIP {
    /**
     * Subject id; 0 means all subjects.
     */
    private int id;
    private String name;
    private int day;
    private String deadline;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getDay() {
        return day;
    }

    public String getDeadline() {
        return deadline;
    }
}
