/*
 * Extends BaseBean with one map of AllShouBean values keyed by Integer. The getter creates and
 * keeps an empty HashMap when the field is null.
 */
package com.telrevio.zdj.ui.game.bean;

import com.telrevio.zdj.base.BaseBean;

import java.util.HashMap;
import java.util.Map;

public class ShouListBean extends BaseBean {

    private Map<Integer, AllShouBean> allshou;

    public Map<Integer, AllShouBean> getAllshou() {
        return allshou == null ? allshou = new HashMap<>() :allshou;
    }

    public void setAllshou(Map<Integer, AllShouBean> allshou) {
        this.allshou = allshou;
    }
}
