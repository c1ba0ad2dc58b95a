/*
 * Binds one withdrawal amount button. It picks a grey or highlighted style from select, adds a 元
 * suffix, and shows the tv_first badge only when the item is first.
 */
package com.telrevio.zdj.ui.me.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telrevio.zdj.R;
import com.telrevio.zdj.ui.me.bean.WithDrawMoneyBean;
import com.telrevio.zdj.utils.SpannableStringUtils;

import java.math.BigDecimal;
import java.util.List;

/**
 * 提现
 */
public class WithDrawAdapter extends BaseQuickAdapter<WithDrawMoneyBean, BaseViewHolder> {
    public WithDrawAdapter(int layoutResId, List<WithDrawMoneyBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WithDrawMoneyBean item) {
        // A select of 0 is the grey unselected style. Any non-zero value uses the highlighted
        // style with white text.
        if (item.getSelect()==0){
            helper.setBackgroundRes(R.id.tv_money,R.drawable.shape_upload_gray_radiu10);
            helper.setTextColor(R.id.tv_money, mContext.getResources().getColor(R.color.textGray));
        }else{
            helper.setBackgroundRes(R.id.tv_money,R.drawable.shape_style_radiu10);
            helper.setTextColor(R.id.tv_money, mContext.getResources().getColor(R.color.white));
        }
        // The first item keeps the fraction: a money value of 150 gives BigDecimal 1.5, shown as
        // "1.5元".
        if (item.isFirst()){
            helper.setVisible(R.id.tv_first,true);
            helper.setText(R.id.tv_money, SpannableStringUtils.getBuilder(String.valueOf(BigDecimal.valueOf(item.getMoney()/100.0)))
                    .append("元")
                    .setProportion(0.6f)
                    .create());
        }else{
            helper.setVisible(R.id.tv_first,false);
            // Other items use integer division after the cast, which drops the fraction: 150 gives
            // 1, shown as "1元".
            helper.setText(R.id.tv_money, SpannableStringUtils.getBuilder(String.valueOf(BigDecimal.valueOf((int) item.getMoney()/100)))
                    .append("元")
                    .setProportion(0.6f)
                    .create());
        }

    }
}
