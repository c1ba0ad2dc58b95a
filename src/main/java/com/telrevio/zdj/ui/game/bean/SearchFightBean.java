/*
 * Extends BaseBean with data for two sides: fields prefixed his plus dzuid and headurl on one
 * side, and my plus fields prefixed my and jgxuezhen on the other. The nested beans and maps are
 * created empty and stored on first read when absent, so callers can read straight into them
 * without null checks. The two sides differ in map key types and in which String getters guard
 * against null.
 */
package com.telrevio.zdj.ui.game.bean;

import com.telrevio.zdj.base.BaseBean;

import java.util.HashMap;
import java.util.Map;

public class SearchFightBean extends BaseBean {
    private int dilv;

    private int doget;

    private RoleDataBea his;
    /**
     * hisjinengpai is keyed by String while myjinengpai is keyed by Integer. A lookup with the
     * Integer key 3 in hisjinengpai therefore finds nothing; the key must be the String "3".
     */
    private Map<String, String> hisjinengpai;

    private Map<Integer, String> hisjineng;

    private Map<Integer, Integer> hisjgxuezhen;

    private int dzuid;

    private String headurl;


    private MyGifBean my;
    private Map<Integer, String> myjinengpai;



    private Map<Integer, String> myjineng;



    private Map<Integer, Integer> jgxuezhen;
    /**
     * The getters for myheadurl, myavtid and mylv return the raw field and may give null, unlike
     * getHeadurl, which stores and returns "" in that case. Note also that mylv is a String, while
     * dilv is an int.
     */
    private String myheadurl;
    private String myavtid;
    private String mylv;

    public MyGifBean getMy() {
        // On the first read of a null field, this creates and keeps an empty MyGifBean, so
        // repeated calls return one shared object.
        return my == null? my= new MyGifBean() : my;
    }

    public void setMy(MyGifBean my) {
        this.my = my;
    }

    public Map<Integer, String> getMyjinengpai() {
        return myjinengpai == null? myjinengpai= new HashMap<>() : myjinengpai;
    }

    public void setMyjinengpai(Map<Integer, String> myjinengpai) {
        this.myjinengpai = myjinengpai;
    }

    public Map<Integer, String> getMyjineng() {
        return myjineng == null? myjineng= new HashMap<>() : myjineng;
    }

    public void setMyjineng(Map<Integer, String> myjineng) {
        this.myjineng = myjineng;
    }

    public Map<Integer, Integer> getJgxuezhen() {
        return jgxuezhen == null? jgxuezhen= new HashMap<>() : jgxuezhen;
    }

    public void setJgxuezhen(Map<Integer, Integer> jgxuezhen) {
        this.jgxuezhen = jgxuezhen;
    }

    public String getMyheadurl() {
        return myheadurl;
    }

    public void setMyheadurl(String myheadurl) {
        this.myheadurl = myheadurl;
    }

    public String getMyavtid() {
        return myavtid;
    }

    public void setMyavtid(String myavtid) {
        this.myavtid = myavtid;
    }

    public String getMylv() {
        return mylv;
    }

    public void setMylv(String mylv) {
        this.mylv = mylv;
    }

    public int getDilv() {
        return dilv;
    }

    public void setDilv(int dilv) {
        this.dilv = dilv;
    }

    public int getDoget() {
        return doget;
    }

    public void setDoget(int doget) {
        this.doget = doget;
    }

    public int getDzuid() {
        return dzuid;
    }

    public void setDzuid(int dzuid) {
        this.dzuid = dzuid;
    }

    public String getHeadurl() {
        return headurl == null? headurl="":headurl;
    }

    public void setHeadurl(String headurl) {
        this.headurl = headurl;
    }

    public RoleDataBea getHis() {
        return his == null? his =  new RoleDataBea() :his;
    }

    public void setHis(RoleDataBea his) {
        this.his = his;
    }

    public Map<String, String> getHisjinengpai() {
        return hisjinengpai == null? hisjinengpai =  new HashMap<>() :hisjinengpai;
    }

    public void setHisjinengpai(Map<String, String> hisjinengpai) {
        this.hisjinengpai = hisjinengpai;
    }

    public Map<Integer, String> getHisjineng() {
        return hisjineng == null? hisjineng = new HashMap<>() :hisjineng;
    }

    public void setHisjineng(Map<Integer, String> hisjineng) {
        this.hisjineng = hisjineng;
    }

    public Map<Integer, Integer> getHisjgxuezhen() {
        return hisjgxuezhen == null? hisjgxuezhen= new HashMap<>() : hisjgxuezhen;
    }

    public void setHisjgxuezhen(Map<Integer, Integer> hisjgxuezhen) {
        this.hisjgxuezhen = hisjgxuezhen;
    }
}
