/*
 * Plain holder of two strings with no defaults, so either one reads as null when the reply leaves
 * it out.
 */
package com.telrevio.zdj.ui.me.bean;

/**
 * The WeChat identity bound for real-name checks: avatar URL and nickname.
 */
public class AuthinfoBean {
    private String authimg;
    private String authname;

    public String getAuthimg() {
        return authimg;
    }

    public void setAuthimg(String authimg) {
        this.authimg = authimg;
    }

    public String getAuthname() {
        return authname;
    }

    public void setAuthname(String authname) {
        this.authname = authname;
    }
}
