/*
 * Holds eight int amounts behind plain getters and setters. No field has a default other than 0,
 * and none is computed from the others.
 */
package com.telrevio.zdj.ui.me.bean;

public class InComeCenterMyBean {
    /**
     * These amounts are ints and hold whole numbers only, so a value such as 12.5 cannot be stored
     * here.
     */
    private int keti;//剩余可提
    private int allyingli;//总盈利
    private int yidao;

    /**
     * jinritime is stored separately from jinri and is not read or updated by any other member of
     * this class.
     */
    private int jinritime;
    private int jinri;
    private int zuori;

    /**
     * benyue and shangyue are independent fields; setting one never changes the other.
     */
    private int benyue;
    private int shangyue;

    public int getKeti() {
        return keti;
    }

    public void setKeti(int keti) {
        this.keti = keti;
    }

    public int getAllyingli() {
        return allyingli;
    }

    public void setAllyingli(int allyingli) {
        this.allyingli = allyingli;
    }

    public int getYidao() {
        return yidao;
    }

    public void setYidao(int yidao) {
        this.yidao = yidao;
    }

    public int getJinritime() {
        return jinritime;
    }

    public void setJinritime(int jinritime) {
        this.jinritime = jinritime;
    }

    public int getJinri() {
        return jinri;
    }

    public void setJinri(int jinri) {
        this.jinri = jinri;
    }

    public int getZuori() {
        return zuori;
    }

    public void setZuori(int zuori) {
        this.zuori = zuori;
    }

    public int getBenyue() {
        return benyue;
    }

    public void setBenyue(int benyue) {
        this.benyue = benyue;
    }

    public int getShangyue() {
        return shangyue;
    }

    public void setShangyue(int shangyue) {
        this.shangyue = shangyue;
    }
}
