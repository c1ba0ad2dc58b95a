/*
 * Combines three ints, a VillageStandToInfoBean and three maps. Its getters replace null objects
 * with empty ones and keep them. ZhanlingBean holds the same three maps with the same key and
 * value types, so code handling one can mirror the other.
 */
package com.telrevio.zdj.ui.game.bean;

import com.telrevio.zdj.base.BaseBean;

import java.util.HashMap;
import java.util.Map;

public class VillageStandToBean extends BaseBean {
    private int fuhuomax;
    private int fhyushi;
    private int fhgongji;
    /**
     * Exposed through getInfo and setInfo, so the accessor name differs from the field name infor.
     */
    private VillageStandToInfoBean infor;
    private Map<String, Integer> qizhi;//棋子数量
    private Map<Integer, Integer> myqiuid;//棋子UID
    private Map<Integer, String> myqiavat;//棋子头像

    public int getFuhuomax() {
        return fuhuomax;
    }

    public void setFuhuomax(int fuhuomax) {
        this.fuhuomax = fuhuomax;
    }

    public int getFhyushi() {
        return fhyushi;
    }

    public void setFhyushi(int fhyushi) {
        this.fhyushi = fhyushi;
    }

    public int getFhgongji() {
        return fhgongji;
    }

    public void setFhgongji(int fhgongji) {
        this.fhgongji = fhgongji;
    }

    /**
     * Creates and stores an empty VillageStandToInfoBean on a null field, so its ints read 0 and
     * its strings read "".
     */
    public VillageStandToInfoBean getInfo() {
        if (infor == null) {
            infor = new VillageStandToInfoBean();
        }
        return infor;
    }

    public void setInfo(VillageStandToInfoBean infor) {
        this.infor = infor;
    }

    /**
     * qizhi is keyed by String, while myqiuid and myqiavat use Integer keys. An entry for 1 is
     * found with "1" here but with the Integer 1 in the other two maps.
     */
    public Map<String, Integer> getQizhi() {
        if (qizhi == null) {
            qizhi = new HashMap<>();
        }
        return qizhi;
    }

    public void setQizhi(Map<String, Integer> qizhi) {
        this.qizhi = qizhi;
    }

    public Map<Integer, Integer> getMyqiuid() {
        if (myqiuid == null) {
            myqiuid = new HashMap<>();
        }
        return myqiuid;
    }

    public void setMyqiuid(Map<Integer, Integer> myqiuid) {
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
}
