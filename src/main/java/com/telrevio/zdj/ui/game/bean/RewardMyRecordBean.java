/*
 * Extends BaseBean with a list of DataShowBean rows plus two ints, ismore and minid, each passed
 * through its setter unchanged.
 */
package com.telrevio.zdj.ui.game.bean;

import com.telrevio.zdj.base.BaseBean;

import java.util.ArrayList;
import java.util.List;

public class RewardMyRecordBean extends BaseBean {

    private List<DataShowBean> datashow;

    private int ismore;

    private int minid;

    public int getMinid() {
        return minid;
    }

    public void setMinid(int minid) {
        this.minid = minid;
    }

    public int getIsmore() {
        return ismore;
    }

    public void setIsmore(int ismore) {
        this.ismore = ismore;
    }

    public List<DataShowBean> getDatashow() {
        // When the list is null, this creates and stores an empty ArrayList, so the result is
        // never null and items added to it stay in this bean.
        return datashow == null? datashow = new ArrayList<>():datashow;
    }

    public void setDatashow(List<DataShowBean> datashow) {
        this.datashow = datashow;
    }
}
