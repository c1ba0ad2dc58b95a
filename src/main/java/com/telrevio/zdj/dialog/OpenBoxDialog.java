/*
 * Shows a full-screen box-opening dialog driven by a ticket count from the server. Each open
 * spends one ticket, plays the box_jump GIF once, and calls callBackOk 1.5 seconds later. When
 * tickets run out while ad claims remain, a claim button appears; each click spends one claim and
 * goes to the listener's onClick. After every open, the open button stays disabled until the
 * caller calls a setOpenBoxNum overload.
 */
package com.telrevio.zdj.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.telrevio.zdj.R;
import com.telrevio.zdj.api.MyObserver;
import com.telrevio.zdj.app.MyApp;
import com.telrevio.zdj.base.BaseDialog;
import com.telrevio.zdj.listener.IncludeCallBackListener;
import com.telrevio.zdj.ui.game.bean.OpenBoxBean;
import com.telrevio.zdj.utils.AtyUtils;
import com.telrevio.zdj.utils.SpUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class OpenBoxDialog extends BaseDialog {
    /**
     * Holds the tickets left to open. It is set from the server's leftnum, drops by one per open,
     * and is overwritten by setOpenBoxNum(int).
     */
    private int count=0;
    private IncludeCallBackListener mLitener;
    private TextView tvOpen,tvAddCount,tvQuan;

    private int leftads;

    private int isTest;
    public OpenBoxDialog(Context context, IncludeCallBackListener listener) {
        super(context);
        mLitener=listener;
    }

    @Override
    public Dialog initDialog(Context context) {
        View view= View.inflate(context, R.layout.dialog_open_box,null);
        ImageView box=view.findViewById(R.id.iv_gold_box);
        tvAddCount=view.findViewById(R.id.tv_add_count);
        tvQuan=view.findViewById(R.id.tv_box_quan);

        setCount();

        // A stored value of 1 hides the linear_hb section; any other value leaves it visible.
        isTest= SpUtils.getSharePreInt("isTest");
        LinearLayout llhb=view.findViewById(R.id.linear_hb);
        if(isTest==1){
            llhb.setVisibility(View.GONE);
        }

        tvOpen=view.findViewById(R.id.tv_open_next);
        // The button starts disabled and the one-second timer below enables it, even when the
        // server reports no tickets. In that case the count check in the click handler refuses the
        // open.
        tvOpen.setEnabled(false);
        tvOpen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(count<=0){
                    AtyUtils.showShort(context,"宝箱券不足！",true);
                }else {
                    Glide.with(context).asGif().load(R.drawable.box_jump).addListener(new RequestListener<GifDrawable>() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable>
                                target, DataSource dataSource, boolean isFirstResource) {
                            // This makes the GIF play once instead of looping. Returning false
                            // still lets Glide place it into the box image.
                            resource.setLoopCount(1);
                            return false;
                        }
                    }).into(box);
                    // The callback fires 1.5 seconds after the click, giving the jump animation
                    // time to play. The count itself drops immediately, not at this point.
                    tvOpen.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if(mLitener!=null){
                                mLitener.callBackOk();
                            }
                        }
                    },1500);

                    count--;
                    // Example: with count 1 and leftads 2, this click leaves count at 0 and shows
                    // the claim button reading "领券x2". With leftads 0, no claim button appears.
                    if(count==0&&leftads!=0){
                        tvAddCount.setVisibility(View.VISIBLE);
                        tvAddCount.setText("领券x"+leftads);
                        tvOpen.setEnabled(false);
                    }
                    // The button is disabled after every open whatever the count, so the next open
                    // waits for setOpenBoxNum.
                    tvOpen.setEnabled(false);
                }
            }
        });
        tvOpen.postDelayed(new Runnable() {
            @Override
            public void run() {
                tvOpen.setEnabled(true);
            }
        },1000);

        ImageView ivClose=view.findViewById(R.id.iv_close);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialog();
            }
        });

        tvAddCount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mLitener!=null){
                    // With no listener, nothing happens at all, not even the toast. Example: with
                    // leftads 1, a click passes the view to onClick and leaves 0. The next click
                    // shows the toast that ad uses are exhausted.
                    if(leftads==0){
                        AtyUtils.showShort(context,"广告次数已用完",true);
                    }else {
                        leftads--;
                        mLitener.onClick(v);
                    }
                }
            }
        });
        Dialog dialog = new Dialog(context, R.style.DaZhuanPan);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        android.view.Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER;
        params.width= ViewGroup.LayoutParams.MATCH_PARENT;
        params.height=ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
        window.setWindowAnimations(android.R.style.Animation_InputMethod);

        return dialog;
    }

    /**
     * Sends the box request with acflag "xzinit" on an IO thread and handles the reply on the main
     * thread, where the view updates must run.
     */
    private void setCount(){
        Map<String,Object> map=new HashMap<>();
        map.put("acflag","xzinit");
        MyApp.getService().boxInit(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObserver<OpenBoxBean>(context) {
                    @Override
                    public void onSuccess(OpenBoxBean openLoseBean) {
                        // The returned cookie and form hash are saved to shared preferences before
                        // flag is checked, so they are stored even when flag is not 1.
                        SpUtils.putSharePre("MY_COOKIE",openLoseBean.getCcccck());
                        SpUtils.putSharePre("Formhash",openLoseBean.getFormhash());

                        if(openLoseBean.getFlag()==1){
                            leftads=openLoseBean.getLeftads();
                            // With zero tickets, opening is disabled and the claim button shows
                            // the ad count, e.g. "领券x3" for leftads 3. Otherwise only the open
                            // button's visibility is set, and its enabled state is left to the
                            // timer.
                            if(openLoseBean.getLeftnum()==0){
                                tvOpen.setEnabled(false);
                                tvAddCount.setVisibility(View.VISIBLE);
                                tvAddCount.setText("领券x"+leftads);
                            }else {
                                tvOpen.setVisibility(View.VISIBLE);
                            }

                            count=openLoseBean.getLeftnum();
                            tvQuan.setText("宝箱券x"+openLoseBean.getLeftnum());
                        }
                    }
                });
    }


    /**
     * Replaces the count and the label, and re-enables opening even when num is 0. In that case
     * the click check shows the not-enough-tickets toast.
     */
    public void setOpenBoxNum(int num){
       count=num;
       tvOpen.setEnabled(true);
       tvQuan.setText("宝箱券x"+num);
    }

    /**
     * Re-enables opening and refreshes the label from the current count, which already reflects
     * the last open.
     */
    public void setOpenBoxNum(){
        tvOpen.setEnabled(true);
        tvQuan.setText("宝箱券x"+count);
    }
}
