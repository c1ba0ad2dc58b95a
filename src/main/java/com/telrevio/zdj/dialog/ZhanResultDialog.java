/*
 * Shows a full-screen result panel that compares the user's side with the opposing side.
 * initDialog inflates the layout, binds every view into fields and builds the Dialog. setData
 * fills those views from a ZhanResultBean, so it has to run after that binding. setData finds the
 * user's side by comparing getMycun() with the lvcun entry of the zhan map, writes that side's
 * images and numbers to the my* views and the other side's to the di* views, then uses the
 * separate win entry to pick the ivWin image.
 */
package com.telrevio.zdj.dialog;

import android.app.Dialog;
import android.content.Context;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.telrevio.zdj.R;
import com.telrevio.zdj.base.BaseDialog;
import com.telrevio.zdj.ui.game.bean.ZhanResultBean;
import com.telrevio.zdj.utils.AtyUtils;

import java.util.Map;

public class ZhanResultDialog extends BaseDialog {
    /**
     * Tag for the Log.e calls in setData that record which win image was chosen.
     */
    private String TAG="ZhanResultDialog=====";

    private TextView tvMyName;

    private TextView tvDiName;

    private ImageView ivMyZhan;

    private ImageView ivDiZhan;

    private ImageView ivMyqi;

    private ImageView ivDiqi;

    private TextView tvMyZhan;

    private TextView tvMyStart;

    private TextView tvDiZhan;

    private TextView tvDiStart;

    private TextView tvZhanState;

    private TextView tvOk;

    private ImageView ivWin;

    public ZhanResultDialog(Context context) {
        super(context);
    }

    @Override
    public Dialog initDialog(Context context) {
        View inflate = View.inflate(context, R.layout.dialog_zhan_result, null);
        tvMyName = inflate.findViewById(R.id.tv_my_name);
        tvDiName = inflate.findViewById(R.id.tv_di_name);

        ivMyZhan = inflate.findViewById(R.id.iv_my_zhan);
        ivDiZhan = inflate.findViewById(R.id.iv_di_zhan);
        ivMyqi = inflate.findViewById(R.id.iv_my_qizhi);
        ivDiqi = inflate.findViewById(R.id.iv_di_qizhi);

        tvMyZhan = inflate.findViewById(R.id.tv_my_zhan);
        tvMyStart = inflate.findViewById(R.id.tv_my_start);
        tvDiZhan = inflate.findViewById(R.id.tv_di_zhan);
        tvDiStart = inflate.findViewById(R.id.tv_di_start);
        tvZhanState = inflate.findViewById(R.id.tv_zhan_state);
        tvOk = inflate.findViewById(R.id.tv_ok);
        ivWin = inflate.findViewById(R.id.iv_win);

        // The OK button's only action is BaseDialog's dismissDialog.
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissDialog();
            }
        });

        Dialog dialog = new Dialog(context, R.style.DaZhuanPan);
        dialog.setContentView(inflate);
        // Outside touches can't close it, and the window is centered, fills the screen both ways
        // and opens with the platform's input-method animation.
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.CENTER;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        window.setWindowAnimations(android.R.style.Animation_InputMethod);
        return dialog;
    }

    public void setData(ZhanResultBean data) {
        // Stays null when cunluo is the literal "{}". In that case neither the user's name nor the
        // opponent's name is set.
        Map<Integer, String> map=null;
        if (!data.getCunluo().equals("{}")){
             // Serializes cunluo with Gson, then converts that JSON through AtyUtils.toMap into a
             // map from Integer keys to String names.
             map = AtyUtils.toMap(new Gson().toJson(data.getCunluo()), Integer.class, String.class);
            // Names over six characters are cut to their first four plus "...". An eight-character
            // name shows four characters and the dots, while a six-character name is shown whole.
            if (map.get(data.getMycun()).length()>6){
                tvMyName.setText(map.get(data.getMycun()).substring(0,4)+"...");
            }else {
                tvMyName.setText(map.get(data.getMycun()));
            }
        }

        // lvcun is turned to a string and parsed, so a value that isn't a plain integer makes
        // parseInt throw NumberFormatException.
        String lvcun = data.getZhan().get("lvcun").toString();
        // A match puts the user on the lv side: the my* views get lvling and the lv values, and
        // the di* views get hongling and the red values. The else branch swaps them.
        if (data.getMycun()==(Integer.parseInt(lvcun))){
            ivMyqi.setBackgroundResource(R.mipmap.lvling);
            ivMyZhan.setBackgroundResource(R.mipmap.lvling);
            tvMyStart.setText("获得:"+data.getZhan().get("lvstar"));
            tvMyZhan.setText("攻占:"+data.getZhan().get("lvqi"));

            // The raw redcun object is the lookup key, so it only finds a name when that value is
            // an Integer equal to a map key.
            if (map != null && map.get(data.getZhan().get("redcun")).length()>6){
                tvDiName.setText(map.get(data.getZhan().get("redcun")).substring(0,4)+"...");
            }else if (map != null) {
                tvDiName.setText(map.get(data.getZhan().get("redcun")));
            }

            ivDiqi.setBackgroundResource(R.mipmap.hongling);
            tvDiStart.setText("获得:"+data.getZhan().get("redstar"));
            tvDiZhan.setText("攻占:"+data.getZhan().get("redqi"));

            ivDiZhan.setBackgroundResource(R.mipmap.hongling);

        }else {
            ivMyqi.setBackgroundResource(R.mipmap.hongling);
            tvMyStart.setText("获得:"+data.getZhan().get("redstar"));
            tvMyZhan.setText("攻占:"+data.getZhan().get("redqi"));
            ivMyZhan.setBackgroundResource(R.mipmap.hongling);

            if (map != null && map.get(data.getZhan().get("lvcun")).length()>6){
                tvDiName.setText(map.get(data.getZhan().get("lvcun")).substring(0,4)+"...");
            }else if (map != null) {
                tvDiName.setText(map.get(data.getZhan().get("lvcun")));
            }
            ivDiqi.setBackgroundResource(R.mipmap.lvling);
            tvDiStart.setText("获得:"+data.getZhan().get("lvstar"));
            tvDiZhan.setText("攻占:"+data.getZhan().get("lvqi"));
            ivDiZhan.setBackgroundResource(R.mipmap.lvling);
        }
        // The cast needs win to be stored as an Integer. A value of 1 selects hongling and any
        // other value selects lvling, whichever side the user is on.
        int i = (Integer) data.getZhan().get("win");
        if (i==1){
            Log.e(TAG, "红旗");
            ivWin.setBackgroundResource(R.mipmap.hongling);
        }else {
            Log.e(TAG, "绿旗");
            ivWin.setBackgroundResource(R.mipmap.lvling);
        }
    }
}
