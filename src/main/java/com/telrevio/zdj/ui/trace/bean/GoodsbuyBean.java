/*
 * Holds one goodsbuy entry, a gid, an int goodsqty and four strings, which the other beans keep in
 * string-keyed maps. It travels through a Parcel as six values in the fixed order gid, buynum,
 * goodsqty, buyadd, tuiguangnum, tuiguangadd, and createFromParcel reads them back in that same
 * order.
 */
package com.telrevio.zdj.ui.trace.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class GoodsbuyBean implements Parcelable {
    private String gid;
    private String buynum;
    private int goodsqty;
    private String buyadd;
    private String tuiguangnum;
    private String tuiguangadd;

    /**
     * Unlike buynum and buyadd, this returns null when the field is unset.
     */
    public String getTuiguangnum() {
        return tuiguangnum;
    }

    public void setTuiguangnum(String tuiguangnum) {
        this.tuiguangnum = tuiguangnum;
    }

    public String getTuiguangadd() {
        return tuiguangadd;
    }

    public void setTuiguangadd(String tuiguangadd) {
        this.tuiguangadd = tuiguangadd;
    }

    public String getGid() {
        return gid;
    }

    public void setGid(String gid) {
        this.gid = gid;
    }

    /**
     * An unset buynum reads as the empty string, while buyadd defaults to "0". Both defaults are
     * stored in their fields on first read.
     */
    public String getBuynum() {
        if (buynum == null) {
            buynum = "";
        }
        return buynum;
    }

    public void setBuynum(String buynum) {
        this.buynum = buynum;
    }

    public int getGoodsqty() {
        return goodsqty;
    }

    public void setGoodsqty(int goodsqty) {
        this.goodsqty = goodsqty;
    }

    /**
     * A null buyadd becomes the string "0". For example, Integer.parseInt(getBuyadd()) on a bean
     * that was never given buyadd yields 0, where an empty string would throw
     * NumberFormatException.
     */
    public String getBuyadd() {
        if (buyadd == null) {
            buyadd = "0";
        }
        return buyadd;
    }

    public void setBuyadd(String buyadd) {
        this.buyadd = buyadd;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields go out raw, so a null buynum or buyadd arrives as null and picks up its default
        // only when the reading side calls the getter.
        dest.writeString(gid);
        dest.writeString(buynum);
        dest.writeInt(goodsqty);
        dest.writeString(buyadd);
        dest.writeString(tuiguangnum);
        dest.writeString(tuiguangadd);
    }

    public static final Creator<GoodsbuyBean> CREATOR = new Creator<GoodsbuyBean>() {
        @Override
        public GoodsbuyBean createFromParcel(Parcel source) {
            GoodsbuyBean bean = new GoodsbuyBean();
            bean.setGid(source.readString());
            bean.setBuynum(source.readString());
            bean.setGoodsqty(source.readInt());
            bean.setBuyadd(source.readString());
            bean.setTuiguangnum(source.readString());
            bean.setTuiguangadd(source.readString());
            return bean;
        }

        @Override
        public GoodsbuyBean[] newArray(int size) {
            return new GoodsbuyBean[size];
        }
    };

    @Override
    public String toString() {
        return "GoodsbuyBean{" +
                "gid='" + gid + '\'' +
                ", buynum='" + buynum + '\'' +
                ", goodsqty=" + goodsqty +
                ", buyadd='" + buyadd + '\'' +
                ", tuiguangnum='" + tuiguangnum + '\'' +
                ", tuiguangadd='" + tuiguangadd + '\'' +
                '}';
    }
}
