/*
 * Binds goods in search results: picture, subject, a reward line, shop and market prices, a sold
 * count and a reward badge. The sold count comes from the map given to setGoodMes, keyed by goods
 * id. It is shown only when that map has an entry for the item's gid. setOutData replaces the list
 * and redraws it; setGoodMes only stores the map.
 */
package com.telrevio.zdj.ui.trace.adapter;

import android.widget.ImageView;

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

public class SearchAdapter extends BaseQuickAdapter<GoodsBean, BaseViewHolder> {
    /**
     * Sales figures by goods id; until setGoodMes is called this is null and no sold count is
     * shown.
     */
    private Map<String, GoodsbuyBean> goodsbuy;

    public SearchAdapter(int layoutResId, List<GoodsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsBean item) {
        String addimg = SpUtils.getSharePreStr("addImg");
        String picurl = item.getPicurl();
        String url = addimg + picurl;
        ImageView iv_pic = helper.getView(R.id.iv_good_pic);
        Glide.with(mContext)
                .load(url)
                .error(R.mipmap.icon_empty)
                .into(iv_pic);
        helper.setText(R.id.tv_shopgood_name, item.getSubject());
        helper.setText(R.id.tv_reward, "奖励" + String.valueOf(item.getFencheng()) + "玉石");
        helper.setText(R.id.tv_price, "￥" + AtyUtils.formatDouble(item.getShop_price() / 100.0));
        helper.setText(R.id.tv_mark_price, "￥" + AtyUtils.formatDouble(item.getMarket_price() / 100.0));
        // Cleared first so a recycled row never shows the count of another item.
        helper.setText(R.id.tv_alreay_sale, "");
        if (goodsbuy != null) {
            if (item.getGid() != null) {
                if (goodsbuy.get(item.getGid()) != null) {
                    // The count is buyadd plus buynum parsed as integers, so "100" and "23" show
                    // 已售123; a value that is not an integer makes parseInt throw
                    // NumberFormatException.
                    helper.setText(R.id.tv_alreay_sale, "已售" + (Integer.parseInt(goodsbuy.get(item.getGid()).getBuyadd())
                            + Integer.parseInt(goodsbuy.get(item.getGid()).getBuynum())));
                }
            }
        }
        //处理商品特殊情况
        Logger.e(TAG,"赠送玉石："+item.getFencheng());
        // The badge starts hidden and each nonzero reward shows it; when both fencheng and
        // addmaodou are nonzero, the addmaodou text is written last and is the one shown.
        helper.setGone(R.id.tv_jiangli,false);
        if(item.getFencheng()!=0){
            helper.setText(R.id.tv_jiangli,"奖励"+item.getFencheng()+"玉石");
            helper.setGone(R.id.tv_jiangli,true);
        }
        if(item.getAddmaodou()!=0){
            helper.setText(R.id.tv_jiangli,"奖励"+item.getAddmaodou()+"猫豆");
            helper.setGone(R.id.tv_jiangli,true);
        }
    }

    /**
     * The given list becomes the backing list itself, and every row is redrawn at once.
     */
    public void setOutData(List<GoodsBean> data) {
        this.mData = data;
        notifyDataSetChanged();
    }

    /**
     * Does not redraw; call setOutData or a notify method afterwards for the counts to appear.
     */
    public void setGoodMes(Map<String, GoodsbuyBean> goodsbuy) {
        this.goodsbuy = goodsbuy;
    }
}
