/*
 * Holder for one int named isture, given at construction; it is an int, not a boolean.
 */
package com.telrevio.zdj.bean;

public class SetVisualEvent {
    private int isture;

    public SetVisualEvent(int isture) {
        this.isture = isture;
    }

    public int getIsture() {
        return isture;
    }

    public void setIsture(int isture) {
        this.isture = isture;
    }
}
