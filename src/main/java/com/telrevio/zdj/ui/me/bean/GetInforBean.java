/*
 * Carries account settings: int flags, an int keti amount, a double firstti amount, and two lists,
 * tiquset of Integers and txttip of Strings. Both list getters create and store an empty list when
 * the field is null, so they never return null.
 */
package com.telrevio.zdj.ui.me.bean;

import com.telrevio.zdj.base.BaseBean;

import java.util.ArrayList;
import java.util.List;

public class GetInforBean extends BaseBean {
    private int wxauth; // 是否已经微信授权绑定 1：是 0：否

    private int tixianset;

    private int  zfbauth;

    /**
     * Explicitly starts at 0. The getter returns the value widened to double, while the setter
     * takes an int.
     */
    private int keti=0 ;//可提

    private double firstti; //首提额度

    private List<Integer> tiquset;

    private List<String> txttip;

    public List<String> getTxttip() {
        if(txttip==null){
            txttip = new ArrayList<>();
        }
        return txttip;
    }

    public void setTxttip(List<String> txttip) {
        this.txttip = txttip;
    }

    public int getWxauth() {
        return wxauth;
    }

    public void setWxauth(int wxauth) {
        this.wxauth = wxauth;
    }

    public int getTixianset() {
        return tixianset;
    }

    public void setTixianset(int tixianset) {
        this.tixianset = tixianset;
    }

    public int getZfbauth() {
        return zfbauth;
    }

    public void setZfbauth(int zfbauth) {
        this.zfbauth = zfbauth;
    }

    public double getKeti() {
        return keti;
    }

    public void setKeti(int keti) {
        this.keti = keti;
    }

    public double getFirstti() {
        return firstti;
    }

    public void setFirstti(double firstti) {
        this.firstti = firstti;
    }

    /**
     * Entries are Integer objects that callers unbox to int. The getter returns the stored list
     * itself, not a copy.
     */
    public List<Integer> getTiquset() {
        if(tiquset == null){
            tiquset = new ArrayList<>();
        }
        return tiquset;
    }

    public void setTiquset(List<Integer> tiquset) {
        this.tiquset = tiquset;
    }
}
