/*
 * Groups three int reward counts with plain accessors; any count that was not set reads 0, and no
 * field is derived from another.
 */
package com.telrevio.zdj.ui.game.bean;

import com.telrevio.zdj.base.BaseBean;

public class InviteRewardBean extends BaseBean {

    private int hbquan;
    private int maodou;
    private int douget;

    public int getHbquan() {
        return hbquan;
    }

    public void setHbquan(int hbquan) {
        this.hbquan = hbquan;
    }

    public int getMaodou() {
        return maodou;
    }

    public void setMaodou(int maodou) {
        this.maodou = maodou;
    }

    public int getDouget() {
        return douget;
    }

    public void setDouget(int douget) {
        this.douget = douget;
    }
}
