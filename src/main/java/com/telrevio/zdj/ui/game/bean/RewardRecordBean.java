/*
 * Extends BaseBean with a list of RecordItemBean rows plus two ints, ismore and minid. It has the
 * same shape as RewardMyRecordBean, but with a different row type.
 */
package com.telrevio.zdj.ui.game.bean;

import com.telrevio.zdj.base.BaseBean;

import java.util.ArrayList;
import java.util.List;

public class RewardRecordBean extends BaseBean {

    private int ismore;

    private List<RecordItemBean> datashow;

    private int minid;



    public int getIsmore() {
        return ismore;
    }

    public void setIsmore(int ismore) {
        this.ismore = ismore;
    }

    public List<RecordItemBean> getDatashow() {
        // Returns the stored list, or a new empty ArrayList that is then kept, so a loop over the
        // result needs no null check.
        return datashow == null? datashow = new ArrayList<>():datashow;
    }

    public void setDatashow(List<RecordItemBean> datashow) {
        this.datashow = datashow;
    }

    public int getMinid() {
        return minid;
    }

    public void setMinid(int minid) {
        this.minid = minid;
    }
}
