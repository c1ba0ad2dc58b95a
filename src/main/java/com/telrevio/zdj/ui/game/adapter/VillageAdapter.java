/*
 * Binds village rows with name, ID, level and a member count shown as allman over a shared
 * capacity. Each village's level picture loads from the stored image prefix plus its lvpic path,
 * falling back to cunluolvpc.
 */
package com.telrevio.zdj.ui.game.adapter;

import android.util.Log;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telrevio.zdj.R;
import com.telrevio.zdj.ui.game.bean.VillagerItemBean;
import com.telrevio.zdj.utils.SpUtils;

import java.util.List;

public class VillageAdapter extends BaseQuickAdapter<VillagerItemBean, BaseViewHolder> {
    private String TAG = "VillageAdapter";
    /**
     * Read once when the adapter is constructed, so later changes to the stored addImg value
     * aren't seen here.
     */
    private String aliyun = SpUtils.getSharePreStr("addImg");
    private int allNum;

    public VillageAdapter(int layoutResId, List<VillagerItemBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, VillagerItemBean item) {
        helper.setText(R.id.tv_village_name, item.getClname());
        helper.setText(R.id.tv_village_id, "ID: " + item.getClid());
        helper.setText(R.id.tv_village_lv, "LV: " + item.getLv());

        // allNum stays 0 until setAll runs. For example, allman 12 shows "12/50" after setAll(50)
        // and "12/0" without it.
        helper.setText(R.id.tv_village_member, item.getAllman()+"/"+allNum);
        ImageView iv_pic = helper.getView(R.id.iv_village_pic);
        Log.e(TAG, "aliyun: "+aliyun);
        Glide.with(mContext).load(aliyun + item.getLvpic())
                .error(R.mipmap.cunluolvpc)
                .into(iv_pic);
    }
    /**
     * Only stores the value and triggers no redraw, so call it before rows bind or refresh the
     * adapter afterwards.
     */
    public void setAll(int allNum){
        this.allNum = allNum;
    }
}
