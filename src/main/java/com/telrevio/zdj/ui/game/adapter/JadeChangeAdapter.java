/*
 * Shows exchangeable goods with picture, subject, exchange price, market price, reward and sold
 * count. The picture path is the stored "addImg" prefix plus the item's picurl. Sold counts come
 * from a gid-keyed map set through setMap. The map must be set before rows bind, because convert
 * looks up every item's gid in it.
 */
package com.telrevio.zdj.ui.game.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telrevio.zdj.R;
import com.telrevio.zdj.ui.trace.bean.GoodsBean;
import com.telrevio.zdj.ui.trace.bean.GoodsbuyBean;
import com.telrevio.zdj.utils.AtyUtils;
import com.telrevio.zdj.utils.SpUtils;

import java.util.List;
import java.util.Map;

public class JadeChangeAdapter extends BaseQuickAdapter<GoodsBean,
        BaseViewHolder> {
    /**
     * Set only through setMap, and read for each row in convert.
     */
    private Map<String, GoodsbuyBean> goodsbuy;

    public JadeChangeAdapter(int layoutResId, List<GoodsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsBean item) {
        String addimg = SpUtils.getSharePreStr("addImg");
        ImageView imageView = helper.getView(R.id.iv_good_pic);
        Glide.with(mContext)
                .load(addimg + item.getPicurl())
                .error(R.mipmap.icon_empty)
                .into(imageView);
        helper.setText(R.id.tv_shopgood_name, item.getSubject());
        helper.setText(R.id.tv_price, AtyUtils.formatDouble(item.getDuihuannum()));
        // market_price is held in hundredths, so 1999 shows as 19.99.
        helper.setText(R.id.tv_mark_price, String.valueOf(item.getMarket_price() / 100.0));
        helper.setText(R.id.tv_reward, "奖励" + String.valueOf(item.getFencheng() / 100) + "牛角");
        helper.setText(R.id.tv_alreay_sale, "已售" + goodsbuy.get(item.getGid()).getBuyadd());
        // BaseQuickAdapter's setGone with false hides the view as GONE, so goods with no fencheng
        // take up no space for the reward line.
        if (item.getFencheng() == 0) {
            helper.setGone(R.id.tv_jiangli, false);
        } else {
            helper.setText(R.id.tv_jiangli, "奖励" + (item.getFencheng() / 100) + "玉石");
            helper.setGone(R.id.tv_jiangli, true);
        }

    }

    /**
     * Replaces the inherited list reference and redraws all rows. The goodsbuy map must already
     * hold every new gid.
     */
    public void setOutData(List<GoodsBean> data){
        this.mData = data;
        notifyDataSetChanged();
    }

    public void setMap(Map<String, GoodsbuyBean> goodsbuy){
        this.goodsbuy = goodsbuy;
    }


}
