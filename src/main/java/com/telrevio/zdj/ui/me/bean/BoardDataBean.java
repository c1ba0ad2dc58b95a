/*
 * Holds board figures as three int counters plus a list of BoardBlindBean entries. It extends
 * BaseBean and exposes each field through a plain getter and setter.
 */
package com.telrevio.zdj.ui.me.bean;

import com.telrevio.zdj.base.BaseBean;

import java.util.ArrayList;
import java.util.List;

public class BoardDataBean extends BaseBean {
    private int myhongbao;//今日抢到的红包
    private int allhongbao;
    private int allpin;
    private List<BoardBlindBean> manghe;

    public int getMyhongbao() {
        return myhongbao;
    }

    public void setMyhongbao(int myhongbao) {
        this.myhongbao = myhongbao;
    }

    public int getAllhongbao() {
        return allhongbao;
    }

    public void setAllhongbao(int allhongbao) {
        this.allhongbao = allhongbao;
    }

    public int getAllpin() {
        return allpin;
    }

    public void setAllpin(int allpin) {
        this.allpin = allpin;
    }

    /**
     * When no list has been set, the first read creates and stores an empty one. Callers therefore
     * never get null, and any items they add stay in this bean.
     */
    public List<BoardBlindBean> getManghe() {
        if (manghe == null) {
            manghe = new ArrayList<>();
        }
        return manghe;
    }

    public void setManghe(List<BoardBlindBean> manghe) {
        this.manghe = manghe;
    }
}
