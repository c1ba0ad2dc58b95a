/*
 * Binds one income record: a code with a prefix chosen by flag, the amount in yuan, the date, and
 * a settled or pending state with its own colour.
 */
package com.telrevio.zdj.ui.me.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telrevio.zdj.R;
import com.telrevio.zdj.ui.me.bean.OtherDayRecordBean;

import java.util.List;

public class IncomeAdapter extends BaseQuickAdapter<OtherDayRecordBean, BaseViewHolder> {

    public IncomeAdapter(int layoutResId, List<OtherDayRecordBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OtherDayRecordBean item) {
        // flag values 1, 2 and 3 pick the prefix. Any other flag leaves tv_hb_code with whatever
        // text it already has.
        if (item.getFlag()==1){
            helper.setText(R.id.tv_hb_code,"本金返回："+item.getBianhao());
        }else if (item.getFlag()==2){
            helper.setText(R.id.tv_hb_code,"红包奖励："+item.getBianhao());
        }else if (item.getFlag()==3){
            helper.setText(R.id.tv_hb_code,"粉丝奖励："+item.getBianhao());
        }

        // jine is in hundredths, so 1234 shows as "+12.34元".
        helper.setText(R.id.tv_hb_num,"+"+item.getJine()/100.0f+"元");
        helper.setText(R.id.tv_hb_time,item.getDateline());

        // An isover of 1 shows grey 已到账. Every other value shows red 待结算, so each bind resets the
        // colour.
        if (item.getIsover()==1){
            helper.setText(R.id.tv_hb_state,"已到账");
            helper.setTextColor(R.id.tv_hb_state, mContext.getResources().getColor(R.color.color_666666));
        }else {
            helper.setText(R.id.tv_hb_state,"待结算");
            helper.setTextColor(R.id.tv_hb_state, mContext.getResources().getColor(R.color.redshop));
        }
    }
}
