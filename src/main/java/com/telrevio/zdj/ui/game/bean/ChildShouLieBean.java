/*
 * A plain holder filled through setters. Its id is text, while the parent GoodShoulieBean keeps an
 * int id, so comparing the two needs a conversion.
 */
package com.telrevio.zdj.ui.game.bean;

/**
 * A second-generation disciple as the hunting screen shows it.
 */
public class ChildShouLieBean {
    private String id;
    private String pname;
    private String image;
    /**
     * An int that reads 0 until it is set.
     */
    private int s;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPname() {
        return pname;
    }

    public void setPname(String pname) {
        this.pname = pname;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public int getS() {
        return s;
    }

    public void setS(int s) {
        this.s = s;
    }
}
