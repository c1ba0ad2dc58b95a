/*
 * Mutable bus event filled by setters before posting; both counts stay 0 unless set.
 */
package com.telrevio.zdj.event;

/**
 * Attacks left and the stars the enemy side gained, posted after a retreat.
 */
public class GongjiNumEvent {
    private int gongjiNum;
    private int startNum;

    public int getGongjiNum() {
        return gongjiNum;
    }

    public void setGongjiNum(int gongjiNum) {
        this.gongjiNum = gongjiNum;
    }

    public int getStartNum() {
        return startNum;
    }

    public void setStartNum(int startNum) {
        this.startNum = startNum;
    }
}
