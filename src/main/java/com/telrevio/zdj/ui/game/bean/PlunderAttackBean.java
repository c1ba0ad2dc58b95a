/*
 * Extends BaseBean with the values of one attack result: ten int fields and a nested DuizhanBean.
 * Only the DuizhanBean getter substitutes a default. Every int reads as 0 when unset, so a caller
 * cannot tell an absent value from a real zero.
 */
package com.telrevio.zdj.ui.game.bean;

import com.telrevio.zdj.base.BaseBean;

public class PlunderAttackBean extends BaseBean {
    /**
     * redorlv, nowqiid and oldqiid have no range checks, so whatever int a setter receives is
     * returned unchanged.
     */
    private  int redorlv;
    private  int nowqiid;
    private  int oldqiid;


    /**
     * This stays null until getDuizhan runs. That getter then creates an empty DuizhanBean and
     * stores it, so later calls return the same object and any changes made to it stay in this
     * bean.
     */
    private DuizhanBean duizhan;

    private int dihurt;

    private int baoji;

    private int gongjiid;

    private int myhurt;

    private int shengli;

    private int leftgongji;

    private int lueduo;

    public int getRedorlv() {
        return redorlv;
    }

    public void setRedorlv(int redorlv) {
        this.redorlv = redorlv;
    }

    public int getNowqiid() {
        return nowqiid;
    }

    public void setNowqiid(int nowqiid) {
        this.nowqiid = nowqiid;
    }

    public int getOldqiid() {
        return oldqiid;
    }

    public void setOldqiid(int oldqiid) {
        this.oldqiid = oldqiid;
    }

    public DuizhanBean getDuizhan() {
        return duizhan == null? duizhan= new DuizhanBean() : duizhan;
    }

    public void setDuizhan(DuizhanBean duizhan) {
        this.duizhan = duizhan;
    }

    public int getDihurt() {
        return dihurt;
    }

    public void setDihurt(int dihurt) {
        this.dihurt = dihurt;
    }

    public int getBaoji() {
        return baoji;
    }

    public void setBaoji(int baoji) {
        this.baoji = baoji;
    }

    public int getGongjiid() {
        return gongjiid;
    }

    public void setGongjiid(int gongjiid) {
        this.gongjiid = gongjiid;
    }

    public int getMyhurt() {
        return myhurt;
    }

    public void setMyhurt(int myhurt) {
        this.myhurt = myhurt;
    }

    public int getShengli() {
        return shengli;
    }

    public void setShengli(int shengli) {
        this.shengli = shengli;
    }

    public int getLeftgongji() {
        return leftgongji;
    }

    public void setLeftgongji(int leftgongji) {
        this.leftgongji = leftgongji;
    }

    public int getLueduo() {
        return lueduo;
    }

    public void setLueduo(int lueduo) {
        this.lueduo = lueduo;
    }


}
