/*
 * Bundles several ints, a head URL string, a RoleDataBea, three maps and a DuizhanBean. Every
 * object-typed getter swaps a null field for an empty value and keeps it, so readers can chain
 * calls without null checks. Whatever callers put into the returned maps or beans stays in this
 * instance. The int fields have no guard and read 0 when unset.
 */
package com.telrevio.zdj.ui.game.bean;

import com.telrevio.zdj.base.BaseBean;

import java.util.HashMap;
import java.util.Map;

public class VillageAttackInitBean extends BaseBean {
    private int dzuid;
    private int dilv;
    /**
     * Starts as an empty string. setHeadurl still accepts null, which is why getHeadurl checks
     * again.
     */
    private String headurl = "";
    private RoleDataBea his;
    /**
     * The two String-valued maps use different key types: hisjinengpai is keyed by String and
     * hisjineng by Integer. A lookup with "1" therefore finds nothing in hisjineng, and a lookup
     * with 1 finds nothing in hisjinengpai.
     */
    private Map<String, String> hisjinengpai;
    private Map<Integer, String> hisjineng;
    private Map<Integer,Integer> hisjgxuezhen;
    private DuizhanBean duizhan;
    private int shouidhis;
    private int shouidmy;


    public int getShouidmy() {
        return shouidmy;
    }

    public void setShouidmy(int shouidmy) {
        this.shouidmy = shouidmy;
    }

    public int getShouidhis() {
        return shouidhis;
    }

    public void setShouidhis(int shouidhis) {
        this.shouidhis = shouidhis;
    }

    public int getDzuid() {
        return dzuid;
    }

    public void setDzuid(int dzuid) {
        this.dzuid = dzuid;
    }

    public int getDilv() {
        return dilv;
    }

    public void setDilv(int dilv) {
        this.dilv = dilv;
    }

    public String getHeadurl() {
        if (headurl == null) {
            headurl = "";
        }
        return headurl;
    }

    public void setHeadurl(String headurl) {
        this.headurl = headurl;
    }

    public RoleDataBea getHis() {
        if (his == null) {
            his = new RoleDataBea();
        }
        return his;
    }

    public void setHis(RoleDataBea his) {
        this.his = his;
    }

    /**
     * Builds a mutable HashMap the first time the field is null and stores it, so entries added to
     * the result persist. The same applies to the other two map getters.
     */
    public Map<String, String> getHisjinengpai() {
        if (hisjinengpai == null) {
            hisjinengpai = new HashMap<>();
        }
        return hisjinengpai;
    }

    public void setHisjinengpai(Map<String, String> hisjinengpai) {
        this.hisjinengpai = hisjinengpai;
    }

    public Map<Integer, String> getHisjineng() {
        if (hisjineng == null) {
            hisjineng = new HashMap<>();
        }
        return hisjineng;
    }

    public void setHisjineng(Map<Integer, String> hisjineng) {
        this.hisjineng = hisjineng;
    }

    public Map<Integer, Integer> getHisjgxuezhen() {
        if (hisjgxuezhen == null) {
            hisjgxuezhen = new HashMap<>();
        }
        return hisjgxuezhen;
    }

    public void setHisjgxuezhen(Map<Integer, Integer> hisjgxuezhen) {
        this.hisjgxuezhen = hisjgxuezhen;
    }

    /**
     * Creates and keeps an empty DuizhanBean when none was set, the same way getHis treats
     * RoleDataBea.
     */
    public DuizhanBean getDuizhan() {
        if (duizhan == null) {
            duizhan = new DuizhanBean();
        }
        return duizhan;
    }

    public void setDuizhan(DuizhanBean duizhan) {
        this.duizhan = duizhan;
    }
}
