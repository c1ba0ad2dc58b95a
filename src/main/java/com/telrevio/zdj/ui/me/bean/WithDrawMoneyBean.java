/*
 * Holds the state of one amount button.
 */
package com.telrevio.zdj.ui.me.bean;

/**
 * One withdrawal amount button (money in fen), built by the withdraw screen; first marks the
 * first-withdrawal amount, select 1 the chosen one.
 */
public class WithDrawMoneyBean {
    /**
     * A double, though it counts fen: 1000.0 is 10.00 yuan.
     */
    private double money;
    private boolean first;
    /**
     * An int while first is a boolean. It defaults to 0, so a new button starts unselected.
     */
    private int select;

    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public boolean isFirst() {
        return first;
    }

    public void setFirst(boolean first) {
        this.first = first;
    }

    public int getSelect() {
        return select;
    }

    public void setSelect(int select) {
        this.select = select;
    }
}
