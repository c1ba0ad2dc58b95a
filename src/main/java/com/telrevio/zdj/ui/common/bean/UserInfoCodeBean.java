/*
 * Extends BaseBean with one string-to-string map, yaospace.
 */
package com.telrevio.zdj.ui.common.bean;

import com.telrevio.zdj.base.BaseBean;

import java.util.HashMap;
import java.util.Map;

public class UserInfoCodeBean extends BaseBean {
    private Map<String,String> yaospace;

    public Map<String, String> getYaospace() {
        // A null map becomes a kept empty HashMap, so callers always receive a map. Even after
        // setYaospace(null), the next get returns a fresh empty map.
        if(yaospace == null){
            yaospace = new HashMap<>() ;
        }
        return yaospace;
    }

    public void setYaospace(Map<String, String> yaospace) {
        this.yaospace = yaospace;
    }
}
