/*
 * Describes a single draw record with int amount, flag and rate fields and three string fields.
 * Two of the string getters turn null into an empty string; the third does not.
 */
package com.telrevio.zdj.ui.me.bean;

public class DrawRecordItem {
    private int tid;
    private int qty;//提取金额
    private String dateline;        //提货时间
    private int isdone;    //是否已回款
    private int feelv;        //回款手续费率
    private String huikuantime;     //回款时间
    private String tiqumariqi;

    public int getTid() {
        return tid;
    }

    public void setTid(int tid) {
        this.tid = tid;
    }

    public int getQty() {
        return qty;
    }

    public void setQty(int qty) {
        this.qty = qty;
    }

    /**
     * Stores an empty string on first read if the value is null, so later reads and any text
     * display never see null.
     */
    public String getDateline() {
        if (dateline == null) {
            dateline = "";
        }
        return dateline;
    }

    public void setDateline(String dateline) {
        this.dateline = dateline;
    }

    public int getIsdone() {
        return isdone;
    }

    public void setIsdone(int isdone) {
        this.isdone = isdone;
    }

    public int getFeelv() {
        return feelv;
    }

    public void setFeelv(int feelv) {
        this.feelv = feelv;
    }

    public String getHuikuantime() {
        if (huikuantime == null) {
            huikuantime = "";
        }
        return huikuantime;
    }

    public void setHuikuantime(String huikuantime) {
        this.huikuantime = huikuantime;
    }

    /**
     * Unlike getDateline and getHuikuantime, this getter has no null guard and returns null when
     * the field was never set.
     */
    public String getTiqumariqi() {
        return tiqumariqi;
    }

    public void setTiqumariqi(String tiqumariqi) {
        this.tiqumariqi = tiqumariqi;
    }
}
