/*
 * Plain mutable holder of five ints used as an event object: redorlv, nowqiid, oldqiid, leftgongji
 * and startNum. It has only the default constructor, so every field is 0 until its setter runs,
 * and each getter returns the stored value unchanged.
 */
package com.telrevio.zdj.event;

public class DuoQiEvent {

    private int redorlv;

    private int nowqiid;

    private int oldqiid;

    private  int leftgongji;

    private int startNum;

    public int getStartNum() {
        return startNum;
    }

    public void setStartNum(int startNum) {
        this.startNum = startNum;
    }

    public int getRedorlv() {
        return redorlv;
    }

    public void setRedorlv(int redorlv) {
        this.redorlv = redorlv;
    }

    public int getNowqiid() {
        return nowqiid;
    }

    public void setNowqiid(int nowqiid) {
        this.nowqiid = nowqiid;
    }

    public int getOldqiid() {
        return oldqiid;
    }

    public void setOldqiid(int oldqiid) {
        this.oldqiid = oldqiid;
    }

    public int getLeftgongji() {
        return leftgongji;
    }

    public void setLeftgongji(int leftgongji) {
        this.leftgongji = leftgongji;
    }
}
