/*
 * Holds one page of FanItemBean users plus the hasmore flag and the minid cursor for loading more,
 * and extends BaseBean.
 */
package com.telrevio.zdj.ui.me.bean;

import com.telrevio.zdj.base.BaseBean;

import java.util.ArrayList;
import java.util.List;

public class FanListBean extends BaseBean {
    private int hasmore;//是否还有下级
    private int minid;//查看更多的最小id
    private List<FanItemBean> user;

    public int getHasmore() {
        return hasmore;
    }

    public void setHasmore(int hasmore) {
        this.hasmore = hasmore;
    }

    public int getMinid() {
        return minid;
    }

    public void setMinid(int minid) {
        this.minid = minid;
    }

    /**
     * Once created, the same list comes back on every call, so appending to it changes this bean's
     * contents.
     */
    public List<FanItemBean> getUser() {
        if (user == null) {
            user = new ArrayList<>();
        }
        return user;
    }

    public void setUser(List<FanItemBean> user) {
        this.user = user;
    }
}
