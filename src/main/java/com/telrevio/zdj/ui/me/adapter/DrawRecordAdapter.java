/*
 * Fills one withdrawal-record row from a DrawRecordItem, choosing the state label, the fee line
 * and whether the arrival time shows from the value of isdone.
 */
package com.telrevio.zdj.ui.me.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telrevio.zdj.R;
import com.telrevio.zdj.ui.me.bean.DrawRecordItem;

import java.util.List;

public class DrawRecordAdapter extends BaseQuickAdapter<DrawRecordItem, BaseViewHolder> {
    public DrawRecordAdapter(int layoutResId, List<DrawRecordItem> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DrawRecordItem item) {
        helper.setText(R.id.tv_order_code,"订单号："+item.getTiqumariqi());

        // qty is in hundredths, so 12345 shows as "￥123.45元".
        helper.setText(R.id.tv_order_money,"￥"+item.getQty()/100.0f+"元");
        helper.setText(R.id.tv_order_drawtime,"提现时间："+item.getDateline());

        // Only isdone 1 shows and fills the arrival-time view, while 0 and 2 hide it. Any other
        // isdone value leaves the state, fee and arrival views as the recycled row last set them.
        TextView tv = helper.getView(R.id.tv_order_overtime);
        if (item.getIsdone()==0){
            helper.setText(R.id.tv_order_state,"提现中");
            // feelv is also in hundredths, so 250 gives "手续费：2.5元".
            helper.setText(R.id.tv_order_feelv,"手续费："+item.getFeelv()/100.0f+"元");
            tv.setVisibility(View.GONE);
        }else if (item.getIsdone()==1){
            tv.setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_order_state,"提现成功");
            helper.setText(R.id.tv_order_overtime,"到账时间："+item.getHuikuantime());
            helper.setText(R.id.tv_order_feelv,"手续费："+item.getFeelv()/100.0f+"元");
        }else if (item.getIsdone()==2){
            tv.setVisibility(View.GONE);
            helper.setText(R.id.tv_order_feelv,"手续费："+item.getFeelv()/100.0f+"元");
            helper.setText(R.id.tv_order_state,"提现失败");
        }

    }
}
