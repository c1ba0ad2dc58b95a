/*
 * Carries three int amounts, yushi, nengliang and hongbao, each of which reads as 0 when unset. It
 * is the type that OpenBoxRewBean returns from getJiangli.
 */
package com.telrevio.zdj.ui.game.bean;

public class RewardBean {
    private  int yushi;
    private  int nengliang;
    private  int hongbao;

    public int getYushi() {
        return yushi;
    }

    public void setYushi(int yushi) {
        this.yushi = yushi;
    }

    public int getNengliang() {
        return nengliang;
    }

    public void setNengliang(int nengliang) {
        this.nengliang = nengliang;
    }

    public int getHongbao() {
        return hongbao;
    }

    public void setHongbao(int hongbao) {
        this.hongbao = hongbao;
    }
}
