/*
 * Holds a user's profile, levels, contact handles and flags, plus one static instance shared
 * across the app. The shared instance is created when the class loads and no shown code replaces
 * it. Every screen calling getInstance therefore sees the same object, and a refresh must copy
 * fields into it with setters, since a SpaceBean parsed from a reply stays a separate object.
 * Until the first copy, every field reads 0 or null.
 */
package com.telrevio.zdj.ui.me.bean;

/**
 * The user's space as the server sends it (initspace, the invite code and contact replies), and
 * the signed-in user's copy that getInstance holds for every screen: the user centre and the main
 * screen copy each refresh into it, with tixian, isTest and addimg (the image host prefix) taken
 * from the same reply.
 */
public class SpaceBean {
    private static SpaceBean instance = new SpaceBean();

    /**
     * An int, so an instance that was never filled reads uid 0.
     */
    private int uid;
    private String name;
    private String pname;
    private String headimgurl;
    private String yaocode;
    private int zfbauth;
    private int wxauth;
    private int fensinum;
    /**
     * isvip and viptime are stored separately and nothing here keeps them consistent. viptime
     * stays the reply's string.
     */
    private int isvip;
    private String viptime;
    /**
     * The four level ints are stored as given. Nothing here derives one from another or checks
     * their order.
     */
    private int mylv;
    private int lvnum;
    private int nextlv;
    private int nextlvnum;
    private String weixin;
    private String qq;
    private int tixian;
    private int isTest;
    private String addimg;

    /**
     * Returns the shared object itself, not a copy, so a setter called through it changes what
     * every other screen reads.
     */
    public static SpaceBean getInstance() {
        return instance;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPname() {
        return pname;
    }

    public void setPname(String pname) {
        this.pname = pname;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }

    public void setHeadimgurl(String headimgurl) {
        this.headimgurl = headimgurl;
    }

    public String getYaocode() {
        return yaocode;
    }

    public void setYaocode(String yaocode) {
        this.yaocode = yaocode;
    }

    public int getZfbauth() {
        return zfbauth;
    }

    public void setZfbauth(int zfbauth) {
        this.zfbauth = zfbauth;
    }

    public int getWxauth() {
        return wxauth;
    }

    public void setWxauth(int wxauth) {
        this.wxauth = wxauth;
    }

    public int getFensinum() {
        return fensinum;
    }

    public void setFensinum(int fensinum) {
        this.fensinum = fensinum;
    }

    public int getIsvip() {
        return isvip;
    }

    public void setIsvip(int isvip) {
        this.isvip = isvip;
    }

    public String getViptime() {
        return viptime;
    }

    public void setViptime(String viptime) {
        this.viptime = viptime;
    }

    public int getMylv() {
        return mylv;
    }

    public void setMylv(int mylv) {
        this.mylv = mylv;
    }

    public int getLvnum() {
        return lvnum;
    }

    public void setLvnum(int lvnum) {
        this.lvnum = lvnum;
    }

    public int getNextlv() {
        return nextlv;
    }

    public void setNextlv(int nextlv) {
        this.nextlv = nextlv;
    }

    public int getNextlvnum() {
        return nextlvnum;
    }

    public void setNextlvnum(int nextlvnum) {
        this.nextlvnum = nextlvnum;
    }

    public String getWeixin() {
        return weixin;
    }

    public void setWeixin(String weixin) {
        this.weixin = weixin;
    }

    public String getQq() {
        return qq;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }

    public int getTixian() {
        return tixian;
    }

    public void setTixian(int tixian) {
        this.tixian = tixian;
    }

    public int getIsTest() {
        return isTest;
    }

    public void setIsTest(int isTest) {
        this.isTest = isTest;
    }

    public String getAddimg() {
        return addimg;
    }

    public void setAddimg(String addimg) {
        this.addimg = addimg;
    }
}
