/*
 * Event object carrying one int, isupdata, which is set through the constructor and can be
 * replaced through its setter.
 */
package com.telrevio.zdj.event;

/**
 * 藏在隐秘事件
 */
public class UpdateCZBlindEvent {

    private int isupdata;



    public UpdateCZBlindEvent(int isupdata) {
        this.isupdata = isupdata;
    }

    public int getIsupdata() {
        return isupdata;
    }

    public void setIsupdata(int isupdata) {
        this.isupdata = isupdata;
    }
}
