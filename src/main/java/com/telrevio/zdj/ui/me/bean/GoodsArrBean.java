/*
 * Holds one good's subject, small picture path and price as strings that start empty, plus
 * duihuannum as a double. Serializable so the map of goods can be handed to the detail screen.
 */
package com.telrevio.zdj.ui.me.bean;

import java.io.Serializable;

/**
 * Goods of an order, keyed by gid in the order list and passed on to the order detail screen.
 * shop_price is in fen, as a numeric string.
 */
public class GoodsArrBean implements Serializable {
    private String subject = "";
    private String picurlsm = "";
    /**
     * A string, so arithmetic needs parsing first: "1990" parses to 1990 fen, which is 19.90 yuan.
     */
    private String shop_price = "";
    private double duihuannum;

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getPicurlsm() {
        return picurlsm;
    }

    public void setPicurlsm(String picurlsm) {
        this.picurlsm = picurlsm;
    }

    public String getShop_price() {
        return shop_price;
    }

    public void setShop_price(String shop_price) {
        this.shop_price = shop_price;
    }

    public double getDuihuannum() {
        return duihuannum;
    }

    public void setDuihuannum(double duihuannum) {
        this.duihuannum = duihuannum;
    }
}
