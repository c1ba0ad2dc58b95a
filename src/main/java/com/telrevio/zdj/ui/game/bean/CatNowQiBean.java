/*
 * Plain holder of an int and a string. getDateline has no null guard, so it returns null until
 * set.
 */
package com.telrevio.zdj.ui.game.bean;

public class CatNowQiBean {

    private int qinum;
    private String dateline;

    public int getQinum() {
        return qinum;
    }

    public void setQinum(int qinum) {
        this.qinum = qinum;
    }

    public String getDateline() {
        return dateline;
    }

    public void setDateline(String dateline) {
        this.dateline = dateline;
    }
}
