/*
 * Two fields with direct accessors; id reads 0 and extra reads null until set, and nothing here
 * checks either value.
 */
package com.telrevio.zdj.ui.game.bean;

/**
 * The reward-video ad a reply asks for: id is the ad slot's user id, extra the media extra handed to the ad.
 */
public class GgAdsBean {
    private int id;
    private String extra;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }
}
