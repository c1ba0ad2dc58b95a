/*
 * Immutable bus event carrying the list position of the row to update.
 */
package com.telrevio.zdj.bean;

/**
 * Posted when a revenge fight ends; position is the message row whose revenge is now used.
 */
public class RevengeEvent {
    private int position;

    public RevengeEvent(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
