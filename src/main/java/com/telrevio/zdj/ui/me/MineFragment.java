/*
 * Shows the signed-in user's profile page. init registers with EventBus, reads the isTest flag,
 * takes the SpaceBean singleton, fills the views from it and attaches a scroll listener that fades
 * the toolbar in. Pull-to-refresh calls upDataUserInfo, which fetches fresh profile data, writes
 * it to SpUtils and into that same SpaceBean, then redraws the views. One ButterKnife click
 * handler opens other screens, copies or masks the invite code, or asks the server about the
 * inviter binding. The EventBus registration made in init is undone in onDestroy, and the isjiami
 * mask flag is shared by the click handler and the refresh path.
 */
package com.telrevio.zdj.ui.me;

import android.Manifest;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.telrevio.zdj.R;
import com.telrevio.zdj.api.MyObserver;
import com.telrevio.zdj.app.MyApp;
import com.telrevio.zdj.base.BaseFragment;
import com.telrevio.zdj.bean.UpdateInviteEvent;
import com.telrevio.zdj.dialog.InviteBindDialog;
import com.telrevio.zdj.dialog.InvitePersonDialog;
import com.telrevio.zdj.dialog.ShareInviteDilog;
import com.telrevio.zdj.event.MessageEvent;
import com.telrevio.zdj.event.UserInfoUpdateEvent;
import com.telrevio.zdj.listener.HintDialogListener;
import com.telrevio.zdj.ui.common.LoginActivity;
import com.telrevio.zdj.ui.game.bean.MyYaoBean;
import com.telrevio.zdj.ui.me.bean.HomeDataBean;
import com.telrevio.zdj.ui.me.bean.SpaceBean;
import com.telrevio.zdj.ui.trace.AddressListActivity;
import com.telrevio.zdj.utils.ActivityCollector;
import com.telrevio.zdj.utils.AtyUtils;
import com.telrevio.zdj.utils.SpUtils;
import com.telrevio.zdj.utils.StatusBarUtil;
import com.telrevio.zdj.widget.JudgeNestedScrollView;
import com.telrevio.zdj.widget.Logger;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Describe ： 个人中心
 */

public class MineFragment extends BaseFragment implements OnRefreshListener {

    @BindView(R.id.toolbar_username)
    TextView toolBarName;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.round_user_pic)
    RoundedImageView rUserPic;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_shiming)
    TextView tvShiming;
    @BindView(R.id.MyProgressbar)
    ProgressBar lvProgress;
    @BindView(R.id.tv_user_lv)
    TextView tvUserLv;//当前等级
    @BindView(R.id.tv_now_lv)
    TextView tvNowLv;//当前等级进度
    @BindView(R.id.tv_next_lv)
    TextView tvNextLv;//下一等级
    @BindView(R.id.tv_open_lv)
    TextView tvOpenVip;//立即开通
    @BindView(R.id.tv_vip_hint)
    TextView tvHint;//升级提示
    @BindView(R.id.tv_user_invite_code)
    TextView tvUserInviteCode;//用户邀请码
    @BindView(R.id.tv_fan_num)
    TextView tvFanNum;//粉丝数量
    @BindView(R.id.ll_kanban)
    LinearLayout llShouyi;
    @BindView(R.id.ll_open_lv)
    RelativeLayout llOpenLv;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.scrollView)
    JudgeNestedScrollView scrollView;
    @BindView(R.id.iv_header)
    ImageView ivHeader;
    @BindView(R.id.iv_jiami)
    ImageView ivJiami;

    /**
     * Compared against a location value inside the scroll listener to choose whether the custom
     * scroll view should scroll; nothing in this class changes it from 0.
     */
    int toolBarPositionY = 0;

    /**
     * Base vertical offset for the header image; its translation is this value minus mScrollY, so
     * at 0 the header moves up by exactly the clamped scroll distance.
     */
    private int mOffset = 0;
    /**
     * Latest scroll position, clamped to the fade height h inside the scroll listener; it drives
     * the toolbar title alpha, the toolbar background alpha and the header translation.
     */
    private int mScrollY = 0;

    /**
     * Process-wide profile singleton; initView reads from it and upDataUserInfo writes every
     * refreshed field into it, so other screens using the singleton see the new values.
     */
    private SpaceBean instance;
    /**
     * One Intent reused by the four order buttons; each click overwrites its oType extra before
     * starting, so only the latest value is carried.
     */
    private Intent intent;
    private InviteBindDialog inviteBindDialog;
    private ShareInviteDilog shareInviteDilog;
    private InvitePersonDialog invitePersonDialog;
    /**
     * Read once in init from SpUtils; 1 hides the VIP row, the income board and the real-name
     * entry in initView.
     */
    private int isTest;
    /**
     * True while the invite code is shown masked; upDataUserInfo checks it so that a refresh does
     * not reveal a code the user has hidden.
     */
    private boolean isjiami= false;

    @Override
    public int getContentViewId() {
        return R.layout.fragment_mine;
    }


    @Override
    protected void init(Bundle savedInstanceState) {
        // Must stay paired with the unregister in onDestroy, or the bus keeps a reference to this
        // fragment after it is destroyed.
        EventBus.getDefault().register(this);
        StatusBarUtil.setPaddingSmart(getContext(), toolbar);
        isTest = SpUtils.getSharePreInt("isTest");

        // Attach the listener before initView so that a pull made right after creation reaches
        // onRefresh, which triggers upDataUserInfo.
        refreshLayout.setOnRefreshListener(this);
        instance = SpaceBean.getInstance();
        refreshLayout.setEnableLoadMore(false);
        // Built once here and reused by the order buttons in onViewClicked; only its oType extra
        // changes from click to click.
        intent = new Intent(getActivity(), OrderAllActivity.class);

        initView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateUserInfo(UserInfoUpdateEvent event) {
        // Only an event carrying 1 changes anything. It updates the two VIP labels but not the
        // SpaceBean, so initView would show the old state until the next refresh.
        if (event.getIsupdate() == 1) {
            // The view fields are null-checked because the event can arrive while the fragment's
            // views are not bound.
            if (tvOpenVip != null) {
                tvOpenVip.setText("立即续费");
            }
            if (tvHint != null) {
                tvHint.setText("您已是优享会员！");
            }
        }
    }

    private String TAG = "MineFragment";
    private void initView() {
        // Fills the views from whatever the singleton holds at this point, which can be data
        // cached from an earlier screen; fresh data only arrives through upDataUserInfo.
        if (instance != null) {
            tvUserName.setText(instance.getName());
            Glide.with(getActivity()).load(instance.getHeadimgurl()).into(rUserPic);
            tvUserLv.setText("LV" + instance.getMylv());

            tvNowLv.setText(instance.getLvnum() + "/" + instance.getNextlvnum());
            tvUserInviteCode.setText(instance.getYaocode());
            // The bar's maximum is the points needed for the next level and its progress is the
            // current points, so 40 of 100 shows a 40% bar beside the text "40/100".
            lvProgress.setMax(instance.getNextlvnum());
            lvProgress.setProgress(instance.getLvnum());
            tvNextLv.setText("升级成LV" + instance.getNextlv());

            // Members get the renew label plus their expiry time; non-members get the open label
            // and tvHint keeps whatever text it had.
            if (instance.getIsvip() == 1) {
                tvOpenVip.setText("立即续费");
                tvHint.setText(instance.getViptime() + "到期");
            } else {
                tvOpenVip.setText("立即开通");
            }

            tvFanNum.setText("粉丝数量：" + instance.getFensinum());
        }

        // Test accounts (isTest == 1) hide the three views; any other value, including the default
        // from SpUtils, shows them.
        if (isTest == 1) {
            llOpenLv.setVisibility(View.GONE);
            llShouyi.setVisibility(View.GONE);
            tvShiming.setVisibility(View.GONE);

        } else {
            llOpenLv.setVisibility(View.VISIBLE);
            llShouyi.setVisibility(View.VISIBLE);
            tvShiming.setVisibility(View.VISIBLE);
        }

        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            int lastScrollY = 0;
            // Fade height: scrolling 100dp, converted to pixels, brings the toolbar to full
            // opacity.
            int h = DensityUtil.dp2px(100);
            // Masking with 0x00ffffff keeps only the RGB bits of the color, so an alpha byte can
            // be ORed in on top below.
            int color = ContextCompat.getColor(getActivity(), R.color.white) & 0x00ffffff;

            @Override
            public void onScrollChange(NestedScrollView nestedScrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {

                int[] location = new int[2];

                if (location[1] < toolBarPositionY) {
                    scrollView.setNeedScroll(false);
                } else {
                    scrollView.setNeedScroll(true);
                }

                // Updates run only while the previous position was below h. Because scrollY is
                // clamped first, lastScrollY reaches h exactly, and after that updates pause until
                // an event records a position back under h.
                if (lastScrollY < h) {
                    scrollY = Math.min(h, scrollY);
                    mScrollY = scrollY > h ? h : scrollY;

                    // Worked example: with h = 300px and scrollY = 150, mScrollY is 150, the title
                    // alpha is 0.5, the background alpha byte is 255*150/300 = 127 (0x7F), and the
                    // header moves up by 150px.
                    toolBarName.setAlpha(1f * mScrollY / h);
                    // Integer math: 255 * mScrollY / h gives 0 to 255, and shifting it left by 24
                    // places it in the alpha byte above the RGB bits kept in color.
                    toolbar.setBackgroundColor(((255 * mScrollY / h) << 24) | color);
                    ivHeader.setTranslationY(mOffset - mScrollY);
                }
                lastScrollY = scrollY;
            }
        });
        // Start fully transparent so that the fade starts from nothing before any scroll event
        // arrives.
        toolBarName.setAlpha(0);
        toolbar.setBackgroundColor(0);
    }


    @OnClick({R.id.iv_message, R.id.tv_invite_friend, R.id.ll_invite_friends,
            R.id.tv_setting, R.id.tv_address_list, R.id.tv_income_center, R.id.tv_order_all,
            R.id.tv_wait_fa, R.id.tv_wait_shou, R.id.tv_already, R.id.tv_board, R.id.tv_open_lv, R.id.tv_fan_num, R.id.tv_copy, R.id.tv_shiming,
            R.id.iv_jiami})
    public void onViewClicked(View view) {
        // Each id listed in the @OnClick annotation must have a case here, or its click is
        // silently ignored.
        switch (view.getId()) {
            case R.id.iv_message:
                startActivity(new Intent(getActivity(), MessageActivity.class));
                break;
            case R.id.ll_invite_friends:
                // The share dialog is gated on storage permissions; the inviter lookup on
                // tv_invite_friend needs a server call instead.
                requestPerimission();
                break;
            case R.id.tv_invite_friend:
                exChanged();
                break;
            case R.id.tv_address_list:
                startActivity(new Intent(getContext(), AddressListActivity.class).putExtra("type", "1"));
                break;
            case R.id.tv_setting:
                startActivity(new Intent(getActivity(), SettingActivity.class));
                break;
            case R.id.tv_income_center:
                startActivity(new Intent(getActivity(), IncomeCenterActivity.class));
                break;
            case R.id.tv_order_all:
                // oType picks the order tab: 0 all, 1 waiting to ship, 2 waiting to receive, 3
                // done, matching the four buttons.
                intent.putExtra("oType", 0);
                startActivity(intent);
                break;
            case R.id.tv_wait_fa:
                intent.putExtra("oType", 1);
                startActivity(intent);
                break;
            case R.id.tv_wait_shou:
                intent.putExtra("oType", 2);
                startActivity(intent);
                break;
            case R.id.tv_already:
                intent.putExtra("oType", 3);
                startActivity(intent);
                break;
            case R.id.tv_board:
                startActivity(new Intent(getActivity(), BoardActivity.class));
                break;
            case R.id.tv_open_lv:
                startActivity(new Intent(getActivity(), OpenVipActivity.class));
                break;
            case R.id.tv_fan_num:
                startActivity(new Intent(getContext(), FanListActivity.class));
                break;
            case R.id.tv_copy: //复制
                ClipboardManager cmb = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                // Copies the real code from the singleton, even while the view shows it masked,
                // under a null clip label.
                cmb.setPrimaryClip(ClipData.newPlainText(null, instance.getYaocode()));
                AtyUtils.showShort(getContext(), "复制成功！", true);
                break;
            case R.id.tv_shiming:  //实名认证
                // getTixian, stored by upDataUserInfo from the server's tixianset, chooses between
                // the real-name screen (1) and the WeChat auth screen (any other value).
                if (instance.getTixian() == 1) {
                    startActivity(new Intent(getContext(), RealNameAuthActvity.class).putExtra("typefinish", "0"));
                } else {
                    startActivity(new Intent(getContext(), WxRzActivity.class).putExtra("typefinish", "0"));
                }
                break;
            case R.id.iv_jiami:
                // Toggles between showing the code with an open eye icon and showing six asterisks
                // with a closed eye icon; upDataUserInfo repeats the same choice after each
                // refresh.
                if(isjiami){
                    isjiami = false;
                    ivJiami.setImageResource(R.mipmap.eye_open);
                    tvUserInviteCode.setText(instance.getYaocode());
                }else{
                    isjiami = true;
                    ivJiami.setImageResource(R.mipmap.eye_close);
                    tvUserInviteCode.setText("******");
                }
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Passes the result to EasyPermissions so that it can dispatch the outcome of the request
        // made in requestPerimission to this fragment.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);

    }

    /**
     * 请求权限
     */
    private String[] mPerms = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};

    private void requestPerimission() {
        // Both read and write storage must be granted. The dialog is created on first use and then
        // reused, and request code 1 tags the permission prompt.
        if (EasyPermissions.hasPermissions(getContext(), mPerms)) {
            if (shareInviteDilog == null) {
                shareInviteDilog = new ShareInviteDilog(getContext());
            }
            shareInviteDilog.showDialog();
        } else {
            EasyPermissions.requestPermissions(this, "领取奖励需要开通读写权限！", 1, mPerms);
        }
    }


    /*********************
     * 我的邀请码及邀请人信息
     *****************************************/
    private void exChanged() {
        Map<String, Object> map = new HashMap<>();
        map.put("acflag", "myyao");
        MyApp.getService().myyao(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindToLifecycle())
                .subscribe(new MyObserver<MyYaoBean>(getActivity(), false) {
                    @Override
                    public void onSuccess(MyYaoBean bean) {
                        // The cookie and form hash returned by each response are stored under the
                        // MY_COOKIE and Formhash keys before the flag is checked, so they are
                        // saved even for flag 2 or error replies.
                        SpUtils.putSharePre("MY_COOKIE", bean.getCcccck());
                        SpUtils.putSharePre("Formhash", bean.getFormhash());

                        // flag 1 means success, 2 sends the user to LoginActivity and clears
                        // activities through ActivityCollector, and any other value shows the
                        // server's msg as a toast.
                        if (bean.getFlag() == 1) {
                            //判断是否绑定邀请人
                            if (bean.getIsbd() == 0) {
                                if (inviteBindDialog == null) {
                                    inviteBindDialog = new InviteBindDialog(getContext());
                                }
                                // A fresh listener is set on every call, replacing the one from
                                // the last call; confirming posts UpdateInviteEvent(1) and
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
                                //已绑定邀请人显示邀请人信息的弹窗
                                if (invitePersonDialog == null) {
                                    // Built only once, with the inviter from the first successful
                                    // response; later calls show that same dialog without passing
                                    // the new getYaoman value.
                                    invitePersonDialog = new InvitePersonDialog(getContext(), bean.getYaoman());
                                }
                                invitePersonDialog.showDialog();
                            }
                        } else if (bean.getFlag() == 2) {
                            MineFragment.this.startActivity(new Intent(MineFragment.this.getContext(), LoginActivity.class));
                            ActivityCollector.removeAllNoSetActivity(LoginActivity.class);
                        } else {
                            AtyUtils.showShort(getContext(), bean.getMsg(), true);
                        }
                    }
                });
    }


    /***************************************************************
     *****************************************************************
     * 刷新信息
     * ****************************************************************
     ***************************************************************************/
    private void upDataUserInfo() {
        Map<String, Object> map = new HashMap<>();
        map.put("acflag", "initspace");
        MyApp.getService().initspace(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindToLifecycle())
                .subscribe(new MyObserver<HomeDataBean>(getActivity(),true) {
                    @Override
                    public void onSuccess(HomeDataBean bean) {
                        // The cookie and form hash go through BaseFragment helpers here, not
                        // through the direct SpUtils writes used by exChanged.
                        setBackCookie(bean.getCcccck());
                        setBackFormhash(bean.getFormhash());
                        if (bean.getFlag() == 1) {
                            // Null-checked because the response can arrive after the fragment's
                            // views are unbound; the refresh spinner is stopped in this branch.
                            if (refreshLayout != null) {
                                refreshLayout.finishRefresh();
                            }

                            SpaceBean spaceBean = bean.getSpace();
                            // Persisting these keys lets later screens read the profile without
                            // this network call; the news count is stored as a string.
                            SpUtils.putSharePre("myuuid", spaceBean.getUid());
                            SpUtils.putSharePre("Username", spaceBean.getName());
                            SpUtils.putSharePre("yaocode", spaceBean.getYaocode());
                            SpUtils.putSharePre("headimgurl", spaceBean.getHeadimgurl());  //头像
                            SpUtils.putSharePre("aliauth", spaceBean.getZfbauth());
                            SpUtils.putSharePre("wxauth", spaceBean.getWxauth());
                            SpUtils.putSharePre("newAll", String.valueOf(bean.getNews()));

                            // Each field is copied into the singleton instead of replacing the
                            // object, so any code already holding the instance sees the update.
                            instance.setHeadimgurl(spaceBean.getHeadimgurl());
                            instance.setZfbauth(spaceBean.getZfbauth());
                            instance.setWxauth(spaceBean.getWxauth());
                            //基本信息
                            instance.setName(spaceBean.getName());
                            instance.setUid(spaceBean.getUid());
                            instance.setYaocode(spaceBean.getYaocode());
                            instance.setFensinum(spaceBean.getFensinum());
                            //会员信息
                            instance.setIsvip(spaceBean.getIsvip());
                            instance.setLvnum(spaceBean.getLvnum());
                            instance.setMylv(spaceBean.getMylv());
                            instance.setNextlvnum(spaceBean.getNextlvnum());
                            instance.setViptime(spaceBean.getViptime());
                            //提现信息
                            instance.setTixian(bean.getTixianset());
                            //文案
                            instance.setAddimg(bean.getAddimg());

                            // The MSG_NUM event with "1" is posted on the bus after every
                            // successful refresh, for subscribers outside this class.
                            EventBus.getDefault().post(new MessageEvent("1", "MSG_NUM"));

                            tvUserName.setText(spaceBean.getName());
                            Glide.with(getActivity()).load(spaceBean.getHeadimgurl()).into(rUserPic);
                            tvUserLv.setText("LV" + spaceBean.getMylv());
                            tvNextLv.setText("升级成LV" + spaceBean.getNextlv());
                            tvNowLv.setText(spaceBean.getLvnum() + "/" + spaceBean.getNextlvnum());
                            lvProgress.setMax(spaceBean.getNextlvnum());
                            lvProgress.setProgress(spaceBean.getLvnum());

                            // Reads isvip from the singleton just updated above, so it matches the
                            // response; the non-member branch leaves tvHint untouched.
                            if (instance.getIsvip() == 1) {
                                tvOpenVip.setText("立即续费");
                                tvHint.setText(spaceBean.getViptime() + "到期");
                            } else {
                                tvOpenVip.setText("立即开通");
                            }

                            tvFanNum.setText("粉丝数量：" + spaceBean.getFensinum());

                            Logger.e(TAG,"====================="+isjiami);
                            // Reapplies the user's mask choice, since the setYaocode call above
                            // would otherwise leave the view showing a stale or unmasked value.
                            if(!isjiami){
                                ivJiami.setImageResource(R.mipmap.eye_open);
                                tvUserInviteCode.setText(instance.getYaocode());
                            }else{
                                ivJiami.setImageResource(R.mipmap.eye_close);
                                tvUserInviteCode.setText("******");
                            }

                        } else if (bean.getFlag() == 2) {
                            MineFragment.this.startActivity(new Intent(MineFragment.this.getContext(), LoginActivity.class));
                            ActivityCollector.removeAllNoSetActivity(LoginActivity.class);
                        } else {
                            // Unlike exChanged, this error toast passes false as the last
                            // argument.
                            AtyUtils.showShort(getContext(), bean.getMsg(), false);
                        }
                    }
                });
    }


    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Every pull-down triggers one profile request; the spinner is stopped inside
        // upDataUserInfo when the server returns flag 1.
        upDataUserInfo();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


}
