/*
 * Binds product rows: image, name, reward, shop and market prices, a sold count and a bonus line.
 * Both prices are divided by 100 before formatting. The sold count comes from a separate map keyed
 * by gid; setGoodMes supplies it, and it affects only rows bound after it is set. setOutData swaps
 * in a new item list and redraws all rows.
 */
package com.telrevio.zdj.ui.game.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telrevio.zdj.R;
import com.telrevio.zdj.ui.trace.bean.GoodsBean;
import com.telrevio.zdj.ui.trace.bean.GoodsbuyBean;
import com.telrevio.zdj.utils.AtyUtils;
import com.telrevio.zdj.utils.SpUtils;
import com.telrevio.zdj.widget.Logger;

import java.util.List;
import java.util.Map;

 /*
  * 商品item条目的适配器
  */

public class GoodsItemAdapter extends BaseQuickAdapter<GoodsBean, BaseViewHolder> {

    public GoodsItemAdapter(int layoutResId, @Nullable List<GoodsBean> data) {
        super(layoutResId, data);
    }
    /**
     * Null until setGoodMes is called; until then every row shows an empty sold text.
     */
    private Map<String, GoodsbuyBean> goodsbuy;

    @Override
    protected void convert(@NonNull BaseViewHolder helper, GoodsBean item) {
        // Read on every bind, so the next rows drawn pick up an updated prefix.
        String addImg = SpUtils.getSharePreStr("addImg");
        ImageView goodPic = helper.getView(R.id.iv_good_pic);

        // Shows icon_empty when the image fails to load.
        Glide.with(mContext).load(addImg + item.getPicurl()).error(R.mipmap.icon_empty).into(goodPic);
        helper.setText(R.id.tv_shopgood_name,  item.getSubject());
        helper.setText(R.id.tv_reward, "奖励" + String.valueOf(item.getFencheng()) + "蓝币");
        // A shop_price of 1990 is formatted from 19.9; the market price is scaled the same way.
        helper.setText(R.id.tv_price, "￥" + AtyUtils.formatDouble(item.getShop_price() / 100.0));
        helper.setText(R.id.tv_mark_price, "￥" + AtyUtils.formatDouble(item.getMarket_price() / 100.0));
        // The map must be set, the gid present and an entry found; otherwise the sold text is
        // cleared, so a reused row drops an earlier count.
        if(goodsbuy != null && item.getGid()!=null && goodsbuy.get(item.getGid())!=null) {
            // The sold count is buyadd plus buynum, each parsed as an integer, so "10" and "5"
            // show 15.
            helper.setText(R.id.tv_alreay_sale, "已售"+ (Integer.parseInt(goodsbuy.get(item.getGid()).getBuyadd()) + Integer.parseInt(goodsbuy.get(item.getGid()).getBuynum())));
        } else {
            helper.setText(R.id.tv_alreay_sale, "");
        }

        Logger.e(TAG, "赠送玉石：" + item.getFencheng());
        // Both bonuses write to tv_jiangli, so when both are set the maodou text replaces the
        // lanbi text. The view is hidden first, so a reused row does not keep old text.
        helper.setGone(R.id.tv_jiangli, false);
        if(item.getFencheng()!=0) {
            helper.setText(R.id.tv_jiangli, "奖励" + item.getFencheng() + "蓝币");
            helper.setGone(R.id.tv_jiangli, true);
        }

        if(item.getAddmaodou()!=0) {
            helper.setText(R.id.tv_jiangli, "奖励" + item.getAddmaodou() + "猫豆");
            helper.setGone(R.id.tv_jiangli, true);
        }
    }
    public void setOutData(List<GoodsBean> mData) {
        // Replaces the adapter's list reference directly, then redraws every row.
        this.mData = mData;
        notifyDataSetChanged();
    }

    /**
     * Does not refresh the list, so rows already on screen keep their sold text until they are
     * bound again.
     */
    public void setGoodMes(Map<String, GoodsbuyBean> goodsbuy) {
       this.goodsbuy = goodsbuy;

    }
}
