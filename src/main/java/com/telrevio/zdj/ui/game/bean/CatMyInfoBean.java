/*
 * BaseBean wrapping one RecordItemBean. Its getter creates, stores and returns a default instance
 * when none was set, so callers get a non-null value.
 */
package com.telrevio.zdj.ui.game.bean;

import com.telrevio.zdj.base.BaseBean;

public class CatMyInfoBean extends BaseBean {
    private RecordItemBean datashow;

    public RecordItemBean getDatashow() {
        if(datashow==null){
            datashow=new RecordItemBean();
        }
        return datashow;
    }

    public void setDatashow(RecordItemBean datashow) {
        this.datashow = datashow;
    }
}
