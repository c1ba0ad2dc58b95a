/*
 * BaseBean gathering many values: int counts and flags, Integer-keyed maps, lists, and the nested
 * MyInfoBean, GuankaBean, JiangliBean and GgAdsBean. Each collection and nested-bean getter
 * follows one pattern: when the field is null, it builds an empty HashMap, an empty ArrayList or a
 * default bean, stores it and returns it. Callers therefore get a non-null value, and changes made
 * through it stay in this object. The int fields have plain accessors and read zero until set, and
 * every setter stores whatever it is given, including null.
 */
package com.telrevio.zdj.ui.game.bean;

import com.telrevio.zdj.base.BaseBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AttackBackBean extends BaseBean {

    private int catjindu;
    private int uptishi;

    private int cunluo;
    private int caidan;
    private int news;


    private int candogj;
    //等级升级  1升级了
    private int lvup;
    private int lvbilv;
    private int dihurt;
    private int myhurt;
    //通关了
    private int guanover;
    private int changedr;
    private int  newdrid;
    private int  lvjindu;
    private int diid;
    /**
     * getDiwaitid returns the stored list itself, so adding ids through it changes this bean.
     */
    private List<Integer> diwaitid;
    /**
     * These Integer-keyed maps are independent: nothing here checks that they hold the same keys,
     * so looking up a key from one map in another can return null.
     */
    private Map<Integer,Integer> dilv;
    private Map<Integer,GameDiRenBean> di;
    private Map<Integer,List<String>> digongji;
    private Map<Integer,List<Integer>> dixuezhen;

    private Map<Integer,List<Integer>> dixuetm;

    private MyInfoBean myinfor;
    private GuankaBean guanka;
    private int shibai;


    private List<String> delcacheid;

    private List<String> jinengtip;

    public int getCatjindu() {
        return catjindu;
    }

    public void setCatjindu(int catjindu) {
        this.catjindu = catjindu;
    }

    public int getUptishi() {
        return uptishi;
    }

    public void setUptishi(int uptishi) {
        this.uptishi = uptishi;
    }

    public int getCunluo() {
        return cunluo;
    }

    public void setCunluo(int cunluo) {
        this.cunluo = cunluo;
    }

    public int getCaidan() {
        return caidan;
    }

    public void setCaidan(int caidan) {
        this.caidan = caidan;
    }

    public int getNews() {
        return news;
    }

    public void setNews(int news) {
        this.news = news;
    }

    public int getCandogj() {
        return candogj;
    }

    public void setCandogj(int candogj) {
        this.candogj = candogj;
    }

    public int getLvup() {
        return lvup;
    }

    public void setLvup(int lvup) {
        this.lvup = lvup;
    }

    public int getLvbilv() {
        return lvbilv;
    }

    public void setLvbilv(int lvbilv) {
        this.lvbilv = lvbilv;
    }

    public int getDihurt() {
        return dihurt;
    }

    public void setDihurt(int dihurt) {
        this.dihurt = dihurt;
    }

    public int getMyhurt() {
        return myhurt;
    }

    public void setMyhurt(int myhurt) {
        this.myhurt = myhurt;
    }

    public int getGuanover() {
        return guanover;
    }

    public void setGuanover(int guanover) {
        this.guanover = guanover;
    }

    public int getChangedr() {
        return changedr;
    }

    public void setChangedr(int changedr) {
        this.changedr = changedr;
    }

    public int getNewdrid() {
        return newdrid;
    }

    public void setNewdrid(int newdrid) {
        this.newdrid = newdrid;
    }

    public int getLvjindu() {
        return lvjindu;
    }

    public void setLvjindu(int lvjindu) {
        this.lvjindu = lvjindu;
    }

    public int getDiid() {
        return diid;
    }

    public void setDiid(int diid) {
        this.diid = diid;
    }

    public List<Integer> getDiwaitid() {
        if(diwaitid==null){
            diwaitid=new ArrayList<Integer>();
        }
        return diwaitid;
    }

    public void setDiwaitid(List<Integer> diwaitid) {
        this.diwaitid = diwaitid;
    }

    /**
     * Two calls on a fresh object return the same HashMap, because the first stores it in di and
     * the second finds it non-null. setDi(null) discards it, and the next call builds a new empty
     * map.
     */
    public Map<Integer, GameDiRenBean> getDi() {
        if(di==null){
            di=new HashMap<Integer, GameDiRenBean>();
        }
        return di;
    }

    public void setDi(Map<Integer, GameDiRenBean> di) {
        this.di = di;
    }

    /**
     * Only the outer map is created here, not its list values, so getDigongji().get(k) returns
     * null for a key that was never put.
     */
    public Map<Integer, List<String> > getDigongji() {
        if(digongji==null){
            digongji=new HashMap<Integer, List<String> >();
        }

        return digongji;
    }

    public void setDigongji(Map<Integer, List<String>> digongji) {
        this.digongji = digongji;
    }

    /**
     * As with digongji, only the outer map is lazily created, so a missing key yields a null list
     * rather than an empty one.
     */
    public Map<Integer, List<Integer>> getDixuezhen() {
        if(dixuezhen==null){
            dixuezhen=new HashMap<Integer, List<Integer>>();
        }
        return dixuezhen;
    }

    public void setDixuezhen(Map<Integer, List<Integer>> dixuezhen) {
        this.dixuezhen = dixuezhen;
    }

    public Map<Integer, List<Integer>> getDixuetm() {
        if(dixuetm==null){
            dixuetm=new HashMap<Integer, List<Integer>>();
        }
        return dixuetm;
    }

    public void setDixuetm(Map<Integer, List<Integer>> dixuetm) {
        this.dixuetm = dixuetm;
    }

    /**
     * Once this runs, guanka holds a default GuankaBean, so a later null check on the field no
     * longer shows whether one was ever set.
     */
    public GuankaBean getGuanka() {
        if(guanka==null){
            guanka=new GuankaBean();
        }
        return guanka;
    }

    public void setGuanka(GuankaBean guanka) {
        this.guanka = guanka;
    }

    /**
     * The returned list is the field itself, so clearing it through the caller empties this bean's
     * list too.
     */
    public List<String> getDelcacheid() {
        if (delcacheid==null){
            delcacheid=new ArrayList<String>();
        }
        return delcacheid;
    }

    public void setDelcacheid(List<String> delcacheid) {
        this.delcacheid = delcacheid;
    }

    /**
     * Same lazy default as getGuanka: a fresh object yields a new MyInfoBean, which is then kept.
     */
    public MyInfoBean getMyinfor() {
        if(myinfor==null){
            myinfor=new MyInfoBean();
        }
        return myinfor;
    }

    public void setMyinfor(MyInfoBean myinfor) {
        this.myinfor = myinfor;
    }


    /**
     * Declared here between accessors rather than with the other fields; its position does not
     * affect behavior.
     */
    private JiangliBean jiangli;


    public JiangliBean getJiangli() {
        if(jiangli==null){
            jiangli=new JiangliBean();
        }
        return jiangli;
    }

    public void setJiangli(JiangliBean jiangli) {
        this.jiangli = jiangli;
    }

    public int getShibai() {
        return shibai;
    }

    public void setShibai(int shibai) {
        this.shibai = shibai;
    }

    /**
     * Keys and values are boxed Integer, so unboxing get(k) into an int for a missing key throws
     * NullPointerException.
     */
    public Map<Integer,Integer> getDilv() {
        if(dilv==null){
            dilv=new HashMap<Integer, Integer>();
        }
        return dilv;
    }

    public void setDilv(Map<Integer,Integer> dilv) {
        this.dilv = dilv;
    }

    private GgAdsBean ggads;

    public GgAdsBean getGgads() {
        if(ggads==null){
            ggads=new GgAdsBean();
        }
        return ggads;
    }

    public void setGgads(GgAdsBean ggads) {
        this.ggads = ggads;
    }


    private int dead;

    public int getDead() {
        return dead;
    }

    public void setDead(int dead) {
        this.dead = dead;
    }

    /**
     * Lazily creates an empty ArrayList, so iterating on a fresh object yields no items instead of
     * failing.
     */
    public List<String> getJinengtip() {
        if(jinengtip==null){
            jinengtip=new ArrayList<String>();
        }
        return jinengtip;
    }

    public void setJinengtip(List<String> jinengtip) {
        this.jinengtip = jinengtip;
    }
}
