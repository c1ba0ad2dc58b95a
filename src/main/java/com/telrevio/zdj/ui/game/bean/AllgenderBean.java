/*
 * A plain holder with direct accessors. id, price and jiacheng start as empty text rather than
 * null, while pic stays null until it is set.
 */
package com.telrevio.zdj.ui.game.bean;

/**
 * One avatar of the costume room: isbuy 1 when owned, price in jade, jiacheng the attack bonus
 * ("0" for none).
 */
public class AllgenderBean {
    private String id = "";
    /**
     * Price is kept as text, so a caller must parse it before doing any arithmetic.
     */
    private String price = "";
    private String pic;
    private String jiacheng = "";
    /**
     * An int, so an unset value reads 0, which counts as not owned.
     */
    private int isbuy;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getJiacheng() {
        return jiacheng;
    }

    public void setJiacheng(String jiacheng) {
        this.jiacheng = jiacheng;
    }

    public int getIsbuy() {
        return isbuy;
    }

    public void setIsbuy(int isbuy) {
        this.isbuy = isbuy;
    }
}
