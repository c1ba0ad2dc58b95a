/*
 * Holds one plan row with int amounts and an isSelect flag. Because isSelect lives on each row,
 * marking one plan as chosen means clearing it on the others, which nothing here enforces.
 */
package com.telrevio.zdj.ui.me.bean;

/**
 * One member plan: id, name, price, list price and price per day (all in fen); isSelect 1 marks
 * the chosen plan.
 */
public class VipClsBean {
    private int id;
    private String nm;
    /**
     * In fen, like orprice: 3000 and 5000 are 30.00 and 50.00 yuan.
     */
    private int price;
    private int orprice;
    private int day;
    private int isSelect;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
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

    public int getOrprice() {
        return orprice;
    }

    public void setOrprice(int orprice) {
        this.orprice = orprice;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public int getIsSelect() {
        return isSelect;
    }

    public void setIsSelect(int isSelect) {
        this.isSelect = isSelect;
    }
}
