/*
 * Shows one contribution record per row. The row holds the holder's own amount, four disciple
 * tiers and their total, plus the record's date text. Each figure is a fixed label followed by a
 * number appended from the item. The number is passed through AtyUtils.getInt and given a 0.8 size
 * proportion and the style color.
 */
package com.telrevio.zdj.ui.game.adapter;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.telrevio.zdj.R;
import com.telrevio.zdj.ui.game.bean.SubContriRecordBean;
import com.telrevio.zdj.utils.AtyUtils;
import com.telrevio.zdj.utils.SpannableStringUtils;

import java.util.List;

public class ContributeRecordAdapter extends BaseQuickAdapter<SubContriRecordBean, BaseViewHolder> {
    public ContributeRecordAdapter(int layoutResId, @Nullable List<SubContriRecordBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, SubContriRecordBean item) {
        RoundedImageView photo = helper.getView(R.id.riv_photo);
        TextView tvRecord = helper.getView(R.id.tv_contribute_record);
        TextView tvD1 = helper.getView(R.id.tv_d1);
        TextView tvD2 = helper.getView(R.id.tv_d2);
        TextView tvD3 = helper.getView(R.id.tv_d3);
        TextView tvD4 = helper.getView(R.id.tv_d4);
        TextView tvTotal = helper.getView(R.id.tv_total);

        // Each of the five lines is built the same way; only the label and the getter differ.
        tvRecord.setText(SpannableStringUtils.getBuilder("掌门(自己):")
                .append(AtyUtils.getInt(item.getMy())).setProportion(.8f).setForegroundColor(mContext.getResources().getColor(R.color.style)).create());
        tvD1.setText(SpannableStringUtils.getBuilder("掌门弟子:")
                .append(AtyUtils.getInt(item.getD1())).setProportion(.8f).setForegroundColor(mContext.getResources().getColor(R.color.style)).create());
        tvD2.setText(SpannableStringUtils.getBuilder("二代弟子:")
                .append(AtyUtils.getInt(item.getD2())).setProportion(.8f).setForegroundColor(mContext.getResources().getColor(R.color.style)).create());
        tvD3.setText(SpannableStringUtils.getBuilder("三代弟子:")
                .append(AtyUtils.getInt(item.getD3())).setProportion(.8f).setForegroundColor(mContext.getResources().getColor(R.color.style)).create());
        tvD4.setText(SpannableStringUtils.getBuilder("四代弟子:")
                .append(AtyUtils.getInt(item.getD4())).setProportion(.8f).setForegroundColor(mContext.getResources().getColor(R.color.style)).create());

        // The total adds the five raw values as doubles before the single getInt conversion, so my
        // 3, d1 2, d2 1, d3 0 and d4 0 give 6.
        double total = item.getD1() + item.getD2() + item.getD3() + item.getD4() + item.getMy();
        tvTotal.setText(SpannableStringUtils.getBuilder("总计:").append(AtyUtils.getInt(total)).setProportion(.8f).setForegroundColor(mContext.getResources().getColor(R.color.style)).create());

        // The dateline text is shown as received, with no formatting.
        helper.setText(R.id.tv_time,item.getDateline());
    }
}
