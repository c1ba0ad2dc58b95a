/*
 * Holds the two int amounts of a draw result, maodou and hongbao. Each reads 0 until set and is
 * stored unchecked, so a result with neither amount leaves both at 0.
 */
package com.telrevio.zdj.ui.game.bean;

import com.telrevio.zdj.base.BaseBean;

/**
 * 变身抽奖
 */
public class TransFormDrawBean extends BaseBean {
    private int maodou;//恭喜获得猫豆
    private int hongbao;//恭喜获得红包

    public int getMaodou() {
        return maodou;
    }

    public void setMaodou(int maodou) {
        this.maodou = maodou;
    }

    public int getHongbao() {
        return hongbao;
    }

    public void setHongbao(int hongbao) {
        this.hongbao = hongbao;
    }
}
