/*
 * Single-method callback, autoPlayerLoadSuccess, which takes no arguments and returns nothing.
 */
package com.telrevio.zdj.listener;

public interface AutoPlayerListener {
    void autoPlayerLoadSuccess();
}
