/*
 * Renders combat record rows by joining each item with user details from a map keyed by the item's
 * uuid. The avatar and name come from that map, while the win, loss and star counts come from the
 * item itself. setInfo replaces the whole map, so rows bound before it is called use the earlier
 * map.
 */
package com.telrevio.zdj.ui.game.adapter;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.telrevio.zdj.R;
import com.telrevio.zdj.ui.game.bean.CombatZhanListBean;
import com.telrevio.zdj.ui.game.bean.RecordUserInfoBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CombatRecordAdapter extends BaseQuickAdapter<CombatZhanListBean, BaseViewHolder> {
    /**
     * Starts empty; setInfo stores the caller's map reference in place of this one.
     */
    private  Map<Integer, RecordUserInfoBean> infoMap = new HashMap<>();
    public CombatRecordAdapter(int layoutResId, @Nullable List<CombatZhanListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, CombatZhanListBean item) {
        RoundedImageView userHead = helper.getView(R.id.riv_head);
        Log.e(TAG, "UUID:" + item.getUuid() +
                "map:" + infoMap.get(item.getUuid()));
        Glide.with(mContext)
                .load(infoMap.get(item.getUuid()).getHeadimgurl())
                .into(userHead);

        String pname = infoMap.get(item.getUuid()).getPname();

        // A name longer than six characters is cut to its first six characters plus two dots, so
        // an eight-character name shows six characters and "..". A name of six or fewer characters
        // is shown whole.
        if (pname.length() > 6)
        {
            helper.setText(R.id.tv_village_name,pname.substring(0,6) + "..");
        } else {
            helper.setText(R.id.tv_village_name,pname);
        }

        helper.setText(R.id.tv_shengli,item.getSheng() + "战");
        helper.setText(R.id.tv_bai,item.getBai() + "战");
        helper.setText(R.id.tv_start_num, item.getStar()+"");

    }

    public void setInfo(Map<Integer,RecordUserInfoBean> infoMap)
    {
        this.infoMap = infoMap;
    }
}
