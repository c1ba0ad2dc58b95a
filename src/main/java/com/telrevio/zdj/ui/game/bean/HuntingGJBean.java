/*
 * Carries one battle snapshot: the attacking and target ids, the waiting list, per-key maps of
 * enemy data, attack lists and health values, plus the player's own skill, health and name maps
 * and nested level and player-info beans. Every collection and nested-bean getter creates an empty
 * instance on first read and keeps it in the field. Callers can therefore add entries to the
 * returned object, and the bean itself changes. Plain ints and the two unguarded strings are
 * returned exactly as stored.
 */
package com.telrevio.zdj.ui.game.bean;

import com.telrevio.zdj.base.BaseBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HuntingGJBean extends BaseBean {

    /**
     * As int fields both ids start at 0, the value the notes use for none, so a bean with neither
     * set reads as no active attack.
     */
    private int avtid;//正在攻击的英雄的矿id。没有时为0
    private int diid;//正在攻击的矿的id，没有时为0
    private List<Integer> diwaitid;//待命的英雄矿集合
    private Map<Integer,GameDiRenBean> di;//地矿信息集合
    /**
     * These three maps and di all use Integer keys; nothing here checks that a key present in one
     * map is also present in the others.
     */
    private Map<Integer,List<String>> digongji;//地英雄攻击列表
    private Map<Integer,List<Integer>> dixuezhen;//地矿血量集合
    private Map<Integer,List<Integer>> dixuetm;//地矿英雄血条特征名称+点数
    /**
     * The five fields from here to my repeat the types of the same-named fields in MyHeroBean;
     * this class does not copy values between them.
     */
    private Map<Integer,Integer> jgxuezhen;//英雄攻击血量(左下角的值)
    private Map<Integer,Integer> jgxuetm;//英雄血条特征点数（左下角的值）
    private Map<Integer,String> myjineng;//我的技能名称（左下角）
    private Map<Integer,String> myjinengpai;//我的技能牌名称（左下角）
    private Map<String,String> my;//我的英雄英雄名称（左下角）
    private GuankaBean guanka;
    private MyInfoBean myinfor;
    private String aliyun;
    private int myysd;
    private String txttip;

    public int getMyysd() {
        return myysd;
    }

    public void setMyysd(int myysd) {
        this.myysd = myysd;
    }

    public Map<String, String> getMy() {
        // Lazy creation stores the new map, so a second call returns the same instance; passing
        // null to setMy makes the next read start again from a fresh empty map.
        if (my==null){
            my = new HashMap<>();
        }
        return my;
    }

    public void setMy(Map<String, String> my) {
        this.my = my;
    }

    public Map<Integer, String> getMyjinengpai() {
        if (myjinengpai==null){
            myjinengpai = new HashMap<>();
        }
        return myjinengpai;
    }

    public void setMyjinengpai(Map<Integer, String> myjinengpai) {
        this.myjinengpai = myjinengpai;
    }

    public Map<Integer, String> getMyjineng() {
        if (myjineng==null){
            myjineng = new HashMap<>();
        }
        return myjineng;
    }

    public void setMyjineng(Map<Integer, String> myjineng) {
        this.myjineng = myjineng;
    }

    public Map<Integer, Integer> getJgxuezhen() {
        if (jgxuezhen==null){
            jgxuezhen = new HashMap<>();
        }

        return jgxuezhen;
    }

    public void setJgxuezhen(Map<Integer, Integer> jgxuezhen) {
        this.jgxuezhen = jgxuezhen;
    }

    public Map<Integer, Integer> getJgxuetm() {
        if (jgxuetm==null){
            jgxuetm = new HashMap<>();
        }
        return jgxuetm;
    }

    public void setJgxuetm(Map<Integer, Integer> jgxuetm) {
        this.jgxuetm = jgxuetm;
    }

    /**
     * A MyInfoBean created here comes straight from its constructor, so its lv is not pushed into
     * MyHeroBean; that only happens when setLv is called on it.
     */
    public MyInfoBean getMyinfor() {
        if (myinfor==null){
            myinfor = new MyInfoBean();
        }
        return myinfor;
    }

    public void setMyinfor(MyInfoBean myinfor) {
        this.myinfor = myinfor;
    }

    /**
     * Unlike the collection getters, this returns null when nothing was set; getAliyun behaves the
     * same way.
     */
    public String getTxttip() {
        return txttip;
    }

    public void setTxttip(String txttip) {
        this.txttip = txttip;
    }

    public int getAvtid() {
        return avtid;
    }

    public void setAvtid(int avtid) {
        this.avtid = avtid;
    }

    public int getDiid() {
        return diid;
    }

    public void setDiid(int diid) {
        this.diid = diid;
    }

    public List<Integer> getDiwaitid() {
        if (diwaitid==null){
            diwaitid = new ArrayList<>();
        }
        return diwaitid;
    }

    public void setDiwaitid(List<Integer> diwaitid) {
        this.diwaitid = diwaitid;
    }

    public Map<Integer, GameDiRenBean> getDi() {
        if (di==null){
            di = new HashMap<>();
        }
        return di;
    }

    public void setDi(Map<Integer, GameDiRenBean> di) {
        this.di = di;
    }

    public Map<Integer, List<String>> getDigongji() {
        if (digongji==null){
            digongji = new HashMap<>();
        }
        return digongji;
    }

    public void setDigongji(Map<Integer, List<String>> digongji) {
        this.digongji = digongji;
    }

    public Map<Integer, List<Integer>> getDixuezhen() {
        if (dixuezhen==null){
            dixuezhen = new HashMap<>();
        }
        return dixuezhen;
    }

    public void setDixuezhen(Map<Integer, List<Integer>> dixuezhen) {
        this.dixuezhen = dixuezhen;
    }

    public Map<Integer, List<Integer>> getDixuetm() {
        if (dixuetm==null){
            dixuetm = new HashMap<>();
        }
        return dixuetm;
    }

    public void setDixuetm(Map<Integer, List<Integer>> dixuetm) {
        this.dixuetm = dixuetm;
    }

    public GuankaBean getGuanka() {
        if (guanka==null){
            guanka = new GuankaBean();
        }
        return guanka;
    }

    public void setGuanka(GuankaBean guanka) {
        this.guanka = guanka;
    }

    public String getAliyun() {
        return aliyun;
    }

    public void setAliyun(String aliyun) {
        this.aliyun = aliyun;
    }
}
