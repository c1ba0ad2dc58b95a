/*
 * Carries an addget flag, a yunfei amount and one MyaddlistBean address on top of BaseBean.
 * getAddress builds and stores a new MyaddlistBean when none is set, so callers always get a
 * non-null address object.
 */
package com.telrevio.zdj.ui.trace.bean;

import com.telrevio.zdj.base.BaseBean;

public class MyDetailBean extends BaseBean {

    private int addget;
    private MyaddlistBean address;

    private double yunfei;

    public double getYunfei() {
        return yunfei;
    }

    public void setYunfei(int yunfei) {
        this.yunfei = yunfei;
    }

    public int getAddget() {
        return addget;
    }

    public void setAddget(int addget) {
        this.addget = addget;
    }

    public MyaddlistBean getAddress() {
        if (address == null) {
            address = new MyaddlistBean();
        }
        return address;
    }

    public void setAddress(MyaddlistBean address) {
        this.address = address;
    }
}
