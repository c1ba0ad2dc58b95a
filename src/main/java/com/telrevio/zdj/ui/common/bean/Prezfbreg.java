/*
 * Response holder extending BaseBean with authstr, istest and mdstr, each with a plain getter and
 * setter. AuthBean carries the same three fields plus gamehide. istest reads 0 until set.
 */
package com.telrevio.zdj.ui.common.bean;

import com.telrevio.zdj.base.BaseBean;

public class Prezfbreg extends BaseBean{

    private String authstr;
    private int istest;
    private String mdstr;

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
