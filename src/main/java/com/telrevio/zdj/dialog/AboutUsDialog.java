/*
 * Centered dialog that shows a remote image, loaded from a stored base address plus a given path,
 * and lets the user save what the image view currently draws as a JPEG under DCIM. initDialog
 * builds the view and click handlers. setUrl then sizes the view, starts the image load and shows
 * the dialog. Saving draws the view into a bitmap, writes it to a file, registers it with the
 * media store, broadcasts a scan request and shows a confirmation hint.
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
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.telrevio.zdj.R;
import com.telrevio.zdj.base.BaseDialog;
import com.telrevio.zdj.listener.HintDialogListener;
import com.telrevio.zdj.utils.AtyUtils;
import com.telrevio.zdj.utils.SpUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 关于我们
 */
public class AboutUsDialog extends BaseDialog {

    private ImageView iv_close;
    private RoundedImageView riv_code;
    private String url;
    private TextView tv_down;
    private View view;
    private String aliyun;

    public AboutUsDialog(Context context) {
        super(context);
    }

    public void setUrl(String url) {
        this.url = url;
        // The base address is read from shared preferences under "addImg" and put in front of url.
        aliyun = SpUtils.getSharePreStr("addImg");
        // view is assigned only in initDialog, so initDialog must have run before setUrl is
        // called.
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        // Width is four fifths of the screen; the multiply comes first in integer math, so a
        // 1080-pixel-wide screen gives 1080 * 4 / 5 = 864.
        lp.width = AtyUtils.getScreenWidth(context) * 4 / 5;
        view.setLayoutParams(lp);
        // If the load fails, the icon_empty drawable is shown instead.
        Glide.with(context).load(aliyun + url).error(R.mipmap.icon_empty).into(riv_code);
        showDialog();
    }

    @Override
    public Dialog initDialog(Context context) {

        view = View.inflate(context, R.layout.dialog_about_us, null);
        iv_close = (ImageView) view.findViewById(R.id.iv_close);
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissDialog();
            }
        });

        riv_code = (RoundedImageView) view.findViewById(R.id.riv_code);
        tv_down = (TextView) view.findViewById(R.id.tv_down);
        tv_down.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The bitmap takes the image view's current size and is filled by the view's own
                // draw, so it captures what the view shows.
                Bitmap bmp= Bitmap.createBitmap(riv_code.getWidth(),riv_code.getHeight(), Bitmap.Config.ARGB_8888);
                //生成画布，之前imv必须有宽高，不然的话值为0
                Canvas canvas=new Canvas(bmp);
                riv_code.draw(canvas);
                // The timestamp stops at seconds, giving a 14-digit name plus .jpg, so two saves
                // in the same second share a name and the later one replaces the first.
                SimpleDateFormat sDateFormat    =   new SimpleDateFormat("yyyyMMddHHmmss");
                String    date    =    sDateFormat.format(new    Date());
                saveBitmap(bmp,date+".jpg");
            }
        });
        return initWrapDialog(view, context, Gravity.CENTER, android.R.style.Animation_InputMethod);

    }

    public void saveBitmap(Bitmap bitmap, String fileName){
        String fileUrl;
        // An exact, case-sensitive brand match picks DCIM/Camera; every other brand writes
        // straight into DCIM.
        if(Build.BRAND.equals("Xiaomi")){ // 小米手机
            fileUrl = Environment.getExternalStorageDirectory().getPath() + "/DCIM/Camera/" + fileName;
        }else{
            fileUrl = Environment.getExternalStorageDirectory().getPath() + "/DCIM/" + fileName;
        }

        File file   =    new File(fileUrl);
        // Any existing file with the same name is deleted before writing.
        if(file.exists()){
            file.delete();
        }
        try{
            FileOutputStream fos    =    new    FileOutputStream(file);
            // JPEG quality is 90; the stream is flushed and closed and the file inserted into the
            // gallery only when compress reports success.
            if(bitmap.compress(Bitmap.CompressFormat.JPEG,    90,    fos)){
                fos.flush();
                fos.close();

                // 把文件插入到系统图库
                MediaStore.Images.Media.insertImage(context.getContentResolver(), file.getAbsolutePath(), fileName, null);
            }
        } catch(FileNotFoundException e) {
            // Either exception returns early, so neither the scan broadcast nor the hint happens.
            e.printStackTrace();
            return;
        }catch    (IOException    e)    {
            e.printStackTrace();
            return;
        }

        // 通知图库更新
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + fileUrl)));

        DefaultHintDialog defaultHintDialog = new DefaultHintDialog(context);
        // Confirm and cancel both close the hint and this dialog.
        defaultHintDialog.showHintDialog("图片已保存相册！", new HintDialogListener() {
            @Override
            public void clickConfirmButton() {
                dismissDialog();
                defaultHintDialog.dismissDialog();
            }

            @Override
            public void clickCancelButton() {
                dismissDialog();
                defaultHintDialog.dismissDialog();
            }
        });
    }
}
