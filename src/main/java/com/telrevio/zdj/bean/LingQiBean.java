/*
 * Holder filled from a reply, one instance per flag.
 */
package com.telrevio.zdj.bean;

/**
 * One stronghold flag: qiType is the side holding it (0 none), url the holder's avatar ("" for none).
 */
public class LingQiBean {
    private int qiType;
    /**
     * Starts as an empty string rather than null, so a flag with no holder can be shown without a
     * null check.
     */
    private String url = "";

    public int getQiType() {
        return qiType;
    }

    public void setQiType(int qiType) {
        this.qiType = qiType;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
