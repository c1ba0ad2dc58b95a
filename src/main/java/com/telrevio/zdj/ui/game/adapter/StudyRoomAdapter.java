/*
 * Shows a skill list where each row's look depends on where its numeric jnid falls against two
 * adapter values: currentjn, the entry in progress, and jiesuojn, the highest unlocked entry.
 * setData replaces the list and both values together and then redraws, so the bounds always match
 * the rows being bound. Until setData runs, both values are 0, so every row with a positive id
 * shows as locked.
 */
package com.telrevio.zdj.ui.game.adapter;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.telrevio.zdj.R;
import com.telrevio.zdj.ui.game.bean.AlljinengBean;
import com.telrevio.zdj.utils.SpUtils;

import java.util.List;

public class StudyRoomAdapter extends BaseQuickAdapter<AlljinengBean, BaseViewHolder> {
    private int currentjn;
    private int jiesuojn;
    public StudyRoomAdapter(int layoutResId, List<AlljinengBean> data) {
        super(layoutResId, data);
    }

    /**
     * The caller's list becomes the adapter's backing list by reference; no copy is made.
     */
    public void setData(List<AlljinengBean> data, int currentjn,int jiesuojn) {
        this.mData = data;
        this.currentjn = currentjn;
        this.jiesuojn = jiesuojn;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, AlljinengBean item) {
        helper.setText(R.id.tv_study_room, item.getJnid() + "");
        helper.setText(R.id.tv_name, item.getName());
        helper.setText(R.id.tv_content, item.getDes());
        helper.setText(R.id.tv_time_long,"消耗玉石:"+item.getYushi());

        RoundedImageView riv_photo = helper.getView(R.id.riv_photo);
        // The image URL is the stored addImg prefix joined to the item's jinengpai path. A failed
        // load falls back to icon_empty.
        String aliyun = SpUtils.getSharePreStr("addImg");
        Glide.with(mContext).load(aliyun+item.getJinengpai()).error(R.mipmap.icon_empty).into(riv_photo);
        int id = Integer.valueOf(item.getJnid());
        // The lock test runs first, so it wins over progress: with currentjn 5 and jiesuojn 3, id
        // 4 shows locked, not completed. With currentjn 3 and jiesuojn 5, ids 1–2 show completed,
        // 3 in progress, 4–5 waiting, and 6 and up locked.
        if(id>jiesuojn){
            //未解锁
            helper.setBackgroundRes(R.id.view_line,R.color.commonGray);
            helper.setImageResource(R.id.iv_state,R.mipmap.iv_nojiesuo);
            helper.setBackgroundRes(R.id.ll_study_room,R.drawable.shape_gray_stroke_wihte_radiu10);
        }else{
            if(id<currentjn){
                //已完成
                helper.setImageResource(R.id.iv_state,R.mipmap.iv_yiwc);
                helper.setBackgroundRes(R.id.view_line,R.color.commonGray);
                helper.setBackgroundRes(R.id.ll_study_room,R.drawable.shape_gray_stroke_wihte_radiu10);
            }else{
                //已经解锁
                if(id==currentjn){
                    //未完成
                    helper.setImageResource(R.id.iv_state,R.mipmap.iv_lianxiz);
                    helper.setBackgroundRes(R.id.view_line, R.color.color_b4ffff);
                    helper.setBackgroundRes(R.id.ll_study_room,R.drawable.shape_holeblue_stroke_blue_radiu10);
                }else{
                    helper.setImageResource(R.id.iv_state,R.mipmap.iv_dailianx);
                    helper.setBackgroundRes(R.id.view_line, R.color.color_b4ffff);
                    helper.setBackgroundRes(R.id.ll_study_room,R.drawable.shape_holeblue_stroke_blue_radiu10);
                }
            }
        }
    }

}
