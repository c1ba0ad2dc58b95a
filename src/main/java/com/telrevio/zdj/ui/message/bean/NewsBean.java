/*
 * One message row as returned by the service. Getters for k, fuid, tm and msg replace a null field
 * with "" and store it, so the adapter's fuid.equals and the intent extras never receive null. mk
 * has no such default. isfc is an int flag: the adapter treats 1 as revenge available, and the
 * fragment sets it to 0 after a RevengeEvent.
 */
package com.telrevio.zdj.ui.message.bean;

public class NewsBean {
    private String k;
    private String fuid;
    private String tm;
    private String mk;
    /**
     * 是否拥有复仇权
     */
    private int isfc;
    /**
     * 留言
     */
    private String msg;
    private boolean msg2;

    public String getK() {
        // The default is written back into the field, so reading changes a null field to "".
        if (k == null) {
            k = "";
        }
        return k;
    }

    public void setK(String k) {
        this.k = k;
    }

    public String getFuid() {
        if (fuid == null) {
            fuid = "";
        }
        return fuid;
    }

    public void setFuid(String fuid) {
        this.fuid = fuid;
    }

    public String getTm() {
        if (tm == null) {
            tm = "";
        }
        return tm;
    }

    public void setTm(String tm) {
        this.tm = tm;
    }

    public String getMk() {
        return mk;
    }

    public void setMk(String mk) {
        this.mk = mk;
    }

    /**
     * Returns the int itself despite the is-prefix; callers compare it to 1.
     */
    public int isIsfc() {
        return isfc;
    }

    public void setIsfc(int isfc) {
        this.isfc = isfc;
    }

    public String getMsg() {
        if (msg == null) {
            msg = "";
        }
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public boolean isMsg2() {
        return msg2;
    }

    public void setMsg2(boolean msg2) {
        this.msg2 = msg2;
    }
}
