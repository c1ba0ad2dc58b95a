/*
 * Binds contribution records. Each row shows the contributor's head picture, the dateline, a
 * sentence built from the dizi level and the amount, and a remaining-time line whose wording
 * depends on the isVip value fixed at construction.
 */
package com.telrevio.zdj.ui.game.adapter;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.telrevio.zdj.R;
import com.telrevio.zdj.ui.game.bean.BuyBean;
import com.telrevio.zdj.utils.AtyUtils;

import java.util.List;

public class YuelingTab2Adapter extends BaseQuickAdapter<BuyBean, BaseViewHolder> {
    private int isVip;

    public YuelingTab2Adapter(int layoutResId, List<BuyBean> data,int isVip) {
        super(layoutResId, data);
        this.isVip = isVip;
    }

    @Override
    protected void convert(BaseViewHolder helper, BuyBean item) {
        RoundedImageView riv_head = helper.getView(R.id.riv_head);
        Glide.with(mContext).load(item.getHeadpic()).error(R.mipmap.icon_empty).into(riv_head);
        helper.setText(R.id.tv_time, item.getDateline());
        // dizi 0 reads 自己贡献; any other value N reads "N代弟子贡献". In both cases the amount is divided
        // by 100 before formatting, and 元 is appended.
        if (item.getDizi() == 0) {
            helper.setText(R.id.tv_name, "自己贡献" + AtyUtils.formatDouble(item.getJine()/100) + "元");
        } else if (item.getDizi() != 0) {
            helper.setText(R.id.tv_name, item.getDizi() + "代弟子贡献" + AtyUtils.formatDouble(item.getJine()/100) + "元");
        }

        // isVip 1 gives "还有<time>转入" and leaves tv_state untouched. Any other value shows tv_state
        // labelled 失效时间.
        if (isVip == 1) {
            helper.setVisible(R.id.tv_lose_time, true);
            helper.setText(R.id.tv_lose_time, "还有" + AtyUtils.getTimeStr2(item.getLefttime()) + "转入");
        } else {
            helper.setVisible(R.id.tv_lose_time, true);
            helper.setVisible(R.id.tv_state, true);
            helper.setText(R.id.tv_state, "失效时间");
            // When lefttime is 0 or below, this branch doesn't set tv_lose_time's text.
            if (item.getLefttime() > 0) {
                helper.setText(R.id.tv_lose_time, AtyUtils.getTimeStr2(item.getLefttime()) + "失效");
            }

        }


    }
}
