/*
 * Read-only pair of an id and a level, both 0 until set.
 */
package com.tornetec.android.model.medal;

public class Medal {
    private int id;
    private int level;

    public int getId() {
        return id;
    }

    public int getLevel() {
        return level;
    }
}
