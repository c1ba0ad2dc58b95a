/*
 * Reply holder for one group member's avatar and name.
 */
package com.telrevio.zdj.ui.blind.bean;

/**
 * One member of a group: avatar URL and nickname.
 */
public class DaiChaiDetailListBean {
    private String avt;
    /**
     * Defaults to an empty string, unlike avt, which stays null when the reply leaves it out.
     */
    private String nm = "";

    public String getAvt() {
        return avt;
    }

    public void setAvt(String avt) {
        this.avt = avt;
    }

    public String getNm() {
        return nm;
    }

    public void setNm(String nm) {
        this.nm = nm;
    }
}
