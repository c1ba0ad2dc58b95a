/*
 * Holds a list of Integer ids, an Integer-to-String map, and both a list and a map of DiziInfo.
 * Each getter turns a null field into an empty ArrayList or HashMap and stores it. The returned
 * collections are therefore live and can be filled in place.
 */
package com.telrevio.zdj.ui.game.bean;

import com.telrevio.zdj.base.BaseBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 家族被攻打
 */
public class VillageListBean extends BaseBean {
    private List<Integer> userid;//农夫id
    private Map<Integer, String> userlv;//农夫等级
    private List<DiziInfo> userinfor;
    private Map<Integer, DiziInfo> userlist;

    public List<Integer> getUserid() {
        if (userid == null) {
            userid = new ArrayList<>();
        }
        return userid;
    }

    public void setUserid(List<Integer> userid) {
        this.userid = userid;
    }

    public Map<Integer, String> getUserlv() {
        if (userlv == null) {
            userlv = new HashMap<>();
        }
        return userlv;
    }

    public void setUserlv(Map<Integer, String> userlv) {
        this.userlv = userlv;
    }

    /**
     * Declared as List<?> although the field and setter use DiziInfo. Callers read elements as
     * Object and must cast, and the compiler rejects adding anything but null through this
     * reference.
     */
    public List<?> getUserinfor() {
        if (userinfor == null) {
            userinfor = new ArrayList<>();
        }
        return userinfor;
    }

    public void setUserinfor(List<DiziInfo> userinfor) {
        this.userinfor = userinfor;
    }

    public Map<Integer, DiziInfo> getUserlist() {
        if (userlist == null) {
            userlist = new HashMap<>();
        }
        return userlist;
    }

    public void setUserlist(Map<Integer, DiziInfo> userlist) {
        this.userlist = userlist;
    }

}
