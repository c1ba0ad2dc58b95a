/*
 * Reply holder for one group-buy row. Number fields default to 0, text fields to empty strings,
 * and the uid list is created on first read. The select flag is not read from the reply; only the
 * list sets and reads it, to track its own check mark.
 */
package com.telrevio.zdj.ui.blind.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * One group-buy row of the blind-box lists. price is in fen; manghe is the box id (1 to 5); select
 * is the list's own check mark, not sent by the server.
 */
public class ShowlistBean {
    private int did;
    private int fid;
    private int zid;
    private int lid;
    private int gid;
    /**
     * Box id; per the class note it lies between 1 and 5 when set from a reply, and 0 when
     * missing.
     */
    private int manghe;
    private int flag;
    /**
     * Whole fen; for example 2500 stands for 25.00 yuan.
     */
    private int price;
    private int num;
    private int lefttime;
    /**
     * Text fields start as empty strings, so a missing value shows as blank without a null check.
     */
    private String bianhao = "";
    private String nm = "";
    private String addtime = "";
    private String endtime = "";
    private int jishou;
    private int fahuo;
    /**
     * Holds String uids here, while BlindItemBean keeps its uids as Integer.
     */
    private List<String> uidlist;
    /**
     * False for every freshly parsed row, so a reloaded list starts with nothing checked.
     */
    private boolean select;

    public int getDid() {
        return did;
    }

    public void setDid(int did) {
        this.did = did;
    }

    public int getFid() {
        return fid;
    }

    public void setFid(int fid) {
        this.fid = fid;
    }

    public int getZid() {
        return zid;
    }

    public void setZid(int zid) {
        this.zid = zid;
    }

    public int getLid() {
        return lid;
    }

    public void setLid(int lid) {
        this.lid = lid;
    }

    public int getGid() {
        return gid;
    }

    public void setGid(int gid) {
        this.gid = gid;
    }

    public int getManghe() {
        return manghe;
    }

    public void setManghe(int manghe) {
        this.manghe = manghe;
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public int getLefttime() {
        return lefttime;
    }

    public void setLefttime(int lefttime) {
        this.lefttime = lefttime;
    }

    public String getBianhao() {
        return bianhao;
    }

    public void setBianhao(String bianhao) {
        this.bianhao = bianhao;
    }

    public String getNm() {
        return nm;
    }

    public void setNm(String nm) {
        this.nm = nm;
    }

    public String getAddtime() {
        return addtime;
    }

    public void setAddtime(String addtime) {
        this.addtime = addtime;
    }

    public String getEndtime() {
        return endtime;
    }

    public void setEndtime(String endtime) {
        this.endtime = endtime;
    }

    public int getJishou() {
        return jishou;
    }

    public void setJishou(int jishou) {
        this.jishou = jishou;
    }

    public int getFahuo() {
        return fahuo;
    }

    public void setFahuo(int fahuo) {
        this.fahuo = fahuo;
    }

    public List<String> getUidlist() {
        // Created on first read, so callers always get a list; the one returned is stored, so
        // changes to it change the row.
        if (uidlist == null) {
            uidlist = new ArrayList<>();
        }
        return uidlist;
    }

    public void setUidlist(List<String> uidlist) {
        this.uidlist = uidlist;
    }

    public boolean isSelect() {
        return select;
    }

    /**
     * Changed only by the list's own selection handling; a reload replaces the row and resets the
     * value to false.
     */
    public void setSelect(boolean select) {
        this.select = select;
    }
}
