/*
 * Holds the about reply's group list and link block. Both getters create an empty value on first
 * read if the reply had none, so callers can loop or read without checking for null.
 */
package com.telrevio.zdj.ui.me.bean;

import com.telrevio.zdj.base.BaseBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Reply of the about screen: the official groups and the contact links.
 */
public class AboutBean extends BaseBean {
    private List<QunBean> qun;
    private GflinkBean gflink;

    public List<QunBean> getQun() {
        // The new list is stored, so later calls return the same instance and anything added
        // through it persists.
        if (qun == null) {
            qun = new ArrayList<>();
        }
        return qun;
    }

    public void setQun(List<QunBean> qun) {
        this.qun = qun;
    }

    public GflinkBean getGflink() {
        if (gflink == null) {
            gflink = new GflinkBean();
        }
        return gflink;
    }

    public void setGflink(GflinkBean gflink) {
        this.gflink = gflink;
    }
}
