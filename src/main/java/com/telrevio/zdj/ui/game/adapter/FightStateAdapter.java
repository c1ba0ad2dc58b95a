/*
 * Renders one fight log row: a win or loss icon, the fight's date span and a stage name chosen
 * from qiflag. It also registers two child views as click targets for the adapter's child click
 * listener.
 */
package com.telrevio.zdj.ui.game.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telrevio.zdj.R;
import com.telrevio.zdj.ui.game.bean.ZhanListBean;

import java.util.List;

public class FightStateAdapter extends BaseQuickAdapter<ZhanListBean, BaseViewHolder> {

    public FightStateAdapter(int layoutResId, @Nullable List<ZhanListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ZhanListBean item) {
        // Only win == 1 shows the win icon; any other value shows the loss icon.
        if (item.getWin() == 1){
            helper.setImageResource(R.id.iv_zhanlog,R.mipmap.shenglog);
        }else {
            helper.setImageResource(R.id.iv_zhanlog,R.mipmap.iv_bailog);
        }

        // Shows the first ten characters of bgtm and of endtm, joined by a tilde.
        helper.setText(R.id.tv_zhandou_time,"战斗时间："+item.getBgtm().substring(0,10)+"~"+item.getEndtm().substring(0,10));

        // Flags "1" to "3" each map to their own stage name; every other value falls through to
        // the last label.
        if (item.getQiflag().equals("1")) {
            helper.setText(R.id.tv_chushi_zhan,"选拔战");
        } else if (item.getQiflag().equals("2")) {
            helper.setText(R.id.tv_chushi_zhan,"白银战");
        } else if (item.getQiflag().equals("3")){
            helper.setText(R.id.tv_chushi_zhan,"黄金战");
        } else {
            helper.setText(R.id.tv_chushi_zhan,"钻石战");
        }


        helper.addOnClickListener(R.id.tv_combat_record);
        helper.addOnClickListener(R.id.iv_into);
    }
}
