/*
 * Two int fields with plain accessors; both read 0 until set, so a fresh bean shows uid 0 with no
 * contribution.
 */
package com.telrevio.zdj.ui.game.bean;

/**
 * A second-generation disciple under a DiziBean: uid u and contribution s.
 */
public class DBean {
    private int u;
    private int s;

    public int getU() {
        return u;
    }

    public void setU(int u) {
        this.u = u;
    }

    public int getS() {
        return s;
    }

    public void setS(int s) {
        this.s = s;
    }
}
