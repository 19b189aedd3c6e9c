/*
 * Holds a message, a status and the teacher Results lists, all read through getters only.
 */
package com.tornetec.android.model.teacher;

public class Teacher {
    String message;
    String status;
    Results results;

    public String getMessage() {
        return message;
    }

    public String getStatus() {
        return status;
    }

    public Results getResults() {
        return results;
    }
}
