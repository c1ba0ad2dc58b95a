/*
 * Plain holder, not a BaseBean, of sixteen int fields: four short-named ones and twelve numbered
 * ce fields, each with its own getter and setter. All fields start at zero, and no accessor
 * validates or clamps.
 */
package com.telrevio.zdj.ui.game.bean;

/**
 * Without an equals or hashCode override, two objects holding the same sixteen values are unequal
 * under equals.
 */
public  class CellGameBean {

    private int dx;
    private int dn;
    private int hh;
    private int mx;

    /**
     * The twelve values are separate fields rather than an array, so there is no indexed access.
     * Code picking one by number, say 7, must call getCe7 directly or branch over all twelve
     * getters.
     */
    private int ce1;
    private int ce2;
    private int ce3;
    private int ce4;
    private int ce5;
    private int ce6;
    private int ce7;
    private int ce8;
    private int ce9;
    private int ce10;
    private int ce11;
    private int ce12;

    public int getMx() {
        return mx;
    }

    public void setMx(int mx) {
        this.mx = mx;
    }

    public int getDx() {
        return dx;
    }

    public void setDx(int dx) {
        this.dx = dx;
    }

    public int getDn() {
        return dn;
    }

    public void setDn(int dn) {
        this.dn = dn;
    }

    public int getHh() {
        return hh;
    }

    public void setHh(int hh) {
        this.hh = hh;
    }

    /**
     * The ce1 to ce12 accessor pairs all repeat one pattern, so adding a ce13 needs a new field
     * and both accessors.
     */
    public int getCe1() {
        return ce1;
    }

    public void setCe1(int ce1) {
        this.ce1 = ce1;
    }

    public int getCe2() {
        return ce2;
    }

    public void setCe2(int ce2) {
        this.ce2 = ce2;
    }

    public int getCe3() {
        return ce3;
    }

    public void setCe3(int ce3) {
        this.ce3 = ce3;
    }

    public int getCe4() {
        return ce4;
    }

    public void setCe4(int ce4) {
        this.ce4 = ce4;
    }

    public int getCe5() {
        return ce5;
    }

    public void setCe5(int ce5) {
        this.ce5 = ce5;
    }

    public int getCe6() {
        return ce6;
    }

    public void setCe6(int ce6) {
        this.ce6 = ce6;
    }

    public int getCe7() {
        return ce7;
    }

    public void setCe7(int ce7) {
        this.ce7 = ce7;
    }

    public int getCe8() {
        return ce8;
    }

    public void setCe8(int ce8) {
        this.ce8 = ce8;
    }

    public int getCe9() {
        return ce9;
    }

    public void setCe9(int ce9) {
        this.ce9 = ce9;
    }

    public int getCe10() {
        return ce10;
    }

    public void setCe10(int ce10) {
        this.ce10 = ce10;
    }

    public int getCe11() {
        return ce11;
    }

    public void setCe11(int ce11) {
        this.ce11 = ce11;
    }

    public int getCe12() {
        return ce12;
    }

    public void setCe12(int ce12) {
        this.ce12 = ce12;
    }
}
