/*
 * Holds one record row: an int id, an int qinum, and two numbered groups of five fields, maoshow1
 * to maoshow5 as Strings and bilv1 to bilv5 as ints. Each slot has its own getter and setter, so
 * code that walks the five slots must call each one by name, since there is no array or indexed
 * form.
 */
package com.telrevio.zdj.ui.game.bean;

public class RecordItemBean {
    private int id;//发放记录id

    private int qinum;//期号

    /**
     * The maoshow getters return the field as it is, so an unset slot gives null, unlike the beans
     * in this package that swap null for an empty string.
     */
    private String maoshow1;
    private String maoshow2;
    private String maoshow3;
    private String maoshow4;
    private String maoshow5;

    /**
     * An unset bilv slot reads as 0, the same as a slot explicitly set to 0, so the two cases
     * cannot be told apart.
     */
    private int bilv1;
    private int bilv2;
    private int bilv3;
    private int bilv4;
    private int bilv5;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getQinum() {
        return qinum;
    }

    public void setQinum(int qinum) {
        this.qinum = qinum;
    }

    public String getMaoshow1() {
        return maoshow1;
    }

    public void setMaoshow1(String maoshow1) {
        this.maoshow1 = maoshow1;
    }

    public String getMaoshow2() {
        return maoshow2;
    }

    public void setMaoshow2(String maoshow2) {
        this.maoshow2 = maoshow2;
    }

    public String getMaoshow3() {
        return maoshow3;
    }

    public void setMaoshow3(String maoshow3) {
        this.maoshow3 = maoshow3;
    }

    public String getMaoshow4() {
        return maoshow4;
    }

    public void setMaoshow4(String maoshow4) {
        this.maoshow4 = maoshow4;
    }

    public String getMaoshow5() {
        return maoshow5;
    }

    public void setMaoshow5(String maoshow5) {
        this.maoshow5 = maoshow5;
    }

    public int getBilv1() {
        return bilv1;
    }

    public void setBilv1(int bilv1) {
        this.bilv1 = bilv1;
    }

    public int getBilv2() {
        return bilv2;
    }

    public void setBilv2(int bilv2) {
        this.bilv2 = bilv2;
    }

    public int getBilv3() {
        return bilv3;
    }

    public void setBilv3(int bilv3) {
        this.bilv3 = bilv3;
    }

    public int getBilv4() {
        return bilv4;
    }

    public void setBilv4(int bilv4) {
        this.bilv4 = bilv4;
    }

    public int getBilv5() {
        return bilv5;
    }

    public void setBilv5(int bilv5) {
        this.bilv5 = bilv5;
    }
}
