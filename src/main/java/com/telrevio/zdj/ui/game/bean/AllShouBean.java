/*
 * A plain holder whose getters return exactly what the setters stored, with no checks or derived
 * values. An unset select reads 0, so a fresh bean counts as not chosen.
 */
package com.telrevio.zdj.ui.game.bean;

/**
 * One summonable beast: id 1 to 4, name, jade cost, time text; select 1 marks the chosen one.
 */
public class AllShouBean {
    private int id;
    private String name;
    /**
     * Whole-number cost; nothing here keeps it from being negative.
     */
    private int yushi;
    /**
     * Kept as text and never parsed here.
     */
    private String tm;
    /**
     * Only the value 1 marks the chosen beast; any other value, the default included, leaves it
     * unchosen.
     */
    private int select;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getYushi() {
        return yushi;
    }

    public void setYushi(int yushi) {
        this.yushi = yushi;
    }

    public String getTm() {
        return tm;
    }

    public void setTm(String tm) {
        this.tm = tm;
    }

    public int getSelect() {
        return select;
    }

    public void setSelect(int select) {
        this.select = select;
    }
}
