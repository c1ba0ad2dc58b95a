/*
 * Immutable bus event; the flag is set once in the constructor and only read afterwards.
 */
package com.telrevio.zdj.bean;

/**
 * Posted by the energy-loss hint (flag 1) to have the game tab offer the box.
 */
public class HintOpenBoxEvent {
    private int flag;

    public HintOpenBoxEvent(int flag) {
        this.flag = flag;
    }

    public int getFlag() {
        return flag;
    }
}
