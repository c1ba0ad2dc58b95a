/*
 * Plain holder for three integer fields, uuid, hbmy and yaonum, with getters and setters; the
 * sample above gives hbmy and yaonum as 0 and uuid as 222, and absent values stay 0.
 */
package com.telrevio.zdj.ui.trace.bean;

public class SpaceBean {
    //    hbmy : 0
//    yaonum : 0
//    uuid : 222
    private int uuid;
    private int hbmy;
    private int yaonum;

    public int getUuid() {
        return uuid;
    }

    public void setUuid(int uuid) {
        this.uuid = uuid;
    }

    public int getHbmy() {
        return hbmy;
    }

    public void setHbmy(int hbmy) {
        this.hbmy = hbmy;
    }

    public int getYaonum() {
        return yaonum;
    }

    public void setYaonum(int yaonum) {
        this.yaonum = yaonum;
    }
}
