/*
 * Describes a product with fields like GoodsBean's, but with every id, price and flag held as an
 * int. It neither extends BaseBean nor implements Parcelable, so it cannot travel between
 * components the way GoodsBean does. Getters return fields unchanged with no null defaults:
 * subject, subjectfu, picurl and picurlsm may come back null, and the int fields read 0 when
 * unset.
 */
package com.telrevio.zdj.ui.trace.bean;

public class NewGoodsBean {

    private int gid;
    private int saleout;
    private String subject;
    private String subjectfu;
    private String picurl;
    private String picurlsm;
    /**
     * Holds whole numbers only, so a price of 19.9 cannot be stored here, whereas GoodsBean keeps
     * it as a double.
     */
    private int shop_price;
    private int market_price;
    private int youhuijuan;
    private int fencheng;
    private int biaoqian;
    private int hasxh;

    public int getGid() {
        return gid;
    }

    public void setGid(int gid) {
        this.gid = gid;
    }

    public int getSaleout() {
        return saleout;
    }

    public void setSaleout(int saleout) {
        this.saleout = saleout;
    }

    /**
     * Returns null when unset, unlike GoodsBean.getSubject, which substitutes an empty string.
     */
    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getSubjectfu() {
        return subjectfu;
    }

    public void setSubjectfu(String subjectfu) {
        this.subjectfu = subjectfu;
    }

    public String getPicurl() {
        return picurl;
    }

    public void setPicurl(String picurl) {
        this.picurl = picurl;
    }

    public String getPicurlsm() {
        return picurlsm;
    }

    public void setPicurlsm(String picurlsm) {
        this.picurlsm = picurlsm;
    }

    public int getShop_price() {
        return shop_price;
    }

    public void setShop_price(int shop_price) {
        this.shop_price = shop_price;
    }

    public int getMarket_price() {
        return market_price;
    }

    public void setMarket_price(int market_price) {
        this.market_price = market_price;
    }

    public int getYouhuijuan() {
        return youhuijuan;
    }

    public void setYouhuijuan(int youhuijuan) {
        this.youhuijuan = youhuijuan;
    }

    public int getFencheng() {
        return fencheng;
    }

    public void setFencheng(int fencheng) {
        this.fencheng = fencheng;
    }

    public int getBiaoqian() {
        return biaoqian;
    }

    public void setBiaoqian(int biaoqian) {
        this.biaoqian = biaoqian;
    }

    public int getHasxh() {
        return hasxh;
    }

    public void setHasxh(int hasxh) {
        this.hasxh = hasxh;
    }
}
