/*
 * Holds two int amounts, hongbao and hbquan, on top of BaseBean; both start at 0 and have plain
 * accessors with no range checks.
 */
package com.telrevio.zdj.ui.game.bean;

import com.telrevio.zdj.base.BaseBean;

public class DoTiXianBean  extends BaseBean {

    /**
     * hongbao : 10
     * hbquan : 16
     */

    private int hongbao;
    private int hbquan;

    public int getHbquan() {
        return hbquan;
    }

    public void setHbquan(int hbquan) {
        this.hbquan = hbquan;
    }

    public int getHongbao() {
        return hongbao;
    }

    public void setHongbao(int hongbao) {
        this.hongbao = hongbao;
    }
}
