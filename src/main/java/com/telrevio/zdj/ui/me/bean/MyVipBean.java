/*
 * Holds a single int openauto flag that reads 0 until set.
 */
package com.telrevio.zdj.ui.me.bean;

public class MyVipBean {
    private int openauto;

    public int getOpenauto() {
        return openauto;
    }

    public void setOpenauto(int openauto) {
        this.openauto = openauto;
    }
}
