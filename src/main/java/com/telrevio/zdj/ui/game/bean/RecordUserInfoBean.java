/*
 * Two strings with plain accessors, both null until set; nothing here checks or formats them.
 */
package com.telrevio.zdj.ui.game.bean;

/**
 * A player named in the fight record: avatar and name.
 */
public class RecordUserInfoBean {
    private String headimgurl;
    private String pname;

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
}
