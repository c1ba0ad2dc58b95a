/*
 * Non-cancelable dialog that reports an automatic run: total, hit and miss counts, elapsed time
 * and a state label over an animated image. setData fills the counts and switches between the
 * running and finished states through mTm, while setTime updates only the clock. Its two buttons
 * report back through AutoDialogListener, and what the main button does depends on the mTm last
 * passed to setData.
 */
package com.telrevio.zdj.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.telrevio.zdj.R;
import com.telrevio.zdj.base.BaseDialog;
import com.telrevio.zdj.listener.AutoDialogListener;

import java.util.Locale;

public class AutoPtDialog extends BaseDialog {

    private String TAG = "AutoPtDialog=======";
    private Context mContext;
    private TextView tvAllNum, tvZhongNum, tvBuzhong, tvAutoTime, tvHint, tvAutoState;
    private TextView ivFold,tvOffAuto;
    private ImageView ivManghe;
    private AutoDialogListener mAutoDialogListener;
    /**
     * A value of 1 means finished, and any other value counts as running; it stays 0 until setData
     * is called.
     */
    private int mTm;
    private int pic;

    public AutoPtDialog(Context context, int pic, AutoDialogListener callBackListener) {
        super(context);
        this.mContext = context;
        this.pic = pic;
        this.mAutoDialogListener = callBackListener;
        // ivManghe is assigned only in initDialog, so initDialog must already have run for this
        // GIF load to reach the view; setData later swaps it for a still bitmap once the run is
        // finished.
        Glide.with(context).asGif().load(pic).into(ivManghe);
    }

    @Override
    public Dialog initDialog(Context context) {

        View view = View.inflate(context, R.layout.dialog_auto_pt, null);

        tvAllNum = view.findViewById(R.id.tv_all_num);
        tvZhongNum = view.findViewById(R.id.tv_zhong_num);
        tvBuzhong = view.findViewById(R.id.tv_buzhong);
        tvAutoTime = view.findViewById(R.id.tv_auto_time);
        tvHint = view.findViewById(R.id.tv_hint);// 未中奖提示
        ivManghe = view.findViewById(R.id.iv_manghe);
        tvAutoState = view.findViewById(R.id.tv_auto_state);

        ivFold = view.findViewById(R.id.tv_fold);// 收起
        ivFold.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no listener, the tap does nothing and the dialog stays open.
                if (mAutoDialogListener != null) {
                    dismissDialog();
                    mAutoDialogListener.clickCancelButton();
                }
            }
        });

        tvOffAuto = view.findViewById(R.id.tv_off_auto);// 关闭自动
        tvOffAuto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When finished, the dialog closes before againConfirmButton is called; while
                // running, clickConfirmButton is called and the dialog is left open.
                if (mTm == 1) {// 已结束
                    if (mAutoDialogListener != null) {
                        dismissDialog();
                        mAutoDialogListener.againConfirmButton();
                    }
                } else {// 结束自动拼团
                    if (mAutoDialogListener != null) {
                        mAutoDialogListener.clickConfirmButton();
                    }
                }
            }
        });

        Dialog dialog = new Dialog(context, R.style.DaZhuanPan);
        dialog.setContentView(view);
        // Neither outside touches nor back close this dialog, so it is closed by the buttons'
        // handlers or by the caller.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.CENTER;
        // Full width, content height and centered, with the input method slide animation.
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        window.setWindowAnimations(android.R.style.Animation_InputMethod);
        return dialog;
    }

    /**
     * Misses are worked out as all minus zhong: all 10 and zhong 3 show 7. Nothing clamps the
     * result, so a zhong above all shows a negative number.
     */
    public void setData(int all, int zhong, int time, int mTm) {
        this.mTm = mTm;
        tvAllNum.setText("" + all);
        tvZhongNum.setText("" + zhong);
        tvAutoTime.setText(getStringTime(time));
        tvBuzhong.setText("" + (all - zhong));

        // The finished state hides the fold button, relabels the main button and replaces the GIF
        // with a still frame of the same resource.
        if (mTm == 1) {
            ivFold.setVisibility(View.GONE);
            tvOffAuto.setText("确定");
            tvAutoState.setText("自动拼团(已结束)");
            Glide.with(context).asBitmap().load(pic).into(ivManghe);
        } else {
            tvAutoState.setText("自动拼团(进行中)");
        }

    }

    public void setTime(int time) {
        tvAutoTime.setText(getStringTime(time));
    }

    /**
     * 格式化时间
     */
    private String getStringTime(int timeMs) {
        // Input is treated as seconds: 3725 gives 1 hour, 2 minutes and 5 seconds, shown as
        // 01:02:05. Hours do not wrap at 24, so 90000 shows 25:00:00.
        int i = timeMs / 3600;// 小时
        int i1 = timeMs % 3600 / 60;// 分钟
        int i2 = timeMs % 60;// 秒
        return String.format(Locale.CHINA, "%02d:%02d:%02d", i, i1, i2);
    }
}
