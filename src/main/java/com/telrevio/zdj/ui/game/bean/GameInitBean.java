/*
 * Holds the game start-up data: the player's look, skill cards and skills, the enemy map, the
 * stage, per-enemy attack and HP lists, and many int switches and counters. Getters for maps,
 * lists and nested beans create an empty instance on first read and store it, so callers get a
 * usable object rather than null. Five setters (my, myjinengpai, myjineng, jgxuezhen, jgxuetm) at
 * once push the new value into the MyHeroBean singleton, so that singleton tracks whatever was
 * last set here. setMyLvGif and setMyYsd copy values out of myinfor and need it set first.
 */
package com.telrevio.zdj.ui.game.bean;

import com.telrevio.zdj.base.BaseBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GameInitBean extends BaseBean {
    /**
     * Starts as "", but setTxttip can store null and getTxttip returns the field unchanged, so
     * callers may still see null.
     */
    private String txttip = "";
    private Map<String, String> my;//我的形象
    private Map<Integer, String> myjinengpai;//技能牌
    private Map<Integer, String> myjineng;//技能
    /**
     * Enemies keyed by int id; getDi creates an empty HashMap when null, so lookups give null for
     * an absent id rather than failing on the map.
     */
    private Map<Integer, GameDiRenBean> di;
    private GuankaBean guanka;
    private String aliyun = "";
    /**
     * The three di* maps below map an int key to a list; only their getters guard against null,
     * and their setters, unlike the jg* ones, do not forward anything to MyHeroBean.
     */
    private Map<Integer, List<String>> digongji;
    private Map<Integer, List<Integer>> dixuezhen;
    private Map<Integer, List<Integer>> dixuetm;
    /**
     * Setting this or jgxuetm through its setter also replaces the copy held by MyHeroBean.
     */
    private Map<Integer, Integer> jgxuezhen;
    private Map<Integer, Integer> jgxuetm;
    private int ndselect;
    private int istest;
    private int diid;
    /**
     * Read through getDiwaitid, which returns the stored list itself, so items added to the
     * returned list stay in this bean.
     */
    private List<Integer> diwaitid;
    private int avtid;
    /**
     * getMyinfor creates a default MyInfoBean when null, but setMyLvGif and setMyYsd read this
     * field directly and skip that guard.
     */
    private MyInfoBean myinfor;
    private int dodzlv;
    private int dodzleft;
    private int xuetang;
    private int nlmax;
    private int nlmin;
    private int candogj;
    private int caidan;
    private int nlgettip;
    private int yuelingadd;
    private int shoulie;
    private int yuelingloss;
    private int linkflag;
    private String addlink;
    private Map<Integer, Integer> dilv;
    private int cunluoguan;
    private int needyao;//需要药丸数量
    private int addset;
    private String addsetpic = "";
    private int cunluoshow;
    private int cunluo;
    private int baoxiangguan;
    private int laobaoxiang;
    private int tishigk;
    private int news;
    private int zfbauth;

    public int getIstest() {
        return istest;
    }

    public void setIstest(int istest) {
        this.istest = istest;
    }

    public int getYuelingadd() {
        return yuelingadd;
    }

    public void setYuelingadd(int yuelingadd) {
        this.yuelingadd = yuelingadd;
    }

    public int getYuelingloss() {
        return yuelingloss;
    }

    public void setYuelingloss(int yuelingloss) {
        this.yuelingloss = yuelingloss;
    }

    public int getAddset() {
        return addset;
    }

    public void setAddset(int addset) {
        this.addset = addset;
    }

    /**
     * Replaces a null value with "" and stores it, so later reads of the field also see "".
     */
    public String getAddsetpic() {
        if (addsetpic == null)
            addsetpic = "";
        return addsetpic;
    }

    public void setAddsetpic(String addsetpic) {
        this.addsetpic = addsetpic;
    }

    public int getLinkflag() {
        return linkflag;
    }

    public void setLinkflag(int linkflag) {
        this.linkflag = linkflag;
    }

    /**
     * Same null-to-"" rule as getAddsetpic: the field is rewritten, not only the return value.
     */
    public String getAddlink() {
        if (addlink == null)
            addlink = "";
        return addlink;
    }

    public void setAddlink(String addlink) {
        this.addlink = addlink;
    }

    public int getCunluoguan() {
        return cunluoguan;
    }

    public void setCunluoguan(int cunluoguan) {
        this.cunluoguan = cunluoguan;
    }

    public int getBaoxiangguan() {
        return baoxiangguan;
    }

    public void setBaoxiangguan(int baoxiangguan) {
        this.baoxiangguan = baoxiangguan;
    }

    public int getCunluo() {
        return cunluo;
    }

    public void setCunluo(int cunluo) {
        this.cunluo = cunluo;
    }

    public int getCunluoshow() {
        return cunluoshow;
    }

    public void setCunluoshow(int cunluoshow) {
        this.cunluoshow = cunluoshow;
    }

    public int getNews() {
        return news;
    }

    public void setNews(int news) {
        this.news = news;
    }

    public int getLaobaoxiang() {
        return laobaoxiang;
    }

    public void setLaobaoxiang(int laobaoxiang) {
        this.laobaoxiang = laobaoxiang;
    }

    public int getTishigk() {
        return tishigk;
    }

    public void setTishigk(int tishigk) {
        this.tishigk = tishigk;
    }

    public int getZfbauth() {
        return zfbauth;
    }

    public void setZfbauth(int zfbauth) {
        this.zfbauth = zfbauth;
    }

    public int getNlmin() {
        return nlmin;
    }

    public void setNlmin(int nlmin) {
        this.nlmin = nlmin;
    }

    public int getNlmax() {
        return nlmax;
    }

    public void setNlmax(int nlmax) {
        this.nlmax = nlmax;
    }

    public int getCandogj() {
        return candogj;
    }

    public void setCandogj(int candogj) {
        this.candogj = candogj;
    }

    /**
     * Lazily creates and stores an empty HashMap, so a later setMyGif would pass this map instead
     * of null.
     */
    public Map<String, String> getMy() {
        if (my == null)
            my = new HashMap<>();
        return my;
    }

    /**
     * The field must be assigned before setMyGif runs, because setMyGif reads the field, not the
     * parameter.
     */
    public void setMy(Map<String, String> my) {
        this.my = my;
        setMyGif();
    }

    /**
     * Passes the field as it stands, which may be null, not the lazily created map from getMy.
     */
    public void setMyGif() {
        MyHeroBean.getInstance().setMy(my);
    }

    /**
     * Forwards the current skill-card map to MyHeroBean; setMyjinengpai calls this after storing
     * the new map.
     */
    public void setMyJiNengPaiGif() {
        MyHeroBean.getInstance().setMyjinengpai(myjinengpai);
    }

    /**
     * Forwards the current skill map; called from setMyjineng after assignment.
     */
    public void setMyJiNengGif() {
        MyHeroBean.getInstance().setMyjineng(myjineng);
    }

    /**
     * Forwards jgxuezhen; setJgxuezhen calls this after assignment, and getJgxuezhen may have
     * replaced a null field with an empty map first.
     */
    public void setMyXueZhenGif() {
        MyHeroBean.getInstance().setJgxuezhen(jgxuezhen);
    }

    /**
     * Forwards jgxuetm in the same way, called from setJgxuetm.
     */
    public void setMyXueTmGif() {
        MyHeroBean.getInstance().setJgxuetm(jgxuetm);
    }

    /**
     * Precondition: myinfor must be non-null, set through setMyinfor or created by getMyinfor, or
     * myinfor.getLv() throws NullPointerException. The level is read once and passed on as an int.
     */
    public void setMyLvGif() {
        int lv = myinfor.getLv();
        MyHeroBean.getInstance().setMyLv(lv);
    }

    /**
     * Same precondition as setMyLvGif: it reads myinfor.getYsd() from the field with no null
     * check.
     */
    public void setMyYsd() {
        int ysd = myinfor.getYsd();
        MyHeroBean.getInstance().setYsd(ysd);
    }

    public int getNeedyao() {
        return needyao;
    }

    public void setNeedyao(int needyao) {
        this.needyao = needyao;
    }

    public int getAvtid() {
        return avtid;
    }

    public void setAvtid(int avtid) {
        this.avtid = avtid;
    }

    /**
     * Creates and stores a fresh MyInfoBean on first read when none was set, which also meets the
     * precondition of setMyLvGif and setMyYsd.
     */
    public MyInfoBean getMyinfor() {
        if (myinfor == null)
            myinfor = new MyInfoBean();
        return myinfor;
    }

    public void setMyinfor(MyInfoBean myinfor) {
        this.myinfor = myinfor;
    }

    public Map<Integer, Integer> getJgxuezhen() {
        if (jgxuezhen == null)
            jgxuezhen = new HashMap<>();
        return jgxuezhen;
    }

    /**
     * Stores the map and then copies it into MyHeroBean, so both sides hold the same value after
     * this call.
     */
    public void setJgxuezhen(Map<Integer, Integer> jgxuezhen) {
        this.jgxuezhen = jgxuezhen;
        setMyXueZhenGif();
    }

    public Map<Integer, Integer> getJgxuetm() {
        if (jgxuetm == null)
            jgxuetm = new HashMap<>();
        return jgxuetm;
    }

    /**
     * Stores the map and then forwards it to MyHeroBean through setMyXueTmGif.
     */
    public void setJgxuetm(Map<Integer, Integer> jgxuetm) {
        this.jgxuetm = jgxuetm;
        setMyXueTmGif();
    }

    public String getTxttip() {
        return txttip;
    }

    public void setTxttip(String txttip) {
        this.txttip = txttip;
    }

    public Map<Integer, String> getMyjinengpai() {
        if (myjinengpai == null)
            myjinengpai = new HashMap<>();
        return myjinengpai;
    }

    /**
     * Stores the skill-card map, then forwards it; passing null leaves both this field and the
     * singleton's value at null until getMyjinengpai is called.
     */
    public void setMyjinengpai(Map<Integer, String> myjinengpai) {
        this.myjinengpai = myjinengpai;
        setMyJiNengPaiGif();
    }

    public Map<Integer, String> getMyjineng() {
        if (myjineng == null)
            myjineng = new HashMap<>();
        return myjineng;
    }

    public void setMyjineng(Map<Integer, String> myjineng) {
        this.myjineng = myjineng;
        setMyJiNengGif();
    }

    /**
     * Creates a default GuankaBean when none was set, so stage reads never hit null.
     */
    public GuankaBean getGuanka() {
        if (guanka == null)
            guanka = new GuankaBean();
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

    public int getNdselect() {
        return ndselect;
    }

    public void setNdselect(int ndselect) {
        this.ndselect = ndselect;
    }

    /**
     * Unlike the jg* setters, these three only store the map; nothing is sent to MyHeroBean.
     */
    public void setDigongji(Map<Integer, List<String>> digongji) {
        this.digongji = digongji;
    }

    public void setDixuezhen(Map<Integer, List<Integer>> dixuezhen) {
        this.dixuezhen = dixuezhen;
    }

    public void setDixuetm(Map<Integer, List<Integer>> dixuetm) {
        this.dixuetm = dixuetm;
    }

    public int getDiid() {
        return diid;
    }

    public void setDiid(int diid) {
        this.diid = diid;
    }

    /**
     * Creates an ArrayList on first read when the field is null.
     */
    public List<Integer> getDiwaitid() {
        if (diwaitid == null)
            diwaitid = new ArrayList<>();
        return diwaitid;
    }

    public void setDiwaitid(List<Integer> diwaitid) {
        this.diwaitid = diwaitid;
    }

    public void setDi(Map<Integer, GameDiRenBean> di) {
        this.di = di;
    }

    public Map<Integer, GameDiRenBean> getDi() {
        if (di == null)
            di = new HashMap<>();
        return di;
    }

    public Map<Integer, List<String>> getDigongji() {
        if (digongji == null)
            digongji = new HashMap<>();
        return digongji;
    }

    public Map<Integer, List<Integer>> getDixuezhen() {
        if (dixuezhen == null)
            dixuezhen = new HashMap<>();
        return dixuezhen;
    }

    public Map<Integer, List<Integer>> getDixuetm() {
        if (dixuetm == null)
            dixuetm = new HashMap<>();
        return dixuetm;
    }

    public int getNlgettip() {
        return nlgettip;
    }

    public void setNlgettip(int nlgettip) {
        this.nlgettip = nlgettip;
    }

    public int getDodzlv() {
        return dodzlv;
    }

    public void setDodzlv(int dodzlv) {
        this.dodzlv = dodzlv;
    }

    public int getDodzleft() {
        return dodzleft;
    }

    public void setDodzleft(int dodzleft) {
        this.dodzleft = dodzleft;
    }

    public int getShoulie() {
        return shoulie;
    }

    public void setShoulie(int shoulie) {
        this.shoulie = shoulie;
    }

    public int getXuetang() {
        return xuetang;
    }

    public void setXuetang(int xuetang) {
        this.xuetang = xuetang;
    }

    public int getCaidan() {
        return caidan;
    }

    public void setCaidan(int caidan) {
        this.caidan = caidan;
    }

    /**
     * Lazily creates the int-to-int map, so a get on a missing key returns null rather than
     * failing on the map.
     */
    public Map<Integer, Integer> getDilv() {
        if (dilv == null)
            dilv = new HashMap<>();
        return dilv;
    }

    public void setDilv(Map<Integer, Integer> dilv) {
        this.dilv = dilv;
    }

    /**
     * Prints only the fields from txttip to diwaitid; the int flags, myinfor and dilv are left
     * out, and diid is printed inside quotes.
     */
    @Override
    public String toString() {
        return "GameInitBean{" +
                "txttip='" + txttip + '\'' +
                ", my=" + my +
                ", myjinengpai=" + myjinengpai +
                ", myjineng=" + myjineng +
                ", di=" + di +
                ", guanka=" + guanka +
                ", aliyun='" + aliyun + '\'' +
                ", digongji=" + digongji +
                ", dixuezhen=" + dixuezhen +
                ", dixuetm=" + dixuetm +
                ", jgxuezhen=" + jgxuezhen +
                ", jgxuetm=" + jgxuetm +
                ", ndselect=" + ndselect +
                ", diid='" + diid + '\'' +
                ", diwaitid=" + diwaitid +
                '}';
    }
}
