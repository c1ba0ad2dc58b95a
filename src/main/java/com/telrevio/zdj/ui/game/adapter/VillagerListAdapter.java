/*
 * Lists village members by user id, looking up each id's DiziInfo and level text in two maps, and
 * builds each row's action bar from the member's role and the viewer's role. The viewer is the
 * myuuid id, compared with the head and deputy ids given to setDataid. setDataid must run before
 * any row binds, since convert dereferences both maps and the DiziInfo it finds. Each shown action
 * carries a string tag naming it.
 */
package com.telrevio.zdj.ui.game.adapter;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.telrevio.zdj.R;
import com.telrevio.zdj.ui.game.bean.DiziInfo;
import com.telrevio.zdj.utils.SpUtils;

import java.util.List;
import java.util.Map;

public class VillagerListAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {
    private Map<Integer, String> userlv;
    private Map<Integer, DiziInfo> userlist;
    private int cunzhangid;
    private int fucunzhangid;
    /**
     * Read once at construction, so a later change of the stored myuuid isn't seen here.
     */
    int myid = SpUtils.getSharePreInt("myuuid");


    public VillagerListAdapter(int layoutResId, List<Integer> data) {
        super(layoutResId, data);
    }

    /**
     * Stores the lookups and role ids without a redraw. Rows already shown keep their old state
     * until the adapter is refreshed.
     */
    public void setDataid( Map<Integer, String> userlv,Map<Integer,DiziInfo> userlist,
                           int cunzhangid, int fucunzhangid) {

        this.userlv = userlv;
        this.userlist = userlist;
        this.cunzhangid = cunzhangid;
        this.fucunzhangid = fucunzhangid;

    }

    @Override
    protected void convert(BaseViewHolder helper, Integer item) {
        // An id missing from userlist leaves info null, and getHeadimgurl then throws. An id
        // missing from userlv shows "Lv:null".
        DiziInfo info = userlist.get(item);
        String lv = userlv.get(item);
        RoundedImageView riv_head = helper.getView(R.id.riv_head);
        Glide.with(mContext).load(info.getHeadimgurl()).error(R.mipmap.icon_empty).into(riv_head);
        helper.setText(R.id.tv_village_name, info.getPname());
        helper.setText(R.id.tv_grade, "Lv:" + lv);
        // Every branch below sets ll_action's visibility, so a recycled row never carries over the
        // previous member's action bar. flag 1 gets 【村长】, flag 2 gets 【副村长】, and anything else
        // gets 【村民】.
        if (info.getFlag() == 1) {
            helper.setText(R.id.tv_village_president, "【村长】");
            // Both branches hide the bar, so no viewer gets actions on a 【村长】 row.
            if (item == myid) {
                //自己隐藏所有操作
                helper.setGone(R.id.ll_action, false);
                helper.setGone(R.id.view_line,false);
            } else {
                helper.setGone(R.id.ll_action, false);
                helper.setGone(R.id.view_line,false);
            }
        } else {
            if (info.getFlag() == 2) {
                //副村长
                helper.setText(R.id.tv_village_president, "【副村长】");
                // The head viewing a deputy row gets 清退村民 with tag "4" on tv_action1 and 解除副村长
                // with tag "3" on tv_action3. tv_action2 offers 转让村长职务 with tag "1" only while the
                // row's flagcz isn't 1.
                if (myid == cunzhangid) {
                    helper.setGone(R.id.ll_action, true);
                    helper.setGone(R.id.view_line,true);
                    helper.setGone(R.id.tv_action1, true);
                    helper.setText(R.id.tv_action1, "清退村民");
                    helper.setTag(R.id.tv_action1, "4");
                    if (info.getFlagcz() == 1) {
                        helper.setGone(R.id.tv_action2, false);
                    } else {
                        helper.setGone(R.id.tv_action2, true);
                        helper.setText(R.id.tv_action2, "转让村长职务");
                        helper.setTag(R.id.tv_action2, "1");
                    }
                    helper.setGone(R.id.tv_action3, true);
                    helper.setText(R.id.tv_action3, "解除副村长");
                    helper.setTag(R.id.tv_action3, "3");

                } else if (myid == fucunzhangid) {
                    // Only the accept action on tv_action2 is shown, and only while a transfer is
                    // pending.
                    if (info.getFlagcz() == 1) {
                        helper.setGone(R.id.ll_action, true);
                        helper.setGone(R.id.view_line,true);
                        helper.setGone(R.id.tv_action1, false);
                        helper.setGone(R.id.tv_action3, false);
                        helper.setGone(R.id.tv_action2, true);
                        helper.setText(R.id.tv_action2, "接受村长职务");
                        helper.setTag(R.id.tv_action2, "1");
                    } else {
                        helper.setGone(R.id.tv_action2, false);
                        helper.setGone(R.id.ll_action, false);
                        helper.setGone(R.id.view_line,false);
                    }
                } else {
                    helper.setGone(R.id.ll_action, false);
                    helper.setGone(R.id.view_line,false);
                }
            } else {
                //村民
                helper.setText(R.id.tv_village_president, "【村民】");
                // Same layout as the deputy-row case, except tv_action3 offers 提拔副村长 with tag "5".
                if (myid == cunzhangid) {
                    helper.setGone(R.id.ll_action, true);
                    helper.setGone(R.id.view_line,true);
                    helper.setGone(R.id.tv_action1, true);
                    helper.setText(R.id.tv_action1, "清退村民");
                    helper.setTag(R.id.tv_action1, "4");
                    if (info.getFlagcz() == 1) {
                        helper.setGone(R.id.tv_action2, false);
                    } else {
                        helper.setGone(R.id.tv_action2, true);
                        helper.setText(R.id.tv_action2, "转让村长职务");
                        helper.setTag(R.id.tv_action2, "1");
                    }
                    helper.setGone(R.id.tv_action3, true);
                    helper.setText(R.id.tv_action3, "提拔副村长");
                    helper.setTag(R.id.tv_action3, "5");
                } else if (myid == fucunzhangid) {
                    helper.setGone(R.id.ll_action, true);
                    helper.setGone(R.id.view_line,true);
                    helper.setGone(R.id.tv_action1, true);
                    helper.setText(R.id.tv_action1, "清退村民");
                    helper.setTag(R.id.tv_action1, "4");
                    helper.setGone(R.id.tv_action2, false);
                    helper.setGone(R.id.tv_action3, false);
                } else {
                    // A viewer who is neither head nor deputy sees 接受村长职务 with tag "2" on
                    // tv_action3 for any villager row whose flagcz is 1; the row's id isn't
                    // compared with myid. The deputy-row accept on tv_action2 uses tag "1"
                    // instead.
                    if (info.getFlagcz() == 1) {
                        helper.setGone(R.id.ll_action, true);
                        helper.setGone(R.id.tv_action1, false);
                        helper.setGone(R.id.tv_action2, false);
                        helper.setGone(R.id.tv_action3, true);
                        helper.setText(R.id.tv_action3, "接受村长职务");
                        helper.setTag(R.id.tv_action3, "2");
                    } else {
                        helper.setGone(R.id.ll_action, false);
                        helper.setGone(R.id.view_line,false);

                    }
                }

            }
        }
        helper.addOnClickListener(R.id.tv_action1);
        helper.addOnClickListener(R.id.tv_action2);
        helper.addOnClickListener(R.id.tv_action3);
    }
}
