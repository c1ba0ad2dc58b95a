/*
 * The scalar fields go through getters and setters, while list is a public field with only a
 * getter. Replacing the children therefore means assigning the field directly.
 */
package com.telrevio.zdj.ui.game.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * A first-generation disciple as the hunting screen shows it, with up to two children in list.
 * list starts empty, and the hunting screen replaces it when there are children.
 */
public class GoodShoulieBean {
    private int id;
    /**
     * An int that reads 0 until it is set.
     */
    private int z;
    private String pname;
    private String image;
    /**
     * Starts as an empty ArrayList, never null. getList returns this same object, so edits made
     * through it change the bean.
     */
    public List<ChildShouLieBean> list = new ArrayList<>();

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getZ() {
        return z;
    }

    public void setZ(int z) {
        this.z = z;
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

    public List<ChildShouLieBean> getList() {
        return list;
    }
}
