/*
 * Binds waiting-to-open group rows with time, name, price, number, box picture, a horizontal
 * avatar strip through TeamPicAdapter, and a countdown until opening. Each countdown is a
 * CountDownTimer kept in timerArray under the hash code of the TextView it writes to. Rebinding
 * the same view cancels its old timer first, and clearTime cancels every stored timer. Timers keep
 * running until cancelled or finished, so clearTime is what stops them when the list goes away.
 */
package com.telrevio.zdj.ui.blind.adapter;

import android.os.CountDownTimer;
import android.util.SparseArray;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.telrevio.zdj.R;
import com.telrevio.zdj.ui.blind.bean.ShowlistBean;
import com.telrevio.zdj.utils.AtyUtils;

import java.util.ArrayList;
import java.util.List;

public class WaitChaiAdapter extends BaseQuickAdapter<ShowlistBean, BaseViewHolder> {
    private TeamPicAdapter adapter;
    private List<String> list = new ArrayList<>();
    private String TAG = "WaitChaiAdapter============";
    /**
     * Holds only the timer started last; timerArray keeps all of them.
     */
    private CountDownTimer timer;
    /**
     * Holds at most one entry per TextView, because put under an existing key replaces the old
     * timer.
     */
    private SparseArray<CountDownTimer> timerArray = new SparseArray<>();

    public WaitChaiAdapter(int layoutResId, List<ShowlistBean> data) {
        super(layoutResId, data);
    }
    //清除全部计时器
    public void clearTime() {
        if (timerArray == null) {
            return;
        }
        // Cancels without removing, so entries stay until put reuses their keys.
        int count = timerArray.size();
        for (int i = 0; i < count; i++) {
            CountDownTimer countDownTimer = timerArray.get(timerArray.keyAt(i));
            if (countDownTimer != null)
                countDownTimer.cancel();
        }
    }
    @Override
    protected void convert(BaseViewHolder helper, ShowlistBean item) {
        // Each bind fills a list of its own; each row gets a fresh avatar adapter over it.
        if (list != null) {
            list = new ArrayList<>();
        }

        LinearLayout llLookDetail = helper.getView(R.id.ll_look_detail);
        helper.setText(R.id.tv_tuan_time, item.getAddtime());
        helper.setText(R.id.tv_blind_name, item.getNm());
        TextView tvCountDown = helper.getView(R.id.tv_count_down);

        helper.setText(R.id.tv_blind_price, "￥" + item.getPrice() / 100f);
//拼团编号
        helper.setText(R.id.tv_blind_num, "拼团编号：" + item.getBianhao());

        RecyclerView recyclerView = helper.getView(R.id.recycler_view);
        // 用linearlayoutmanager, 参数2: 横向：RecyclerView.HORIZONTAL, 纵向：RecyclerView.VERTICAL;
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        // The uid list entries go straight to TeamPicAdapter, which loads each one as an image
        // URL.
        list.addAll(item.getUidlist());
        recyclerView.setAdapter(adapter = new TeamPicAdapter(R.layout.item_pic, list));
        CountDownTimer oldTimer = timerArray.get(tvCountDown.hashCode());
        if (oldTimer != null) {
            oldTimer.cancel();
        }
//剩余时间大于0时进行倒计时
        if (item.getLefttime() > 0) {
            // Every bind cancels the timer already writing to this recycled TextView before
            // starting a new one.
            addTimer(tvCountDown, item.getLefttime() * 1000);
        } else {
            // A left time of zero or less starts no timer, and the old timer was cancelled above,
            // so this text stays.
            tvCountDown.setText("等待开团");
        }
        helper.addOnClickListener(R.id.tv_look_detail);

        RoundedImageView ivBlindAvar = helper.getView(R.id.iv_blind_avar);
        // Box values outside 1 to 5 leave the image unchanged.
        if(item.getManghe() ==1){
            ivBlindAvar.setImageResource(R.mipmap.manghe1);
        }else  if(item.getManghe() ==2){
            ivBlindAvar.setImageResource(R.mipmap.manghe2);
        } else  if(item.getManghe() ==3){
            ivBlindAvar.setImageResource(R.mipmap.manghe3);
        } else  if(item.getManghe() ==4){
            ivBlindAvar.setImageResource(R.mipmap.manghe4);
        }else  if(item.getManghe() ==5){
            ivBlindAvar.setImageResource(R.mipmap.manghe5);
        }
    }



    public void addTimer(TextView tvTime, long time) {
        // Ticks every second. For example, 90 seconds left gives a time of 90000 ms, and the first
        // tick passes about 90 seconds to AtyUtils.getTimeStr.
        timer = new CountDownTimer(time, 1000) {
            @Override
            public void onTick(long l) {
                // Remaining milliseconds are cut to whole seconds before formatting.
                String formatHms = AtyUtils.getTimeStr((int) (l / 1000));
                tvTime.setText("拆盒还剩：" + formatHms);
            }

            // 结束
            @Override
            public void onFinish() {
                // The zero time is set here directly, because the last onTick can come before the
                // count reaches zero.
                tvTime.setText("拆盒还剩：" + "00:00:00");
            }
        }.start();

        // Keyed by the TextView's hash code so each view keeps one entry for clearTime.
        timerArray.put(tvTime.hashCode(), timer);
    }
}
