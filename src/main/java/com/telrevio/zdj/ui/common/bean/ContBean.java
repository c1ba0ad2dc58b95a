/*
 * Holds four text values, xieyi, yinsi, tip and cont, with a getter and setter for each; the field
 * note below gives their meanings. It has no logic and does not extend BaseBean. Any field the
 * caller never sets stays null.
 */
package com.telrevio.zdj.ui.common.bean;

public class ContBean {
    /**
     * xieyi : 用户服务协议内容
     * yinsi : 隐私服务协议
     * tip : 提示
     * cont : 内容
     */

    private String xieyi;
    private String yinsi;
    private String tip;
    private String cont;

    public String getXieyi() {
        return xieyi;
    }

    public void setXieyi(String xieyi) {
        this.xieyi = xieyi;
    }

    public String getYinsi() {
        return yinsi;
    }

    public void setYinsi(String yinsi) {
        this.yinsi = yinsi;
    }

    public String getTip() {
        return tip;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }

    public String getCont() {
        return cont;
    }

    public void setCont(String cont) {
        this.cont = cont;
    }
}
