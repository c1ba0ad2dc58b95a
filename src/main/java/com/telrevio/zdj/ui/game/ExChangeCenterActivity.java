/*
 * Runs the statistics screen that shows the user's friend count, money amounts, point totals and
 * inviter details, and links to invite, withdraw and record screens. init sets up the toolbar and
 * title, then calls exChanged, which asks the service's duihuan call for data with acflag "show"
 * and fills the views on the main thread. Clicks reach onViewClicked, which opens dialogs or other
 * screens. A confirmed inviter binding posts an UpdateInviteEvent and reloads the data. The share
 * dialog needs write-storage permission, so when it is missing the dialog is shown later from
 * onRequestPermissionsResult.
 */
package com.telrevio.zdj.ui.game;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.telrevio.zdj.R;
import com.telrevio.zdj.api.MyObserver;
import com.telrevio.zdj.app.MyApp;
import com.telrevio.zdj.base.BaseActivity;
import com.telrevio.zdj.bean.UpdateInviteEvent;
import com.telrevio.zdj.dialog.InviteBindDialog;
import com.telrevio.zdj.dialog.InvitePersonDialog;
import com.telrevio.zdj.dialog.ShareInviteDilog;
import com.telrevio.zdj.listener.HintDialogListener;
import com.telrevio.zdj.ui.common.LoginActivity;
import com.telrevio.zdj.ui.game.bean.ExChangeBean;
import com.telrevio.zdj.ui.game.bean.SpaceBean;
import com.telrevio.zdj.ui.game.bean.YaoManBean;
import com.telrevio.zdj.ui.me.DrawRecordActivity;
import com.telrevio.zdj.ui.me.WithDrawActivity;
import com.telrevio.zdj.utils.AtyUtils;
import com.telrevio.zdj.utils.SpannableStringUtils;
import com.telrevio.zdj.utils.StatusBarUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class ExChangeCenterActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_top)
    TextView tvTop;
    @BindView(R.id.tv_friends)
    TextView tvFriends;
    @BindView(R.id.linear_friends)
    LinearLayout linearFriends;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_price1)
    TextView tvPrice1;
    @BindView(R.id.pb_role1)
    ProgressBar pbRole1;
    @BindView(R.id.linear_tome)
    LinearLayout linearTome;
    @BindView(R.id.tv_price3)
    TextView tvPrice3;
    @BindView(R.id.tv_price4)
    TextView tvPrice4;
    @BindView(R.id.tv_price5)
    TextView tvPrice5;
    @BindView(R.id.ll_make_money)
    LinearLayout llMakeMoney;
    @BindView(R.id.tv_contact_man)
    TextView tvContactMan;
    @BindView(R.id.riv_photo)
    RoundedImageView rivPhoto;
    @BindView(R.id.tv_invitenum_income)
    TextView tvInvitenumIncome;
    @BindView(R.id.tv_invite_friend)
    TextView tvInviteFriend;
    @BindView(R.id.ll_contact_person)
    LinearLayout llContactPerson;
    @BindView(R.id.tv_bind)
    TextView tvBind;
    @BindView(R.id.commonTitle)
    TextView commonTitle;
    @BindView(R.id.tv_add)
    TextView tvAdd;
    @BindView(R.id.ll_bind)
    LinearLayout llBind;
    @BindView(R.id.tv_baidiantip)
    TextView tvBaidiantip;
    @BindView(R.id.tv_baidianall)
    TextView tvBaidianAll;


    /**
     * Created anew on each tv_add click; its confirm callback refreshes this screen.
     */
    private InviteBindDialog inviteBindDialog;



    /**
     * Built on every tv_invite_friend click before the permission check, so
     * onRequestPermissionsResult shows the dialog from the latest click.
     */
    private ShareInviteDilog shareInviteDilog;

    private InvitePersonDialog invitePersonDialog;


    /**
     * Starts as an empty bean so the tv_contact_man handler has an object before any response
     * arrives; it is replaced only by a response whose flag is 1.
     */
    private ExChangeBean mExChangeBean = new ExChangeBean();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ex_change_center;
    }

    @Override
    protected void init(Bundle savedInstanceState) throws Exception {
        setToolBar(toolbar);
        commonTitle.setText("统计中心");
        commonTitle.setTextColor(Color.WHITE);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.style), 1);
        tvBind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        exChanged();
    }

    /**
     * Runs the request on the io scheduler and handles the result on the main thread, because
     * onSuccess writes straight into views; this is also the refresh path after an inviter is
     * bound.
     */
    private void exChanged() {
        Observable<ExChangeBean> observable;
        Map<String, Object> map = new HashMap<>();
        map.put("acflag", "show");
        observable = MyApp.getService().duihuan(map);

        // bindToLifecycle from the base activity ties the subscription to this screen's lifecycle,
        // so a reply that arrives after the screen closes is not delivered to its views.
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new MyObserver<ExChangeBean>(this, false) {
                    @Override
                    public void onSuccess(ExChangeBean exChangeBean) {

                        // Flag 1 means data to show, 2 sends the user to LoginActivity, and any
                        // other value shows the server's msg as a short message.
                        if (exChangeBean.getFlag() == 1) {
                            mExChangeBean = exChangeBean;
                            SpaceBean spaceBean = exChangeBean.getSpace();

                            tvFriends.setText("好友人数：" + AtyUtils.getInt(spaceBean.getYaonum()));

                            // Money fields are divided by 100 and given the 元 suffix at 0.6 scale;
                            // for example, an hbmy of 12345 passes 123.45 to
                            // AtyUtils.formatDouble.
                            tvPrice.setText(SpannableStringUtils.getBuilder(AtyUtils.formatDouble(spaceBean.getHbmy() / 100.00)).append("元").setProportion(0.6f).create());
                            tvPrice1.setText(SpannableStringUtils.getBuilder(AtyUtils.formatDouble(spaceBean.getKeti() / 100.0)).append("元").setProportion(0.6f).create());

                            // The first point figure is the sum of the other two; for example,
                            // sldizi1 30 and sldizikuosan 12 show 42点, 30点 and 12点.
                            tvPrice3.setText(SpannableStringUtils.getBuilder(
                                    String.valueOf(spaceBean.getSldizi1() + spaceBean.getSldizikuosan())).append("点").setProportion(0.6f).create()
                            );
                            tvPrice4.setText(SpannableStringUtils.getBuilder(String.valueOf(spaceBean.getSldizi1())).append("点").setProportion(0.6f).create());
                            tvPrice5.setText(SpannableStringUtils.getBuilder(String.valueOf(spaceBean.getSldizikuosan())).append("点").setProportion(0.6f).create());

                            tvBaidiantip.setText(spaceBean.getBaidiantip());
                            tvBaidianAll.setText(spaceBean.getBaidianalltip());

                            // A missing yaoman and a yaoman with uid 0 both count as "no inviter
                            // bound" and show the bind panel instead of the inviter panel.
                            if (exChangeBean.getYaoman() != null) {
                                if (exChangeBean.getYaoman().getUid() != 0) {
                                    //已绑定邀请人
                                    llContactPerson.setVisibility(View.VISIBLE);
                                    llBind.setVisibility(View.GONE);
                                    YaoManBean yaoManBean = exChangeBean.getYaoman();
                                    Glide.with(getContext()).load(yaoManBean.getHeadimgurl())
                                            .error(R.mipmap.icon_empty)
                                            .into(rivPhoto);
                                    // Builds one line with the inviter's invite count and total
                                    // income; for example, yaonum 5 and hbmy 250 read 他邀请了5人,累计收益
                                    // followed by the formatted 2.5 and 元, and the whole line gets
                                    // the redshop colour.
                                    tvInvitenumIncome.setText(SpannableStringUtils.getBuilder("他邀请了" + yaoManBean.getYaonum() + "人,"
                                            + "累计收益").append(AtyUtils.formatDouble(yaoManBean.getHbmy() / 100.00) + "元")
                                            .setForegroundColor(getResources().getColor(R.color.redshop)).create());
                                } else {
                                    //还未绑定信息
                                    llContactPerson.setVisibility(View.GONE);
                                    llBind.setVisibility(View.VISIBLE);
                                    tvContactMan.setVisibility(View.GONE);
                                }
                            } else {
                                //还未绑定信息
                                llContactPerson.setVisibility(View.GONE);
                                llBind.setVisibility(View.VISIBLE);
                                tvContactMan.setVisibility(View.GONE);
                            }


                        } else if (exChangeBean.getFlag() == 2) {
                            startActivity(new Intent(getContext(), LoginActivity.class));
                        } else {
                            AtyUtils.showShort(getContext(), exChangeBean.getMsg(), false);
                        }
                    }
                });
    }



    @OnClick({R.id.tv_add, R.id.tv_contact_man, R.id.tv_invite_friend, R.id.tv_gongxian,
            R.id.tv_draw_record, R.id.rl_invite_person,R.id.tv_with_draw})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_add:
                inviteBindDialog = new InviteBindDialog(getContext());
                inviteBindDialog.setHintDialogListener(new HintDialogListener() {
                    @Override
                    public void clickConfirmButton() {
                        // Other listeners learn of the new binding through the event, and
                        // exChanged reloads so the inviter panel replaces the bind panel.
                        EventBus.getDefault().post(new UpdateInviteEvent(1));
                        exChanged();
                    }

                    @Override
                    public void clickCancelButton() {

                    }
                });
                inviteBindDialog.showDialog();
                break;
            case R.id.tv_contact_man:
                // Guards against opening the dialog before an inviter has been loaded.
                if (mExChangeBean == null || mExChangeBean.getYaoman() == null) {
                    return;
                }
                // The inviter dialog opens only when the inviter has invited at least one person.
                if (mExChangeBean.getYaoman().getYaonum() != 0) {
                    invitePersonDialog = new InvitePersonDialog(getContext(), mExChangeBean.getYaoman());
                    invitePersonDialog.showDialog();
                }
                break;
            case R.id.tv_invite_friend:
                shareInviteDilog = new ShareInviteDilog(getContext());
                // When permission is missing, this click only asks for it, and the dialog opens
                // from the permission result instead.
                if (myRequetPermission()) {
                    shareInviteDilog.showDialog();
                }

                break;
            case R.id.tv_gongxian:
                startActivity(new Intent(getContext(), ContributeRecordActivity.class));
                break;
            case R.id.tv_draw_record:
                startActivity(new Intent(this, DrawRecordActivity.class));
                break;
            case R.id.rl_invite_person:
                startActivity(new Intent(getContext(), InvitePersonListActivity.class));
                break;
            case R.id.tv_with_draw:
                startActivity(new Intent(getContext(),WithDrawActivity.class));
                break;
        }
    }

    /**
     * Returns true when write-storage permission is already granted. Otherwise it asks for it with
     * request code 1 and returns false, and the result arrives in onRequestPermissionsResult.
     */
    private Boolean myRequetPermission() {
        int wpermission = ContextCompat.checkSelfPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (wpermission != PackageManager.PERMISSION_GRANTED) {
            //没有写的权限，去申请写的权限，会弹出对话框
            ActivityCompat.requestPermissions(ExChangeCenterActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
            return false;
        } else {

            return true;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Code 1 matches the request made in myRequetPermission.
        switch (requestCode) {
            case 1:
                // Only one permission is requested, so this loop normally runs once. Granting it
                // shows the share dialog built by the last invite click, and a refusal shows a
                // short message that the QR code cannot be saved.
                for (int i = 0; i < permissions.length; i++) {
                    if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                        shareInviteDilog.showDialog();
                    } else {
                        //shouldShowRequestPermissionRationale 方法的意思是判断是否勾选了禁止后不再询问   true:没有禁止---false:禁止后不再询问
                        boolean b = ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[i]);
                        if (b) {
                            Toast.makeText(this, "没有权限无法保存二维码", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(this, "没有权限无法保存二维码", Toast.LENGTH_SHORT).show();

                        }

                    }
                }
                break;
        }
    }
}
