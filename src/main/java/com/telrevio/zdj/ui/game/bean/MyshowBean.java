/*
 * Holds one set of values for a display: ten fields with plain getters and setters, nine of them
 * ints and one a String. Ints that were never set read as 0, and only the String getter guards
 * against null.
 */
package com.telrevio.zdj.ui.game.bean;

public class MyshowBean {
    private int isget;
    /**
     * None of the int fields has a range check, so zero or negative values pass through the
     * setters and getters unchanged.
     */
    private String bgtime;
    private int yushi;
    private int hongbao;
    private int nengliang;
    private int yushiloss;
    private int hongbaoloss;
    private int dotime;
    private int donum;
    private int opennum;

    public int getIsget() {
        return isget;
    }

    public void setIsget(int isget) {
        this.isget = isget;
    }

    public String getBgtime() {
        // A null bgtime is swapped for "" and stored, so the first read after a null set writes
        // the field. Later reads return that same empty string until setBgtime is called again.
        return bgtime == null? bgtime="":bgtime;
    }

    public void setBgtime(String bgtime) {
        this.bgtime = bgtime;
    }

    public int getYushi() {
        return yushi;
    }

    public void setYushi(int yushi) {
        this.yushi = yushi;
    }

    public int getHongbao() {
        return hongbao;
    }

    public void setHongbao(int hongbao) {
        this.hongbao = hongbao;
    }

    public int getNengliang() {
        return nengliang;
    }

    public void setNengliang(int nengliang) {
        this.nengliang = nengliang;
    }

    public int getYushiloss() {
        return yushiloss;
    }

    public void setYushiloss(int yushiloss) {
        this.yushiloss = yushiloss;
    }

    public int getHongbaoloss() {
        return hongbaoloss;
    }

    public void setHongbaoloss(int hongbaoloss) {
        this.hongbaoloss = hongbaoloss;
    }

    public int getDotime() {
        return dotime;
    }

    public void setDotime(int dotime) {
        this.dotime = dotime;
    }

    public int getDonum() {
        return donum;
    }

    public void setDonum(int donum) {
        this.donum = donum;
    }

    public int getOpennum() {
        return opennum;
    }

    public void setOpennum(int opennum) {
        this.opennum = opennum;
    }
}
