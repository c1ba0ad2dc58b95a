/*
 * Binds each won-group row with a title showing the won count, start and end times, consignment
 * and shipping counts, and a three-column grid. The grid repeats the row's box picture once per
 * won item through BlindTuanPicAdapter. Each bind builds a new picture list and a new grid adapter
 * for its row.
 */
package com.telrevio.zdj.ui.blind.adapter;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telrevio.zdj.R;
import com.telrevio.zdj.ui.blind.bean.ShowlistBean;

import java.util.ArrayList;
import java.util.List;

public class CZhongAdapter extends BaseQuickAdapter<ShowlistBean, BaseViewHolder> {
    private BlindTuanPicAdapter adapter;
    private List<Integer> list = new ArrayList<>();
    public CZhongAdapter(int layoutResId, List<ShowlistBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShowlistBean item) {
        // Each row gets a list of its own, filled for the current row only.
        list = new ArrayList<>();
        // Adds getNum copies of the picture for boxes 1 to 5; for example, box 3 with num 2 gives
        // two manghe3 entries. Any other box value leaves the grid empty.
        for(int i=0;i<item.getNum();i++){
            if(item.getManghe() ==1){
                list.add(R.mipmap.manghe1);
            }else if(item.getManghe() ==2){
                list.add(R.mipmap.manghe2);
            }else if(item.getManghe() ==3){
                list.add(R.mipmap.manghe3);
            }else if(item.getManghe() ==4){
                list.add(R.mipmap.manghe4);
            }else if(item.getManghe() ==5){
                list.add(R.mipmap.manghe5);
            }
        }

        // With name A and num 2, the title reads A已拼中2件.
        helper.setText(R.id.tv_blind_name,item.getNm()+"已拼中"+item.getNum()+"件");
        helper.setText(R.id.tv_start_time,"起："+item.getAddtime());
        // An empty end time shows as 止：--.
        if(item.getEndtime().equals("")){
            helper.setText(R.id.tv_end_time,"止："+"--");
        }else {
            helper.setText(R.id.tv_end_time,"止："+item.getEndtime());
        }


        RecyclerView recyclerView = helper.getView(R.id.recycler_view);
        // 每行3列的网格布局
        recyclerView.setLayoutManager(new GridLayoutManager(mContext,3));
        recyclerView.setAdapter(adapter=new BlindTuanPicAdapter(R.layout.item_blind_pic,list));
        helper.setText(R.id.tv_jishou,"寄售："+item.getJishou());
        helper.setText(R.id.tv_fahuo,"发货："+item.getFahuo());
        helper.addOnClickListener(R.id.tv_look_blind);
    }

}
