/*
 * Holds the player's stat ints plus two fields without notes, and copies level and move speed into
 * MyHeroBean's singleton. setLv stores the level and pushes it into MyHeroBean at once. setYsd
 * only stores the speed, so setMyYsd has to be called afterwards to publish it.
 */
package com.telrevio.zdj.ui.game.bean;

public class MyInfoBean {

    private int lv;//我的英雄火力
    private int gk;//关卡数值
    private int jy;//经验
    private int jn;//技能牌数量
    private int nl;//能量数量
    private String pan;
    private int tms;

    private int ysd;//英雄移速度

    public void setMyLvGif(){
        MyHeroBean.getInstance().setMyLv(lv);
    }

    /**
     * Copies whatever ysd holds now, so calling it before setYsd publishes the old value, which is
     * 0 on a new object.
     */
    public void setMyYsd(){
        MyHeroBean.getInstance().setYsd(ysd);
    }

    public int getYsd() {
        return ysd;
    }

    public void setYsd(int ysd) {
        this.ysd = ysd;
    }

    public int getLv() {
        return lv;
    }

    public void setLv(int lv) {
        this.lv = lv;
        setMyLvGif();
    }

    public int getGk() {
        return gk;
    }

    public void setGk(int gk) {
        this.gk = gk;
    }

    public int getJy() {
        return jy;
    }

    public void setJy(int jy) {
        this.jy = jy;
    }

    public int getJn() {
        return jn;
    }

    public void setJn(int jn) {
        this.jn = jn;
    }

    public int getNl() {
        return nl;
    }

    public void setNl(int nl) {
        this.nl = nl;
    }

    public int getTms() {
        return tms;
    }

    public void setTms(int tms) {
        this.tms = tms;
    }

    public String getPan() {
        return pan;
    }

    public void setPan(String pan) {
        this.pan = pan;
    }
}
