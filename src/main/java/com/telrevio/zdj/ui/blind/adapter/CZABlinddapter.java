/*
 * Binds order rows with a selection checkbox, showing the order number, time, name, price, a box
 * picture, and a state that depends on the item flag. Rows with flag 1 or 2 show a state label and
 * no goods chooser. Other rows show either the goods image or a choose-goods button. Goods images
 * come from the map passed to setGoods, keyed by goods id, and each URL is built on SpaceBean's
 * image prefix. Only flag 0 rows show an enabled checkbox, and its clicks go to the listener set
 * through setOnItemCheckedChangeListener.
 */
package com.telrevio.zdj.ui.blind.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.telrevio.zdj.R;
import com.telrevio.zdj.ui.blind.bean.ShowlistBean;
import com.telrevio.zdj.ui.me.bean.SpaceBean;

import java.util.HashMap;
import java.util.List;

public class CZABlinddapter extends BaseQuickAdapter<ShowlistBean, BaseViewHolder> {
    private OnItemCheckedChangeListener mOnItemCheckedChangeListener;
    /**
     * Must be set through setGoods before any row binds, because convert calls size() on it.
     */
    private HashMap<Integer, String> mGoodsimg;
    private SpaceBean spaceBean;
    private String TAG = "CZABlinddapter";

    public CZABlinddapter(int layoutResId, List<ShowlistBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShowlistBean item) {
        spaceBean = SpaceBean.getInstance();

        AppCompatCheckBox cbBlind = helper.getView(R.id.cb_blind);

        helper.setText(R.id.tv_order, "拼团编号：" + item.getBianhao());

        TextView tvChooseGood = helper.getView(R.id.tv_choose_goods);
        helper.addOnClickListener(R.id.tv_choose_goods);

        RoundedImageView ivGoods = helper.getView(R.id.iv_goods);
        helper.setText(R.id.tv_time, item.getAddtime());
        helper.setText(R.id.tv_good_name, item.getNm());
        helper.setText(R.id.tv_price, "￥" + item.getPrice() / 100f);

        RoundedImageView ivGoodAvar = helper.getView(R.id.iv_good_avar);

        TextView tvOrderStae = helper.getView(R.id.tv_order_state);

        if (item.getFlag() == 1) {
            tvOrderStae.setText("已寄售");
            tvChooseGood.setVisibility(View.GONE);
            tvOrderStae.setVisibility(View.VISIBLE);
            ivGoods.setVisibility(View.GONE);
        } else if (item.getFlag() == 2) {
            tvOrderStae.setText("已发货");
            tvChooseGood.setVisibility(View.GONE);
            tvOrderStae.setVisibility(View.VISIBLE);
            // With an empty map the image view keeps its previous visibility. With a non-empty map
            // but no entry for this goods id, the image is hidden.
            if (mGoodsimg.size() != 0) {
                if (mGoodsimg.get(item.getGid()) != null) {
                    ivGoods.setVisibility(View.VISIBLE);
                    Glide.with(mContext).asDrawable().load(spaceBean.getAddimg() + mGoodsimg.get(item.getGid())).into(ivGoods);
                } else {
                    ivGoods.setVisibility(View.GONE);
                }
            }
        } else {
            tvOrderStae.setVisibility(View.GONE);
            // When the map holds an image for this goods id, the image replaces the choose-goods
            // button. When it holds none, or the map is empty, the button shows.
            if (mGoodsimg.size() != 0) {
                if (mGoodsimg.get(item.getGid()) != null) {
                    ivGoods.setVisibility(View.VISIBLE);
                    tvChooseGood.setVisibility(View.GONE);
                    Glide.with(mContext).asDrawable().load(spaceBean.getAddimg() + mGoodsimg.get(item.getGid())).into(ivGoods);
                } else {
                    ivGoods.setVisibility(View.GONE);
                    tvChooseGood.setVisibility(View.VISIBLE);
                }
            } else {
                tvChooseGood.setVisibility(View.VISIBLE);
            }
        }

        //点击复选框时回调当前选中状态和位置
        cbBlind.setOnClickListener(v -> mOnItemCheckedChangeListener.onItemCheckedChange(cbBlind.isChecked(), v, helper.getAdapterPosition()));
        // This runs after the click listener is set, and setChecked does not trigger an
        // OnClickListener, so restoring item.isSelect() here sends no callback. The adapter never
        // writes the click result back to the item, so the listener must do it, or a rebind
        // reverts the box. The listener must also be set before the first click.
        cbBlind.setChecked(item.isSelect());
        // Flag 0 is the only state whose row can be selected; every other flag hides and disables
        // the box.
        if (item.getFlag() == 0) {
            cbBlind.setEnabled(true);
            cbBlind.setVisibility(View.VISIBLE);
        } else {
            cbBlind.setVisibility(View.GONE);
            cbBlind.setEnabled(false);
        }


//盲盒的头像1-5
        if (item.getManghe() == 1) {
            // Box values outside 1 to 5 leave ivGoodAvar with the image it already had.
            ivGoodAvar.setImageResource(R.mipmap.manghe1);
        } else if (item.getManghe() == 2) {
            ivGoodAvar.setImageResource(R.mipmap.manghe2);
        } else if (item.getManghe() == 3) {
            ivGoodAvar.setImageResource(R.mipmap.manghe3);
        } else if (item.getManghe() == 4) {
            ivGoodAvar.setImageResource(R.mipmap.manghe4);
        } else if (item.getManghe() == 5) {
            ivGoodAvar.setImageResource(R.mipmap.manghe5);
        }
    }

    /**
     * Receives the box state after the click has toggled it, the clicked view, and the holder's
     * adapter position.
     */
    public interface OnItemCheckedChangeListener {
        void onItemCheckedChange(boolean isChecked, View view, int position);
    }

    /**
     * Keeps the caller's map itself, so later changes to that map show on the next bind.
     */
    public void setGoods(HashMap<Integer, String> mGoodsimg) {
        this.mGoodsimg = mGoodsimg;
    }

    public void setOnItemCheckedChangeListener(OnItemCheckedChangeListener mOnItemCheckedChangeListener) {
        this.mOnItemCheckedChangeListener = mOnItemCheckedChangeListener;
    }
}
