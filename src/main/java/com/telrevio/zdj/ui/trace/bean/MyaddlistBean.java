/*
 * Adds the list's own tag, default flag and selection mark to the shared address fields, with only
 * getters and setters.
 */
package com.telrevio.zdj.ui.trace.bean;

import com.telrevio.zdj.ui.me.bean.AddressBean;

/**
 * One saved address: the address fields, and tag "1", "2" or "3" marks home, company or school; select is the list's
 * own choice mark, not sent by the server.
 */
public class MyaddlistBean extends AddressBean {
    /**
     * Starts as "", so a reply without a tag leaves it empty rather than null.
     */
    private String tag = "";
    private boolean isdefault;
    /**
     * Stays 0 until the list sets it, since no reply fills it.
     */
    private int select;

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public boolean isIsdefault() {
        return isdefault;
    }

    public void setIsdefault(boolean isdefault) {
        this.isdefault = isdefault;
    }

    public int getSelect() {
        return select;
    }

    public void setSelect(int select) {
        this.select = select;
    }
}
