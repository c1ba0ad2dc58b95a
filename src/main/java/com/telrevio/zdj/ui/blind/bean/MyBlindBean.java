/*
 * Plain holder of four int values, hbnum, daichai, chaizhong and weizhong, each 0 until set. It
 * does not extend BaseBean. BlindBoxBean.getMydata supplies an empty instance of it when its own
 * field is null.
 */
package com.telrevio.zdj.ui.blind.bean;

public class MyBlindBean {
    private int hbnum;
    private int daichai;
    private int chaizhong;
    private int weizhong;

    public int getHbnum() {
        return hbnum;
    }

    public void setHbnum(int hbnum) {
        this.hbnum = hbnum;
    }

    public int getDaichai() {
        return daichai;
    }

    public void setDaichai(int daichai) {
        this.daichai = daichai;
    }

    public int getChaizhong() {
        return chaizhong;
    }

    public void setChaizhong(int chaizhong) {
        this.chaizhong = chaizhong;
    }

    public int getWeizhong() {
        return weizhong;
    }

    public void setWeizhong(int weizhong) {
        this.weizhong = weizhong;
    }
}
