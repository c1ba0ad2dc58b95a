/*
 * Holds four int amounts, zuohy, zuoks, hy and ks, in two pairs whose names differ only by a zuo
 * prefix. None is computed from another, and all read 0 until set.
 */
package com.telrevio.zdj.ui.me.bean;

public class YouIncomBean {
    private int zuohy;
    private int zuoks;
    private int hy;
    private int ks;

    public int getZuohy() {
        return zuohy;
    }

    public void setZuohy(int zuohy) {
        this.zuohy = zuohy;
    }

    public int getZuoks() {
        return zuoks;
    }

    public void setZuoks(int zuoks) {
        this.zuoks = zuoks;
    }

    public int getHy() {
        return hy;
    }

    public void setHy(int hy) {
        this.hy = hy;
    }

    public int getKs() {
        return ks;
    }

    public void setKs(int ks) {
        this.ks = ks;
    }
}
