/*
 * Mutable holder of two ints, all and tag; with no constructor, both start at 0.
 */
package com.telrevio.zdj.bean;

public class HuntingEvent {
    private int all;
    private int tag;

    public int getAll() {
        return all;
    }

    public void setAll(int all) {
        this.all = all;
    }

    public int getTag() {
        return tag;
    }

    public void setTag(int tag) {
        this.tag = tag;
    }
}
