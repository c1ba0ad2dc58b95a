/*
 * Holds the payment fields that one order reply brings back, covering both payment routes in one
 * object: the Alipay route reads only response, and the WeChat route reads the other six. There is
 * no logic; each field has a plain getter and setter.
 */
package com.telrevio.zdj.ui.trace.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Payment order from the server: response is the signed Alipay order string, the other fields fill a
 * WeChat PayReq.
 */
public class OrderBean {
    private String response;
    private String partnerid;
    private String prepayid;
    private String noncestr;
    private int timestamp;
    /**
     * package is a Java keyword, so the field takes another name and this annotation maps the JSON
     * key "package" onto it, both when reading and when writing.
     */
    @SerializedName("package")
    private String packageX;
    private String sign;

    public String getResponse() {
        return response;
    }

    public void setResponse(String response) {
        this.response = response;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public void setPartnerid(String partnerid) {
        this.partnerid = partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public void setPrepayid(String prepayid) {
        this.prepayid = prepayid;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public void setNoncestr(String noncestr) {
        this.noncestr = noncestr;
    }

    public int getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(int timestamp) {
        this.timestamp = timestamp;
    }

    public String getPackageX() {
        return packageX;
    }

    public void setPackageX(String packageX) {
        this.packageX = packageX;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }
}
