/*
 * Carries one picture entry between Android components as a Parcelable: the btname, id and pic
 * strings plus the flag and show ints. writeToParcel and CREATOR form a pair, and the reader must
 * take values in exactly the order the writer put them. Getters return fields as stored, so null
 * strings stay null.
 */
package com.telrevio.zdj.ui.trace.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class AdpicBean implements Parcelable {

    private String btname;
    private int flag;
    private String id;
    private String pic;
    private int show;

    public String getBtname() {
        return btname;
    }

    public void setBtname(String btname) {
        this.btname = btname;
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public int getShow() {
        return show;
    }

    public void setShow(int show) {
        this.show = show;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is flag, id, pic, show, btname, which differs from the declaration
        // order. createFromParcel reads in this same sequence, and moving one line on either side
        // shifts every later value into the wrong field.
        dest.writeInt(flag);
        dest.writeString(id);
        dest.writeString(pic);
        dest.writeInt(show);
        dest.writeString(btname);
    }

    public static final Creator<AdpicBean> CREATOR = new Creator<AdpicBean>() {
        @Override
        public AdpicBean createFromParcel(Parcel source) {
            AdpicBean bean = new AdpicBean();
            bean.setFlag(source.readInt());
            bean.setId(source.readString());
            bean.setPic(source.readString());
            bean.setShow(source.readInt());
            bean.setBtname(source.readString());
            return bean;
        }

        @Override
        public AdpicBean[] newArray(int size) {
            return new AdpicBean[size];
        }
    };
}
