/*
 * Gathers an occupation source and target, sign-up flags, divination and village details, two
 * stone counts with the cost to add, a followed-user map, helper names, badge data and a preview
 * list. Collection, string and nested-bean getters substitute an empty value on first read and
 * keep it, while the int flags return their raw value. The target id is typed by the caller
 * through the type parameter.
 */
package com.telrevio.zdj.ui.game.bean;

import com.telrevio.zdj.base.BaseBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * T is left to the caller, so getNowzan returns whatever object was set, or null, with no
 * conversion.
 */
public class IsAddVillageBean<T> extends BaseBean {

    private int zhanflag;//占戳来源   1-按钮   2-长按收起
    private T nowzan;//要占戳的id
    /**
     * isbaoming uses 1 and 2 while canbaoming uses 0 and 1; an unset isbaoming reads 0, which is
     * neither of its values, so the two fields cannot be tested the same way.
     */
    private int isbaoming;//1可以报名  2不能报名
    private CunzhanBean cunzhan;//占卜信息（为空时0）
    private VillagerItemBean cunluo;//村落信息为空时传0，不为空时传[VillagerItem 的属性]
    private int yushimy;//余石数量
    private int yushi;//原石数量
    private int needadd;//需要花费的原石数量  A（需要花费原石） B（用余石抵扣） C（使用余石抵扣）
    private Map<String,String> userlist;//关注用户列表 [列表的用户的uid:用户名]
    private int canbaoming;//是否可以报名 0不可以 1可以关注
    private List<String> zhuliid;//读取出的助力名字
    private String huizhangpic;//徽章图片
    private int maxhzid;//最高村落居民徽章,
    /**
     * Only a positive value means claimable; 0 and negatives both fall outside that test.
     */
    private int isling;//>0可以领取，0不可以领取
    private int jingliczid;//经理人的占戳id

    public int getJingliczid() {
        return jingliczid;
    }

    public void setJingliczid(int jingliczid) {
        this.jingliczid = jingliczid;
    }

    public int getIsling() {
        return isling;
    }

    public void setIsling(int isling) {
        this.isling = isling;
    }

    public int getMaxhzid() {
        return maxhzid;
    }

    public void setMaxhzid(int maxhzid) {
        this.maxhzid = maxhzid;
    }

    public String getHuizhangpic() {
        if (huizhangpic==null){
            huizhangpic = "";
        }
        return huizhangpic;
    }

    public void setHuizhangpic(String huizhangpic) {
        this.huizhangpic = huizhangpic;
    }

    public List<String> getZhuliid() {
        if (zhuliid==null){
            zhuliid = new ArrayList<>();
        }
        return zhuliid;
    }

    public void setZhuliid(List<String> zhuliid) {
        this.zhuliid = zhuliid;
    }

    public int getCanbaoming() {
        return canbaoming;
    }

    public void setCanbaoming(int canbaoming) {
        this.canbaoming = canbaoming;
    }

    /**
     * When created here the map is a HashMap, so uid entries come back in no set order.
     */
    public Map<String, String> getUserlist() {
        if (userlist==null){
            userlist = new HashMap<>();
        }
        return userlist;
    }

    public void setUserlist(Map<String, String> userlist) {
        this.userlist = userlist;
    }

    public int getNeedadd() {
        return needadd;
    }

    public void setNeedadd(int needadd) {
        this.needadd = needadd;
    }

    public int getYushi() {
        return yushi;
    }

    public void setYushi(int yushi) {
        this.yushi = yushi;
    }

    public int getYushimy() {
        return yushimy;
    }

    public void setYushimy(int yushimy) {
        this.yushimy = yushimy;
    }

    public VillagerItemBean getCunluo() {
        if (cunluo==null){
            cunluo = new VillagerItemBean();
        }
        return cunluo;
    }

    public void setCunluo(VillagerItemBean cunluo) {
        this.cunluo = cunluo;
    }

    /**
     * The notes say an empty value is 0, but this getter returns a new default CunzhanBean instead
     * of null, so callers cannot use null to detect absence; getCunluo does the same with
     * VillagerItemBean.
     */
    public CunzhanBean getCunzhan() {
        if (cunzhan==null){
            cunzhan = new CunzhanBean();
        }

        return cunzhan;
    }

    public void setCunzhan(CunzhanBean cunzhan) {
        this.cunzhan = cunzhan;
    }

    public int getIsbaoming() {
        return isbaoming;
    }

    public void setIsbaoming(int isbaoming) {
        this.isbaoming = isbaoming;
    }

    public int getZhanflag() {
        return zhanflag;
    }

    public void setZhanflag(int zhanflag) {
        this.zhanflag = zhanflag;
    }

    public T getNowzan() {
        return nowzan;
    }

    public void setNowzan(T nowzan) {
        this.nowzan = nowzan;
    }

    /**
     * Declared after the accessors, but it follows the same pattern: the getter stores an empty
     * ArrayList on first read.
     */
    private List<ZhanListBean> zhanlist;//占卜预览信息

    public List<ZhanListBean> getZhanlist() {
        if (zhanlist==null){
            zhanlist = new ArrayList<>();
        }
        return zhanlist;
    }

    public void setZhanlist(List<ZhanListBean> zhanlist) {
        this.zhanlist = zhanlist;
    }
}
