/*
 * Reply holder for the auto group-buying status. All fields default to 0, so a reply without tm
 * reads as off.
 */
package com.telrevio.zdj.ui.blind.bean;

/**
 * State of automatic group buying: tm 0 off, 1 finished or stopped, else running; p groups joined,
 * z groups won, passtm seconds run so far.
 */
public class AutoPinTuanBean {
    private int tm;
    private int p;
    private int z;
    /**
     * Time already run in seconds; 0 both before the first group and when the reply leaves it out.
     */
    private int passtm;

    public int getTm() {
        return tm;
    }

    public void setTm(int tm) {
        this.tm = tm;
    }

    public int getP() {
        return p;
    }

    public void setP(int p) {
        this.p = p;
    }

    public int getZ() {
        return z;
    }

    public void setZ(int z) {
        this.z = z;
    }

    public int getPasstm() {
        return passtm;
    }

    public void setPasstm(int passtm) {
        this.passtm = passtm;
    }
}
