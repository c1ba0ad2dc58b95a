/*
 * A plain holder for the inviter record. An unset int reads 0, so a fresh bean has uid 0 and reads
 * the same as having no inviter bound.
 */
package com.telrevio.zdj.ui.game.bean;

/**
 * The inviter bound to this account (uid 0 for none): avatar, name, contacts, invite count and
 * income (in fen).
 */
public class YaoManBean {
    private int uid;
    private String headimgurl;
    private String pname;
    /**
     * Contact handles are text and stay null until they are set.
     */
    private String qq;
    private String weixin;
    /**
     * Whole invite count, 0 until set.
     */
    private int yaonum;
    /**
     * Whole fen as an int; dividing by 100 gives yuan, so 250 is 2.50.
     */
    private int hbmy;

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }

    public void setHeadimgurl(String headimgurl) {
        this.headimgurl = headimgurl;
    }

    public String getPname() {
        return pname;
    }

    public void setPname(String pname) {
        this.pname = pname;
    }

    public String getQq() {
        return qq;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }

    public String getWeixin() {
        return weixin;
    }

    public void setWeixin(String weixin) {
        this.weixin = weixin;
    }

    public int getYaonum() {
        return yaonum;
    }

    public void setYaonum(int yaonum) {
        this.yaonum = yaonum;
    }

    public int getHbmy() {
        return hbmy;
    }

    public void setHbmy(int hbmy) {
        this.hbmy = hbmy;
    }
}
