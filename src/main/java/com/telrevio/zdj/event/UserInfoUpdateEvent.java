/*
 * Event object holding one int, isupdate, which is given at construction and can be replaced
 * through setIsupdate.
 */
package com.telrevio.zdj.event;

/**
 * 用户信息发出更新
 */
public class UserInfoUpdateEvent {

    private int isupdate;

    public UserInfoUpdateEvent(int isupdate) {
        this.isupdate = isupdate;
    }

    public int getIsupdate() {
        return isupdate;
    }

    public void setIsupdate(int isupdate) {
        this.isupdate = isupdate;
    }
}
