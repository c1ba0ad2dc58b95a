/*
 * Carries one page of draw records: a DrawRecordItem list plus the minid and ismore values a
 * caller uses to request the following page.
 */
package com.telrevio.zdj.ui.me.bean;

import com.telrevio.zdj.base.BaseBean;

import java.util.ArrayList;
import java.util.List;

public class DrawRecordBean extends BaseBean {
    private int minid;//最小id,下次获取记录时小于这个id
    private int ismore;//是否还有更多，1:有
    private List<DrawRecordItem> txlist;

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

    /**
     * Replaces a null list with a stored empty one, so an empty page reads as size zero rather
     * than null.
     */
    public List<DrawRecordItem> getTxlist() {
        if (txlist == null) {
            txlist = new ArrayList<>();
        }
        return txlist;
    }

    public void setTxlist(List<DrawRecordItem> txlist) {
        this.txlist = txlist;
    }
}
