/*
 * Carries one page of contribution records: a list of SubContriRecordBean entries, a minid string
 * and an ismore flag. The getters for minid and gxlist replace a null field with a default and
 * store it in the field. Callers therefore never get null, and later calls return that same
 * object.
 */
package com.telrevio.zdj.ui.game.bean;

import com.telrevio.zdj.base.BaseBean;

import java.util.ArrayList;
import java.util.List;

public class ContributeRecordBean extends BaseBean {
    /**
     * ismore : 0
     * minid : 22161
     * gxlist : [{"id":22161,"intro":"成功参与第【42】期神秘宝藏出战获得30个","intime":1549022187},{"id":22163,"intro":"成功参与第【42】期神秘宝藏出战获得20个","intime":1549022186},{"id":22162,"intro":"成功参与第【42】期神秘宝藏出战获得25个","intime":1549022185},{"id":22164,"intro":"成功参与第【42】期神秘宝藏出战获得15个","intime":1549022184},{"id":22160,"intro":"成功参与第【42】期神秘宝藏出战获得35个","intime":1549022183},{"id":22158,"intro":"成功参与第【42】期神秘宝藏出战获得45个","intime":1549022182},{"id":22159,"intro":"成功参与第【42】期神秘宝藏出战获得40个","intime":1549022181},{"id":22166,"intro":"成功参与第【42】期神秘宝藏出战获得15个","intime":1549022180},{"id":22167,"intro":"成功参与第【42】期神秘宝藏出战获得15个","intime":1549022179},{"id":22165,"intro":"成功参与第【42】期神秘宝藏出战获得20个","intime":1549022178}]
     */

    private String minid;
    private int ismore;
    private List<SubContriRecordBean> gxlist;

    public String getMinid() {
        // A null minid becomes "0" and is kept, so a caller that reads minid after it was set to
        // null gets "0", not null.
        if (minid==null){
            minid="0";
        }
        return minid;
    }

    public void setMinid(String minid) {
        this.minid = minid;
    }

    public int getIsmore() {
        return ismore;
    }

    public void setIsmore(int ismore) {
        this.ismore = ismore;
    }

    public List<SubContriRecordBean> getGxlist() {

        // The new list is stored in the field, so items a caller adds to the returned list stay in
        // this bean.
        if (gxlist==null){
            gxlist=new ArrayList<>();
        }
        return gxlist;
    }

    public void setGxlist(List<SubContriRecordBean> gxlist) {
        this.gxlist = gxlist;
    }
}
