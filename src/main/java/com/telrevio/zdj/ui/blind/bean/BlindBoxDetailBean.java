/*
 * Carries one BlindItemBean, an AddressBean, an AutoPinTuanBean, a tip string, an Integer-keyed
 * string map and three ints. Every object getter, including the one for the tip string,
 * substitutes and stores an empty default when its field is null. Callers can chain calls such as
 * getManghe() or getAddress() without null checks, while the int fields read 0 when never set.
 */
package com.telrevio.zdj.ui.blind.bean;

import com.telrevio.zdj.base.BaseBean;
import com.telrevio.zdj.ui.me.bean.AddressBean;

import java.util.HashMap;
import java.util.Map;

public class BlindBoxDetailBean extends BaseBean {

    private BlindItemBean manghe;
    private String newmantip;
    private AddressBean address;
    private AutoPinTuanBean autopin;

    private int addget;
    private int getnum;
    private int yue;

    public int getYue() {
        return yue;
    }

    public void setYue(int yue) {
        this.yue = yue;
    }

    public int getAddget() {
        return addget;
    }

    public void setAddget(int addget) {
        this.addget = addget;
    }

    public AutoPinTuanBean getAutopin() {
        if (autopin == null) {
            autopin = new AutoPinTuanBean();
        }
        return autopin;
    }

    public void setAutopin(AutoPinTuanBean autopin) {
        this.autopin = autopin;
    }

    public AddressBean getAddress() {
        if (address == null) {
            address = new AddressBean();
        }
        return address;
    }

    public void setAddress(AddressBean address) {
        this.address = address;
    }

    /**
     * Returns an empty string rather than null and writes it back, so after one call the field
     * itself is no longer null.
     */
    public String getNewmantip() {
        if (newmantip == null) {
            newmantip = "";
        }
        return newmantip;
    }

    public void setNewmantip(String newmantip) {
        this.newmantip = newmantip;
    }

    public BlindItemBean getManghe() {
        if (manghe == null) {
            manghe = new BlindItemBean();
        }
        return manghe;
    }

    public void setManghe(BlindItemBean manghe) {
        this.manghe = manghe;
    }

    /**
     * This field is declared apart from the others, but its getter follows the same rule: a null
     * map is replaced by a stored empty HashMap.
     */
    private Map<Integer, String> avatmap;

    public Map<Integer, String> getAvatmap() {
        if (avatmap == null) {
            avatmap = new HashMap<>();
        }
        return avatmap;
    }

    public void setAvatmap(Map<Integer, String> avatmap) {
        this.avatmap = avatmap;
    }
}
