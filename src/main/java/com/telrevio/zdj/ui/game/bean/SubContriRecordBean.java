/*
 * Holds one row: five double amounts and a date text, all read and set through plain accessors
 * with no totals kept. Every amount reads 0.0 until it is set.
 */
package com.telrevio.zdj.ui.game.bean;

/**
 * One day of contributions: own share (my), the four disciple generations (d1 to d4), and the date.
 */
public class SubContriRecordBean {
    /**
     * Doubles keep fractional amounts, so any display has to apply its own rounding.
     */
    private double my;
    private double d1;
    private double d2;
    private double d3;
    private double d4;
    /**
     * The date stays text; nothing here parses it or sorts by it.
     */
    private String dateline;

    public double getMy() {
        return my;
    }

    public void setMy(double my) {
        this.my = my;
    }

    public double getD1() {
        return d1;
    }

    public void setD1(double d1) {
        this.d1 = d1;
    }

    public double getD2() {
        return d2;
    }

    public void setD2(double d2) {
        this.d2 = d2;
    }

    public double getD3() {
        return d3;
    }

    public void setD3(double d3) {
        this.d3 = d3;
    }

    public double getD4() {
        return d4;
    }

    public void setD4(double d4) {
        this.d4 = d4;
    }

    public String getDateline() {
        return dateline;
    }

    public void setDateline(String dateline) {
        this.dateline = dateline;
    }
}
