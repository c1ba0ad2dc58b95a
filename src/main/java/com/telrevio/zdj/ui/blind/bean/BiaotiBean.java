/*
 * Reply holder for one category tab; btname stays null and fid stays 0 when the reply leaves them
 * out.
 */
package com.telrevio.zdj.ui.blind.bean;

/**
 * One blind-box category tab: its title and category id.
 */
public class BiaotiBean {
    private String btname;
    private int fid;

    public String getBtname() {
        return btname;
    }

    public void setBtname(String btname) {
        this.btname = btname;
    }

    public int getFid() {
        return fid;
    }

    public void setFid(int fid) {
        this.fid = fid;
    }
}
