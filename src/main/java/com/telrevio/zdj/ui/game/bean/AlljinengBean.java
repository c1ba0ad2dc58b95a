/*
 * Parcelable record of seven string fields, so Android can flatten it into a Parcel and rebuild
 * it. writeToParcel and CREATOR.createFromParcel work as a pair: the first writes the fields in
 * one fixed order, and the second reads them back through the setters in that same order.
 */
package com.telrevio.zdj.ui.game.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class AlljinengBean implements Parcelable {

    private String id;
    private String jnid;
    private String name;
    private String des;
    private String time;
    private String jinengpai;

    private String yushi;

    public String getYushi() {
        return yushi;
    }

    public void setYushi(String yushi) {
        this.yushi = yushi;
    }

    public String getJinengpai() {
        return jinengpai;
    }

    public void setJinengpai(String jinengpai) {
        this.jinengpai = jinengpai;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getJnid() {
        return jnid;
    }

    public void setJnid(String jnid) {
        this.jnid = jnid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    @Override
    public int describeContents() {
        // Returns 0 because the parcel holds only strings and no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order is id, jnid, name, des, time, jinengpai, yushi. A Parcel stores values by
        // position, so createFromParcel must read in exactly this order; a mismatch would shift
        // every later field into the wrong setter.
        dest.writeString(id);
        dest.writeString(jnid);
        dest.writeString(name);
        dest.writeString(des);
        dest.writeString(time);
        dest.writeString(jinengpai);
        dest.writeString(yushi);

    }

    /**
     * Parcelable requires this public static field named CREATOR, which Android looks up by name
     * to rebuild instances and arrays.
     */
    public static final Creator<AlljinengBean> CREATOR = new Creator() {
        public AlljinengBean[] newArray(int size) {
            return new AlljinengBean[size];
        }

        // A null string written with writeString reads back as null, so null fields round-trip
        // unchanged.
        public AlljinengBean createFromParcel(Parcel source) {
            AlljinengBean bean = new AlljinengBean();
            bean.setId(source.readString());
            bean.setJnid(source.readString());
            bean.setName(source.readString());
            bean.setDes(source.readString());
            bean.setTime(source.readString());
            bean.setJinengpai(source.readString());
            bean.setYushi(source.readString());
            return bean;
        }
    };
}
