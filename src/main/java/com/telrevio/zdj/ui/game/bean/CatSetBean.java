/*
 * Plain holder, not a BaseBean, of four strings, three ints and one float, each with a direct
 * getter and setter. None has a default or null guard, so a fresh object returns null for each
 * string and zero for each number.
 */
package com.telrevio.zdj.ui.game.bean;

public class CatSetBean {

    private String gouwubuynowtip;
    private String quanduibilvtip;
    /**
     * The only float field. A float keeps about seven significant decimal digits, so a rate with
     * more digits is rounded.
     */
    private float quanduibilv;
    /**
     * Declared int, unlike quanduibilv, so a fractional value cannot be stored here.
     */
    private int quanduifeilv;
    private int tixianmin;
    private String gouwutip;
    private String gouwubuytip;
    private  int canupviplv;

    public String getGouwubuynowtip() {
        return gouwubuynowtip;
    }

    public void setGouwubuynowtip(String gouwubuynowtip) {
        this.gouwubuynowtip = gouwubuynowtip;
    }

    public String getQuanduibilvtip() {
        return quanduibilvtip;
    }

    public void setQuanduibilvtip(String quanduibilvtip) {
        this.quanduibilvtip = quanduibilvtip;
    }

    public float getQuanduibilv() {
        return quanduibilv;
    }

    public void setQuanduibilv(float quanduibilv) {
        this.quanduibilv = quanduibilv;
    }

    public int getQuanduifeilv() {
        return quanduifeilv;
    }

    public void setQuanduifeilv(int quanduifeilv) {
        this.quanduifeilv = quanduifeilv;
    }

    public int getTixianmin() {
        return tixianmin;
    }

    public void setTixianmin(int tixianmin) {
        this.tixianmin = tixianmin;
    }

    public String getGouwutip() {
        return gouwutip;
    }

    public void setGouwutip(String gouwutip) {
        this.gouwutip = gouwutip;
    }

    public String getGouwubuytip() {
        return gouwubuytip;
    }

    public void setGouwubuytip(String gouwubuytip) {
        this.gouwubuytip = gouwubuytip;
    }

    public int getCanupviplv() {
        return canupviplv;
    }

    public void setCanupviplv(int canupviplv) {
        this.canupviplv = canupviplv;
    }
}
