/*
 * Holds an int wxauth mode and two image strings. The string getters have no null guard, so unset
 * values come back null while wxauth reads 0.
 */
package com.telrevio.zdj.ui.me.bean;

import com.telrevio.zdj.base.BaseBean;

public class WxLogin extends BaseBean {
    private int wxauth;//0使用微信授权，1使用自动登录
    private String erweima;//二维码地址
    private String bgimg;//背景图

    public int getWxauth() {
        return wxauth;
    }

    public void setWxauth(int wxauth) {
        this.wxauth = wxauth;
    }

    public String getErweima() {
        return erweima;
    }

    public void setErweima(String erweima) {
        this.erweima = erweima;
    }

    public String getBgimg() {
        return bgimg;
    }

    public void setBgimg(String bgimg) {
        this.bgimg = bgimg;
    }
}
