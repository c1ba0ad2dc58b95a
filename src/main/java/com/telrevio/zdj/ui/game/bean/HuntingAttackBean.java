/*
 * Holds the result of one hunting attack: the stage outcome code, damage on each side, a count,
 * the player info and stage data. getGuanka creates a default GuankaBean when none was set, but
 * getMyinfor returns null if no player info was set.
 */
package com.telrevio.zdj.ui.game.bean;

import com.telrevio.zdj.base.BaseBean;

public class HuntingAttackBean extends BaseBean {
    private int guanover;//-1狩猎失败，0狩猎成功未结束，1主线关卡成功挑战
    /**
     * Plain int with no default other than 0; no range is checked here.
     */
    private int dihurt;
    private MyInfoBean myinfor;
    /**
     * Defaults to 0 when unset.
     */
    private int kaixiangnum;
    private int myhurt;
    private GuankaBean guanka;

    public int getDihurt() {
        return dihurt;
    }

    public void setDihurt(int dihurt) {
        this.dihurt = dihurt;
    }

    public int getKaixiangnum() {
        return kaixiangnum;
    }

    public void setKaixiangnum(int kaixiangnum) {
        this.kaixiangnum = kaixiangnum;
    }

    public int getMyhurt() {
        return myhurt;
    }

    public void setMyhurt(int myhurt) {
        this.myhurt = myhurt;
    }

    /**
     * Creates and stores a GuankaBean when null.
     */
    public GuankaBean getGuanka() {
        if (guanka == null)
            guanka = new GuankaBean();
        return guanka;
    }

    public void setGuanka(GuankaBean guanka) {
        this.guanka = guanka;
    }

    public int getGuanover() {
        return guanover;
    }

    public void setGuanover(int guanover) {
        this.guanover = guanover;
    }

    /**
     * No lazy creation, unlike getGuanka and GameInitBean.getMyinfor, so callers must null-check
     * the result.
     */
    public MyInfoBean getMyinfor() {
        return myinfor;
    }

    public void setMyinfor(MyInfoBean myinfor) {
        this.myinfor = myinfor;
    }
}
