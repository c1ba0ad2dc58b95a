/*
 * Extends BaseBean with two int counts, leftads and leftnum; each reads as 0 when unset, and its
 * setter stores whatever it is given.
 */
package com.telrevio.zdj.ui.game.bean;

import com.telrevio.zdj.base.BaseBean;

public class OpenBoxBean extends BaseBean {

    private int leftads;

    private int leftnum;

    public int getLeftads() {
        return leftads;
    }

    public void setLeftads(int leftads) {
        this.leftads = leftads;
    }

    public int getLeftnum() {
        return leftnum;
    }

    public void setLeftnum(int leftnum) {
        this.leftnum = leftnum;
    }
}
