/*
 * Holds one message item, as returned in MessageBean's news list and rendered by MessageAdapter,
 * with a getter and setter for each field. Only fuid, tm and msg are read by the adapter; the
 * other fields are stored but not used there.
 */
package com.telrevio.zdj.ui.tracegroup.bean;

public class NewsBean {
    private String k;
    /**
     * The adapter labels an item a system message when this is exactly "0".
     */
    private String fuid;//好友
    /**
     * Shown as given, with no parsing or formatting.
     */
    private String tm;//时间
    private String mk;
    private String msg;//内容
    private boolean isfc;
    private boolean msg2;

    public String getK() {
        return k;
    }

    public void setK(String k) {
        this.k = k;
    }

    public String getFuid() {
        return fuid;
    }

    public void setFuid(String fuid) {
        this.fuid = fuid;
    }

    public String getTm() {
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

    public boolean isIsfc() {
        return isfc;
    }

    public void setIsfc(boolean isfc) {
        this.isfc = isfc;
    }

    public String getMsg() {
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
