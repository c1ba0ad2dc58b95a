/*
 * Holder for two ints, flag and nldel, set together through the constructor and changeable
 * afterwards through setters.
 */
package com.telrevio.zdj.bean;

public class RunAwayEvent {
    private int flag;
    private int nldel;

    public RunAwayEvent(int flag, int nldel) {
        this.flag = flag;
        this.nldel = nldel;
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public int getNldel() {
        return nldel;
    }

    public void setNldel(int nldel) {
        this.nldel = nldel;
    }
}
