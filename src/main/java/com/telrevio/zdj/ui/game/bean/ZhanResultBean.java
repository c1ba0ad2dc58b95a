/*
 * Pairs a String-to-Integer map and an int with a field of caller-chosen type T. The map getter
 * creates and keeps an empty HashMap when the field is null. getCunluo has no default and returns
 * null until set; because T is erased, no instance of it could be built here.
 */
package com.telrevio.zdj.ui.game.bean;

import com.telrevio.zdj.base.BaseBean;

import java.util.HashMap;
import java.util.Map;

public class ZhanResultBean<T> extends BaseBean {
    private Map<String, Integer> zhan;
    private T cunluo;
    private int mycun;

    public int getMycun() {
        return mycun;
    }

    public void setMycun(int mycun) {
        this.mycun = mycun;
    }

    public T getCunluo() {
        return cunluo;
    }

    public void setCunluo(T cunluo) {
        this.cunluo = cunluo;
    }

    public Map<String, Integer> getZhan() {
        if (zhan == null) {
            zhan = new HashMap<>();
        }
        return zhan;
    }

    public void setZhan(Map<String, Integer> zhan) {
        this.zhan = zhan;
    }
}
