/*
 * Binds one member-privilege row: an icon picked by list position, two hint texts from QuanyiBean,
 * and a click hook on the row background.
 */
package com.telrevio.zdj.ui.me.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telrevio.zdj.R;
import com.telrevio.zdj.ui.me.bean.QuanyiBean;

import java.util.List;

/**
 * 会员特权
 */
public class TeQuanListAdapter extends BaseQuickAdapter<QuanyiBean, BaseViewHolder> {
    public TeQuanListAdapter(int layoutResId, List<QuanyiBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, QuanyiBean item) {
        ImageView imageView = helper.getView(R.id.iv_tq_pic);
        // Positions 0 to 2 map to icon_quanyi1 to icon_quanyi3. Later positions set no icon and
        // keep whatever image the view already holds.
        if (helper.getAdapterPosition() == 0) {
            imageView.setImageResource(R.mipmap.icon_quanyi1);
        } else if (helper.getAdapterPosition() == 1) {
            imageView.setImageResource(R.mipmap.icon_quanyi2);
        } else if (helper.getAdapterPosition() == 2) {
            imageView.setImageResource(R.mipmap.icon_quanyi3);
        }
        helper.setText(R.id.tv_hint1, item.getOne());
        helper.setText(R.id.tv_hint2, item.getTwo());
        // Taps on ll_vip_bg go to the adapter's child-click listener.
        helper.addOnClickListener(R.id.ll_vip_bg);
    }
}
