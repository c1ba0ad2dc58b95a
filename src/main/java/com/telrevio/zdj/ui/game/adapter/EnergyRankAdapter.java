/*
 * Draws ranking rows with a name, a numeric value and an avatar. The first three positions are
 * marked with medal images and every later position shows its one-based rank number. The type
 * given to the constructor decides how the value is scaled. The image host prefix is read from
 * shared preferences when the adapter is created.
 */
package com.telrevio.zdj.ui.game.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.telrevio.zdj.R;
import com.telrevio.zdj.ui.game.bean.ListBean;
import com.telrevio.zdj.utils.AtyUtils;
import com.telrevio.zdj.utils.SpUtils;

import java.util.List;

public class EnergyRankAdapter extends BaseQuickAdapter<ListBean, BaseViewHolder> {

    /**
     * Read once when the adapter is created, so a later change to the stored prefix does not reach
     * this adapter.
     */
    private String addImg = SpUtils.getSharePreStr("addImg");
    /**
     * Compared against "0" in convert, so it must not be null.
     */
    private String type;

    public EnergyRankAdapter(int layoutResId, @Nullable List<ListBean> data, String type) {
        super(layoutResId, data);
        this.type = type;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ListBean item) {
        helper.setText(R.id.tv_nickname, item.getUsername());
        // Type "0" divides by 100 before formatting, so a setnum of 1250 is formatted from 12.5;
        // every other type formats setnum unscaled.
        if (type.equals("0")) {
            helper.setText(R.id.tv_user_nl, AtyUtils.formatDouble(item.getSetnum() / 100.0));

        } else {
            helper.setText(R.id.tv_user_nl, AtyUtils.formatDouble(item.getSetnum()));

        }

        // Every branch sets both views, because rows are reused; positions 0 to 2 show the medal
        // image and hide the number text.
        if (helper.getLayoutPosition() == 0) {
            helper.setGone(R.id.iv_ranking, true);
            helper.setGone(R.id.tv_rank, false);
            helper.setImageResource(R.id.iv_ranking, R.mipmap.iv_paiming1);
        } else if (helper.getLayoutPosition() == 1) {
            helper.setGone(R.id.iv_ranking, true);
            helper.setGone(R.id.tv_rank, false);
            helper.setImageResource(R.id.iv_ranking, R.mipmap.iv_paiming2);
        } else if (helper.getLayoutPosition() == 2) {
            helper.setGone(R.id.iv_ranking, true);
            helper.setGone(R.id.tv_rank, false);
            helper.setImageResource(R.id.iv_ranking, R.mipmap.iv_paiming3);
        } else {
            helper.setGone(R.id.iv_ranking, false);
            helper.setGone(R.id.tv_rank, true);
            // Positions from 3 onward show their one-based rank, so position 3 shows 4.
            helper.setText(R.id.tv_rank, String.valueOf(helper.getLayoutPosition() + 1));
        }

        RoundedImageView rivHead = helper.getView(R.id.round_head);
        // The avatar URL is the stored prefix followed by the item's picurl.
        Glide.with(mContext)
                .load(addImg + item.getPicurl())
                .into(rivHead);
    }
}
