/*
 * Holds a string tm, an int z and a list d of DBean. getD replaces a null list with a new stored
 * ArrayList, so callers can iterate over it or add to it without a null check.
 */
package com.telrevio.zdj.ui.game.bean;

import java.util.ArrayList;
import java.util.List;

public class DiziBean {
    /**
     * tm : 1231231231231
     * z : 3
     */

    private String tm;
    private int z;
    private List<DBean> d;

    public String getTm() {
        return tm;
    }

    public void setTm(String tm) {
        this.tm = tm;
    }

    public int getZ() {
        return z;
    }

    public void setZ(int z) {
        this.z = z;
    }

    public List<DBean> getD() {
        if (d==null){
            d=new ArrayList<>();
        }
        return d;
    }

    public void setD(List<DBean> d) {
        this.d = d;
    }

   }
