/*
 * Holds one blind box's name, empty until set, and its price as an int in fen, where 990 is 9.90
 * yuan. Serializable so the map of boxes can pass between screens.
 */
package com.telrevio.zdj.ui.me.bean;

import java.io.Serializable;

/**
 * Blind box of an order, keyed by its id in the order list. shop_price is in fen.
 */
public class ManghearrBean implements Serializable {
    private String name = "";
    private int shop_price;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getShop_price() {
        return shop_price;
    }

    public void setShop_price(int shop_price) {
        this.shop_price = shop_price;
    }
}
