/*
 * Holds a list of BiaotiBean under biaoti; when the field is null the getter stores an empty
 * ArrayList and returns that list, so items added to it stay in this bean.
 */
package com.telrevio.zdj.ui.blind.bean;

import com.telrevio.zdj.base.BaseBean;

import java.util.ArrayList;
import java.util.List;

public class BiaotiListBean extends BaseBean {

    private List<BiaotiBean> biaoti;

    public List<BiaotiBean> getBiaoti() {
        if (biaoti == null){
            biaoti = new ArrayList<>();
        }
        return biaoti;
    }

    public void setBiaoti(List<BiaotiBean> biaoti) {
        this.biaoti = biaoti;
    }

}
