/*
 * Holds one invited user as read from a server reply, with a getter and setter per field and no
 * other logic. uuid and auth are ints, so a reply that leaves them out reads them as 0, and an
 * auth of 0 counts as not verified.
 */
package com.telrevio.zdj.ui.trace.bean;

/**
 * One invited user: avatar, name, uuid (key of the reply's space map), auth 1 when verified.
 */
public class InviteUserBean {
    private String headimgurl;
    private String pname;
    private int uuid;
    private int auth;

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

    public int getUuid() {
        return uuid;
    }

    public void setUuid(int uuid) {
        this.uuid = uuid;
    }

    public int getAuth() {
        return auth;
    }

    public void setAuth(int auth) {
        this.auth = auth;
    }
}
