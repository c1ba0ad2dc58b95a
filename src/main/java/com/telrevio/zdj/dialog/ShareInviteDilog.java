/*
 * Shows a bottom-anchored share card, fills it from a network response, and lets the user save or
 * share a picture of it. Building the dialog binds the views, sizes the card and starts the
 * request in getInvite, whose success callback loads the background, avatar, name and code text
 * and draws a QR bitmap into the card. Either button renders the card into a bitmap with
 * SaveBitmapFromView and writes it as a JPEG through saveBitmap. The isCrop flag is carried
 * through both calls: true shows a "saved" hint and false hands the file to localshare.
 */
package com.telrevio.zdj.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zenrolor.net.utils.LogUtil;
import com.google.zxing.client.result.ParsedResultType;
import com.makeramen.roundedimageview.RoundedImageView;
import com.mylhyl.zxing.scanner.encode.QREncode;
import com.telrevio.zdj.R;
import com.telrevio.zdj.api.MyObserver;
import com.telrevio.zdj.app.MyApp;
import com.telrevio.zdj.base.BaseDialog;
import com.telrevio.zdj.bean.InviteCodeBean;
import com.telrevio.zdj.listener.HintDialogListener;
import com.telrevio.zdj.ui.common.LoginActivity;
import com.telrevio.zdj.utils.AtyUtils;
import com.telrevio.zdj.utils.SpUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

//邀请好友 分享弹窗

public class ShareInviteDilog extends BaseDialog {
    /**
     * Container whose drawn contents become the saved or shared picture; initDialog resizes it to
     * keep the background's proportions.
     */
    RelativeLayout rl_image;//图片分享的界面
    RoundedImageView   riv_share_img; //底图
    RoundedImageView   riv_photo;//个人头像
    TextView tvCrop;//保存图片
    TextView tv_my_code;//我的编码
    TextView tv_name;//名字
    TextView                                tv_share; //分享
    private ImageView   iv_image;//二维码
    private ImageView   iv_close;//关闭

    public ShareInviteDilog(Context context) {
        super(context);
    }

    @Override
    public Dialog initDialog(Context context) {
        View view = View.inflate(context, R.layout.dialog_share_invite, null);
        rl_image= view.findViewById(R.id.rl_image);
        riv_share_img= view.findViewById(R.id.riv_share_img);
        riv_photo= view.findViewById(R.id.riv_photo);
        tvCrop= view.findViewById(R.id.tv_crop);
        tv_my_code= view.findViewById(R.id.tv_my_code);
        tv_name= view.findViewById(R.id.tv_name);
        tv_share= view.findViewById(R.id.tv_share);
        iv_image= view.findViewById(R.id.iv_image);
        iv_close= view.findViewById(R.id.iv_close);
        //底图太大了 设为屏幕的0.7 算出 高度宽度 g根据图片宽高转换高度
        int screenWidth = AtyUtils.getScreenWidth(context);
        // The card takes 70% of the screen width, e.g. 1080 px wide gives 1080 * 7 / 10 = 756.
        int i1 = screenWidth * 7 / 10;
        ViewGroup.LayoutParams layoutParams = rl_image.getLayoutParams();
        layoutParams.width=i1;
        // Height keeps a 780:1273 width-to-height ratio; multiplying before dividing keeps
        // precision, so 756 * 1273 / 780 = 1233 after integer division.
        layoutParams.height= i1 *1273/780;
        rl_image.setLayoutParams(layoutParams);
        tvCrop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                 // Saves to the gallery and then shows a confirmation hint instead of opening a
                 // share sheet.
                 SaveBitmapFromView(rl_image,true);
            }
        });
        tv_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Writes the same file as the save button, then opens the system share chooser for
                // it.
                SaveBitmapFromView(rl_image,false);
            }
        });
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialog();
            }
        });
        LogUtil.loge("dbg","ShareInviteDilog");
        // The dialog is bottom-gravity and uses the platform toast animation.
        Dialog dialog = initMatchDialog(view, context, Gravity.BOTTOM, android.R.style.Animation_Toast);
        dialog.setCancelable(true);
        // The request starts only after every view field is bound, because the success callback
        // writes into those fields.
        getInvite();
        return dialog;
    }

    private void getInvite() {
        LogUtil.loge("dbg","ShareInviteDilog");
        // The loading dialog is local to this call, so only onSuccess can dismiss it.
        LoadingDialog loadingDialog = new LoadingDialog(context);
        loadingDialog.show();
        Map<String, Object> map = new HashMap<>();
        map.put("acflag", "yaoqing");

        // The request runs on the IO scheduler, and results are delivered on the main thread so
        // the callback may update views directly.
        MyApp.getService().yaoqing(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObserver<InviteCodeBean>(context) {
                    @Override
                    public void onSuccess(InviteCodeBean bean) {
                        //保存信息
                        SpUtils.putSharePre("MY_COOKIE", bean.getCcccck());
                        // Both values are stored before the flag is checked, so they are saved
                        // even when the response leads to login or to a message.
                        SpUtils.putSharePre("Formhash", bean.getFormhash());

                        // Flag 1 fills the card, flag 2 opens the login screen, and any other
                        // value shows the server message. The loading dialog is dismissed for
                        // every flag.
                        loadingDialog.dismiss();
                        if (bean.getFlag() == 1) {
                            String addImg = SpUtils.getSharePreStr("addImg");
                            // The background URL is the stored "addImg" prefix joined directly
                            // with the response's bgimg path.
                            Glide.with(context).load(addImg + bean.getBgimg()).into(riv_share_img);
                            // When the code is null, the layout's own text for tv_my_code is left
                            // in place.
                            if (bean.getSpace().getYaocode() != null) {
                                tv_my_code.setText("我的二维码：" + bean.getSpace().getYaocode());
                            }
                            Glide.with(context).load(bean.getSpace().getHeadimgurl())
                                    .error(R.mipmap.icon_empty).into(riv_photo);
                            tv_name.setText(bean.getSpace().getPname());
                            //生成二维码
                            Bitmap bitmap = new QREncode.Builder(context)
                                    .setColor(context.getResources().getColor(R.color.black))
                                    .setParsedResultType(ParsedResultType.TEXT)
                                    .setContents(bean.getErweima())
                                    .build()
                                    .encodeAsBitmap();
                            // The QR bitmap is drawn in black and encodes getErweima() as plain
                            // text.
                            iv_image.setImageBitmap(bitmap);
                        } else if (bean.getFlag() == 2) {
                            // The login screen is started from the dialog's context, and this
                            // dialog is not dismissed.
                            context.startActivity(new Intent(context, LoginActivity.class));
                        } else {
                            AtyUtils.showShort(context, bean.getMsg(), false);
                        }
                    }
                });
    }



    /**
     * 保存图片到相册
     *
     * @param v
     */
    public void SaveBitmapFromView(View v,boolean isCrop) {
        // The buttons are inside the showing dialog, so by the time they are clicked the card has
        // its laid-out size.
        int w = v.getWidth();
        int h = v.getHeight();

        Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bmp);
        // draw renders the whole card into the bitmap, including the loaded images and the QR
        // code.
        v.draw(c);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
        // The name has second resolution, so two saves in the same second share one filename.
        String format = simpleDateFormat.format(new Date());
        saveBitmap(bmp, format + ".jpg",isCrop);
    }

    public void saveBitmap(Bitmap bm, String picName,boolean isCrop) {
        String PATH = null;
        String brand = Build.BRAND;//手机品牌
        // A brand match picks the DCIM/Camera subfolder; every other brand writes directly into
        // DCIM.
        if (brand.equals("Xiaomi")) { // 小米手机
            PATH = Environment.getExternalStorageDirectory().getPath() + "/DCIM/Camera/" + picName;
        } else {
            PATH = Environment.getExternalStorageDirectory().getPath() + "/DCIM/" + picName;
        }
        File f = new File(PATH);
        // An existing file with the same name is removed first, so the new picture replaces it.
        if (f.exists()) {
            f.delete();
        }
        try {
            FileOutputStream out = new FileOutputStream(f);
            // JPEG quality 90. The copy into MediaStore, titled with picName, happens only when
            // compression reports success.
            if (bm.compress(Bitmap.CompressFormat.JPEG, 90, out)) {
                out.flush();
                out.close();
                MediaStore.Images.Media.insertImage(context.getContentResolver(), f.getAbsolutePath(), picName, null);
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            // On a write failure the method returns early, so no scan broadcast, hint or share
            // follows.
            return;
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        //图库更新广播
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + PATH)));
        // isCrop chooses what follows the save: true shows a hint dialog, false shares the file
        // just written.
        if (isCrop){
        DefaultHintDialog defaultHintDialog = new DefaultHintDialog(context);
        defaultHintDialog.showHintDialog("图片已保存相册，请分享给好友！", new HintDialogListener() {
            @Override
            public void clickConfirmButton() {
                // Both buttons of the hint only close it; the share dialog stays open.
                defaultHintDialog.dismissDialog();

            }

            @Override
            public void clickCancelButton() {
                defaultHintDialog.dismissDialog();

            }
        });
        }else {
            // The shared file is the one in DCIM, not the MediaStore copy made above.
            localshare(context, f);
        }
    }



    /**
     * 分享
     */
    public void localshare(Context context, File f) {
        //由文件得到uri
        Uri imageUri = Uri.fromFile(f);
        // An ACTION_SEND intent carries the image URI in EXTRA_STREAM.
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.setType("image/");
        shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
        // Wrapping the intent in a chooser titled "分享图片" makes the user pick the target app each
        // time.
        context.startActivity(Intent.createChooser(shareIntent, "分享图片"));
    }

}
