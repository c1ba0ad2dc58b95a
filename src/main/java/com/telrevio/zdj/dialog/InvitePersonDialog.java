/*
 * Shows a centred card with another user's avatar, nickname, WeChat and QQ numbers. The viewer can
 * copy either number to the clipboard or jump to UpdateContactActivity. initDialog builds the view
 * and routes every button to onClick. The constructor then fills the views from the YaoManBean, so
 * initDialog must have bound them by the time super(context) returns.
 */
package com.telrevio.zdj.dialog;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.telrevio.zdj.R;
import com.telrevio.zdj.base.BaseDialog;
import com.telrevio.zdj.ui.common.UpdateContactActivity;
import com.telrevio.zdj.ui.game.bean.YaoManBean;
import com.telrevio.zdj.utils.AtyUtils;

public class InvitePersonDialog extends BaseDialog implements View.OnClickListener {
    private TextView tv_invte_nickname,tv_phone_num,tv_weixin_num,tv_qq_num,tv_copy_num,tv_copy_qqnum;
    private ImageView iv_close;
    private TextView tv_me_updatemes;
    private RoundedImageView riv_photo;
    /**
     * The copy actions take their values from this bean, not from the text shown on screen.
     */
    private YaoManBean mYaoman;
    public InvitePersonDialog(Context context,YaoManBean yaoManBean) {
        super(context);
        mYaoman = yaoManBean;
        // If the avatar URL fails to load, the icon_empty image is shown instead.
        Glide.with(context).load(mYaoman.getHeadimgurl()).error(R.mipmap.icon_empty).into(riv_photo);
        tv_invte_nickname.setText(mYaoman.getPname());
        tv_qq_num.setText(mYaoman.getQq());
        tv_weixin_num.setText(mYaoman.getWeixin());
    }

    @Override
    public Dialog initDialog(Context context) {
        View view= View.inflate(context, R.layout.dialog_invite_person,null);
        riv_photo=view.findViewById(R.id.riv_photo);
        tv_invte_nickname=view.findViewById(R.id.tv_invte_nickname);
        tv_phone_num=view.findViewById(R.id.tv_phone_num);
        tv_weixin_num=view.findViewById(R.id.tv_weixin_num);
        tv_copy_num=view.findViewById(R.id.tv_copy_num);
        tv_qq_num=view.findViewById(R.id.tv_qq_num);
        tv_copy_qqnum=view.findViewById(R.id.tv_copy_qqnum);
        tv_me_updatemes=view.findViewById(R.id.tv_me_updatemes);
        iv_close=view.findViewById(R.id.iv_close);
        iv_close.setOnClickListener(this);
        tv_copy_num.setOnClickListener(this);
        tv_copy_qqnum.setOnClickListener(this);
        tv_me_updatemes.setOnClickListener(this);
        Dialog dialog = new Dialog(context, R.style.SimpleDialog);
        dialog.setContentView(view);
        // Because the dialog is not cancelable, the back key does nothing. The only ways to close
        // it are the close icon and the update-contact link.
        dialog.setCancelable(false);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER;
        // The width is three quarters of the screen, and the multiplication runs before the
        // division, so integer division drops only the final remainder. On a 1080-pixel-wide
        // screen this gives 1080*3/4 = 810.
        params.width=AtyUtils.getScreenWidth(context)*3/4;
        params.height=ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        window.setWindowAnimations(android.R.style.Animation_Toast);
        return dialog;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_close:
                dismissDialog();
                break;
            case R.id.tv_copy_num:
                // The empty check reads the displayed text, but the value copied is the bean's
                // WeChat field; the constructor set both from that same field. When the text is
                // empty, a toast says the user has no such information and nothing is copied.
                if(tv_weixin_num.getText().toString().equals("")){
                    AtyUtils.showShort(context,"该用户暂无相关信息！",true);
                }else {
                    ClipboardManager cmb = (ClipboardManager) context.getSystemService(context.CLIPBOARD_SERVICE);
                    // The clip has a null label and holds only the plain-text number, which
                    // replaces the current primary clip.
                    ClipData clipData = ClipData.newPlainText(null, mYaoman.getWeixin());
                    cmb.setPrimaryClip(clipData);
                    AtyUtils.showShort(context,"内容已复制",true);
                }
                break;
            case R.id.tv_copy_qqnum:
                // This applies the same empty-text rule as the WeChat copy, here to the QQ number.
                if(tv_qq_num.getText().toString().equals("")){
                    AtyUtils.showShort(context,"该用户暂无相关信息!",true);
                }else {
                    ClipboardManager cm = (ClipboardManager) context.getSystemService(context.CLIPBOARD_SERVICE);
                    ClipData mClipData = ClipData.newPlainText(null, mYaoman.getQq());
                    cm.setPrimaryClip(mClipData);
                    AtyUtils.showShort(context,"内容已复制",true);
                }
                break;
            case R.id.tv_me_updatemes:
                // This opens UpdateContactActivity and closes the dialog. The values shown here
                // are not refreshed afterwards.
                context.startActivity(new Intent(context, UpdateContactActivity.class));
                dismissDialog();
                break;
        }
    }
}
