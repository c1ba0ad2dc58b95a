/*
 * Holds three maps, two ints and a list of QiUpdateBean. Every collection getter replaces a null
 * field with an empty HashMap or ArrayList and stores it, so callers can read or fill the result
 * directly. mystar and colorflag read 0 when unset.
 */
package com.telrevio.zdj.ui.game.bean;

import com.telrevio.zdj.base.BaseBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 我方支领, 报名信息
 */
public class ZhanlingBean extends BaseBean {
    /**
     * Keyed by String, unlike myqiuid and myqiavat, which use Integer keys. The count for piece 3
     * is found with "3" here but with 3 in those maps. VillageStandToBean uses the same three
     * types.
     */
    private Map<String, Integer> qizhi;//棋子数量
    private Map<Integer,Integer> myqiuid;//棋子UID
    private Map<Integer, String> myqiavat;//棋子头像
    private int mystar;
    private int colorflag;
    private List<QiUpdateBean> qiupdate;

    public Map<String, Integer> getQizhi() {
        if (qizhi == null) {
            qizhi = new HashMap<>();
        }
        return qizhi;
    }

    public void setQizhi(Map<String, Integer> qizhi) {
        this.qizhi = qizhi;
    }

    public Map<Integer,Integer> getMyqiuid() {
        if (myqiuid == null) {
            myqiuid = new HashMap<>();
        }
        return myqiuid;
    }

    public void setMyqiuid(Map<Integer,Integer> myqiuid) {
        this.myqiuid = myqiuid;
    }

    public Map<Integer, String> getMyqiavat() {
        if (myqiavat == null) {
            myqiavat = new HashMap<>();
        }
        return myqiavat;
    }

    public void setMyqiavat(Map<Integer, String> myqiavat) {
        this.myqiavat = myqiavat;
    }

    public int getMystar() {
        return mystar;
    }

    public void setMystar(int mystar) {
        this.mystar = mystar;
    }

    public int getColorflag() {
        return colorflag;
    }

    public void setColorflag(int colorflag) {
        this.colorflag = colorflag;
    }

    /**
     * Returns the stored list, creating an empty ArrayList first if none was set, so entries added
     * by callers persist in this bean.
     */
    public List<QiUpdateBean> getQiupdate() {
        if (qiupdate == null) {
            qiupdate = new ArrayList<>();
        }
        return qiupdate;
    }

    public void setQiupdate(List<QiUpdateBean> qiupdate) {
        this.qiupdate = qiupdate;
    }
}
