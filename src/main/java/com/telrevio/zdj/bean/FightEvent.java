/*
 * Immutable bus event; its event code is fixed at construction and only read afterwards.
 */
package com.telrevio.zdj.bean;

/**
 * Posted when a raid has been used (event 1), so the game tab lowers its raid count.
 */
public class FightEvent {
    private int event;

    public FightEvent(int event) {
        this.event = event;
    }

    public int getEvent() {
        return event;
    }
}
