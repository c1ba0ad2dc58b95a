package com.telrevio.zdj.ui.game.bean;

/**
 * The setters below leave their fields unchanged, so values can only arrive some other way than
 * through them.
 */
public class DataShowBean {

    /**
     * nextqi : 5
     * jiangbilv : 1
     * nextset : 5
     * jiangquan : 1
     */

    private int nextqi;
    private int jiangbilv;
    private int nextset;
    private int jiangquan;

    public int getNextqi() {
        return nextqi;
    }

    // setters intentionally ignore their argument; fields are filled only by deserialization
    public void setNextqi(int nextqi) {
    }

    public int getJiangbilv() {
        return jiangbilv;
    }

    public void setJiangbilv(int jiangbilv) {
    }

    public int getNextset() {
        return nextset;
    }

    public void setNextset(int nextset) {
    }

    public int getJiangquan() {
        return jiangquan;
    }

    public void setJiangquan(int jiangquan) {
    }
}
