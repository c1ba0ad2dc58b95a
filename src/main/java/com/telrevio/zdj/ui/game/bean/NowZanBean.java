/*
 * Holds four String fields and one int for a record, with getters that never return null.
 */
package com.telrevio.zdj.ui.game.bean;

public class NowZanBean {
    /**
     * Each String field starts as "", so a fresh instance is non-null even before any setter runs.
     * A setter may still store null, and the matching getter turns that back into "" and writes it
     * to the field.
     */
    private String id = "";

    private String bgtm = "";

    private String endtm = "";

    private int win;

    private String qiflag = "";

    public String getQiflag() {
        return qiflag ==null ? qiflag="":qiflag;
    }

    public void setQiflag(String qiflag) {
        this.qiflag = qiflag;
    }

    public String getId() {
        return id == null? id = "" : id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getBgtm() {
        return bgtm == null? bgtm = "" : bgtm;
    }

    public void setBgtm(String bgtm) {
        this.bgtm = bgtm;
    }

    public String getEndtm() {
        return endtm == null? endtm = "" : endtm;
    }

    public void setEndtm(String endtm) {
        this.endtm = endtm;
    }

    public int getWin() {
        return win;
    }

    public void setWin(int win) {
        this.win = win;
    }
}
