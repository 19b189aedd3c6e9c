/*
 * A knowledge point with an id and a name, plus a client-side pick flag. The flag starts false and
 * is the only field with a setter.
 */
package com.tornetec.android.model.exam;

public class Knowledge {

    private int id;
    private String name;
    /**
     * Client only: marks the row the user picked.
     */
    private boolean isChoose;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean getIsChoose() {
        return isChoose;
    }

    public void setIsChoose(boolean isChoose) {
        this.isChoose = isChoose;
    }
}
