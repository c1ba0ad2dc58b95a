/*
 * Immutable bus event; receivers compare the flag to choose which lists to reload.
 */
package com.telrevio.zdj.event;

/**
 * Posted after a blind-box payment (flag 1) or a red packet or pick-up (flag 2), so the lists reload.
 */
public class PaySuccessEvent {
    private int flag;

    public PaySuccessEvent(int flag) {
        this.flag = flag;
    }

    public int getFlag() {
        return flag;
    }
}
