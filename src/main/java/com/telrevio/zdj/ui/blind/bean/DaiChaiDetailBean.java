/*
 * Wraps a list of DaiChaiDetailListBean under showlist; getShowlist stores and returns an empty
 * ArrayList when none was set, so it never yields null.
 */
package com.telrevio.zdj.ui.blind.bean;

import com.telrevio.zdj.base.BaseBean;

import java.util.ArrayList;
import java.util.List;

public class DaiChaiDetailBean extends BaseBean {

    private List<DaiChaiDetailListBean> showlist;

    public List<DaiChaiDetailListBean> getShowlist() {
        if (showlist == null) {
            showlist = new ArrayList<>();
        }
        return showlist;
    }

    public void setShowlist(List<DaiChaiDetailListBean> showlist) {
        this.showlist = showlist;
    }

}
