/*
 * Response holder that adds two int values, login and zfbauth, to BaseBean. Each has a plain
 * getter and setter and reads 0 until set.
 */
package com.telrevio.zdj.ui.common.bean;

import com.telrevio.zdj.base.BaseBean;

public class AliLoginBean extends BaseBean {
    private int login;
    private int zfbauth;

    public int getZfbauth() {
        return zfbauth;
    }

    public void setZfbauth(int zfbauth) {
        this.zfbauth = zfbauth;
    }

    public int getLogin() {
        return login;
    }

    public void setLogin(int login) {
        this.login = login;
    }
}
