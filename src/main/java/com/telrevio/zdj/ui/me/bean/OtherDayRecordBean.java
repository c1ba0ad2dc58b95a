/*
 * Holds one income row as read from the reply. flag and isover are int codes, jine is an int
 * amount, and bianhao and dateline are strings shown as given.
 */
package com.telrevio.zdj.ui.me.bean;

/**
 * One income row: flag 1 principal back, 2 red packet, 3 fan reward; jine in fen; isover 1 when
 * paid out.
 */
public class OtherDayRecordBean {
    private int flag;
    private String bianhao;
    /**
     * In fen, so 1288 is 12.88 yuan.
     */
    private int jine;
    private String dateline;
    /**
     * Defaults to 0, so a row missing isover counts as not paid out.
     */
    private int isover;

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public String getBianhao() {
        return bianhao;
    }

    public void setBianhao(String bianhao) {
        this.bianhao = bianhao;
    }

    public int getJine() {
        return jine;
    }

    public void setJine(int jine) {
        this.jine = jine;
    }

    public String getDateline() {
        return dateline;
    }

    public void setDateline(String dateline) {
        this.dateline = dateline;
    }

    public int getIsover() {
        return isover;
    }

    public void setIsover(int isover) {
        this.isover = isover;
    }
}
