/*
 * A plain pair of strings, one and two, both null until set.
 */
package com.telrevio.zdj.ui.me.bean;

/**
 * One member right: two lines of text.
 */
public class QuanyiBean {
    private String one;
    private String two;

    public String getOne() {
        return one;
    }

    public void setOne(String one) {
        this.one = one;
    }

    public String getTwo() {
        return two;
    }

    public void setTwo(String two) {
        this.two = two;
    }
}
