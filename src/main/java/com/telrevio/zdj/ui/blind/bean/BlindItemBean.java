/*
 * Reply holder for one blind box in the sale list. Text fields default to empty strings and the
 * uid list is created on first read, so views can use any field without a null check.
 */
package com.telrevio.zdj.ui.blind.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * One blind box on sale. price is in fen; uidlist holds the uids of the players now in its group.
 */
public class BlindItemBean {
    private int id;
    private int fid;
    /**
     * Starts as an empty string, so a missing name shows as blank rather than null.
     */
    private String nm = "";
    /**
     * Whole fen; for example 990 stands for 9.90 yuan, so divide by 100 for display.
     */
    private int price;
    private int pinnum;
    private int getnum;
    private List<Integer> uidlist;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getFid() {
        return fid;
    }

    public void setFid(int fid) {
        this.fid = fid;
    }

    public String getNm() {
        return nm;
    }

    public void setNm(String nm) {
        this.nm = nm;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public int getPinnum() {
        return pinnum;
    }

    public void setPinnum(int pinnum) {
        this.pinnum = pinnum;
    }

    public int getGetnum() {
        return getnum;
    }

    public void setGetnum(int getnum) {
        this.getnum = getnum;
    }

    public List<Integer> getUidlist() {
        // Created on first read, so callers can always ask for the size; the list returned is the
        // one stored, so changes to it change the bean.
        if (uidlist == null) {
            uidlist = new ArrayList<>();
        }
        return uidlist;
    }

    public void setUidlist(List<Integer> uidlist) {
        // May store null again; the next getUidlist then replaces it with a new empty list.
        this.uidlist = uidlist;
    }
}
