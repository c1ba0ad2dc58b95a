/*
 * Plain reward holder with three int amounts and one float amount, with no defaults beyond Java's
 * zero.
 */
package com.telrevio.zdj.ui.game.bean;

public class JiangliBean {

    private int nengliang;//能量	12	10
    private int jingyan;//经验	12	10
    private int yushi;//余石	12	0
    /**
     * A float cannot hold most decimal fractions exactly: 0.3f is stored as about 0.30000001, so
     * exact equality tests on this amount can fail.
     */
    private float hongbao;//红包	1.25	0.3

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

    public float getHongbao() {
        return hongbao;
    }

    public void setHongbao(float hongbao) {
        this.hongbao = hongbao;
    }
}
