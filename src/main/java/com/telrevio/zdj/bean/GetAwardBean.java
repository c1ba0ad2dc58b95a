/*
 * Response bean with one string field, yushi, which starts as an empty string rather than null.
 */
package com.telrevio.zdj.bean;

import com.telrevio.zdj.base.BaseBean;

public class GetAwardBean extends BaseBean {

    private String yushi = "";

    public String getYushi() {
        return yushi;
    }

    public void setYushi(String yushi) {
        this.yushi = yushi;
    }
}
