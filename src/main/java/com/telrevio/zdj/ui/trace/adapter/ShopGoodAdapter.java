/*
 * Binds goods rows for a shop: picture, a subject that may be shortened, a reward line, shop and
 * market prices, a sold count and a reward badge. The image prefix comes from the shared SpaceBean
 * instance. The sold count is read from the map given to setGoodMes and is shown only when it has
 * an entry for the item's gid. setOutData swaps the list and redraws it; setGoodMes only stores
 * the map.
 */
package com.telrevio.zdj.ui.trace.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telrevio.zdj.R;
import com.telrevio.zdj.ui.me.bean.SpaceBean;
import com.telrevio.zdj.ui.trace.bean.GoodsBean;
import com.telrevio.zdj.ui.trace.bean.GoodsbuyBean;
import com.telrevio.zdj.utils.AtyUtils;
import com.telrevio.zdj.widget.Logger;

import java.util.List;
import java.util.Map;

public class ShopGoodAdapter extends BaseQuickAdapter<GoodsBean, BaseViewHolder> {
    /**
     * Sales figures by goods id; while null, no sold count is shown.
     */
    private Map<String, GoodsbuyBean> goodsbuy;

    public ShopGoodAdapter(int layoutResId, List<GoodsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsBean item) {
        // The prefix is read from the SpaceBean instance, not from the stored "addImg" preference.
        SpaceBean spaceBean = SpaceBean.getInstance();
        ImageView iv_pic = helper.getView(R.id.iv_good_pic);
        Glide.with(mContext)
                .load(spaceBean.getAddimg() + item.getPicurl())
                .error(R.mipmap.icon_empty)
                .into(iv_pic);
        // A 30-character subject becomes its first 20 characters plus "..."; one of 21 or 22
        // characters is shown whole.
        if (item.getSubject().length() > 22) {
            helper.setText(R.id.tv_shopgood_name, item.getSubject().substring(0, 20) + "...");
        } else {
            helper.setText(R.id.tv_shopgood_name, item.getSubject());
        }
        // This line always shows fencheng, even when it is zero, unlike the tv_jiangli badge
        // below.
        helper.setText(R.id.tv_reward, "奖励" + String.valueOf(item.getFencheng()) + "玉石");
        // Both prices are divided by 100.0 before formatting, so 5990 shows "¥" followed by
        // formatDouble of 59.9.
        helper.setText(R.id.tv_price, "¥" + AtyUtils.formatDouble(item.getShop_price() / 100.0));
        helper.setText(R.id.tv_mark_price, "¥" + AtyUtils.formatDouble(item.getMarket_price() / 100.0));
        // Cleared first so a recycled row never keeps the count of another item.
        helper.setText(R.id.tv_alreay_sale, "");
        if (goodsbuy != null) {
            if (item.getGid() != null) {
                if (goodsbuy.get(item.getGid()) != null) {
                    // Shows buyadd plus buynum parsed as integers, e.g. "7" and "3" give 已售10; a
                    // value that is not an integer makes parseInt throw.
                    helper.setText(R.id.tv_alreay_sale, "已售" + (Integer.parseInt(goodsbuy.get(item.getGid()).getBuyadd())
                            + Integer.parseInt(goodsbuy.get(item.getGid()).getBuynum())));
                }
            }
        }
        //处理商品奖励
        Logger.e(TAG,"赠送玉石："+item.getFencheng());
        // The badge starts hidden; if both rewards are nonzero, the addmaodou text set last
        // replaces the fencheng text.
        helper.setGone(R.id.tv_jiangli,false);
        if(item.getFencheng()!=0){
            helper.setText(R.id.tv_jiangli,"奖励"+item.getFencheng()+"玉石");
            helper.setGone(R.id.tv_jiangli,true);
        }

        if(item.getAddmaodou() != 0) {
            helper.setText(R.id.tv_jiangli,"奖励"+item.getAddmaodou()+"猫豆");
            helper.setGone(R.id.tv_jiangli,true);
        }

    }

    /**
     * The given list becomes the backing list and every row is redrawn.
     */
    public void setOutData(List<GoodsBean> data) {
        this.mData = data;
        notifyDataSetChanged();
    }

    /**
     * Stores the map without redrawing, so counts appear only on the next bind.
     */
    public void setGoodMes(Map<String, GoodsbuyBean> goodsbuy) {
        this.goodsbuy = goodsbuy;
    }
}
