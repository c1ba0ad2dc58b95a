/*
 * Plain holder that the JSON fields shared by every reply are mapped onto. Callers branch on
 * getFlag, then store getCcccck and getFormhash when they are not empty, as PublicNoticeDialog
 * does.
 */
package com.telrevio.zdj.base;

/**
 * The fields every reply of the backend carries: flag 1 is success, 2 means not logged in, any
 * other shows msg; ccccck is the cookie and formhash the token the app stores after each call.
 */
public class BaseBean {
    /**
     * Stays 0 when the reply has no flag; 0 is neither 1 nor 2, so callers treat it as an error
     * and show msg.
     */
    private int flag;
    private String msg;
    private String ccccck;
    private String formhash;

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getCcccck() {
        return ccccck;
    }

    public void setCcccck(String ccccck) {
        this.ccccck = ccccck;
    }

    public String getFormhash() {
        return formhash;
    }

    public void setFormhash(String formhash) {
        this.formhash = formhash;
    }
}
