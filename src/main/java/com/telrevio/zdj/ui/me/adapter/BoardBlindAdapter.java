/*
 * Binds each BoardBlindBean row, showing its name, the pin and zhong counts as plain text, and the
 * hongbao amount converted to yuan.
 */
package com.telrevio.zdj.ui.me.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telrevio.zdj.R;
import com.telrevio.zdj.ui.me.bean.BoardBlindBean;

import java.util.List;

public class BoardBlindAdapter extends BaseQuickAdapter<BoardBlindBean, BaseViewHolder>  {

    public BoardBlindAdapter(int layoutResId, List<BoardBlindBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BoardBlindBean item) {

        helper.setText(R.id.tv_blind_name,item.getNm());

        helper.setText(R.id.tv_tuan_num,item.getPin()+"");
        helper.setText(R.id.tv_tuanzhong,item.getZhong()+"");
        // hongbao is in hundredths, and float division prints a decimal, so 1500 shows as "￥15.0".
        helper.setText(R.id.tv_hongbao,"￥"+item.getHongbao()/100.0f);

    }
}
