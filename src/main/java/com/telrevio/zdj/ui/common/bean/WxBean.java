/*
 * Response holder extending BaseBean with a yaospace string map and two int values, gotoyao and
 * login. The ints read 0 until set.
 */
package com.telrevio.zdj.ui.common.bean;

import com.telrevio.zdj.base.BaseBean;

import java.util.HashMap;
import java.util.Map;

public class WxBean extends BaseBean {
    private Map<String,String> yaospace;
    private int gotoyao;
    private int login;

    public Map<String, String> getYaospace() {
        // On a read, a null map is replaced by an empty HashMap kept in the field. getYaospace
        // therefore never returns null, and entries added by callers stay in the bean.
        if(yaospace == null){
            yaospace = new HashMap<>() ;
        }
        return yaospace;
    }

    public void setYaospace(Map<String, String> yaospace) {
        this.yaospace = yaospace;
    }

    public int getGotoyao() {
        return gotoyao;
    }

    public void setGotoyao(int gotoyao) {
        this.gotoyao = gotoyao;
    }

    public int getLogin() {
        return login;
    }

    public void setLogin(int login) {
        this.login = login;
    }
}
