/*
 * Carries four int values, nengliang, jingyan, yushi and hongbao, through plain getters and
 * setters with no checks, so any value that was never set reads as 0.
 */
package com.telrevio.zdj.ui.game.bean;

public class NllossBean {

    private int nengliang;
    private int jingyan;
    private int yushi;
    private int hongbao;

    public int getNengliang() {
        return nengliang;
    }

    public void setNengliang(int nengliang) {
        this.nengliang = nengliang;
    }

    public int getJingyan() {
        return jingyan;
    }

    public void setJingyan(int jingyan) {
        this.jingyan = jingyan;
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
}
