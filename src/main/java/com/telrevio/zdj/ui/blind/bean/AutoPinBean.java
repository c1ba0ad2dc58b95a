/*
 * Plain holder of two int values, pin and zh, each 0 until set; unlike the beans around it, it
 * does not extend BaseBean.
 */
package com.telrevio.zdj.ui.blind.bean;

/**
 * 自动拼团的参数
 */
public class AutoPinBean {

    private int pin;
    private int zh;

    public int getPin() {
        return pin;
    }

    public void setPin(int pin) {
        this.pin = pin;
    }

    public int getZh() {
        return zh;
    }

    public void setZh(int zh) {
        this.zh = zh;
    }
}
