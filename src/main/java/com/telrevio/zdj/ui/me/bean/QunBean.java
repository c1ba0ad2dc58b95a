/*
 * Holds one group's name, number and picture path as strings. isfull is an int that reads 0,
 * meaning not full, when the reply leaves it out.
 */
package com.telrevio.zdj.ui.me.bean;

/**
 * One official group: name, number, QR picture path; isfull 1 when full.
 */
public class QunBean {
    private String name;
    /**
     * Kept as a string, so a group number with leading zeros survives unchanged.
     */
    private String qunhao;
    private String picurl;
    private int isfull;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getQunhao() {
        return qunhao;
    }

    public void setQunhao(String qunhao) {
        this.qunhao = qunhao;
    }

    public String getPicurl() {
        return picurl;
    }

    public void setPicurl(String picurl) {
        this.picurl = picurl;
    }

    public int getIsfull() {
        return isfull;
    }

    public void setIsfull(int isfull) {
        this.isfull = isfull;
    }
}
