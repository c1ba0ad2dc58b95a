/*
 * Carries one page of ranked entries along with a minid string, an aliyun string and a hasmore
 * flag. The getters for list, minid and aliyun replace a null field with a stored default.
 */
package com.telrevio.zdj.ui.game.bean;

import com.telrevio.zdj.base.BaseBean;

import java.util.ArrayList;
import java.util.List;

public class EnergyRankBean extends BaseBean {

    /**
     * list : [{"uuid":22,"intro":"33","energy":44,"myself":1,"nickname":"33"}]
     * minid : 244
     * aliyun : HTTP
     */

    private List<ListBean> list;
    /**
     * minid starts as "", but the getter's null fallback is "0". A fresh bean therefore returns
     * "", while a bean whose minid was set to null returns "0".
     */
    private String minid = "";
    private String aliyun = "";
    private int hasmore;


    public List<ListBean> getList() {
        if (list==null){
            list=new ArrayList<>();
        }
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public String getMinid() {
        if (minid==null){
            minid="0";
        }
        return minid;
    }

    public void setMinid(String minid) {
        this.minid = minid;
    }

    public String getAliyun() {
        if (aliyun==null){
            aliyun="";
        }
        return aliyun;
    }

    public void setAliyun(String aliyun) {
        this.aliyun = aliyun;
    }

    /**
     * The accessors named ismore read and write the hasmore field.
     */
    public int getIsmore() {
        return hasmore;
    }

    public void setIsmore(int ismore) {
        this.hasmore = ismore;
    }
}
