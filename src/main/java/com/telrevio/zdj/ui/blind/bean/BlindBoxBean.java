/*
 * Groups a MyBlindBean, a tip string, an Integer-keyed string map and a list of BlindItemBean.
 * Each object-valued getter except getTipshow replaces a null field with a new empty instance and
 * keeps it. Repeated calls therefore return the same object, and setting null lasts only until the
 * next get.
 */
package com.telrevio.zdj.ui.blind.bean;

import com.telrevio.zdj.base.BaseBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BlindBoxBean extends BaseBean {
    private MyBlindBean mydata;
    private String tipshow;
    private Map<Integer, String> avatmap;

    public MyBlindBean getMydata() {
        if (mydata == null) {
            mydata = new MyBlindBean();
        }
        return mydata;
    }

    public void setMydata(MyBlindBean mydata) {
        this.mydata = mydata;
    }

    /**
     * This getter has no null guard, so it returns null when tipshow was never set.
     */
    public String getTipshow() {
        return tipshow;
    }

    public void setTipshow(String tipshow) {
        this.tipshow = tipshow;
    }

    public Map<Integer, String> getAvatmap() {
        if (avatmap == null) {
            avatmap = new HashMap<>();
        }
        return avatmap;
    }

    public void setAvatmap(Map<Integer, String> avatmap) {
        this.avatmap = avatmap;
    }

    private List<BlindItemBean> manghe;

    public List<BlindItemBean> getManghe() {
        if (manghe == null) {
            manghe = new ArrayList<>();
        }
        return manghe;
    }

    public void setManghe(List<BlindItemBean> manghe) {
        this.manghe = manghe;
    }
}
