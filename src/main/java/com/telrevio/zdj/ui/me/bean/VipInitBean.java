/*
 * Groups a QuanyiBean list, a VipClsBean list and one MyVipBean. Each getter creates and stores an
 * empty list or a new MyVipBean when the field is null.
 */
package com.telrevio.zdj.ui.me.bean;

import com.telrevio.zdj.base.BaseBean;

import java.util.ArrayList;
import java.util.List;

public class VipInitBean extends BaseBean {

    private List<QuanyiBean> quanyi;
    private List<VipClsBean> vipcls;
    private MyVipBean myvip;

    /**
     * A default MyVipBean reads openauto as 0, the same as a value explicitly set to 0.
     */
    public MyVipBean getMyvip() {
        if(myvip==null){
            myvip = new MyVipBean();
        }
        return myvip;
    }

    public void setMyvip(MyVipBean myvip) {
        this.myvip = myvip;
    }

    public List<QuanyiBean> getQuanyi() {
        if (quanyi == null) {
            quanyi = new ArrayList<>();
        }
        return quanyi;
    }

    public void setQuanyi(List<QuanyiBean> quanyi) {
        this.quanyi = quanyi;
    }

    public List<VipClsBean> getVipcls() {
        if (vipcls == null) {
            vipcls = new ArrayList<>();
        }
        return vipcls;
    }

    public void setVipcls(List<VipClsBean> vipcls) {
        this.vipcls = vipcls;
    }
}
