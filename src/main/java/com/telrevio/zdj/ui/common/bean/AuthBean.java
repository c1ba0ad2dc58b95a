/*
 * Response holder extending BaseBean with gamehide, authstr, istest and mdstr, each exposed
 * through a plain getter and setter. It has the same authstr, istest and mdstr fields as
 * Prezfbreg, plus gamehide. Unset ints read 0 and unset strings read null.
 */
package com.telrevio.zdj.ui.common.bean;

import com.telrevio.zdj.base.BaseBean;

public class AuthBean extends BaseBean{

    private int gamehide;
    private String authstr;
    private int istest;
    private String mdstr;

    public int getGamehide() {
        return gamehide;
    }

    public void setGamehide(int gamehide) {
        this.gamehide = gamehide;
    }

    public String getAuthstr() {
        return authstr;
    }

    public void setAuthstr(String authstr) {
        this.authstr = authstr;
    }

    public int getIstest() {
        return istest;
    }

    public void setIstest(int istest) {
        this.istest = istest;
    }

    public String getMdstr() {
        return mdstr;
    }

    public void setMdstr(String mdstr) {
        this.mdstr = mdstr;
    }
}
