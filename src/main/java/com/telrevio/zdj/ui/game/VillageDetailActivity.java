/*
 * Shows the signed-in user's village screen: `init` sets up a four-column grid fed by `goodsBeans`
 * and a vertical battle list fed by `zhanListBeans`, then sends the "clinit" request. A successful
 * response is kept in `mIsAddVillageBean` and drives every label, visibility and adapter refill.
 * Click handlers and dialog callbacks read that stored response to pick a hint, open another
 * activity, or send a follow-up request: daily reward, post-battle reward, enrolment, leaving, or
 * one battle's result. Each request runs on the io scheduler and is observed on the main thread,
 * bound to the activity lifecycle. Each success callback first saves the returned cookie and
 * formhash, then branches on flag: 1 is success, and in most callbacks 2 opens `LoginActivity`.
 * `nowZanBean` and the local `setDayjiangli`/`setIsling` updates are state shared between the load
 * and later clicks.
 */
package com.telrevio.zdj.ui.game;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.makeramen.roundedimageview.RoundedImageView;
import com.telrevio.zdj.R;
import com.telrevio.zdj.api.MyObserver;
import com.telrevio.zdj.app.MyApp;
import com.telrevio.zdj.base.BaseActivity;
import com.telrevio.zdj.base.BaseBean;
import com.telrevio.zdj.bean.GetAwardBean;
import com.telrevio.zdj.dialog.DefaultHintDialog;
import com.telrevio.zdj.dialog.DefaultMesDialog;
import com.telrevio.zdj.dialog.GetYuShiDialog;
import com.telrevio.zdj.dialog.PublicNoticeDialog;
import com.telrevio.zdj.dialog.YuelingHintDialog;
import com.telrevio.zdj.dialog.YusiRewardDialog;
import com.telrevio.zdj.dialog.ZResultJlDialog;
import com.telrevio.zdj.dialog.ZhanResultDialog;
import com.telrevio.zdj.listener.HintDialogListener;
import com.telrevio.zdj.ui.common.LoginActivity;
import com.telrevio.zdj.ui.game.adapter.FightStateAdapter;
import com.telrevio.zdj.ui.game.adapter.JiangPaiAdapter;
import com.telrevio.zdj.ui.game.bean.CunzhanBean;
import com.telrevio.zdj.ui.game.bean.IsAddVillageBean;
import com.telrevio.zdj.ui.game.bean.NowZanBean;
import com.telrevio.zdj.ui.game.bean.VillagerItemBean;
import com.telrevio.zdj.ui.game.bean.ZhanJInagliBean;
import com.telrevio.zdj.ui.game.bean.ZhanListBean;
import com.telrevio.zdj.ui.game.bean.ZhanResultBean;
import com.telrevio.zdj.utils.ActivityCollector;
import com.telrevio.zdj.utils.AtyUtils;
import com.telrevio.zdj.utils.SpUtils;
import com.telrevio.zdj.utils.StatusBarUtil;
import com.telrevio.zdj.widget.Logger;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VillageDetailActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_village_zhang)
    TextView tvVillageZhang;
    @BindView(R.id.tv_public_notice)
    TextView tvPublicNotice;
    @BindView(R.id.riv_head)
    RoundedImageView rivHead;
    @BindView(R.id.tv_village_name)
    TextView tvVillageName;
    @BindView(R.id.tv_person_num)
    TextView tvPersonNum;
    @BindView(R.id.tv_id_num)
    TextView tvIdNum;
    @BindView(R.id.tv_defeat)
    TextView tvDefeat;
    @BindView(R.id.tv_lose)
    TextView tvLose;
    @BindView(R.id.tv_all_member)
    TextView tvAllMember;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.tv_look_detail)
    TextView tvLookDetail;
    @BindView(R.id.tv_villager_combat)
    TextView tvVillagerCombat;
    @BindView(R.id.tv_out_village)
    TextView tvOutVillage;
    /**
     * Its max is set to `nextstar` and its progress to `star` on each load.
     */
    @BindView(R.id.MyProgressbar)
    ProgressBar MyProgressbar;
    @BindView(R.id.imageView3)
    ImageView imageView3;
    @BindView(R.id.tv_grade_num)
    TextView tvGradeNum;
    @BindView(R.id.tv_grade)
    TextView tvGrade;
    @BindView(R.id.tv_get_reward)
    TextView tvGetReward;
    @BindView(R.id.ll_everyday_reward)
    LinearLayout llEverydayReward;
    @BindView(R.id.ll_yueling_reward)
    LinearLayout llYuelingReward;
    @BindView(R.id.tv_current_qi)
    TextView tvCurrentQi;
    @BindView(R.id.tv_zhandou_time)
    TextView tvZhandouTime;
    @BindView(R.id.tv_chushi_zhan)
    TextView tvChushiZhan;
    @BindView(R.id.tv_prepare)
    TextView tvPrepare;
    @BindView(R.id.tv_zhandou_signup_time)
    TextView tvZhandouSignupTime;
    @BindView(R.id.iv_zhanlog)
    ImageView ivZhanlog;
    /**
     * Bound to `tv_jl`. It is shown instead of `ivZhanResultLq` once the post-battle reward counts
     * as claimed (`isling` 1).
     */
    @BindView(R.id.tv_jl)
    TextView tvJlNotice;
    @BindView(R.id.iv_zhan_result_lq)
    ImageView ivZhanResultLq;
    @BindView(R.id.rela_bg)
    RelativeLayout relaBg;
    @BindView(R.id.tv_look_result)
    TextView tvLookResult;

    /**
     * Current-battle panel. It is hidden for `zhanflag` 8 and 9 and shown for every other value.
     */
    @BindView(R.id.constrain_current)
    ConstraintLayout constrainCurrent;
    @BindView(R.id.tv_noZhan_hint)
    TextView tvNozhanHint;
    @BindView(R.id.tv_get_award)
    TextView tvGetAward;
    @BindView(R.id.iv_rybgset)
    ImageView ivRybgset;
    @BindView(R.id.iv_into)
    ImageView ivInto;
    @BindView(R.id.tv_notice_mes)
    TextView tvNoticeMes;
    /**
     * Placeholder shown when the loaded announcement text is null or empty.
     */
    @BindView(R.id.tv_mes_empty)
    TextView tvMesEmpty;
    @BindView(R.id.recycler_zhan_list)
    RecyclerView recyclerZhanList;
    /**
     * Placeholder shown instead of the grid when `goodsBeans` ends up empty.
     */
    @BindView(R.id.tv_empty)
    TextView tvEmpty;

    /**
     * Last flag-1 "clinit" response whose `needadd` is not 1. It stays null until such a response
     * arrives. `setDayjiangli(0)` and `setIsling(1)` change it in place after a claim, so later
     * clicks see the claimed state without a reload.
     */
    private IsAddVillageBean mIsAddVillageBean;

    /**
     * Backing list of `jiangPaiAdapter`: the `zhuliid` entries from the last load, padded with
     * empty strings up to four.
     */
    private List<String> goodsBeans;
    private JiangPaiAdapter jiangPaiAdapter;
    /**
     * Backing list of `fightStateAdapter`. The row click listener indexes into it by adapter
     * position, so it must be refilled in the same instance and handed to the adapter together.
     */
    private List<ZhanListBean> zhanListBeans;
    private FightStateAdapter fightStateAdapter;
    /**
     * Public, so it can be set from outside this class. `onRestart` reloads once when it is true
     * and then resets it.
     */
    public boolean isrefresh = false;
    /**
     * Passed to `jiangPaiAdapter`. Each load adds the response's `userlist` with `putAll` and
     * nothing clears it, so entries from earlier loads remain.
     */
    private Map<String, String> userList;
    /**
     * Shared confirm dialog, used for the post-battle reward prompt.
     */
    private DefaultHintDialog hintDialog;
    /**
     * One instance, refilled through `setData` for each result that `zhanResult` fetches.
     */
    private ZhanResultDialog zhanResultDialog;
    /**
     * Created on the first daily-reward prompt and reused on later loads.
     */
    private YusiRewardDialog ysDialog;
    private YuelingHintDialog ylHintDialog;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_village_detail;
    }

    @Override
    protected void init(Bundle savedInstanceState) throws Exception {
        // `setFlags` replaces the whole flag set with underline only, which clears anti-aliasing.
        // The `setAntiAlias(true)` calls below must come after it to turn that back on.
        tvOutVillage.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        tvPublicNotice.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tvAllMember.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tvLookDetail.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);

        tvOutVillage.getPaint().setAntiAlias(true);//抗锯齿
        tvPublicNotice.getPaint().setAntiAlias(true);
        tvAllMember.getPaint().setAntiAlias(true);
        tvLookDetail.getPaint().setAntiAlias(true);
        StatusBarUtil.setStatusBarColor(VillageDetailActivity.this, R.color.color_039afc);

        userList = new HashMap<>();
        goodsBeans = new ArrayList<>();
        jiangPaiAdapter = new JiangPaiAdapter(R.layout.item_village_active, goodsBeans);
        // Four columns. With the padding done in `getNetData`, one to three entries always fill
        // exactly one row.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
        recyclerView.setAdapter(jiangPaiAdapter);


        //战斗时间轴
        zhanListBeans = new ArrayList<>();
        // Built once here; `zhanResult` only refills and shows it.
        zhanResultDialog = new ZhanResultDialog(VillageDetailActivity.this);
        fightStateAdapter = new FightStateAdapter(R.layout.item_zhandou_mes, zhanListBeans);
        recyclerZhanList.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerZhanList.setAdapter(fightStateAdapter);
        // The position indexes `zhanListBeans`, which is the list last passed to `setNewData`. A
        // row's `iv_into` fetches that battle's result in a dialog, and `tv_combat_record` opens
        // `CombatRecordActivity` with the row's id as the "id" extra.
        fightStateAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.iv_into:
                        zhanResult(zhanListBeans.get(position).getId());
                        break;
                    case R.id.tv_combat_record:
                        Intent intent = new Intent(VillageDetailActivity.this, CombatRecordActivity.class);
                        intent.putExtra("id", zhanListBeans.get(position).getId());
                        startActivity(intent);
                        break;
                }
            }
        });
        hintDialog = new DefaultHintDialog(VillageDetailActivity.this);
        //查询我的村落数据
        getNetData();
    }


    /**
     * 某期战斗结果
     */
    private void zhanResult(String czId) {
        // Sends acflag "zdresult" with the given `czid`. It is called from a list row and from
        // `tv_look_result` with `nowZanBean`'s id.
        Map<String, Object> map = new HashMap<>();
        map.put("acflag", "zdresult");
        map.put("czid", czId);
        // Network work runs on io and the callback on the main thread, so it can touch views.
        // `bindToLifecycle` disposes the subscription with the activity, so no callback runs after
        // that.
        MyApp.getService()
                .zhanResult(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new MyObserver<ZhanResultBean>(VillageDetailActivity.this, false) {
                    @Override
                    public void onSuccess(ZhanResultBean zhanResultBean) {
                        //保存cookie和formhash
                        setBackCookie(zhanResultBean.getCcccck());
                        setBackFormhash(zhanResultBean.getFormhash());
                        // Only flag 1 carries result data. Every other flag, 2 included, just
                        // toasts `msg` here.
                        if (zhanResultBean.getFlag() == 1) {
                            zhanResultDialog.setData(zhanResultBean);
                            zhanResultDialog.showDialog();
                        } else {
                            AtyUtils.showShort(getContext(), zhanResultBean.getMsg(), true);
                        }
                    }
                });
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // The flag is reset right after the request is sent, not when it returns, so a failed
        // reload is not retried on the next restart.
        if (isrefresh) {
            getNetData();
            isrefresh = false;
        }
    }

    /**
     * 获取我的村落数据
     */
    private void getNetData() {
        Map<String, Object> map = new HashMap<>();
        // acflag "clinit". The response fills the whole screen: village info, reward state, battle
        // period, grid, battle list, enrolment and battle-state views.
        map.put("acflag", "clinit");
        MyApp.getService()
                .isaddVillage(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new MyObserver<IsAddVillageBean>(VillageDetailActivity.this, false) {
                    @Override
                    public void onSuccess(IsAddVillageBean isAddVillageBean) {
                        //保存cookie和formhash
                        setBackCookie(isAddVillageBean.getCcccck());
                        setBackFormhash(isAddVillageBean.getFormhash());
                        if (isAddVillageBean.getFlag() == 1) {
                            // With `needadd` equal to 1, nothing is stored or drawn, so on a first
                            // load `mIsAddVillageBean` stays null.
                            if (isAddVillageBean.getNeedadd() != 1) {
                                // Stored before any view work because `baoMing` below reads
                                // `getCunzhan` from this field.
                                mIsAddVillageBean = isAddVillageBean;
                                //设置村落基本信息
                                VillagerItemBean itemBean = isAddVillageBean.getCunluo();
                                tvVillageName.setText(itemBean.getClname());
                                // For example, `allman` 12 and `cunminmax` 30 display as "12/30".
                                tvPersonNum.setText(itemBean.getAllman() + "/" + itemBean.getCunminmax());
                                tvIdNum.setText("ID:" + itemBean.getClid());
                                tvDefeat.setText("战胜" + itemBean.getSheng());
                                tvLose.setText("战败" + itemBean.getBai());
                                // Value 0 counts as claimed: the button is dimmed, relabelled and
                                // disabled. Any other value only resets alpha to 1.
                                if (itemBean.getDayjiangli() == 0) {
                                    tvGetAward.setAlpha(0.5f);
                                    tvGetAward.setText("已经领取");
                                    tvGetAward.setEnabled(false);
                                } else {
                                    tvGetAward.setAlpha(1f);
                                }
                                //每日奖励
                                if (itemBean.getDayjiangli() == 1) {
                                    if (ysDialog == null) {
                                        ysDialog = new YusiRewardDialog(getContext());
                                    }
                                    ysDialog.showHintDialog("领取每日奖励", new HintDialogListener() {
                                        @Override
                                        public void clickConfirmButton() {
                                            getReward();
                                        }

                                        @Override
                                        public void clickCancelButton() {

                                        }
                                    });
                                }

                                //村战
                                CunzhanBean cunzhanBean = isAddVillageBean.getCunzhan();
                                // A nowzan equal to "{}" means there is no current battle.
                                // Otherwise the value is serialised back to JSON with Gson and
                                // parsed as `NowZanBean`, whatever type `getNowzan` returns.
                                if (!isAddVillageBean.getNowzan().equals("{}")) {
                                    Gson gson = new Gson();
                                    String s = gson.toJson(isAddVillageBean.getNowzan());
                                    // Writes the field, which the `zhanflag` 6 and 7 branches and
                                    // `tv_look_result` read. When nowzan is "{}", the field keeps
                                    // the value from an earlier load, or null if there was none.
                                    nowZanBean = gson.fromJson(s, NowZanBean.class);

                                    tvZhandouTime.setText("战斗时间：" + nowZanBean.getBgtm() + "~" + nowZanBean.getEndtm());
                                    //设置出师战排位
                                    if (nowZanBean.getQiflag().equals("1")) {
                                        tvChushiZhan.setText("选拔战");
                                    } else if (nowZanBean.getQiflag().equals("2")) {
                                        tvChushiZhan.setText("白银战");
                                    } else if (nowZanBean.getQiflag().equals("3")) {
                                        tvChushiZhan.setText("黄金战");
                                    } else {
                                        tvChushiZhan.setText("钻石战");
                                    }
                                } else {
                                    tvChushiZhan.setText("选拔战");
                                    tvZhandouTime.setText("未到战斗时间");
                                }
                                tvCurrentQi.setText("第" + cunzhanBean.getQinum() + "期村战");
                                // `yuelingjine` is divided by 100.0 before formatting; for
                                // example, 1234 becomes 12.34.
                                tvGetReward.setText("获得:" + (AtyUtils.formatDouble(itemBean.getYuelingjine() / 100.0)) + "元");


                                // The max is set before the progress because ProgressBar clamps
                                // progress to the current max. `star` is a string, so a
                                // non-numeric value makes `parseInt` throw. Example: `star` "7"
                                // and `nextstar` 10 fill 70% and show "7/10".
                                MyProgressbar.setMax(itemBean.getNextstar());
                                MyProgressbar.setProgress(Integer.parseInt(itemBean.getStar()));
                                tvGrade.setText("村落等级：" + itemBean.getLv());
                                tvGradeNum.setText(itemBean.getStar() + "/" + itemBean.getNextstar());
                                //村落等级框
                                String addImg = SpUtils.getSharePreStr("addImg");
                                Glide.with(getContext())
                                        .load(addImg + itemBean.getLvpic())
                                        .error(R.mipmap.cunluolvpc)
                                        .into(imageView3);

                                tvZhandouSignupTime.setText("战斗时间" + cunzhanBean.getNextbegin() + "~"
                                        + cunzhanBean.getNextend());
                                // The chief's avatar is the `userlist` entry keyed by `cunzhang`.
                                Glide.with(getContext())
                                        .load(mIsAddVillageBean.getUserlist().get(itemBean.getCunzhang()))
                                        .error(R.mipmap.icon_empty)
                                        .into(rivHead);
                                //设置公告
                                if (TextUtils.isEmpty(itemBean.getGonggao())) {
                                    tvNoticeMes.setVisibility(View.GONE);
                                    tvMesEmpty.setVisibility(View.VISIBLE);
                                } else {
                                    tvNoticeMes.setVisibility(View.VISIBLE);
                                    tvNoticeMes.setText(itemBean.getGonggao());
                                    tvMesEmpty.setVisibility(View.GONE);
                                }


                                //设置勇者榜，不足四个时补空位
                                goodsBeans.clear();
                                goodsBeans.addAll(isAddVillageBean.getZhuliid());
                                userList.putAll(isAddVillageBean.getUserlist());
                                if (isAddVillageBean.getZhuliid().size() != 0) {
                                    if (isAddVillageBean.getZhuliid().size() == 1) {
                                        goodsBeans.add("");
                                        goodsBeans.add("");
                                        goodsBeans.add("");
                                    } else if (isAddVillageBean.getZhuliid().size() == 2) {
                                        goodsBeans.add("");
                                        goodsBeans.add("");
                                    } else if (isAddVillageBean.getZhuliid().size() == 3) {
                                        goodsBeans.add("");
                                    }

                                }
                                // True exactly when `zhuliid` had at least one entry, since
                                // padding happens only then.
                                if (goodsBeans.size() > 0) {
                                    recyclerView.setVisibility(View.VISIBLE);
                                    tvEmpty.setVisibility(View.GONE);
                                    jiangPaiAdapter.setUserList(userList);
                                    jiangPaiAdapter.setNewData(goodsBeans);
                                } else {
                                    recyclerView.setVisibility(View.GONE);
                                    tvEmpty.setVisibility(View.VISIBLE);
                                }

                                //战斗数据
                                zhanListBeans.clear();
                                zhanListBeans.addAll(isAddVillageBean.getZhanlist());
                                fightStateAdapter.setNewData(zhanListBeans);

                                // The battle list is hidden only when `nextqinum` is the string
                                // "1"; any other value shows it.
                                if (cunzhanBean.getNextqinum().equals("1")) {
                                    recyclerZhanList.setVisibility(View.GONE);
                                } else {
                                    recyclerZhanList.setVisibility(View.VISIBLE);
                                }


                                //报名
                                int isbaoming = isAddVillageBean.getIsbaoming();
                                // Draws the enrolment texts from this load's `isbaoming`; `enroll`
                                // later redraws them from the server's reply.
                                baoMing(isbaoming);


                                //只有村长能发布公告
                                if (SpUtils.getSharePreInt("myuuid") == Integer.parseInt(itemBean.getCunzhang())) {
                                    tvPublicNotice.setVisibility(View.VISIBLE);
                                } else {
                                    tvPublicNotice.setVisibility(View.GONE);
                                }

                                //当前战斗状态
                                if (isAddVillageBean.getZhanflag() == 8) {
                                    tvNozhanHint.setVisibility(View.VISIBLE);
                                    tvNozhanHint.setText("村落未获得匹配");
                                    constrainCurrent.setVisibility(View.GONE);
                                } else if (isAddVillageBean.getZhanflag() == 9) {
                                    tvNozhanHint.setText("村落还未报名");
                                    tvNozhanHint.setVisibility(View.VISIBLE);
                                    constrainCurrent.setVisibility(View.GONE);
                                } else if (isAddVillageBean.getZhanflag() == 6) {
                                    ivInto.setVisibility(View.GONE);
                                    tvLookResult.setVisibility(View.VISIBLE);
                                    ivZhanResultLq.setVisibility(View.VISIBLE);
                                    constrainCurrent.setVisibility(View.VISIBLE);

                                    // A `win` of 0 picks the loss image; any other value picks the
                                    // win image. `nowZanBean` is the one parsed above or left from
                                    // an earlier load.
                                    if (nowZanBean.getWin() == 0) {
                                        ivZhanlog.setImageResource(R.mipmap.iv_bailog);
                                    } else {
                                        ivZhanlog.setImageResource(R.mipmap.shenglog);
                                    }
                                    // `isling` 1 shows the claimed notice in place of the claim
                                    // button. Any other value shows the button.
                                    if (isAddVillageBean.getIsling() == 1) {
                                        tvJlNotice.setVisibility(View.VISIBLE);
                                        ivZhanResultLq.setVisibility(View.GONE);
                                    } else {
                                        tvJlNotice.setVisibility(View.GONE);
                                        ivZhanResultLq.setVisibility(View.VISIBLE);
                                    }
                                } else if (isAddVillageBean.getZhanflag() == 7) {
                                    Logger.e(TAG, "win:11111111111111111" + nowZanBean.getWin());
                                    ivInto.setVisibility(View.GONE);
                                    tvLookResult.setVisibility(View.VISIBLE);
                                    constrainCurrent.setVisibility(View.VISIBLE);

                                    if (nowZanBean.getWin() == 0) {
                                        ivZhanlog.setImageResource(R.mipmap.iv_bailog);
                                    } else {
                                        ivZhanlog.setImageResource(R.mipmap.shenglog);
                                    }
                                } else {
                                    tvNozhanHint.setVisibility(View.GONE);
                                    constrainCurrent.setVisibility(View.VISIBLE);
                                }


                            }
                        } else if (isAddVillageBean.getFlag() == 2) {
                            startActivity(new Intent(getContext(), LoginActivity.class));
                            ActivityCollector.removeAllNoSetActivity(LoginActivity.class);
                        } else {
                            AtyUtils.showShort(getContext(), isAddVillageBean.getMsg(), true);
                        }
                    }
                });
    }

    /**
     * Set only in `getNetData`. The `tv_villager_combat` click parses nowzan into its own local
     * instead of using this field.
     */
    private NowZanBean nowZanBean;


    /**
     * Maps `isbaoming`: 0 hides both texts; 1 shows the "enrolment open" text for `nextqinum`; 2
     * and every other value show the "enrolled" text. It reads `mIsAddVillageBean`, so it runs
     * only after a stored load.
     */
    private void baoMing(int isbaoming) {
        CunzhanBean cunzhanBean = mIsAddVillageBean.getCunzhan();
        if (isbaoming == 0) {
            tvPrepare.setVisibility(View.GONE);
            tvZhandouSignupTime.setVisibility(View.GONE);
        } else if (isbaoming == 1) {
            tvPrepare.setText("第" + cunzhanBean.getNextqinum() + "期村战开始报名");
            tvPrepare.setVisibility(View.VISIBLE);
            tvZhandouSignupTime.setVisibility(View.VISIBLE);
        } else if (isbaoming == 2) {
            tvPrepare.setText("第" + cunzhanBean.getNextqinum() + "期村战已报名");
            tvPrepare.setVisibility(View.VISIBLE);
            tvZhandouSignupTime.setVisibility(View.VISIBLE);
        } else {
            tvPrepare.setText("第" + cunzhanBean.getNextqinum() + "期村战已报名");
            tvPrepare.setVisibility(View.VISIBLE);
            tvZhandouSignupTime.setVisibility(View.VISIBLE);
        }
    }

    private String TAG = "VillageDetailActivity";

    /**
     * One handler for eleven ids. Every case except back relies on the loaded response.
     */
    @OnClick({R.id.iv_back, R.id.tv_villager_combat, R.id.iv_into, R.id.tv_look_result,
            R.id.tv_all_member, R.id.tv_out_village, R.id.tv_public_notice, R.id.iv_zhan_result_lq,
            R.id.tv_prepare, R.id.linear_get_reward, R.id.rela_yl_detail})
    public void onViewClicked(View view) {
        if (mIsAddVillageBean == null) {
            if (view.getId() == R.id.iv_back) {
                finish();
            }
            return;
        }
        // This call dereferences mIsAddVillageBean before any case runs, so a click before a
        // successful load, or after a needadd response, only handles back above.
        mIsAddVillageBean.getCunluo();
        switch (view.getId()) {
            // Publishing updates the announcement views directly from the dialog's content,
            // without a reload.
            case R.id.tv_public_notice://公告
                PublicNoticeDialog notice = new PublicNoticeDialog(getContext());
                notice.setPublicNoticeListener(new PublicNoticeDialog.PublicNoticeListener() {
                    @Override
                    public void publicMes(String content) {
                        tvNoticeMes.setVisibility(View.VISIBLE);
                        tvMesEmpty.setVisibility(View.GONE);
                        tvNoticeMes.setText(content);
                    }
                });
                notice.showDialog();
                break;
            case R.id.tv_all_member://全部成员
                startActivity(new Intent(this, VillagerListActivity.class));
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_villager_combat://村战对决
                // Parses nowzan afresh and opens `CombatRecordActivity` with its id. It does
                // nothing when nowzan is "{}".
                if (!mIsAddVillageBean.getNowzan().equals("{}")) {
                    Gson gson = new Gson();
                    String s = gson.toJson(mIsAddVillageBean.getNowzan());
                    NowZanBean nowZanBean = gson.fromJson(s, NowZanBean.class);
                    String id = nowZanBean.getId();
                    Intent intent1 = new Intent(this, CombatRecordActivity.class);
                    intent1.putExtra("id", id);
                    startActivity(intent1);
                }
                break;
            case R.id.iv_into://按当前战斗状态提示或进入应战
                DefaultMesDialog messageDialog = new DefaultMesDialog(getContext());

                // Only `zhanflag` 3 navigates. Values 1, 2, 6, 7, 8 and 9 show a hint, and any
                // other value shows nothing.
                if (mIsAddVillageBean.getZhanflag() == 1) {
                    messageDialog.showHintDialog("数据调整中");
                } else if (mIsAddVillageBean.getZhanflag() == 2) {
                    messageDialog.showHintDialog("正在为您匹配战斗！");
                } else if (mIsAddVillageBean.getZhanflag() == 3) {
                    Intent intent = new Intent(VillageDetailActivity.this, StandToActivity.class);
                    intent.putExtra("name", mIsAddVillageBean.getCunluo().getClname());
                    // `lvpic` is passed as-is, without the "addImg" prefix used for the Glide load
                    // in `getNetData`.
                    intent.putExtra("picUrl", mIsAddVillageBean.getCunluo().getLvpic());
                    startActivity(intent);
                } else if (mIsAddVillageBean.getZhanflag() == 7) {
                    messageDialog.showHintDialog("战斗结束了！");
                } else if (mIsAddVillageBean.getZhanflag() == 8) {
                    messageDialog.showHintDialog("村战未匹配成功，本期无法参战！");
                } else if (mIsAddVillageBean.getZhanflag() == 9) {

                    messageDialog.showHintDialog("村落未报名，不能参战！");
                } else if (mIsAddVillageBean.getZhanflag() == 6) {

                    messageDialog.showHintDialog("战斗结束, 可以领取奖励了！");
                }
                break;
            case R.id.tv_prepare:
                // A `canbaoming` of 0 is refused with a toast; any other value goes to `enroll`.
                if (mIsAddVillageBean.getCanbaoming() == 0) {
                    AtyUtils.showShort(getContext(), "村长和副村长才能报名！", true);
                } else {
                    enroll();
                }
                break;
            case R.id.tv_look_result: //查看村战结果
                // Uses the field `nowZanBean`'s id, which is set only when a load had a non-empty
                // nowzan.
                zhanResult(nowZanBean.getId());
                break;
            case R.id.tv_out_village://退出村落
                // A fresh dialog each time. Confirming leaves the village through `outVillage`;
                // cancelling does nothing.
                DefaultHintDialog newOut = new DefaultHintDialog(getContext());
                newOut.showHintDialog("您确定退出村落吗？", new HintDialogListener() {
                    @Override
                    public void clickConfirmButton() {
                        outVillage();
                    }

                    @Override
                    public void clickCancelButton() {

                    }
                });
                break;
            case R.id.iv_zhan_result_lq://领取战斗奖励
                // `isling` 1 means already claimed. Otherwise the shared `hintDialog` asks for
                // confirmation before `zhanResultlq`.
                if (mIsAddVillageBean.getIsling() == 1) {
                    AtyUtils.showShort(getContext(), "奖励已经领取！", true);
                } else {
                    hintDialog.showHintDialog("确定领取战后奖励？", new HintDialogListener() {
                        @Override
                        public void clickConfirmButton() {
                            zhanResultlq();
                        }

                        @Override
                        public void clickCancelButton() {

                        }
                    });
                }
                break;
            case R.id.linear_get_reward://获取每日奖励
                // The same request as `getReward`, but here flag 2 only opens `LoginActivity`,
                // without the `ActivityCollector` call.
                if (mIsAddVillageBean.getCunluo().getDayjiangli() == 1) {
                    Map<String, Object> map = new HashMap<>();
                    map.put("acflag", "dayjiangli");
                    MyApp.getService()
                            .dayjiangli(map)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .compose(bindToLifecycle())
                            .subscribe(new MyObserver<GetAwardBean>(VillageDetailActivity.this, false) {
                                @Override
                                public void onSuccess(GetAwardBean getAwardBean) {
                                    //保存cookie和formhash
                                    setBackCookie(getAwardBean.getCcccck());
                                    setBackFormhash(getAwardBean.getFormhash());
                                    if (getAwardBean.getFlag() == 1) {
                                        GetYuShiDialog dialog = new GetYuShiDialog(getContext());
                                        dialog.showJiangLi(getAwardBean.getYushi());
                                        dialog.showDialog();
                                        // Marks the claim in place, so another click takes the
                                        // already-claimed branch without a reload. Both
                                        // `tvGetReward` and `tvGetAward` are dimmed below.
                                        mIsAddVillageBean.getCunluo().setDayjiangli(0);
                                        tvGetReward.setAlpha(0.5f);
                                        tvGetAward.setAlpha(0.5f);
                                        tvGetAward.setText("已经领取");
                                        tvGetAward.setEnabled(false);

                                    } else if (getAwardBean.getFlag() == 2) {
                                        startActivity(new Intent(getContext(), LoginActivity.class));
                                    } else {
                                        AtyUtils.showShort(getContext(), getAwardBean.getMsg(), false);
                                    }
                                }
                            });
                } else {
                    AtyUtils.showShort(getContext(), "奖励已领取！", true);
                }
                break;
            case R.id.rela_yl_detail:
                // Opens the detail screen without extras.
                startActivity(new Intent(this, YuelingDetailActivity.class));
                break;
        }
    }

    /**
     * Confirm path of the automatic prompt shown by `getNetData`. Checking `dayjiangli` again
     * means a prompt confirmed after the reward was already claimed through the button only
     * toasts.
     */
    private void getReward() {
        if (mIsAddVillageBean.getCunluo().getDayjiangli() == 1) {
            Map<String, Object> map = new HashMap<>();
            map.put("acflag", "dayjiangli");
            MyApp.getService()
                    .dayjiangli(map)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(bindToLifecycle())
                    .subscribe(new MyObserver<GetAwardBean>(VillageDetailActivity.this, false) {
                        @Override
                        public void onSuccess(GetAwardBean getAwardBean) {
                            //保存cookie和formhash
                            setBackCookie(getAwardBean.getCcccck());
                            setBackFormhash(getAwardBean.getFormhash());
                            if (getAwardBean.getFlag() == 1) {
                                GetYuShiDialog dialog = new GetYuShiDialog(getContext());
                                dialog.showJiangLi(getAwardBean.getYushi());
                                dialog.showDialog();
                                // Same in-place update as in the button handler, which keeps both
                                // paths consistent for later clicks.
                                mIsAddVillageBean.getCunluo().setDayjiangli(0);
                                tvGetReward.setAlpha(0.5f);
                                tvGetAward.setAlpha(0.5f);
                                tvGetAward.setText("已经领取");
                                tvGetAward.setEnabled(false);

                            } else if (getAwardBean.getFlag() == 2) {
                                startActivity(new Intent(getContext(), LoginActivity.class));
                            } else {
                                AtyUtils.showShort(getContext(), getAwardBean.getMsg(), false);
                            }
                        }
                    });
        } else {
            AtyUtils.showShort(getContext(), "奖励已领取！", true);
        }
    }

    /**
     * 领取战后奖励
     */
    private void zhanResultlq() {
        // Sends acflag "lingjiang" with `czid` from `getJingliczid`, not `nowZanBean`'s id. This
        // callback has no flag-2 branch.
        Map<String, Object> map = new HashMap<>();
        map.put("acflag", "lingjiang");
        map.put("czid", mIsAddVillageBean.getJingliczid());
        MyApp.getService()
                .zhanResultlq(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new MyObserver<ZhanJInagliBean>(VillageDetailActivity.this, false) {
                    @Override
                    public void onSuccess(ZhanJInagliBean zhanJInagliBean) {
                        //保存cookie和formhash
                        setBackCookie(zhanJInagliBean.getCcccck());
                        setBackFormhash(zhanJInagliBean.getFormhash());

                        if (zhanJInagliBean.getFlag() == 1) {
                            // Mirrors what a reload with `isling` 1 would show: the notice appears
                            // and the claim button is hidden.
                            mIsAddVillageBean.setIsling(1);
                            ZResultJlDialog zResultDialog = new ZResultJlDialog(getContext());
                            zResultDialog.setRewards(zhanJInagliBean.getJiangli());
                            zResultDialog.showDialog();
                            tvJlNotice.setVisibility(View.VISIBLE);
                            ivZhanResultLq.setVisibility(View.GONE);
                        } else {
                            AtyUtils.showShort(getContext(), zhanJInagliBean.getMsg(), true);
                        }
                    }
                });

    }

    /**
     * 报名
     */
    private void enroll() {
        // A value of 2 or more counts as enrolled; 0, 1 and lower send the request. The value
        // comes from the last load, because success below redraws labels but does not update
        // `mIsAddVillageBean`.
        if (mIsAddVillageBean.getIsbaoming() > 1) {
            AtyUtils.showShort(getContext(), "已报名", true);
        } else {
            Map<String, Object> map = new HashMap<>();
            map.put("acflag", "baoming");
            MyApp.getService()
                    .baoming(map)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(bindToLifecycle())
                    .subscribe(new MyObserver<BaomingBean>(VillageDetailActivity.this, true) {
                        @Override
                        public void onSuccess(BaomingBean bean) {
                            //保存cookie和formhash
                            SpUtils.putSharePre("MY_COOKIE", bean.getCcccck());
                            SpUtils.putSharePre("Formhash", bean.getFormhash());
                            if (bean.getFlag() == 1) {
                                // Redraws the enrolment texts from the server's new `isbaoming`.
                                baoMing(bean.getIsbaoming());
                            } else if (bean.getFlag() == 2) {
                                startActivity(new Intent(getContext(), LoginActivity.class));
                                ActivityCollector.removeAllNoSetActivity(LoginActivity.class);
                            } else {
                                AtyUtils.showShort(getContext(), bean.getMsg(), false);
                            }
                        }
                    });
        }
    }

    /**
     * 退出村落
     */
    private void outVillage() {
        // acflag "tuichu". On flag 1 the activity finishes only when the success dialog is
        // confirmed; cancelling leaves the screen open on the old data.
        Map<String, Object> map = new HashMap<>();
        map.put("acflag", "tuichu");
        MyApp.getService()
                .outVillage(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new MyObserver<BaseBean>(VillageDetailActivity.this, false) {
                    @Override
                    public void onSuccess(BaseBean baseBean) {
                        //保存cookie和formhash
                        setBackCookie(baseBean.getCcccck());
                        setBackFormhash(baseBean.getFormhash());
                        if (baseBean.getFlag() == 1) {
                            DefaultMesDialog dialog = new DefaultMesDialog(getContext());
                            dialog.showHintDialog("退出成功", new HintDialogListener() {
                                @Override
                                public void clickConfirmButton() {
                                    finish();
                                }

                                @Override
                                public void clickCancelButton() {

                                }
                            });

                        } else if (baseBean.getFlag() == 2) {
                            startActivity(new Intent(getContext(), LoginActivity.class));
                        } else {
                            AtyUtils.showShort(getContext(), baseBean.getMsg(), false);
                        }
                    }
                });
    }

}
