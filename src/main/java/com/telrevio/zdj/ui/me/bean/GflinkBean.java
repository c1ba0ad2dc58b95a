/*
 * Holds contact display data: an int mode, a tip string that starts empty, and two string lists.
 */
package com.telrevio.zdj.ui.me.bean;

import java.util.ArrayList;
import java.util.List;

public class GflinkBean {
    private int isshow;//0不显示，1电话，2微信
    /**
     * Starts as an empty string, but setLinktip(null) leaves it null because getLinktip has no
     * null guard.
     */
    private String linktip = "";
    private List<String> linkmobile;
    private List<String> linkemail;

    public int getIsshow() {
        return isshow;
    }

    public void setIsshow(int isshow) {
        this.isshow = isshow;
    }

    public String getLinktip() {
        return linktip;
    }

    public void setLinktip(String linktip) {
        this.linktip = linktip;
    }

    /**
     * Both list getters create the list on first read, so an absent value reads as empty and later
     * reads return that same list.
     */
    public List<String> getLinkmobile() {
        if (linkmobile == null) {
            linkmobile = new ArrayList<>();
        }
        return linkmobile;
    }

    public void setLinkmobile(List<String> linkmobile) {
        this.linkmobile = linkmobile;
    }

    public List<String> getLinkemail() {
        if (linkemail == null) {
            linkemail = new ArrayList<>();
        }
        return linkemail;
    }

    public void setLinkemail(List<String> linkemail) {
        this.linkemail = linkemail;
    }
}
