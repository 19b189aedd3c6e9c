/*
 * Plain id and name pair for a subject, with setters, so it can be built in code as well as
 * parsed.
 */
package com.tornetec.android.model.special;

public class Subject {
    private int subject_id;
    private String subject_name;

    public int getSubject_id() {
        return subject_id;
    }

    public void setSubject_id(int subject_id) {
        this.subject_id = subject_id;
    }

    public String getSubject_name() {
        return subject_name;
    }

    public void setSubject_name(String subject_name) {
        this.subject_name = subject_name;
    }
}
