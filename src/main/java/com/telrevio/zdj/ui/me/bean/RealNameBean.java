/*
 * Holds an AuthinfoBean plus two name strings, and reads null names back as empty strings.
 */
package com.telrevio.zdj.ui.me.bean;

import com.telrevio.zdj.base.BaseBean;

public class RealNameBean extends BaseBean {
    private AuthinfoBean authinfor;
    private String wxname;
    private String zfbname = "";

    /**
     * Unlike the name getters, this returns null when authinfor was never set, so callers must
     * check before use.
     */
    public AuthinfoBean getAuthinfor() {
        return authinfor;
    }

    public void setAuthinfor(AuthinfoBean authinfor) {
        this.authinfor = authinfor;
    }

    public String getWxname() {
        if (wxname == null) {
            wxname = "";
        }
        return wxname;
    }

    public void setWxname(String wxname) {
        this.wxname = wxname;
    }

    public String getZfbname() {
        if (zfbname == null) {
            zfbname = "";
        }
        return zfbname;
    }

    public void setZfbname(String zfbname) {
        this.zfbname = zfbname;
    }
}
