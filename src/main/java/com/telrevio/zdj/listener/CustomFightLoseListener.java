/*
 * Single-method callback contract whose method takes no arguments and returns nothing.
 */
package com.telrevio.zdj.listener;

public interface CustomFightLoseListener {
    /**
     * 关掉当前界面页返回主界面
     */
    void fightLoseCallBack();
}
