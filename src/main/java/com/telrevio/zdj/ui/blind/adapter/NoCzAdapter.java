/*
 * Binds group rows with time, name, price, number and box picture. The states value given at
 * construction picks the state label and whether the red-packet icon shows. That value stays fixed
 * for the adapter's life, so one adapter serves only one tab's rows.
 */
package com.telrevio.zdj.ui.blind.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.telrevio.zdj.R;
import com.telrevio.zdj.ui.blind.bean.ShowlistBean;

import java.util.List;

public class NoCzAdapter extends BaseQuickAdapter<ShowlistBean, BaseViewHolder> {
    private int states;
    public NoCzAdapter(int layoutResId, List<ShowlistBean> data,int states) {
        super(layoutResId, data);
        this.states = states;
    }

    @Override
    protected void convert(BaseViewHolder helper, ShowlistBean item) {

        helper.setText(R.id.tv_tuan_time, item.getAddtime());

        helper.setText(R.id.tv_blind_name, item.getNm());

        helper.setText(R.id.tv_blind_price, "￥" + item.getPrice() / 100f);

        helper.setText(R.id.tv_blind_num, "拼团编号："+item.getBianhao());

        TextView tvTuanState  = helper.getView(R.id.tv_tuan_state);
        //判断进入那个标签页
        if(states == 1){
            tvTuanState.setText("未拆中");
            helper.setGone(R.id.iv_hongbao,false);
        }else {
            tvTuanState.setText("待领取");
            helper.setGone(R.id.iv_hongbao,true);
        }

        // The click listener is registered on every row, but only a visible icon can be tapped.
        helper.addOnClickListener(R.id.iv_hongbao);

        RoundedImageView ivBlindAvar = helper.getView(R.id.iv_blind_avar);
        // Box values outside 1 to 5 leave the image unchanged.
        if(item.getManghe() ==1){
            ivBlindAvar.setImageResource(R.mipmap.manghe1);
        }else  if(item.getManghe() ==2){
            ivBlindAvar.setImageResource(R.mipmap.manghe2);
        } else  if(item.getManghe() ==3){
            ivBlindAvar.setImageResource(R.mipmap.manghe3);
        } else  if(item.getManghe() ==4){
            ivBlindAvar.setImageResource(R.mipmap.manghe4);
        }else  if(item.getManghe() ==5){
            ivBlindAvar.setImageResource(R.mipmap.manghe5);
        }
    }
}
