/*
 * Holds one board row: a string name and three int counters that read 0 when the reply omits them.
 * hongbao counts fen, so 250 is 2.50 yuan.
 */
package com.telrevio.zdj.ui.me.bean;

/**
 * One blind box on the income board: name, groups joined, groups won, red packets (in fen).
 */
public class BoardBlindBean {
    private String nm;
    private int pin;
    private int zhong;
    private int hongbao;

    public String getNm() {
        return nm;
    }

    public void setNm(String nm) {
        this.nm = nm;
    }

    public int getPin() {
        return pin;
    }

    public void setPin(int pin) {
        this.pin = pin;
    }

    public int getZhong() {
        return zhong;
    }

    public void setZhong(int zhong) {
        this.zhong = zhong;
    }

    public int getHongbao() {
        return hongbao;
    }

    public void setHongbao(int hongbao) {
        this.hongbao = hongbao;
    }
}
