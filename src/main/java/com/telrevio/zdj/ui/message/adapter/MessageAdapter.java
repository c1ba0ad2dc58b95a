/*
 * Binds each NewsBean to an item row: a header label chosen by fuid, the time, the message text,
 * an avatar from the ManBean map, and a revenge link. The link's click is registered with
 * BaseQuickAdapter only when isfc is 1. The map comes from setMan, and the fragment passes in its
 * own accumulating map.
 */
package com.telrevio.zdj.ui.message.adapter;

import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.telrevio.zdj.R;
import com.telrevio.zdj.ui.message.bean.ManBean;
import com.telrevio.zdj.ui.message.bean.NewsBean;

import java.util.List;
import java.util.Map;

public class MessageAdapter extends BaseQuickAdapter<NewsBean, BaseViewHolder> {
    /**
     * convert calls man.get without a check, so setMan must run before any row binds.
     */
    private Map<String, ManBean> man;

    public MessageAdapter(int layoutResId, List<NewsBean> data) {
        super(layoutResId, data);
    }

    public void setMan(Map<String, ManBean> man) {
        this.man = man;
    }

    @Override
    protected void convert(BaseViewHolder helper, NewsBean newsBean) {
        RoundedImageView roundedImageView = helper.getView(R.id.iv_system_message);
        String fuid = newsBean.getFuid();
        LinearLayout layout = helper.getView(R.id.linear);
        // Only fuid "0" gets the system label; every other value, including "", gets the reminder
        // label.
        if (fuid.equals("0")) {
            helper.setText(R.id.tv_system_message, "系统消息");
        } else {
            helper.setText(R.id.tv_system_message, "消息提醒");
        }
        helper.setText(R.id.tv_message_time, newsBean.getTm());
        // With a ManBean, Glide loads its headimgurl and shows icon_empty on failure; without one,
        // the row shows the fixed guanfang image.
        ManBean manBean = man.get(newsBean.getFuid());
        if (null != manBean) {
            Glide.with(mContext).load(manBean.getHeadimgurl()).error(R.mipmap.icon_empty).into(roundedImageView);
        } else {
            helper.setImageResource(R.id.iv_system_message, R.mipmap.guanfang);
        }
        helper.setText(R.id.tv_message_title, newsBean.getMsg());
        // Only rows with isfc 1 register the revenge click. The enabled state is set on every bind,
        // so recycled views do not keep the disabled state from the else branch.
        if (newsBean.isIsfc() == 1) {
            layout.setEnabled(true);
            helper.addOnClickListener(R.id.linear);  //复仇点击
            helper.setText(R.id.tv_fuchou, "前往复仇>>");
            // In this call true makes tv_fuchou visible, and false in the else branch hides it.
            helper.setGone(R.id.tv_fuchou, true);
        } else {
            layout.setEnabled(false);
            helper.setGone(R.id.tv_fuchou, false);

        }

    }
}
