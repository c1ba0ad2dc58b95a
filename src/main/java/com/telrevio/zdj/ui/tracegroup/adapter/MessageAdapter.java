/*
 * Fills one item_message row per NewsBean, showing a sender-type label, the message text and its
 * time string.
 */
package com.telrevio.zdj.ui.tracegroup.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telrevio.zdj.R;
import com.telrevio.zdj.ui.tracegroup.bean.NewsBean;

import java.util.List;

public class MessageAdapter extends BaseQuickAdapter<NewsBean, BaseViewHolder> {
    private Context context;

    public MessageAdapter(int layoutResId, List<NewsBean> newsBeans, Context context) {
        super(layoutResId, newsBeans);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, NewsBean item) {
        // fuid must be non-null, because equals is called on it; the exact string "0" gives the
        // system label, and any other value gives the friend label.
        if (item.getFuid().equals("0")) {
            helper.setText(R.id.tv_system_message, "系统消息");
        } else {
            helper.setText(R.id.tv_system_message, "好友消息");
        }
        helper.setText(R.id.tv_message_title, item.getMsg());
        helper.setText(R.id.tv_message_time, item.getTm());
    }

}
