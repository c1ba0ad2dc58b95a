/*
 * Drives a real-name verification screen whose layout follows a numeric state, wxauth, returned by
 * the server. inData posts acflag "wxlogin", stores a successful reply in wxLoginInfo and calls
 * getState, which shows one of three panels. State 0 shows a background image and a QR code to be
 * saved as a picture. State 1 shows a name form filled by getRealName. Any other value shows the
 * finished panel. Each network reply first hands its cookie and formhash back through
 * setBackCookie and setBackFormhash. Clicks go through onViewClicked to saving the picture,
 * submitting the name, switching back to edit mode, or clearing the verification and reloading
 * through inData.
 */
package com.telrevio.zdj.ui.me;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.zxing.client.result.ParsedResultType;
import com.makeramen.roundedimageview.RoundedImageView;
import com.mylhyl.zxing.scanner.encode.QREncode;
import com.telrevio.zdj.R;
import com.telrevio.zdj.api.MyObserver;
import com.telrevio.zdj.app.MyApp;
import com.telrevio.zdj.base.BaseActivity;
import com.telrevio.zdj.base.BaseBean;
import com.telrevio.zdj.dialog.DefaultHintDialog;
import com.telrevio.zdj.listener.HintDialogListener;
import com.telrevio.zdj.ui.common.LoginActivity;
import com.telrevio.zdj.ui.me.bean.RealNameBean;
import com.telrevio.zdj.ui.me.bean.SpaceBean;
import com.telrevio.zdj.ui.me.bean.WxLogin;
import com.telrevio.zdj.utils.ActivityCollector;
import com.telrevio.zdj.utils.AtyUtils;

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

import pub.devrel.easypermissions.EasyPermissions;

/**
 * 微信实名认证
 */
public class WxRzActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.commonTitle)
    TextView commonTitle;
    @BindView(R.id.tv_right_text)
    TextView tvRightText;
    @BindView(R.id.iv_code)
    ImageView ivCode;
    @BindView(R.id.linear_bg)
    RelativeLayout linearBG;
    @BindView(R.id.iv_bg)
    ImageView ivBg;
    @BindView(R.id.ll_atonce_auth)
    LinearLayout llAtonceAuth;
    @BindView(R.id.iv_auth_ok)
    ImageView ivAuthOk;
    @BindView(R.id.tv_alreay_realname)
    TextView tvAlready;
    @BindView(R.id.tv_realname_auth)
    TextView tvRealName;
    @BindView(R.id.et_input_name)
    EditText etInputName;
    @BindView(R.id.linear_ok)
    LinearLayout linearOk;
    @BindView(R.id.round_img)
    RoundedImageView roundImg;
    @BindView(R.id.tv_nickname)
    TextView tvNickName;
    @BindView(R.id.tv_again)
    TextView tvAgain;
    /**
     * Shared instance from SpaceBean.getInstance; getState prefixes its getAddimg value to the
     * background image path, so it must be set before any reply arrives.
     */
    private SpaceBean spaceBean;
    /**
     * Latest successful wxlogin reply. Its wxauth chooses the panel in getState, and the
     * right-text click changes that value locally without telling the server.
     */
    private WxLogin wxLoginInfo;
    @BindView(R.id.rela_info)
    RelativeLayout relaInfo;

    @Override
    protected void init(Bundle savedInstanceState) throws Exception {
        // Assigned before inData starts, so spaceBean is ready by the time the reply reaches
        // getState and builds the background URL.
        spaceBean = SpaceBean.getInstance();
        setToolBar(toolbar);
        commonTitle.setText("实名认证");
        tvRightText.setText("保存");
        inData();
    }

    /**
     * Only a flag of 1 stores the reply and redraws. Any other flag shows the server message and
     * leaves wxLoginInfo untouched, so a failed reload keeps the panel that was already shown.
     */
    private void inData() {
        Map<String, Object> params = new HashMap<>();
        params.put("acflag", "wxlogin");
        MyApp.getService().wxrz(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new MyObserver<WxLogin>(WxRzActivity.this, false) {
                    @Override
                    public void onSuccess(WxLogin wxLogin) {
                        // Cookie and formhash are passed back before the flag is checked, so they
                        // are kept even when the reply reports failure.
                        setBackCookie(wxLogin.getCcccck());
                        setBackFormhash(wxLogin.getFormhash());
                        if (wxLogin.getFlag() == 1) {
                            wxLoginInfo = wxLogin;
                            getState();
                        } else {
                            AtyUtils.showShort(getContext(), wxLogin.getMsg(), true);
                        }
                    }
                });
    }

    /**
     * Posts acflag "wxgetname" to fill the form with the stored name and show the verified account
     * card. Flag 2 opens the login screen without finishing this one, and any other flag shows the
     * server message.
     */
    private void getRealName() {
        Map<String, Object> params = new HashMap<>();
        params.put("acflag", "wxgetname");
        MyApp.getService().getname(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new MyObserver<RealNameBean>(WxRzActivity.this, false) {
                    @Override
                    public void onSuccess(RealNameBean realNameBean) {
                        setBackCookie(realNameBean.getCcccck());
                        setBackFormhash(realNameBean.getFormhash());
                        if (realNameBean.getFlag() == 1) {
                            etInputName.setText(realNameBean.getWxname());
                            // The image check and the name check each set relaInfo, and the name
                            // check runs second, so it decides the result. With an image but an
                            // empty name the card is hidden; with a name but no image the card
                            // shows text without a picture.
                            if (!TextUtils.isEmpty(realNameBean.getAuthinfor().getAuthimg())) {
                                relaInfo.setVisibility(View.VISIBLE);
                                Glide.with(getContext()).asDrawable()
                                        .load(realNameBean.getAuthinfor().getAuthimg())
                                        .into(roundImg);
                            } else {
                                relaInfo.setVisibility(View.GONE);
                            }
                            if (!TextUtils.isEmpty(realNameBean.getAuthinfor().getAuthname())) {
                                relaInfo.setVisibility(View.VISIBLE);
                                tvNickName.setText(realNameBean.getAuthinfor().getAuthname());
                            } else {
                                relaInfo.setVisibility(View.GONE);
                            }
                        } else if (realNameBean.getFlag() == 2) {
                            startActivity(new Intent(getContext(), LoginActivity.class));
                        } else {
                            AtyUtils.showShort(getContext(), realNameBean.getMsg(), false);
                        }
                    }
                });
    }

    /**
     * Reloads each time the activity returns from being stopped, so the panel follows any change
     * made on the server while the user was elsewhere.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        inData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wx_rz;
    }

    /**
     * wxLoginInfo stays null until the first successful inData reply. Clicks that need it are
     * ignored until then.
     */
    @OnClick({R.id.tv_realname_auth, R.id.tv_right_text, R.id.tv_again, R.id.linear_bg})
    public void onViewClicked(View view) {
        // A click on linear_bg reaches this method too but matches no case, so it does nothing.
        switch (view.getId()) {
            case R.id.tv_realname_auth:
                if (wxLoginInfo == null) {
                    break;
                }
                // In state 0 this button reads "保存图片" and saves the QR panel as a picture; in any
                // other state it submits the typed name.
                if (wxLoginInfo.getWxauth() == 0) {
                    requestPerimission();
                } else {
                    commitName();
                }
                break;
            case R.id.tv_right_text://修改实名
                if (wxLoginInfo == null) {
                    break;
                }
                // Forces state 1 locally with no server call, which swaps the finished panel for
                // the name form; getState then fetches the stored name again.
                wxLoginInfo.setWxauth(1);
                getState();
                break;
            case R.id.tv_again://重新认证
                // The clearing request is sent only from the confirm button; cancel has an empty
                // handler.
                DefaultHintDialog dialog = new DefaultHintDialog(getContext());
                dialog.showHintDialog("重新认证会删除现在认证信息，确定要重新认证吗？", new HintDialogListener() {
                    @Override
                    public void clickConfirmButton() {
                        deleteApprove();
                    }

                    @Override
                    public void clickCancelButton() {

                    }
                });
                break;
        }
    }

    /**
     * Posts acflag "clearauth" with cls 2. On flag 1 inData reloads, so the panel follows whatever
     * state the server now reports; otherwise the server message is shown.
     */
    private void deleteApprove() {
        Map<String, Object> params = new HashMap<>();
        params.put("acflag", "clearauth");
        params.put("cls", 2);
        MyApp.getService().clearAuth(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new MyObserver<BaseBean>(WxRzActivity.this, false) {
                    @Override
                    public void onSuccess(BaseBean baseBean) {
                        setBackFormhash(baseBean.getFormhash());
                        setBackCookie(baseBean.getCcccck());
                        if (baseBean.getFlag() == 1) {
                            inData();
                        } else {
                            AtyUtils.showShort(getContext(), baseBean.getMsg(), true);
                        }
                    }
                });
    }

    /**
     * Both storage permissions must be held before saveBitmap writes under the external storage
     * root.
     */
    private String[] mPerms = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the result to EasyPermissions as well, so it can process the answer to request
        // code 1 sent by requestPerimission.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * 请求读写权限
     */
    private void requestPerimission() {
        // With both permissions held the picture is saved at once. Otherwise only the request with
        // code 1 is shown, and nothing is saved during this call.
        if (EasyPermissions.hasPermissions(getContext(), mPerms)) {
            SaveBitmapFromView(linearBG, true);
        } else {
            EasyPermissions.requestPermissions(this, "领取奖励需要开通读写权限！",
                    1, mPerms);
        }
    }

    private void commitName() {
        // An empty name field stops here with a prompt and sends no request.
        if (AtyUtils.isTextEmpty(etInputName)) {
            AtyUtils.showShort(getContext(), "请输入微信实名", false);
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("acflag", "wxsetname");
        params.put("name", AtyUtils.getText(etInputName));
        MyApp.getService().setName(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new MyObserver<BaseBean>(WxRzActivity.this, true) {
                    @Override
                    public void onSuccess(BaseBean baseBean) {
                        setBackCookie(baseBean.getCcccck());
                        setBackFormhash(baseBean.getFormhash());
                        // On flag 1 the screen closes only when the cached wxauth is 1; for any
                        // other cached value nothing visible happens. wxLoginInfo is non-null here
                        // because the click that leads here checks it first.
                        if (baseBean.getFlag() == 1) {
                            if (wxLoginInfo.getWxauth() == 1) {
                                AtyUtils.showShort(getContext(), "认证成功", true);
                                // If a WithDrawActivity is open, its isUpdate flag is set so that
                                // screen can react once this one finishes.
                                WithDrawActivity aty = ActivityCollector.getActivity(WithDrawActivity.class);
                                if (aty != null) {
                                    aty.isUpdate = true;
                                }
                                finish();
                            }
                        } else if (baseBean.getFlag() == 2) {
                            // Flag 2 redraws from the cached wxLoginInfo without a new request.
                            getState();
                        } else {
                            AtyUtils.showShort(getContext(), baseBean.getMsg(), false);
                        }
                    }
                });
    }

    /**
     * Draws the view into a bitmap of its current width and height, so the view must already be
     * laid out; a zero width or height makes Bitmap.createBitmap throw. The file name is the
     * current time in the pattern yyyyMMddHHmmss, fourteen digits, followed by ".jpg".
     */
    public void SaveBitmapFromView(View v, boolean showHint) {
        int w = v.getWidth();
        int h = v.getHeight();
        Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bmp);
        v.draw(c);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
        // Two saves within the same second produce the same name; saveBitmap then deletes the
        // older file before writing.
        String fileName = sdf.format(new Date()) + ".jpg";
        saveBitmap(bmp, fileName, showHint);
    }


    public void saveBitmap(Bitmap bm, String fileName, boolean showHint) {
        String path;
        // One device brand gets "DCIM/Camera/", and every other brand gets "DCIM/"; both sit under
        // the external storage root.
        if (android.os.Build.BRAND.equals("Xiaomi")) { // 小米手机
            path = Environment.getExternalStorageDirectory().getPath() + "/DCIM/Camera/";
        } else {
            path = Environment.getExternalStorageDirectory().getPath() + "/DCIM/";
        }
        File savefile = new File(path + fileName);
        // Removing an existing file of the same name means the new picture replaces it.
        if (savefile.exists()) {
            savefile.delete();
        }
        try {
            FileOutputStream fos = new FileOutputStream(savefile);
            // Writes JPEG at quality 90. The stream is flushed, closed and registered with
            // MediaStore only when compress reports success.
            if (bm.compress(Bitmap.CompressFormat.JPEG, 90, fos)) {
                fos.flush();
                fos.close();
                MediaStore.Images.Media.insertImage(getContentResolver(), savefile.getAbsolutePath(), fileName, null);
            }
        } catch (FileNotFoundException e) {
            // A failure to open or write the file returns early, so neither the scan broadcast nor
            // the hint is sent.
            e.printStackTrace();
            return;
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        // 最后通知图库更新
        sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + path + fileName)));
        // The scan broadcast and the hint are still sent when compress fails, so the hint does
        // not prove the file exists.
        if (showHint) {
            // Both buttons only dismiss the dialog; no further action follows the save.
            DefaultHintDialog defaultHintDialog = new DefaultHintDialog(getContext());
            defaultHintDialog.showHintDialog("图片已保存相册，赶快去认证吧！", new HintDialogListener() {
                @Override
                public void clickConfirmButton() {
                    defaultHintDialog.dismissDialog();
                }

                @Override
                public void clickCancelButton() {
                    defaultHintDialog.dismissDialog();
                }
            });

        }

    }

    /**
     * Reads wxLoginInfo without a null check. It is reached only after a flag-1 wxlogin reply or
     * from click paths that check wxLoginInfo first.
     */
    private void getState() {
        Log.i("type", wxLoginInfo.getWxauth() + "=======================");
        if (wxLoginInfo.getWxauth() == 0) {//未认证
            // The background URL is the addimg prefix joined directly to bgimg. The QR code
            // encodes erweima as plain text in black and is built on the main thread before it is
            // shown.
            Glide.with(getContext()).asBitmap().load(spaceBean.getAddimg() + wxLoginInfo.getBgimg())
                    .into(ivBg);
            Bitmap bitmapCode = new QREncode.Builder(getContext())
                    .setColor(getResources().getColor(R.color.black))
                    .setParsedResultType(ParsedResultType.TEXT)
                    .setContents(wxLoginInfo.getErweima()).build().encodeAsBitmap();
            ivCode.setImageBitmap(bitmapCode);
            linearOk.setVisibility(View.GONE);
            linearBG.setVisibility(View.VISIBLE);
            tvRightText.setVisibility(View.GONE);
            tvAgain.setVisibility(View.GONE);
            tvRealName.setText("保存图片");
            llAtonceAuth.setVisibility(View.GONE);
        } else if (wxLoginInfo.getWxauth() == 1) {//已认证微信号但未上传实名
            llAtonceAuth.setVisibility(View.VISIBLE);
            linearOk.setVisibility(View.GONE);
            linearBG.setVisibility(View.GONE);
            tvRightText.setVisibility(View.GONE);
            tvRealName.setVisibility(View.VISIBLE);
            tvAgain.setVisibility(View.VISIBLE);
            tvRealName.setText("提交");
            // tvRightText is hidden just above, so this test passes every time and getRealName
            // runs on each entry into state 1.
            if (tvRightText.getVisibility() == View.GONE) {
                getRealName();
            }
        } else {//全部认证完成
            // Any wxauth value other than 0 or 1 lands here, shows the finished panel and turns
            // the right text into the "修改实名" button.
            linearBG.setVisibility(View.GONE);
            llAtonceAuth.setVisibility(View.GONE);
            tvRealName.setVisibility(View.GONE);
            tvAgain.setVisibility(View.GONE);
            tvRightText.setText("修改实名");
            tvRightText.setVisibility(View.VISIBLE);
            linearOk.setVisibility(View.VISIBLE);
        }
    }
}
