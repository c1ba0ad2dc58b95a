/*
 * Response bean for a list of InviteUserBean entries, the ints minid and hasmore, and a map from
 * integer keys to SpaceBean. Its SpaceBean is the class from ui.trace.bean, not the one from
 * ui.me.bean that InviteCodeBean uses.
 */
package com.telrevio.zdj.bean;

import com.telrevio.zdj.base.BaseBean;
import com.telrevio.zdj.ui.trace.bean.InviteUserBean;
import com.telrevio.zdj.ui.trace.bean.SpaceBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class InvitePersonBean extends BaseBean {

    private List<InviteUserBean> user;
    private int minid;
    private int hasmore;
    private Map<Integer, SpaceBean> space;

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

    public List<InviteUserBean> getUser() {
        return user;
    }

    public void setUser(List<InviteUserBean> user) {
        this.user = user;
    }

    public Map<Integer, SpaceBean> getSpace() {
        // Lazy creation means getSpace never returns null, even after setSpace(null); the new
        // empty map is kept for later calls.
        if (space == null) {
            space = new HashMap<>();
        }
        return space;
    }

    public void setSpace(Map<Integer, SpaceBean> space) {
        this.space = space;
    }
}
