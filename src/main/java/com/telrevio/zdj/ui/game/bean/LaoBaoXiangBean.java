/*
 * Holds a claim status: two time texts, day and remaining-claim counts, claim flags, a nested
 * display bean and amount values. The two strings start as "", and their getters also restore ""
 * if a setter stored null. The nested bean is created on first read.
 */
package com.telrevio.zdj.ui.game.bean;

import com.telrevio.zdj.base.BaseBean;

public class LaoBaoXiangBean extends BaseBean {

    /**
     * The initializer covers a new object, but the getter check is still needed because
     * setOvertm(null) can store null; tbtip has the same pair.
     */
    private String overtm = "";//距离最后时间
    private String tbtip = "";//距离最后一次挖宝时间
    private int passday;//累计天数
    /**
     * Positive means claimable and -1 means already handled today, per the note; 0, the unset
     * default, matches neither.
     */
    private int dolingqu;//>0可以领取。=-1今日已经未
    private int plxflag;//领取方向  1线下店  2经理人
    private int leftnum;//剩余领取次数
    private MyshowBean myshow;//老宝箱返回
    private int maxhb;//最大金额
    /**
     * The default 0 is not the hide value of -1.
     */
    private int lvjindu;//礼品券兑换金额的路径参数,=-1不显示

    public String getOvertm() {
        if (overtm==null){
            overtm = "";
        }
        return overtm;
    }

    public void setOvertm(String overtm) {
        this.overtm = overtm;
    }

    public int getLvjindu() {
        return lvjindu;
    }

    public void setLvjindu(int lvjindu) {
        this.lvjindu = lvjindu;
    }

    public int getDolingqu() {
        return dolingqu;
    }

    public void setDolingqu(int dolingqu) {
        this.dolingqu = dolingqu;
    }

    public int getPassday() {
        return passday;
    }

    public void setPassday(int passday) {
        this.passday = passday;
    }

    public int getPlxflag() {
        return plxflag;
    }

    public void setPlxflag(int plxflag) {
        this.plxflag = plxflag;
    }

    public int getLeftnum() {
        return leftnum;
    }

    public void setLeftnum(int leftnum) {
        this.leftnum = leftnum;
    }

    public MyshowBean getMyshow() {
        if (myshow==null){
            myshow = new MyshowBean();
        }
        return myshow;
    }

    public void setMyshow(MyshowBean myshow) {
        this.myshow = myshow;
    }

    public int getMaxhb() {
        return maxhb;
    }

    public void setMaxhb(int maxhb) {
        this.maxhb = maxhb;
    }

    public String getTbtip() {
        if (tbtip==null){
            tbtip = "";
        }
        return tbtip;
    }

    public void setTbtip(String tbtip) {
        this.tbtip = tbtip;
    }

}
