/*
 * Holds one fan row as three strings and two ints, with nothing derived or checked here.
 */
package com.telrevio.zdj.ui.me.bean;

/**
 * One fan: avatar, name, level, sign-up date; jihuo 1 when activated.
 */
public class FanItemBean {
    private String headimgurl;
    private String pname;
    private int lv;
    /**
     * Kept as the reply's string, so any date formatting or comparison happens elsewhere.
     */
    private String regdate;
    /**
     * An int, so a missing value reads as 0, the same as not activated.
     */
    private int jihuo;

    public String getHeadimgurl() {
        return headimgurl;
    }

    public void setHeadimgurl(String headimgurl) {
        this.headimgurl = headimgurl;
    }

    public String getPname() {
        return pname;
    }

    public void setPname(String pname) {
        this.pname = pname;
    }

    public int getLv() {
        return lv;
    }

    public void setLv(int lv) {
        this.lv = lv;
    }

    public String getRegdate() {
        return regdate;
    }

    public void setRegdate(String regdate) {
        this.regdate = regdate;
    }

    public int getJihuo() {
        return jihuo;
    }

    public void setJihuo(int jihuo) {
        this.jihuo = jihuo;
    }
}
