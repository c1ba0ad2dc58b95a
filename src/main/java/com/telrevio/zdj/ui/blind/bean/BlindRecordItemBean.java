/*
 * Holds three int values (mindb, ismore and minid), a list of ShowlistBean and an
 * Integer-to-String map named goods. The collection getters never return null: when a field is
 * null they create an empty instance, store it and return it.
 */
package com.telrevio.zdj.ui.blind.bean;

import com.telrevio.zdj.base.BaseBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class BlindRecordItemBean extends BaseBean {

    private int mindb;
    private int ismore;
    private int minid;
    private List<ShowlistBean> showlist;

    /**
     * Typed as HashMap rather than Map, so setGoods accepts only a HashMap or one of its
     * subclasses.
     */
    private HashMap<Integer, String> goods;

    public HashMap<Integer, String> getGoods() {
        if (goods == null) {
            goods = new HashMap<>();
        }
        return goods;
    }

    public void setGoods(HashMap<Integer, String> goods) {
        this.goods = goods;
    }

    public int getMindb() {
        return mindb;
    }

    public void setMindb(int mindb) {
        this.mindb = mindb;
    }

    public int getIsmore() {
        return ismore;
    }

    public void setIsmore(int ismore) {
        this.ismore = ismore;
    }

    public int getMinid() {
        return minid;
    }

    public void setMinid(int minid) {
        this.minid = minid;
    }

    /**
     * Returns the stored list itself, so elements added through the returned list change this
     * bean.
     */
    public List<ShowlistBean> getShowlist() {
        if (showlist == null) {
            showlist = new ArrayList<>();
        }
        return showlist;
    }

    public void setShowlist(List<ShowlistBean> showlist) {
        this.showlist = showlist;
    }

}
