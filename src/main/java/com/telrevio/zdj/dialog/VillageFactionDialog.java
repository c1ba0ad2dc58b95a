/*
 * Shows a territory's state in a full-screen dialog. A flag image is picked by color code, a
 * status message and action button by occupation status, and an optional rounded head image is
 * loaded through Glide. setQiInfo fills these views and so must be called after initDialog has
 * found them. The action button forwards to the listener without closing the dialog. The close
 * icon, the back key and an outside touch each dismiss it.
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
import com.makeramen.roundedimageview.RoundedImageView;
import com.telrevio.zdj.R;
import com.telrevio.zdj.base.BaseDialog;
import com.telrevio.zdj.listener.DialogCallBackListener;
import com.telrevio.zdj.utils.SpUtils;

public class VillageFactionDialog extends BaseDialog {
    private DialogCallBackListener mListener;
    private RoundedImageView ivHead;
    private ImageView ivQizhi;
    private TextView duoqi;
    private String aliyun;
    private TextView tvState;
    private TextView tvState2;

    public VillageFactionDialog(Context context, DialogCallBackListener mListener) {
        super(context);
        this.mListener = mListener;
    }

    @Override
    public Dialog initDialog(Context context) {
        View view = View.inflate(context, R.layout.dialog_village_faction, null);
        aliyun = SpUtils.getSharePreStr("addImg");
        duoqi = view.findViewById(R.id.tv_duoqi);
        tvState = view.findViewById(R.id.tv_state);
        tvState2 = view.findViewById(R.id.tv_state2);
        duoqi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The dialog stays open after the callback; whether to close it is left to the
                // listener.
                if (mListener != null) {
                    mListener.callback();
                }

            }
        });
        ivHead = view.findViewById(R.id.round_head);


        ivQizhi = view.findViewById(R.id.iv_qizhi);

        ImageView iv_close = view.findViewById(R.id.iv_close);
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialog();
            }
        });

        final Dialog mDialog = new Dialog(context, R.style.DaZhuanPan);
        // Cancelable both ways, so back and an outside touch close the dialog just as iv_close
        // does.
        mDialog.setCanceledOnTouchOutside(true);
        mDialog.setCancelable(true);
        mDialog.setContentView(view);

        Window window = mDialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.CENTER;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        window.setWindowAnimations(android.R.style.Animation_InputMethod);
        return mDialog;
    }


    public void setQiInfo(int color, int occuStatus, String logo) {
        // Color codes 0, 1 and 2 each select one of three flag images; any other value leaves the
        // image that was already set.
        if (color == 0) {
            ivQizhi.setImageResource(R.mipmap.lanling);
        }
        if (color == 1) {
            ivQizhi.setImageResource(R.mipmap.hongling);
        }
        if (color == 2) {
            ivQizhi.setImageResource(R.mipmap.lvling);
        }
        // Status 0 shows the button and both lines. Status 1 shows the button and makes the second
        // line INVISIBLE, so it still keeps its space. Status 2 removes the button with GONE. Any
        // other status leaves the views as an earlier call set them.
        if (occuStatus==0) {
            duoqi.setText("占领");
            duoqi.setVisibility(View.VISIBLE);
            tvState2.setVisibility(View.VISIBLE);
            tvState.setText("领地未被占领，快去占领吧！");
            tvState2.setText("占领新领地将会放弃已占领的领地");
        } else if (occuStatus==1) {
            duoqi.setText("夺旗");
            duoqi.setVisibility(View.VISIBLE);
            tvState.setText("领地已被敌方占领，可前往攻打");
            tvState2.setVisibility(View.INVISIBLE);
        } else if (occuStatus==2) {
            duoqi.setVisibility(View.GONE);
            tvState.setText("领地已被我方成员占领");
            tvState2.setVisibility(View.INVISIBLE);
        }

        // logo must not be null, since equals is called on it. An empty string hides the head
        // image; any other value is handed to Glide as the image source.
        if (logo.equals("")) {
            ivHead.setVisibility(View.GONE);
        } else {
            ivHead.setVisibility(View.VISIBLE);
            Glide.with(context).load(logo).into(ivHead);
        }

    }
}
