/*
 * Describes one product for display and for passing between Android components through a Parcel.
 * The subject, subjectfu, picurl, picurlsm, biaoqian and hasxh getters replace null with an empty
 * string and store it, while gid, saleout and youhuijuan come back as stored. writeToParcel and
 * createFromParcel must stay in step: fourteen values go out in one fixed order and come back in
 * the same order into a new bean through its setters.
 */
package com.telrevio.zdj.ui.trace.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class GoodsBean implements Parcelable {

    private String gid;//商品id
    private String saleout;
    private String subject;
    private String subjectfu;
    private String picurl;
    private String picurlsm;
    private double shop_price;
    private double market_price;
    private String youhuijuan;
    private int fencheng;
    private String biaoqian;
    private String hasxh;
    private int addmaodou;
    /**
     * The explicit 0 equals the default for a double field, and the value stays 0.0 until
     * setDuihuannum or createFromParcel assigns it.
     */
    private double duihuannum = 0;

    public int getAddmaodou() {
        return addmaodou;
    }

    public void setAddmaodou(int addmaodou) {
        this.addmaodou = addmaodou;
    }

    public double getDuihuannum() {
        return duihuannum;
    }

    public void setDuihuannum(double duihuannum) {
        this.duihuannum = duihuannum;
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
     * A null subject, whether never set or set to null, reads as the empty string, and that string
     * is stored back in the field so later calls and toString see it.
     */
    public String getSubject() {
        if (subject == null) {
            subject = "";
        }
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getSubjectfu() {
        if (subjectfu == null) {
            subjectfu = "";
        }
        return subjectfu;
    }

    public void setSubjectfu(String subjectfu) {
        this.subjectfu = subjectfu;
    }

    public String getPicurl() {
        if (picurl == null) {
            picurl = "";
        }
        return picurl;
    }

    public void setPicurl(String picurl) {
        this.picurl = picurl;
    }

    public String getPicurlsm() {
        if (picurlsm == null) {
            picurlsm = "";
        }
        return picurlsm;
    }

    public void setPicurlsm(String picurlsm) {
        this.picurlsm = picurlsm;
    }

    /**
     * Returned exactly as set, with no rounding or formatting.
     */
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
        if (biaoqian == null) {
            biaoqian = "";
        }
        return biaoqian;
    }

    public void setBiaoqian(String biaoqian) {
        this.biaoqian = biaoqian;
    }

    public String getHasxh() {
        if (hasxh == null) {
            hasxh = "";
        }
        return hasxh;
    }

    public void setHasxh(String hasxh) {
        this.hasxh = hasxh;
    }

    /**
     * Returns 0 because the bean writes only strings, ints and doubles and no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Strings are written from the raw fields, not through the getters, so a null field
        // crosses as null. On the receiving bean, a field with a defaulting getter becomes an
        // empty string only when it is first read.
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
        dest.writeInt(addmaodou);
        dest.writeDouble(duihuannum);
    }

    /**
     * The Parcelable.Creator that Android uses to rebuild a GoodsBean from a Parcel and to
     * allocate arrays of them.
     */
    public static final Creator<GoodsBean> CREATOR = new Creator<GoodsBean>() {
        @Override
        public GoodsBean createFromParcel(Parcel source) {
            // Mirrors writeToParcel one-for-one: the strings and numbers in order, then duihuannum last.
            // Any field added to the write side must also be read here at the same position.
            GoodsBean bean = new GoodsBean();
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
            bean.setAddmaodou(source.readInt());
            bean.setDuihuannum(source.readDouble());
            return bean;
        }

        @Override
        public GoodsBean[] newArray(int size) {
            return new GoodsBean[size];
        }
    };

    @Override
    public String toString() {
        // Reads the fields directly, so null strings that were never read through a getter print
        // as null, and no defaults are created.
        return "GoodsBean{" +
                "gid='" + gid + '\'' +
                ", saleout='" + saleout + '\'' +
                ", subject='" + subject + '\'' +
                ", subjectfu='" + subjectfu + '\'' +
                ", picurl='" + picurl + '\'' +
                ", picurlsm='" + picurlsm + '\'' +
                ", shop_price=" + shop_price +
                ", market_price=" + market_price +
                ", youhuijuan='" + youhuijuan + '\'' +
                ", fencheng=" + fencheng +
                ", biaoqian='" + biaoqian + '\'' +
                ", hasxh='" + hasxh + '\'' +
                ", duihuannum=" + duihuannum +
                '}';
    }
}
