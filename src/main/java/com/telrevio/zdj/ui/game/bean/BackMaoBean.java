/*
 * Holds three price texts, one per cat colour, kept as strings exactly as set and null until set.
 * Nothing here parses or formats them.
 */
package com.telrevio.zdj.ui.game.bean;

/**
 * Prices of the three lucky cats, shown as sent with a 元 suffix.
 */
public class BackMaoBean {
    private String black;
    private String blue;
    private String green;

    public String getBlack() {
        return black;
    }

    public void setBlack(String black) {
        this.black = black;
    }

    public String getBlue() {
        return blue;
    }

    public void setBlue(String blue) {
        this.blue = blue;
    }

    public String getGreen() {
        return green;
    }

    public void setGreen(String green) {
        this.green = green;
    }
}
