/*
 * Holds hunting-screen data with two type parameters: T for dizi and F for diziinfor, chosen by
 * whoever builds the bean. It also carries the player's hunting info and many int counters and
 * flags. Only getMyinfor creates a default when the field is null. The generic fields and all ints
 * come back as stored, so dizi and diziinfor may be null. toString prints only part of the state.
 */
package com.telrevio.zdj.ui.game.bean;

import com.telrevio.zdj.base.BaseBean;

public class HuntingDataBean<T, F> extends BaseBean {
    /**
     * getMyinfor creates and stores a ShouLieInforBean on first read, so callers never get null
     * here.
     */
    private ShouLieInforBean myinfor;
    private int fenhong;//分红
    private int candogj;//是否可以攻击 1是
    private int yilingcishu;
    /**
     * Type chosen by the caller through T; no default is created, so getDizi returns null until
     * setDizi is called.
     */
    private T dizi;
    /**
     * Typed by F and, like dizi, returned as stored, possibly null.
     */
    private F diziinfor;
    /**
     * Plain int, 0 when unset; nothing in this class interprets it.
     */
    private int nosee;
    private int nljindu;
    private int nexthb;
    private int kelinghb;//可领红包
    private int allcishu;//开启宝箱次数
    /**
     * Plain int with no range check; defaults to 0.
     */
    private int nextlvman;

    public int getYilingcishu() {
        return yilingcishu;
    }

    public void setYilingcishu(int yilingcishu) {
        this.yilingcishu = yilingcishu;
    }

    public int getAllcishu() {
        return allcishu;
    }

    public void setAllcishu(int allcishu) {
        this.allcishu = allcishu;
    }

    public int getKelinghb() {
        return kelinghb;
    }

    public void setKelinghb(int kelinghb) {
        this.kelinghb = kelinghb;
    }

    public int getNexthb() {
        return nexthb;
    }

    public void setNexthb(int nexthb) {
        this.nexthb = nexthb;
    }

    public int getCandogj() {
        return candogj;
    }

    public void setCandogj(int candogj) {
        this.candogj = candogj;
    }

    public int getNljindu() {
        return nljindu;
    }

    public void setNljindu(int nljindu) {
        this.nljindu = nljindu;
    }

    public int getNosee() {
        return nosee;
    }

    public void setNosee(int nosee) {
        this.nosee = nosee;
    }

    public ShouLieInforBean getMyinfor() {
        if (myinfor == null)
            myinfor = new ShouLieInforBean();
        return myinfor;
    }

    public void setMyinfor(ShouLieInforBean myinfor) {
        this.myinfor = myinfor;
    }

    public int getFenhong() {
        return fenhong;
    }

    public void setFenhong(int fenhong) {
        this.fenhong = fenhong;
    }

    /**
     * Returns the T value unchanged and does no casting or checks.
     */
    public T getDizi() {
        return dizi;
    }

    public void setDizi(T dizi) {
        this.dizi = dizi;
    }

    public F getDiziinfor() {
        return diziinfor;
    }

    public void setDiziinfor(F diziinfor) {
        this.diziinfor = diziinfor;
    }

    public int getNextlvman() {
        return nextlvman;
    }

    public void setNextlvman(int nextlvman) {
        this.nextlvman = nextlvman;
    }

    /**
     * Covers only myinfor, fenhong, dizi and diziinfor; fenhong is printed inside quotes, and the
     * other counters are left out.
     */
    @Override
    public String toString() {
        return "HuntingDataBean{" +
                "myinfor=" + myinfor +
                ", fenhong='" + fenhong + '\'' +
                ", dizi=" + dizi +
                ", diziinfor=" + diziinfor +
                '}';
    }
}
