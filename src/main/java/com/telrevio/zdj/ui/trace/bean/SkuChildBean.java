/*
 * One SKU row as in the sample: string ids, two option values and two integer counts. The getters
 * for gid, xing1 and xing2 turn null into a stored empty string. fu1, fu2 and sid are returned as
 * they are and may be null. allnum and buynum stay 0 when absent.
 */
package com.telrevio.zdj.ui.trace.bean;

public class SkuChildBean {
    /**
     * gid : 187
     * fu1 : 100
     * fu2 : 10
     * sid : 37
     * xing1 : 白色
     * xing2 : 50g  大包
     * allnum : 0
     * buynum : 0
     */

    private String gid;
    private String fu1;
    private String fu2;
    private String sid;
    private String xing1;
    private String xing2;
    /**
     * In the sample, rows with allnum 0 sit next to rows with 7 and 3, and every buynum is 0.
     */
    private int allnum;
    private int buynum;

    public String getGid() {
        if (gid == null) {
            gid = "";
        }
        return gid;
    }

    public void setGid(String gid) {
        this.gid = gid;
    }

    /**
     * Unlike getGid, this returns null when the field was never set.
     */
    public String getFu1() {
        return fu1;
    }

    public void setFu1(String fu1) {
        this.fu1 = fu1;
    }

    public String getFu2() {
        return fu2;
    }

    public void setFu2(String fu2) {
        this.fu2 = fu2;
    }

    public String getSid() {
        return sid;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public String getXing1() {
        if (xing1 == null) {
            xing1 = "";
        }
        return xing1;
    }

    public void setXing1(String xing1) {
        this.xing1 = xing1;
    }

    public String getXing2() {
        if (xing2 == null) {
            xing2 = "";
        }
        return xing2;
    }

    public void setXing2(String xing2) {
        this.xing2 = xing2;
    }

    public int getAllnum() {
        return allnum;
    }

    public void setAllnum(int allnum) {
        this.allnum = allnum;
    }

    public int getBuynum() {
        return buynum;
    }

    public void setBuynum(int buynum) {
        this.buynum = buynum;
    }
}
