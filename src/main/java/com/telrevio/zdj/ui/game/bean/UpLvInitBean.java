/*
 * Groups three int counts, four strings and a nested MyCatBean under one BaseBean. Only the
 * MyCatBean getter substitutes a default. The string getters return whatever was stored, null
 * included.
 */
package com.telrevio.zdj.ui.game.bean;

import com.telrevio.zdj.base.BaseBean;

public class UpLvInitBean extends BaseBean {
    private int yaoqing;
    private int canling;
    private int duihuanquan;
    private String uptip;
    private String imgurl;
    private String yaoqingtip;
    private String duihuantip;
    private MyCatBean mycat;

    public int getYaoqing() {
        return yaoqing;
    }

    public void setYaoqing(int yaoqing) {
        this.yaoqing = yaoqing;
    }

    public int getCanling() {
        return canling;
    }

    public void setCanling(int canling) {
        this.canling = canling;
    }

    public int getDuihuanquan() {
        return duihuanquan;
    }

    public void setDuihuanquan(int duihuanquan) {
        this.duihuanquan = duihuanquan;
    }

    public String getUptip() {
        return uptip;
    }

    public void setUptip(String uptip) {
        this.uptip = uptip;
    }

    public String getImgurl() {
        return imgurl;
    }

    public void setImgurl(String imgurl) {
        this.imgurl = imgurl;
    }

    public String getYaoqingtip() {
        return yaoqingtip;
    }

    public void setYaoqingtip(String yaoqingtip) {
        this.yaoqingtip = yaoqingtip;
    }

    public String getDuihuantip() {
        return duihuantip;
    }

    public void setDuihuantip(String duihuantip) {
        this.duihuantip = duihuantip;
    }

    /**
     * On first read with no bean set, creates an empty MyCatBean and stores it, so callers never
     * get null. Later reads return that same instance, and changes made through it stay in this
     * bean. Calling setMycat(null) makes the next read build a fresh one.
     */
    public MyCatBean getMycat() {
        if (mycat == null) {
            mycat = new MyCatBean();
        }
        return mycat;
    }

    public void setMycat(MyCatBean mycat) {
        this.mycat = mycat;
    }
}
