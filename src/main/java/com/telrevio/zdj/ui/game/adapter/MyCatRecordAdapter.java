/*
 * Renders a user's period records with the period number, reward percentage, reward ticket amount
 * and a picture chosen by nextset. It also registers the look-info area as a child click target,
 * so taps there reach the adapter's item-child listener.
 */
package com.telrevio.zdj.ui.game.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telrevio.zdj.R;
import com.telrevio.zdj.ui.game.bean.DataShowBean;
import com.telrevio.zdj.widget.Logger;

import java.util.List;

public class MyCatRecordAdapter extends BaseQuickAdapter<DataShowBean, BaseViewHolder> {
    /**
     * Tag for the Logger call made on every bind.
     */
    private String TAG = "MyCatRecordAdapter";

    public MyCatRecordAdapter(int layoutResId, List<DataShowBean> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, DataShowBean item) {
        Logger.e(TAG, item.getNextqi()+"");
        helper.setText(R.id.tv_qi, "我的第" + item.getNextqi() + "期");
        helper.setText(R.id.tv_baifenbi, item.getJiangbilv() + "%");
        // jiangquan is held in hundredths, so float division turns 150 into 1.5.
        helper.setText(R.id.tv_quan_num, item.getJiangquan()/ 100.0f + "");
        ImageView imageView = helper.getView(R.id.iv_cat_img);
        // nextset values 1 to 5 each map to one drawable. Any other value leaves the recycled
        // view's previous image.
        if (item.getNextset() == 1) {
            imageView.setImageResource(R.drawable.heizcm);
        } else if (item.getNextset() == 2) {
            imageView.setImageResource(R.drawable.lanzcm);
        } else if (item.getNextset() == 3) {
            imageView.setImageResource(R.drawable.fenzcm);
        } else if (item.getNextset() == 4) {
            imageView.setImageResource(R.drawable.lvzcm);
        } else if (item.getNextset() == 5) {
            imageView.setImageResource(R.drawable.hongzcm);
        }

        // Clicks on this area go to the listener set with setOnItemChildClickListener rather than
        // the row click listener.
        helper.addOnClickListener(R.id.linear_look_info);


    }


}
