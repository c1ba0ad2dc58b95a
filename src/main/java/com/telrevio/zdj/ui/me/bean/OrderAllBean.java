/*
 * Carries one page of orders: an OrderDate list, lookup maps for goods, addresses and manghearr
 * entries, a more flag, a lastid cursor and a kdgs string. Each collection getter creates and
 * stores an empty list or HashMap when none is set. getLastid falls back to "0".
 */
package com.telrevio.zdj.ui.me.bean;

import com.telrevio.zdj.base.BaseBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrderAllBean extends BaseBean {
    private int more;//是否还有订单，1:有
    /**
     * Defaults to "0", and the getter restores "0" if a setter or parser left it null, so a read
     * always yields a non-null string.
     */
    private String lastid = "0"; //下次传这个lastid

    private List<OrderDate> order;    //订单列表

    private Map<String, GoodsArrBean> goodsarr; //对应goodsid的商品信息

    /**
     * Keys are Integer, so a String id such as OrderDate.getSid() must be parsed to Integer first;
     * Map.get with a String key never matches an Integer key.
     */
    private Map<Integer, AddressBean> address;    //对应sid的地址信息
    private Map<Integer, ManghearrBean> manghearr;
    private String kdgs;

    public Map<Integer, ManghearrBean> getManghearr() {
        if (manghearr == null) {
            manghearr = new HashMap<>();
        }
        return manghearr;
    }

    public void setManghearr(Map<Integer, ManghearrBean> manghearr) {
        this.manghearr = manghearr;
    }

    public String getLastid() {
        if (lastid == null) {
            lastid = "0";
        }
        return lastid;
    }

    public void setLastid(String lastid) {
        this.lastid = lastid;
    }

    public int getMore() {
        return more;
    }

    public void setMore(int more) {
        this.more = more;
    }

    public List<OrderDate> getOrder() {
        if (order == null) {
            order = new ArrayList<>();
        }
        return order;
    }

    public void setOrder(List<OrderDate> order) {
        this.order = order;
    }

    public Map<String, GoodsArrBean> getGoodsarr() {
        if (goodsarr == null) {
            goodsarr = new HashMap<>();
        }
        return goodsarr;
    }

    public void setGoodsarr(Map<String, GoodsArrBean> goodsarr) {
        this.goodsarr = goodsarr;
    }

    public Map<Integer, AddressBean> getAddress() {
        if (address == null) {
            address = new HashMap<>();
        }
        return address;
    }

    public void setAddress(Map<Integer, AddressBean> address) {
        this.address = address;
    }

    /**
     * Has no null guard and returns null if kdgs was never set.
     */
    public String getKdgs() {
        return kdgs;
    }

    public void setKdgs(String kdgs) {
        this.kdgs = kdgs;
    }
}
