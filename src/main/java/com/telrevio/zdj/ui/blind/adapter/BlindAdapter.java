/*
 * Binds each blind-box group row with its count, name, price, a box picture chosen by item id, and
 * a horizontal strip of member avatars. setAva supplies a map from uid to avatar URL. convert
 * looks up each uid of the row's uid list in that map and hands the resulting URLs to a new
 * TeamPicAdapter for that row. A later setAva only shows up on rows bound after it.
 */
package com.telrevio.zdj.ui.blind.adapter;

import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telrevio.zdj.R;
import com.telrevio.zdj.ui.blind.bean.BlindItemBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BlindAdapter extends BaseQuickAdapter<BlindItemBean, BaseViewHolder> {
    private List<String> list =new ArrayList<>();
    private TeamPicAdapter adapter;
    /**
     * setAva replaces this map wholesale. A uid absent from it adds a null entry to the row's
     * avatar list.
     */
    private Map<Integer,String> avaMaps = new HashMap<>();

    public BlindAdapter(int layoutResId, List<BlindItemBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BlindItemBean item) {
        // Each row's avatar adapter gets a list of its own, so binding one row leaves the others.
        list = new ArrayList<>();
        ImageView ivBlindPic = helper.getView(R.id.iv_blind_pic);
        RecyclerView recyclerView = helper.getView(R.id.recycler_view);
        helper.setText(R.id.tv_blind_num,item.getPinnum() +"人正在拼团");
        helper.setText(R.id.tv_blind_name,item.getNm());
        // 用linearlayoutmanager, 参数2: 横向：RecyclerView.HORIZONTAL, 纵向：RecyclerView.VERTICAL;
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext,RecyclerView.HORIZONTAL,false));
        // A fresh adapter is made on every bind, so this field only keeps the one for the row
        // bound last.
        adapter = new TeamPicAdapter(R.layout.item_pic,list);
        // Only id 1 shows the tv_new_people badge. Ids outside 1 to 5 fall back to the first box
        // picture without the badge.
        if(item.getId()==1){
            helper.setVisible(R.id.tv_new_people,true);
            ivBlindPic.setImageResource(R.mipmap.manghe1);
        }else if(item.getId()==2){
            helper.setVisible(R.id.tv_new_people,false);
            ivBlindPic.setImageResource(R.mipmap.manghe2);
        }else if(item.getId()==3){
            helper.setVisible(R.id.tv_new_people,false);
            ivBlindPic.setImageResource(R.mipmap.manghe3);
        }else if(item.getId()==4){
            helper.setVisible(R.id.tv_new_people,false);
            ivBlindPic.setImageResource(R.mipmap.manghe4);
        }else if(item.getId()==5){
            helper.setVisible(R.id.tv_new_people,false);
            ivBlindPic.setImageResource(R.mipmap.manghe5);
        }else {
            helper.setVisible(R.id.tv_new_people,false);
            ivBlindPic.setImageResource(R.mipmap.manghe1);
        }
        // Price arrives in hundredths: 1990 shows as ¥19.9 and 2000 as ¥20.0.
        helper.setText(R.id.tv_blind_price,"¥"+item.getPrice()/100f);

        for(Integer uid : item.getUidlist()){
            list.add(avaMaps.get(uid));
        }
        recyclerView.setAdapter(adapter);
        adapter.setNewData(list);
        adapter.notifyDataSetChanged();
        // Taps on tv_chai reach the owner's item child click listener along with this row's
        // position.
        helper.addOnClickListener(R.id.tv_chai);
    }

    public void setAva(Map<Integer,String> avaMap){
        this.avaMaps = avaMap;
    }

}
