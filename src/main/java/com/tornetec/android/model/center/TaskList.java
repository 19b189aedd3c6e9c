/*
 * Wrapper holding the list of Task rows as received.
 */
package com.tornetec.android.model.center;

import java.util.List;

public class TaskList {

    private List<Task> tasks;

    public List<Task> getTasks() {
        return tasks;
    }
}
