/*
 * Binds summon list rows. Each AllShouBean picks a background image by its id, shows its name, an
 * "x"-prefixed yushi count and its tm text, and sets the summon button from its select flag. Each
 * bound row registers its summon button with BaseQuickAdapter's item-child click listener, which
 * is how taps reach the host.
 */
package com.telrevio.zdj.ui.game.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telrevio.zdj.R;
import com.telrevio.zdj.ui.game.bean.AllShouBean;
import com.telrevio.zdj.widget.Logger;

import java.util.List;

public class ShouListAdapter extends BaseQuickAdapter<AllShouBean, BaseViewHolder> {
    private String TAG = "ShouListAdapter============";

    public ShouListAdapter(int layoutResId, List<AllShouBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AllShouBean item) {
        ImageView iv_bg = helper.getView(R.id.tv_shou_bg);
        // Only ids 1 to 4 have an image. Any other id leaves tv_shou_bg showing whatever the
        // recycled view already held.
        if (item.getId() == 1) {
            iv_bg.setImageResource(R.drawable.shou1);
        } else if (item.getId() == 2) {
            iv_bg.setImageResource(R.drawable.shou2);
        } else if (item.getId() == 3) {
            iv_bg.setImageResource(R.drawable.shou3);
        } else if (item.getId() == 4) {
            iv_bg.setImageResource(R.drawable.shou4);
        }

        TextView tv_summon = helper.getView(R.id.tv_summon);
        helper.setText(R.id.tv_shou_name, item.getName());
        helper.setText(R.id.tv_ys, "x"+item.getYushi());
        helper.setText(R.id.tv_shou_notice, item.getTm());
        helper.addOnClickListener(R.id.tv_summon);
        Logger.e(TAG, item.getName()+":"+item.getSelect());
        // select 0 leaves the button enabled and labelled 召唤. Any other value disables it,
        // relabels it 已召唤 and swaps its background.
        if(item.getSelect()==0){
            tv_summon.setText("召唤");
            tv_summon.setEnabled(true);
        }else{
            tv_summon.setText("已召唤");
            tv_summon.setEnabled(false);
            tv_summon.setBackgroundResource(R.drawable.shape_ffe1cd_bg);
        }

    }
}
