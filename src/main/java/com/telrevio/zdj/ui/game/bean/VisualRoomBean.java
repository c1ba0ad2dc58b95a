/*
 * Holds two strings and a list of AllgenderBean. Each getter replaces null with "" or an empty
 * ArrayList and stores it, so repeat calls return the same instance.
 */
package com.telrevio.zdj.ui.game.bean;

import com.telrevio.zdj.base.BaseBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 视觉屋内容
 */
public class VisualRoomBean extends BaseBean {
    private String useid;
    private String yushi;
    private List<AllgenderBean> allgender;

    public String getUseid() {
        if (useid == null) {
            useid = "";
        }
        return useid;
    }

    public void setUseid(String useid) {
        this.useid = useid;
    }

    public String getYushi() {
        if (yushi == null) {
            yushi = "";
        }
        return yushi;
    }

    public void setYushi(String yushi) {
        this.yushi = yushi;
    }

    /**
     * Returns the stored list itself, so adding to it changes this bean.
     */
    public List<AllgenderBean> getAllgender() {
        if (allgender == null) {
            allgender = new ArrayList<>();
        }
        return allgender;
    }

    public void setAllgender(List<AllgenderBean> allgender) {
        this.allgender = allgender;
    }
}
