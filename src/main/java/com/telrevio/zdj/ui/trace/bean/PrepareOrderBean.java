/*
 * Combines the product fields also found in GoodsBean with buynum, sid, strSpecification, type,
 * duihuannum and stock, and passes the result between Android components as a Parcelable. Eighteen
 * values are written in one fixed order and read back in the same order through the setters, so
 * the two sides must change together. Only getType and getStrSpecification replace null with an
 * empty string; every other String getter returns null when unset.
 */
package com.telrevio.zdj.ui.trace.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class PrepareOrderBean implements Parcelable {
    private String gid; //	商品id
    private String saleout;
    private String subject; //	商品主标题
    private String subjectfu; //	商品副标题
    private String picurl; //	商品图片
    private String picurlsm; //	商品小图片
    private double shop_price;
    private double market_price;
    private String youhuijuan; //	商品优惠券
    private int fencheng;
    private String biaoqian; //	商品标签
    private String hasxh;
    private int buynum; //	购买数量
    private String sid; //	规格id
    private String strSpecification; //	规格名称
    private String type;
    private double duihuannum;
    private int stock;

    /**
     * stock is the last value on the parcel, so reading it requires every earlier value to be
     * consumed in order.
     */
    public int getStock() {
        return stock;
    }

    public void setStock(int stock) {
        this.stock = stock;
    }

    public double getDuihuannum() {
        return duihuannum;
    }

    public void setDuihuannum(double duihuannum) {
        this.duihuannum = duihuannum;
    }

    /**
     * Null becomes "" and is stored. A type written to a parcel as null therefore arrives as null
     * and is defaulted only on first read.
     */
    public String getType() {
        if (type == null) {
            type = "";
        }
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getSid() {
        return sid;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    /**
     * Follows the same null-to-empty rule as getType, so a bean with no strSpecification can be
     * shown as empty text without a null check.
     */
    public String getStrSpecification() {
        if (strSpecification == null) {
            strSpecification = "";
        }
        return strSpecification;
    }

    public void setStrSpecification(String strSpecification) {
        this.strSpecification = strSpecification;
    }

    /**
     * buynum is an int here, while GoodsbuyBean keeps its buynum as a String, so values moved
     * between the two need conversion.
     */
    public int getBuynum() {
        return buynum;
    }

    public void setBuynum(int buynum) {
        this.buynum = buynum;
    }

    public String getGid() {
        return gid;
    }

    public void setGid(String gid) {
        this.gid = gid;
    }

    public String getSaleout() {
        return saleout;
    }

    public void setSaleout(String saleout) {
        this.saleout = saleout;
    }

    /**
     * Unlike GoodsBean.getSubject, this returns the field unchanged, so an unset subject is null.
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

    public double getShop_price() {
        return shop_price;
    }

    public void setShop_price(double shop_price) {
        this.shop_price = shop_price;
    }

    public double getMarket_price() {
        return market_price;
    }

    public void setMarket_price(double market_price) {
        this.market_price = market_price;
    }

    public String getYouhuijuan() {
        return youhuijuan;
    }

    public void setYouhuijuan(String youhuijuan) {
        this.youhuijuan = youhuijuan;
    }

    public int getFencheng() {
        return fencheng;
    }

    public void setFencheng(int fencheng) {
        this.fencheng = fencheng;
    }

    public String getBiaoqian() {
        return biaoqian;
    }

    public void setBiaoqian(String biaoqian) {
        this.biaoqian = biaoqian;
    }

    public String getHasxh() {
        return hasxh;
    }

    public void setHasxh(String hasxh) {
        this.hasxh = hasxh;
    }

    /**
     * Returns 0 because the parcel carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcel stores no field names, only values in sequence, so position is what matters. For
        // example, swapping the shop_price and market_price writes on this side only would swap
        // the two prices on arrival, and putting a readString where a writeDouble was made would
        // misread every later field.
        dest.writeString(gid);
        dest.writeString(saleout);
        dest.writeString(subject);
        dest.writeString(subjectfu);
        dest.writeString(picurl);
        dest.writeString(picurlsm);
        dest.writeDouble(shop_price);
        dest.writeDouble(market_price);
        dest.writeString(youhuijuan);
        dest.writeInt(fencheng);
        dest.writeString(biaoqian);
        dest.writeString(hasxh);
        // buynum, sid, strSpecification, type, duihuannum and stock follow the twelve fields
        // shared with GoodsBean. A new field appended after stock here must also be read after
        // setStock.
        dest.writeInt(buynum);
        dest.writeString(sid);
        dest.writeString(strSpecification);
        dest.writeString(type);
        dest.writeDouble(duihuannum);
        dest.writeInt(stock);
    }

    public static final Creator<PrepareOrderBean> CREATOR = new Creator<PrepareOrderBean>() {
        @Override
        public PrepareOrderBean createFromParcel(Parcel source) {
            // Builds the bean through its setters in write order. setType and setStrSpecification
            // store null as null and leave the getters to supply the default.
            PrepareOrderBean bean = new PrepareOrderBean();
            bean.setGid(source.readString());
            bean.setSaleout(source.readString());
            bean.setSubject(source.readString());
            bean.setSubjectfu(source.readString());
            bean.setPicurl(source.readString());
            bean.setPicurlsm(source.readString());
            bean.setShop_price(source.readDouble());
            bean.setMarket_price(source.readDouble());
            bean.setYouhuijuan(source.readString());
            bean.setFencheng(source.readInt());
            bean.setBiaoqian(source.readString());
            bean.setHasxh(source.readString());
            bean.setBuynum(source.readInt());
            bean.setSid(source.readString());
            bean.setStrSpecification(source.readString());
            bean.setType(source.readString());
            bean.setDuihuannum(source.readDouble());
            bean.setStock(source.readInt());
            return bean;
        }

        @Override
        public PrepareOrderBean[] newArray(int size) {
            return new PrepareOrderBean[size];
        }
    };
}
