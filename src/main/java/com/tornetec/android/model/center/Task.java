/*
 * One task row with its name, kind, points and remaining lottery chances. Only the lottery count
 * has a setter, so it can be changed locally without reloading the list.
 */
package com.tornetec.android.model.center;

public class Task {

    private String name;
    /**
     * 1 points task, 2 lottery.
     */
    private int type;
    private int point;
    /**
     * Lottery chances left.
     */
    private int lottery;

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }

    public int getPoint() {
        return point;
    }

    public int getLottery() {
        return lottery;
    }

    public void setLottery(int lottery) {
        this.lottery = lottery;
    }
}
