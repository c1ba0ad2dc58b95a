/*
 * A plain holder whose getters return the stored values unchanged. flag and flagcz read 0 until
 * set, which means neither head nor deputy and no pending request.
 */
package com.telrevio.zdj.ui.game.bean;

/**
 * A disciple or villager: uuid (as text), name, avatar; flag 1 head, 2 deputy; flagcz 1 marks a
 * pending request.
 */
public class DiziInfo {
    /**
     * Kept as a String, so code that compares it with the int ids used elsewhere must convert it
     * first.
     */
    private String uuid;
    private String pname;
    private String headimgurl;
    private int flag;
    private int flagcz;

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getPname() {
        return pname;
    }

    public void setPname(String pname) {
        this.pname = pname;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }

    public void setHeadimgurl(String headimgurl) {
        this.headimgurl = headimgurl;
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public int getFlagcz() {
        return flagcz;
    }

    public void setFlagcz(int flagcz) {
        this.flagcz = flagcz;
    }
}
