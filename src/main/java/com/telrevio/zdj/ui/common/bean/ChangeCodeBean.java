/*
 * Plain value holder for nm, uuid, avat and yaocode, each with a getter and setter. Unlike most
 * beans in this package, it does not extend BaseBean. InviteInitBean keeps a list of these, and
 * here yaocode is a String.
 */
package com.telrevio.zdj.ui.common.bean;

public class ChangeCodeBean {
    private String nm;
    private int uuid;
    private String avat;
    private String yaocode;

    public String getNm() {
        return nm;
    }

    public void setNm(String nm) {
        this.nm = nm;
    }

    public int getUuid() {
        return uuid;
    }

    public void setUuid(int uuid) {
        this.uuid = uuid;
    }

    public String getAvat() {
        return avat;
    }

    public void setAvat(String avat) {
        this.avat = avat;
    }

    public String getYaocode() {
        return yaocode;
    }

    public void setYaocode(String yaocode) {
        this.yaocode = yaocode;
    }
}
