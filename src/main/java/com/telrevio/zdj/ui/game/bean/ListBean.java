/*
 * Three fields with plain accessors. setnum is an int score that reads 0 until set, and both
 * strings read null until set.
 */
package com.telrevio.zdj.ui.game.bean;

/**
 * One rank row: player name, score and avatar path.
 */
public class ListBean {
    private String username;
    private int setnum;
    /**
     * Kept as the path that was sent; nothing here adds a host to it.
     */
    private String picurl;

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public int getSetnum() {
        return setnum;
    }

    public void setSetnum(int setnum) {
        this.setnum = setnum;
    }

    public String getPicurl() {
        return picurl;
    }

    public void setPicurl(String picurl) {
        this.picurl = picurl;
    }
}
