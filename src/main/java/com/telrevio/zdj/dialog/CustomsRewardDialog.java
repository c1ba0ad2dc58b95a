/*
 * Shows a full-screen stage reward dialog with two panels: a closed treasure box, and a list of
 * experience, hongbao and yushi amounts. Tapping the claim button plays the box gif once and
 * switches to the reward panel after 1.5 seconds. setRewards fills in the amounts and, for the
 * doubled case, goes straight to the reward panel. The double button and the next button both
 * report to the GetRewardOkListener given at construction, and the next button also closes the
 * dialog. setRewards writes into views found in initDialog, so initDialog must have run first.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.telrevio.zdj.R;
import com.telrevio.zdj.base.BaseDialog;
import com.telrevio.zdj.listener.GetRewardOkListener;
import com.telrevio.zdj.ui.game.bean.AttackBackBean;

/**
 * 关卡奖励弹窗
 *
 */
public class CustomsRewardDialog extends BaseDialog {

    private RelativeLayout rela1;
    private RelativeLayout rela2;
    /**
     * Amounts as shown on screen, after any doubling; hongbao is already divided by 100 from the
     * raw value.
     */
    private int jingyan;
    private double hongbao;
    private int yushi;
    //获取翻倍奖励出现图标
    private ImageView ivDouble;
    //翻倍显示
    private TextView doubleOpen;
    //经验
    private TextView jy;
    private TextView hb;
    private TextView ys;
    private LinearLayout linearJy;
    private LinearLayout linearHb;
    private LinearLayout linearYs;
    private RelativeLayout relaAdRew;
    /**
     * Receives the double and next-stage clicks and may be null; then the double button does
     * nothing and the next button only closes the dialog.
     */
    private GetRewardOkListener mListener;


    public CustomsRewardDialog(Context context, GetRewardOkListener listener) {
        super(context);
        mListener = listener;
    }

    @Override
    public Dialog initDialog(final Context context) {
        View view = View.inflate(context, R.layout.dialog_custom_reward, null);
        rela1 = view.findViewById(R.id.rela_1);
        rela2 = view.findViewById(R.id.rela_2);
        ImageView ivBoxGif = view.findViewById(R.id.iv_baoxiang);
        ivDouble = view.findViewById(R.id.iv_double_enable);
        relaAdRew = view.findViewById(R.id.rela_ad_rew);
        jy = view.findViewById(R.id.tv_jingyan);
        hb = view.findViewById(R.id.tv_hongbao);
        ys = view.findViewById(R.id.tv_yushi);
        linearJy = view.findViewById(R.id.linear_jy);
        linearHb = view.findViewById(R.id.linear_hb);
        linearYs = view.findViewById(R.id.linear_ys);
        TextView getReward = view.findViewById(R.id.tv_get_reward);
        TextView tvOpenNext = view.findViewById(R.id.tv_open_next);
        doubleOpen = view.findViewById(R.id.tv_double_open);
        getReward.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Glide.with(context)
                        .asGif()
                        .load(R.drawable.box_jump)
                        .addListener(new RequestListener<GifDrawable>() {
                            @Override
                            public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
                                // Plays the gif a single time instead of looping; returning false
                                // lets Glide go on and put the drawable into ivBoxGif.
                                resource.setLoopCount(1);
                                return false;
                            }

                            @Override
                            public boolean onLoadFailed(GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
                                return false;
                            }
                        })
                        .into(ivBoxGif);
                // The 1500 ms delay gives the box animation time to play before the reward panel
                // replaces it; the swap happens even if the gif failed to load.
                getReward.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        rela1.setVisibility(View.GONE);
                        rela2.setVisibility(View.VISIBLE);
                    }
                }, 1500);
            }
        });
        // Only reports the click; the dialog stays open.
        doubleOpen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.getDoubleRew();
                }
            }
        });
        tvOpenNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.getRewardOk();
                }
                // The listener is called before the dialog is dismissed.
                dismissDialog();
            }
        });

        Dialog dialog = new Dialog(context, R.style.GameDialog);
        dialog.setContentView(view);
        // Neither an outside touch nor the back key closes the dialog, so the buttons here are the
        // way out.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
        window.setWindowAnimations(android.R.style.Animation_InputMethod);
        return dialog;
    }

    //显示内容
    public void setRewards(AttackBackBean dialogBean, boolean isAd) {
        //广告奖励判断
        if (dialogBean.getGgads().getId() == 0) {
            // An ad reward id of 0 hides the double-reward area; any other id shows it.
            relaAdRew.setVisibility(View.GONE);
        } else {
            relaAdRew.setVisibility(View.VISIBLE);
        }
        //判断是否为翻倍奖励
        if (isAd) {
            // In the doubled case each amount is twice the base reward; for example, hongbao 150
            // becomes 300 / 100.0 = 3.0 on screen. The box step is skipped, and the double button
            // and area are disabled so taps on them no longer fire.
            jingyan = dialogBean.getJiangli().getJingyan() * 2;
            hongbao = (dialogBean.getJiangli().getHongbao() * 2) / 100.0;
            yushi = dialogBean.getJiangli().getYushi() * 2;
            rela1.setVisibility(View.GONE);
            rela2.setVisibility(View.VISIBLE);
            ivDouble.setVisibility(View.VISIBLE);
            relaAdRew.setBackgroundResource(R.drawable.shape_aaa_bg);//广告背景
            doubleOpen.setEnabled(false);
            relaAdRew.setEnabled(false);
        } else {
            jingyan = dialogBean.getJiangli().getJingyan();
            // In the single case hongbao 150 shows as 1.5.
            hongbao = dialogBean.getJiangli().getHongbao() / 100.0;
            yushi = dialogBean.getJiangli().getYushi();
        }
        //奖励显示
        if (dialogBean.getJiangli().getJingyan() > 0) {
            // Appending "" turns the number into text; hongbao is a double, so it prints as 3.0
            // rather than 3.
            jy.setText(jingyan + "");
        } else {
            linearJy.setVisibility(View.GONE);
        }
        if (dialogBean.getJiangli().getHongbao() > 0) {
            hb.setText(hongbao + "");
        } else {
            linearHb.setVisibility(View.GONE);
        }
        if (dialogBean.getJiangli().getYushi() > 0) {
            ys.setText(yushi + "");
        } else {
            linearYs.setVisibility(View.GONE);
        }
    }
}
