/*
 * Shows the signed-in user's profile tab and routes taps on its rows to other screens or dialogs.
 * init fills the name, invite code, ID and avatar from shared preferences and hides the withdrawal
 * and real-name rows for test accounts. Taps reach onViewClicked through MeFragment_ViewBinding.
 * The invite-code row shows a share dialog only once both storage permissions are held, asking for
 * them through EasyPermissions otherwise. The bind row asks the server for bind status and picks a
 * dialog from the reply. Dialogs are built on first use and kept in fields, so later taps reuse
 * the same instance.
 */
package com.telrevio.zdj.ui.me;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.telrevio.zdj.R;
import com.telrevio.zdj.api.MyObserver;
import com.telrevio.zdj.app.MyApp;
import com.telrevio.zdj.base.BaseFragment;
import com.telrevio.zdj.bean.UpdateInviteEvent;
import com.telrevio.zdj.dialog.InviteBindDialog;
import com.telrevio.zdj.dialog.InvitePersonDialog;
import com.telrevio.zdj.dialog.ShareInviteDilog;
import com.telrevio.zdj.listener.HintDialogListener;
import com.telrevio.zdj.ui.common.LoginActivity;
import com.telrevio.zdj.ui.common.UpdateContactActivity;
import com.telrevio.zdj.ui.game.bean.MyYaoBean;
import com.telrevio.zdj.ui.trace.AddressListActivity;
import com.telrevio.zdj.utils.AtyUtils;
import com.telrevio.zdj.utils.SpUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import pub.devrel.easypermissions.EasyPermissions;

public class MeFragment extends BaseFragment implements EasyPermissions.PermissionCallbacks {
    @BindView(R.id.tv_about_soft)
    TextView tvAboutSoft;
    @BindView(R.id.ll_day_answer)
    LinearLayout llDayAnswer;
    @BindView(R.id.ll_unregister)
    LinearLayout llUnregister;
    @BindView(R.id.tv_allOrder)
    TextView tvAllOrder;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_id_num)
    TextView tvIdNum;
    @BindView(R.id.riv_photo)
    RoundedImageView rivPhoto;

    @BindView(R.id.tv_invite_code)
    TextView tvInviteCode;

    @BindView(R.id.ll_with_draw)
    LinearLayout llWithDraw;


    @BindView(R.id.line1)
    View line1;
    @BindView(R.id.line2)
    View line2;
    @BindView(R.id.ll_real_name)
    LinearLayout llRealName;


    /**
     * Built on the first tap that finds both permissions granted, then reused by every later tap.
     */
    private ShareInviteDilog shareInviteDilog;
    /**
     * Checked and requested as one set, so the share dialog appears only when both are granted;
     * the request uses code 1.
     */
    private String[] mPerms = {Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};

    public static MeFragment newInstance() {

        Bundle args = new Bundle();

        MeFragment fragment = new MeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_me;
    }


    @Override
    protected void init(Bundle savedInstanceState) {
        // The invite code and the ID label read the same "yaocode" preference, so a stored code
        // "A12" shows as "A12" and as "ID:A12".
        tvInviteCode.setText(SpUtils.getSharePreStr("yaocode"));
        tvUserName.setText(SpUtils.getSharePreStr("Username"));
        tvIdNum.setText("ID:" + SpUtils.getSharePreStr("yaocode"));
        // If the avatar load fails, the icon_empty image is shown instead.
        Glide.with(getContext()).load(SpUtils.getSharePreStr("headimgurl"))
                .error(R.mipmap.icon_empty).into(rivPhoto);
        // Only the value 1 hides the two divider lines and the withdrawal and real-name rows; any
        // other value shows them.
        if(SpUtils.getSharePreInt("isTest") ==1){
            line1.setVisibility(View.GONE);
            line2.setVisibility(View.GONE);
            llWithDraw.setVisibility(View.GONE);
            llRealName.setVisibility(View.GONE);
        }else{
            // The views are set visible explicitly, so the rows always match the flag whenever
            // init runs.
            llWithDraw.setVisibility(View.VISIBLE);
            llRealName.setVisibility(View.VISIBLE);
            line1.setVisibility(View.VISIBLE);
            line2.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Each id listed here needs a matching case below; an id with no case falls to default and the
     * tap does nothing.
     */
    @OnClick({R.id.tv_allOrder, R.id.ll_my_invitecode, R.id.ll_intent_bind,
            R.id.tv_setting, R.id.ll_with_draw, R.id.ll_address_manager, R.id.ll_real_name, R.id.ll_social_mes})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.ll_social_mes:
                startActivity(new Intent(getActivity(), UpdateContactActivity.class));
                break;
            case R.id.ll_with_draw:
                startActivity(new Intent(getContext(), WithDrawActivity.class));
                break;
            case R.id.ll_my_invitecode:
                // This tap does not open the share dialog directly; it goes through the permission
                // check first.
                requestPerimission();
                break;
            case R.id.ll_intent_bind:
                getDefaultBind();
                break;
            case R.id.tv_setting:
                startActivity(new Intent(getContext(), SettingActivity.class));
                break;
            case R.id.tv_allOrder:
                startActivity(new Intent(getActivity(), OrderAllActivity.class));
                break;
            case R.id.ll_address_manager:

                intent = new Intent(getContext(), AddressListActivity.class);
                intent.putExtra("type", "1");
                startActivity(intent);
                break;
            case R.id.ll_real_name:
                startActivity(new Intent(getContext(), RealNameAuthActvity.class).putExtra("typefinish", "0"));
                break;
            default:
                break;

        }
    }

    private InvitePersonDialog invitePersonDialog;
    private InviteBindDialog inviteBindDialog;

    // 获取默认绑定
    private void getDefaultBind() {
        Map<String, Object> request = new HashMap<>();
        request.put("acflag", "myyao");

        // The request runs on the io scheduler and its reply comes back on the main thread.
        // bindToLifecycle ties the subscription to this fragment's lifecycle.
        MyApp.getService()
                .myyao(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new MyObserver<MyYaoBean>(getActivity(), false) {
                    @Override
                    public void onSuccess(MyYaoBean myYaoBean) {
                        // Both values are stored before the flag is checked, so they are saved
                        // whatever flag the reply carries.
                        SpUtils.putSharePre("MY_COOKIE", myYaoBean.getCcccck());
                        SpUtils.putSharePre("Formhash", myYaoBean.getFormhash());
                        // Flag 1: isbd 0 opens the bind dialog and any other isbd opens the
                        // inviter dialog built with yaoman. Flag 2 opens the login screen. Any
                        // other flag shows the server message.
                        if (myYaoBean.getFlag() == 1) {
                            if (myYaoBean.getIsbd() == 0) {
                                if (inviteBindDialog == null) {
                                    inviteBindDialog = new InviteBindDialog(getContext());
                                }
                                // The listener is set again on every show. Confirming posts
                                // UpdateInviteEvent(1) on the default EventBus for any subscriber;
                                // cancelling does nothing.
                                inviteBindDialog.setHintDialogListener(new HintDialogListener() {
                                    @Override
                                    public void clickConfirmButton() {
                                        EventBus.getDefault().post(new UpdateInviteEvent(1));
                                    }

                                    @Override
                                    public void clickCancelButton() {

                                    }
                                });
                                inviteBindDialog.showDialog();

                            } else {
                                if (invitePersonDialog == null) {
                                    invitePersonDialog = new InvitePersonDialog(getContext(), myYaoBean.getYaoman());
                                }
                                invitePersonDialog.showDialog();
                            }
                        } else if (myYaoBean.getFlag() == 2) {
                            startActivity(new Intent(getContext(), LoginActivity.class));
                        } else {
                            AtyUtils.showShort(getContext(), myYaoBean.getMsg(), true);
                        }

                    }
                });
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // The result must be passed to EasyPermissions, or onPermissionsGranted and
        // onPermissionsDenied are never called.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    private void requestPerimission() {
        if (EasyPermissions.hasPermissions(getContext(), mPerms)) {
            if (shareInviteDilog == null) {
                shareInviteDilog = new ShareInviteDilog(getContext());
            }
            shareInviteDilog.showDialog();
        } else {
            // The text is the rationale EasyPermissions shows when asking again; code 1 is the
            // request code returned to the callbacks.
            EasyPermissions.requestPermissions(this, "领取奖励需要开通读写权限！", 1, mPerms);
        }
    }

    /**
     * Granting does not open the dialog, so the user must tap the invite-code row again to see it.
     */
    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // Any denial, of one permission or both, only shows this toast.
        AtyUtils.showShort(getContext(), "没有该权限不能完成任务！", true);
    }

}
