/*
 * BaseBean holding a RecordUserInfoBean map keyed by Integer and a list of CombatZhanListBean.
 * Both getters create and store an empty container when the field is null.
 */
package com.telrevio.zdj.ui.game.bean;

import com.telrevio.zdj.base.BaseBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CombatRecordBean extends BaseBean {

    private Map<Integer, RecordUserInfoBean> userinfor;
    private List<CombatZhanListBean> zhanlist;

    /**
     * The returned list is the field itself, so entries added through it persist in the bean.
     */
    public List<CombatZhanListBean> getZhanlist() {
        if(zhanlist==null){
            zhanlist=new ArrayList<>();
        }
        return zhanlist;
    }

    public void setZhanlist(List<CombatZhanListBean> zhanlist) {
        this.zhanlist = zhanlist;
    }

    /**
     * Keys are Integer, so get(k) with an int k autoboxes, and a key absent from the map returns
     * null.
     */
    public Map<Integer, RecordUserInfoBean> getUserinfor() {
        if(userinfor==null){
            userinfor=new HashMap<>();
        }
        return userinfor;
    }

    public void setUserinfor(Map<Integer, RecordUserInfoBean> userinfor) {
        this.userinfor = userinfor;
    }
}
