/*
 * Wraps a havelist flag, a useid string and a list of MyaddlistBean on top of BaseBean. getUseid
 * turns null into an empty string and getMyaddlist turns it into an empty ArrayList, storing each
 * so that later calls see the same object.
 */
package com.telrevio.zdj.ui.trace.bean;

import com.telrevio.zdj.base.BaseBean;

import java.util.ArrayList;
import java.util.List;

public class AddressListBean extends BaseBean {

    private int havelist;
    private String useid;
    private List<MyaddlistBean> myaddlist;

    public int getHavelist() {
        return havelist;
    }

    public void setHavelist(int havelist) {
        this.havelist = havelist;
    }

    public String getUseid() {
        if (useid == null) {
            useid = "";
        }
        return useid;
    }

    public void setUseid(String useid) {
        this.useid = useid;
    }

    public List<MyaddlistBean> getMyaddlist() {
        if (myaddlist == null) {
            myaddlist = new ArrayList<>();
        }
        return myaddlist;
    }

    public void setMyaddlist(List<MyaddlistBean> myaddlist) {
        this.myaddlist = myaddlist;
    }
}
