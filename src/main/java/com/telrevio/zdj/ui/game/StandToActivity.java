/*
 * Runs the village battle screen. It loads the battle state from the server, shows both sides'
 * names, stars and faction icons, draws six stronghold flags with owner avatars, and shows the
 * summoned beast. State lives in shared fields: qiBeans, where flag n is stored at index n-1, plus
 * the attack count, both star totals, the revive count and the selected beast position. Network
 * responses and EventBus events from other screens update these fields, and then initQiZhi or the
 * labels redraw them. A stronghold tap sets qiid and opens the faction dialog, whose callback
 * either opens the plunder screen or sends the occupy request.
 */
package com.telrevio.zdj.ui.game;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.telrevio.zdj.R;
import com.telrevio.zdj.api.MyObserver;
import com.telrevio.zdj.app.MyApp;
import com.telrevio.zdj.base.BaseActivity;
import com.telrevio.zdj.bean.LingQiBean;
import com.telrevio.zdj.dialog.DefaultHintDialog;
import com.telrevio.zdj.dialog.SummonBeastDialog;
import com.telrevio.zdj.dialog.VillageFactionDialog;
import com.telrevio.zdj.event.DuoQiEvent;
import com.telrevio.zdj.event.GongjiNumEvent;
import com.telrevio.zdj.event.RandomStartEvent;
import com.telrevio.zdj.listener.DialogCallBackListener;
import com.telrevio.zdj.listener.HintDialogListener;
import com.telrevio.zdj.listener.SummonBeastListener;
import com.telrevio.zdj.ui.common.LoginActivity;
import com.telrevio.zdj.ui.game.bean.AllShouBean;
import com.telrevio.zdj.ui.game.bean.FuhuoBean;
import com.telrevio.zdj.ui.game.bean.ShouListBean;
import com.telrevio.zdj.ui.game.bean.SummonShouBean;
import com.telrevio.zdj.ui.game.bean.VillageStandToBean;
import com.telrevio.zdj.ui.game.bean.ZhanlingBean;
import com.telrevio.zdj.utils.ActivityCollector;
import com.telrevio.zdj.utils.AtyUtils;
import com.telrevio.zdj.utils.SpUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class StandToActivity extends BaseActivity {

    /**
     * Log tag used by the Log.e calls that trace the enemy avatar URL and the type of each tapped
     * flag.
     */
    private String TAG="StandToActivity";
    @BindView(R.id.rela_vs)
    RelativeLayout relaVs;
    @BindView(R.id.tv_my_name)
    TextView tvMyName;
    @BindView(R.id.iv_my_ling)
    ImageView ivMyling;
    @BindView(R.id.iv_my_lv)
    ImageView ivMyLv;
    @BindView(R.id.tv_my_start_num)
    TextView tvMyStartNum;
    @BindView(R.id.tv_di_name)
    TextView tvDiname;
    @BindView(R.id.iv_di_ling)
    ImageView ivDiling;
    @BindView(R.id.iv_di_lv)
    ImageView ivDilv;
    @BindView(R.id.tv_di_start_num)
    TextView tvDiStartNum;
    @BindView(R.id.rela_map_bg)
    RelativeLayout relaMapBg;
    @BindView(R.id.linear_strongHold1)
    LinearLayout strongHold1;
    @BindView(R.id.linear_strongHold2)
    LinearLayout strongHold2;
    @BindView(R.id.linear_strongHold3)
    LinearLayout strongHold3;
    @BindView(R.id.linear_strongHold4)
    LinearLayout strongHold4;
    @BindView(R.id.linear_strongHold5)
    LinearLayout strongHold5;
    @BindView(R.id.linear_strongHold6)
    LinearLayout strongHold6;
    @BindView(R.id.iv_village1)
    ImageView ivVillage1;
    @BindView(R.id.iv_village2)
    ImageView ivVillage2;
    @BindView(R.id.iv_village3)
    ImageView ivVillage3;
    @BindView(R.id.iv_village4)
    ImageView ivVillage4;
    @BindView(R.id.iv_village5)
    ImageView ivVillage5;
    @BindView(R.id.iv_village6)
    ImageView ivVillage6;
    @BindView(R.id.btn_attack)
    Button btnAttack;
    @BindView(R.id.tv_fuhuo)
    TextView tvFuhuo;
    @BindView(R.id.iv_head1)
    RoundedImageView ivHead1;
    @BindView(R.id.iv_head2)
    RoundedImageView ivHead2;
    @BindView(R.id.iv_head3)
    RoundedImageView ivHead3;
    @BindView(R.id.iv_head4)
    RoundedImageView ivHead4;
    @BindView(R.id.iv_head5)
    RoundedImageView ivHead5;
    @BindView(R.id.iv_head6)
    RoundedImageView ivHead6;
    @BindView(R.id.linear_fuhuo)
    LinearLayout linearFuhuo;
    @BindView(R.id.iv_img2)
    ImageView ivImg2;
    @BindView(R.id.linea_shou)
    LinearLayout linearShou;

    /**
     * Read once in init. mathTo scales the map height and every stronghold margin from this value,
     * so it must be set before the first onResume.
     */
    private float screenWidth;
    private VillageFactionDialog factionDialog;
    /**
     * These three ownership kinds are passed to factionDialog.setQiInfo. DIZHAN is used when a
     * flag's type equals his, MYZHAN when it equals my, and NOZHAN otherwise.
     */
    private int NOZHAN = 0;
    private int DIZHAN = 1;
    private int MYZHAN = 2;

    /**
     * A 1-based flag number, from 1 to 6, set by the stronghold taps. The dialog callback reads
     * qiBeans.get(qiid - 1), and the same number is sent to the server and to
     * VillagePlunderActivity.
     */
    private int qiid;//第几个旗帜
    /**
     * The enemy faction type code from getData. A flag whose qiType equals it counts as the
     * enemy's, which sends the dialog callback to duoqiGo.
     */
    private int his;
    /**
     * The user's own faction type code from getData. It is compared against qiType to mark flags
     * as MYZHAN.
     */
    private int my;

    /**
     * Gates both the attack button and plunder navigation. It is overwritten, not adjusted, by
     * getData, revive responses and each event.
     */
    private int gongjileft;//剩余攻击次数
    /**
     * A running total. getData and a successful occupy set it to the server value, while
     * DuoQiEvent and RandomStartEvent add their star deltas to it.
     */
    private int mystar;//我的星星,
    /**
     * Set by getData and then raised by the star delta carried in each GongjiNumEvent.
     */
    private int hisstar;//敌人星星

    private SummonBeastDialog sunmonDialog;

    /**
     * One LingQiBean per key of the server's qizhi map, in iteration order. Index i is stronghold
     * i+1, and initQiZhi draws only the first six.
     */
    private List<LingQiBean> qiBeans = new ArrayList<>();
    /**
     * Empty until the first beast tap, when summonBeast fills it. Later taps reuse this cached
     * list, and summonShou moves the select mark within it.
     */
    private List<AllShouBean> allShouBeanList = new ArrayList<>();
    /**
     * Revive uses left. The revive tap is refused at 0, and each successful revive decrements it
     * locally.
     */
    private int fuhuomax;//复活剩余次数
    private int fhyushi;//复活需要玉石数量
    private int fhgongji;//复活获得攻击次数数量
    /**
     * A URL prefix read from preferences and prepended to the relative image paths for both
     * village avatars.
     */
    private String aliyun;
    /**
     * The 1-based beast position handed to the summon dialog, where 0 means none is marked.
     * getData seeds it from info.shouid, and summonShou sets it to pos + 1.
     */
    private int posi;//当前兽的位置

    @Override
    protected int getLayoutId() {
        return R.layout.activity_stand_to;
    }

    @Override
    protected void init(Bundle b) throws Exception {
        // Registration is paired with the unregister in onDestroy. The @Subscribe handlers below
        // only receive events while the activity is registered.
        EventBus.getDefault().register(this);

        // Must be read before getData's response arrives, because the avatar loads there
        // concatenate this prefix.
        aliyun = SpUtils.getSharePreStr("addImg");

        screenWidth = AtyUtils.getScreenWidth(this);
        Intent intent = getIntent();
        String myname = intent.getStringExtra("name");
        String pic = intent.getStringExtra("picUrl");

        // Names longer than six characters are cut and marked with two dots. For example,
        // "ABCDEFGHI" becomes "ABCDEF..", while a six-letter name is shown whole.
        if (myname!=null){
            if (myname.length()>6){
                tvMyName.setText(myname.substring(0,6)+"..");
            }else {
                tvMyName.setText(myname);
            }
        }

        if (pic!=null) {
            // The extra picUrl is relative, so it is joined to the aliyun prefix. A failed load
            // falls back to the cunluolvpc image.
            Glide.with(getContext()).asDrawable().load(aliyun + pic).error(R.mipmap.cunluolvpc).into(ivMyLv);
        }

        // The request is asynchronous, so qiBeans stays empty until the response arrives. The
        // stronghold taps check for an empty list so that early taps do nothing.
        getData();

        // The dialog's confirm action branches on the tapped flag. If its type equals the enemy
        // faction, the user goes to plunder it; otherwise the occupy request is sent. This relies
        // on qiid having been set by the stronghold tap that opened the dialog.
        factionDialog = new VillageFactionDialog(getContext(), new DialogCallBackListener() {
            @Override
            public void callback() {
                if (qiBeans.get(qiid - 1).getQiType() == his) {
                    duoqiGo();
                } else {
                    gongzhan();
                }
            }
        });

        //召唤兽
        sunmonDialog = new SummonBeastDialog(getContext(), new SummonBeastListener() {
            @Override
            public void summonBeastSuccess(int shouid, int pos) {
                // The dialog reports the chosen beast id and its list position. summonShou needs
                // both: the id for the request and the position to move the select mark.
                summonShou(shouid,pos);
            }
        });
    }

    //去抢旗
    private void duoqiGo() {
        // The dialog is dismissed only when the plunder screen is actually opened. With no attacks
        // left it stays open and a toast points the user to revive.
        if(gongjileft>0){
            factionDialog.dismissDialog();
            Intent intent = new Intent(StandToActivity.this, VillagePlunderActivity.class);
            // Passes the 1-based flag number so the plunder screen knows which flag is targeted.
            // Its outcome returns through DuoQiEvent.
            intent.putExtra("qiid", qiid);
            startActivity(intent);
        }else {
            AtyUtils.showShort(getContext(), "攻击次数不足，请使用复活攻击", true);
        }
    }

    //夺旗后刷新旗帜信息
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateQizhi(DuoQiEvent duoQiEvent) {

        //新增的旗帜信息
        if (duoQiEvent.getNowqiid() != 0) {
            // nowqiid is 1-based, and 0 means no flag was gained. The gained flag takes the
            // event's faction type and the user's own avatar URL from preferences.
            qiBeans.get(duoQiEvent.getNowqiid() - 1).setQiType(duoQiEvent.getRedorlv());
            qiBeans.get(duoQiEvent.getNowqiid() - 1).setUrl(SpUtils.getSharePreStr("headimgurl"));
        }
        //被抢走的旗帜信息
        if (duoQiEvent.getOldqiid() != 0) {
            // The lost flag gets an empty URL, which makes initQiZhi hide its avatar, and type 0,
            // which initQiZhi draws with the lanling icon.
            qiBeans.get(duoQiEvent.getOldqiid() - 1).setUrl("");
            qiBeans.get(duoQiEvent.getOldqiid() - 1).setQiType(0);
        }
        // The attack count is replaced, but stars are added. For example, mystar 5 with a startNum
        // of 2 shows 7.
        gongjileft = duoQiEvent.getLeftgongji();
        btnAttack.setText("随机攻击x" + duoQiEvent.getLeftgongji());
        mystar = mystar + duoQiEvent.getStartNum();
        tvMyStartNum.setText("" + mystar);


        // Redraws every flag from qiBeans so the gained and lost flags change on screen.
        initQiZhi();
    }

    //刷新攻击次数
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateGJ(GongjiNumEvent gongjiNumEvent) {
        // EventBus picks between the two updateGJ overloads by event type. This one adds its star
        // delta to the enemy total: for example, hisstar 4 plus 1 shows 5.
        gongjileft = gongjiNumEvent.getGongjiNum();
        hisstar = hisstar+gongjiNumEvent.getStartNum();
        tvDiStartNum.setText(""+hisstar);
        btnAttack.setText("随机攻击x" + gongjiNumEvent.getGongjiNum());
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateGJ(RandomStartEvent randomStartEvent){
        // The random-attack result adds its stars to the user's own total and replaces the attack
        // count shown on the button.
        gongjileft = randomStartEvent.getGongjiNum();
        mystar = mystar+randomStartEvent.getStartNum();
        tvMyStartNum.setText(""+mystar);
        btnAttack.setText("随机攻击x" + randomStartEvent.getGongjiNum());

    }

    /**
     * 攻占旗帜
     */
    private void gongzhan() {
        // Occupies the flag selected by qiid. The server decides the outcome and returns the full
        // flag state.
        Map<String, Object> map = new HashMap<>();
        map.put("acflag", "zhanling");
        map.put("qiid", qiid);
        MyApp.getService().gongzhan(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new MyObserver<ZhanlingBean>(this, false) {
                    @Override
                    public void onSuccess(ZhanlingBean zhanlingBean) {
                        // The returned cookie and formhash are stored before the flag is checked,
                        // so even a failed or expired response refreshes them.
                        setBackCookie(zhanlingBean.getCcccck());
                        setBackFormhash(zhanlingBean.getFormhash());
                        // Flag 1 is success, flag 2 sends the user to login, and any other value
                        // shows the server message.
                        if (zhanlingBean.getFlag() == 1) {
                            // The server total is stored in mystar and shown, so later event
                            // deltas add to the current value.
                            mystar = zhanlingBean.getMystar();
                            tvMyStartNum.setText(""+mystar);

                            // The flag list is cleared and rebuilt from the response rather than
                            // patched. Positions follow the key iteration order of the returned
                            // map, just as in getData.
                            qiBeans.clear();
                            //旗帜信息
                            for (String key : zhanlingBean.getQizhi().keySet()) {
                                LingQiBean qiBean = new LingQiBean();
                                qiBean.setQiType(zhanlingBean.getQizhi().get(key));
                                qiBeans.add(qiBean);
                            }

                            //我的旗帜头像
                            if (zhanlingBean.getMyqiuid().size() != 0) {
                                // myqiuid maps a 1-based flag number to a key, and myqiavat maps
                                // that key to an avatar URL. For example, an entry 3→k attaches
                                // myqiavat[k] to qiBeans index 2.
                                for (Integer i : zhanlingBean.getMyqiuid().keySet()) {
                                    qiBeans.get(i - 1).setUrl((zhanlingBean.getMyqiavat().get(zhanlingBean.getMyqiuid().get(i))));
                                }
                            }
                            initQiZhi();

                            // The dialog closes only on success. After a failure it stays open
                            // behind the toast so the user can retry.
                            factionDialog.dismissDialog();
                            AtyUtils.showShort(getContext(),"成功占领！", true);
                        } else if (zhanlingBean.getFlag() == 2) {
                            // Opens the login screen, then calls
                            // ActivityCollector.removeAllNoSetActivity with LoginActivity.class.
                            startActivity(new Intent(StandToActivity.this, LoginActivity.class));
                            ActivityCollector.removeAllNoSetActivity(LoginActivity.class);
                        } else {
                            AtyUtils.showShort(getContext(), zhanlingBean.getMsg(), true);
                        }
                    }
                });
    }

    /**
     * 召唤选中的兽
     */
    private void summonShou(int shouid,int pos) {
        // Summons the beast chosen in the dialog, identified by its id under the acflag zhaohuan.
        Map<String, Object> map = new HashMap<>();
        map.put("acflag", "zhaohuan");
        map.put("shouid", shouid);
        MyApp.getService().summonBeast(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new MyObserver<SummonShouBean>(this,false) {
                    @Override
                    public void onSuccess(SummonShouBean summonShouBean) {

                        setBackCookie(summonShouBean.getCcccck());
                        setBackFormhash(summonShouBean.getFormhash());

                        if (summonShouBean.getFlag() == 1) {
                            // Keeps the cached battle info in step with the new beast. Beast taps
                            // are only handled while villageBean and its info are non-null.
                            if (villageBean!=null&&villageBean.getInfo()!=null) {
                                villageBean.getInfo().setShouid(summonShouBean.getShouid());
                            }
                            // Exactly one entry is left selected. For example, pos 2 sets posi to
                            // 3, the 1-based value the dialog receives next time.
                            for (int i=0;i<allShouBeanList.size();i++){
                                allShouBeanList.get(i).setSelect(0);
                            }
                            posi = pos+1;
                            allShouBeanList.get(pos).setSelect(1);


                            // Picks the artwork for beast ids 1 to 4. Any other id leaves the
                            // previous image in place.
                            if (summonShouBean.getShouid() == 1) {
                                ivImg2.setImageResource(R.drawable.shou1);
                            } else if (summonShouBean.getShouid() == 2) {
                                ivImg2.setImageResource(R.drawable.shou2);
                            } else if (summonShouBean.getShouid() == 3) {
                                ivImg2.setImageResource(R.drawable.shou3);
                            } else if (summonShouBean.getShouid() == 4) {
                                ivImg2.setImageResource(R.drawable.shou4);
                            }
                            AtyUtils.showShort(getContext(), "召唤成功", true);
                            // The null check guards the dismiss, although init creates the dialog
                            // before any summon can start.
                            if(sunmonDialog!= null){
                                sunmonDialog.dismissDialog();
                            }
                        } else if (summonShouBean.getFlag() == 2) {
                            startActivity(new Intent(StandToActivity.this, LoginActivity.class));
                            ActivityCollector.removeAllNoSetActivity(LoginActivity.class);
                        } else {
                            AtyUtils.showShort(getContext(), summonShouBean.getMsg(), true);
                        }
                    }
                });
    }


    /**
     * Null until getData succeeds. The beast tap does nothing until it is set, and summonShou
     * updates its shouid.
     */
    private VillageStandToBean villageBean;
    /**
     * 获取数据
     */
    private void getData() {
        // Loads the initial battle state under the acflag zhaninit. init calls it once.
        Map<String, Object> map = new HashMap<>();
        map.put("acflag", "zhaninit");
        MyApp.getService().clWar(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new MyObserver<VillageStandToBean>(this, true) {
                    @Override
                    public void onSuccess(VillageStandToBean villageStandToBean) {

                        setBackCookie(villageStandToBean.getCcccck());
                        setBackFormhash(villageStandToBean.getFormhash());
                        if (villageStandToBean.getFlag() == 1) {
                            // Stored so the beast tap becomes available and summonShou can update
                            // the current beast id.
                            villageBean = villageStandToBean;
                            fhyushi = villageStandToBean.getFhyushi();
                            fhgongji = villageStandToBean.getFhgongji();
                            // Seeds the attack count and both star totals. Later events adjust
                            // these local values rather than reloading them.
                            gongjileft = villageStandToBean.getInfo().getGongjileft();
                            mystar = villageStandToBean.getInfo().getMystar();
                            hisstar = villageStandToBean.getInfo().getHisstar();
                            fuhuomax = villageStandToBean.getFuhuomax();
                            tvMyStartNum.setText(""+villageStandToBean.getInfo().getMystar());
                            // Faction codes 0, 1 and 2 select the lanling, hongling and lvling
                            // icons. Any other code leaves the icon as laid out.
                            if (villageStandToBean.getInfo().getMy() == 0) {
                                ivMyling.setImageResource(R.mipmap.lanling);
                            } else if (villageStandToBean.getInfo().getMy() == 1) {
                                ivMyling.setImageResource(R.mipmap.hongling);
                            } else if (villageStandToBean.getInfo().getMy() == 2) {
                                ivMyling.setImageResource(R.mipmap.lvling);
                            }

                            // Kept for classifying stronghold taps and for the dialog callback's
                            // choice between plunder and occupy.
                            his = villageStandToBean.getInfo().getHis();
                            my = villageStandToBean.getInfo().getMy();

                            Log.e(TAG,"敌人村落头像："+aliyun+villageStandToBean.getInfo().getHislvpic());
                            // The enemy avatar is also a relative path joined to aliyun. A failed
                            // load falls back to moren_avar.
                            Glide.with(getContext()).load(aliyun+villageStandToBean.getInfo().getHislvpic()).error(R.mipmap.moren_avar).into(ivDilv);
                            if (villageStandToBean.getInfo().getHis() == 0) {
                                ivDiling.setImageResource(R.mipmap.lanling);
                            } else if (villageStandToBean.getInfo().getHis() == 1) {
                                ivDiling.setImageResource(R.mipmap.hongling);
                            } else if (villageStandToBean.getInfo().getHis() == 2) {
                                ivDiling.setImageResource(R.mipmap.lvling);
                            }

                            String hisclname = villageStandToBean.getInfo().getHisclname();
                            // Uses the same six-character truncation with two trailing dots as the
                            // user's own name in init.
                            if (hisclname.length()>6){
                                tvDiname.setText(hisclname.substring(0,6)+"..");
                            }else {
                                tvDiname.setText(hisclname);
                            }

                            tvDiStartNum.setText(""+villageStandToBean.getInfo().getHisstar());

                            tvFuhuo.setText("复活攻击x" + villageStandToBean.getFuhuomax());
                            //旗帜信息
                            for (String key : villageStandToBean.getQizhi().keySet()) {
                                LingQiBean qiBean = new LingQiBean();
                                qiBean.setQiType(villageStandToBean.getQizhi().get(key));
                                qiBeans.add(qiBean);
                            }
                            //我的旗帜头像
                            if (villageStandToBean.getMyqiuid().size() != 0) {
                                // Attaches avatar URLs to the user's flags by the same two-map
                                // lookup used in gongzhan.
                                for (Integer i : villageStandToBean.getMyqiuid().keySet()) {
                                    qiBeans.get(i - 1).setUrl((villageStandToBean.getMyqiavat().get(villageStandToBean.getMyqiuid().get(i))));
                                }
                            }



                            initQiZhi();

                            btnAttack.setText("随机攻击x" + villageStandToBean.getInfo().getGongjileft());
                            // The summoned beast id doubles as the 1-based list position that
                            // summonBeast uses to mark the current beast.
                            posi = villageStandToBean.getInfo().getShouid();
                            if (villageStandToBean.getInfo().getShouid() == 1) {
                                ivImg2.setImageResource(R.drawable.shou1);
                            } else if (villageStandToBean.getInfo().getShouid() == 2) {
                                ivImg2.setImageResource(R.drawable.shou2);
                            } else if (villageStandToBean.getInfo().getShouid() == 3) {
                                ivImg2.setImageResource(R.drawable.shou3);
                            } else if (villageStandToBean.getInfo().getShouid() == 4) {
                                ivImg2.setImageResource(R.drawable.shou4);
                            }

                        } else if (villageStandToBean.getFlag() == 2) {
                            startActivity(new Intent(StandToActivity.this, LoginActivity.class));
                            ActivityCollector.removeAllNoSetActivity(LoginActivity.class);
                        } else {
                            AtyUtils.showShort(getContext(), villageStandToBean.getMsg(), true);
                        }
                    }
                });
    }

    /**
     * 旗帜显示
     */
    private void initQiZhi() {
        // Maps each list index to its fixed stronghold views, and indices past 5 are ignored. Type
        // 0, 1 or 2 picks the icon, and an empty URL hides the avatar with INVISIBLE so the layout
        // keeps its space.
        for (int i = 0; i < qiBeans.size(); i++) {
            if (i == 0) {
                if (qiBeans.get(0).getQiType() == 0) {
                    ivVillage1.setImageResource(R.mipmap.lanling);
                } else if (qiBeans.get(0).getQiType() == 1) {
                    ivVillage1.setImageResource(R.mipmap.hongling);
                } else if (qiBeans.get(0).getQiType() == 2) {
                    ivVillage1.setImageResource(R.mipmap.lvling);
                }

                if (!qiBeans.get(0).getUrl().equals("")) {
                    ivHead1.setVisibility(View.VISIBLE);
                    Glide.with(getContext()).load(qiBeans.get(0).getUrl()).error(R.mipmap.moren_avar).into(ivHead1);
                } else {
                    ivHead1.setVisibility(View.INVISIBLE);
                }
            } else if (i == 1) {
                if (qiBeans.get(1).getQiType() == 0) {
                    ivVillage2.setImageResource(R.mipmap.lanling);
                } else if (qiBeans.get(1).getQiType() == 1) {
                    ivVillage2.setImageResource(R.mipmap.hongling);
                } else if (qiBeans.get(1).getQiType() == 2) {
                    ivVillage2.setImageResource(R.mipmap.lvling);
                }
                if (!qiBeans.get(1).getUrl().equals("")) {
                    ivHead2.setVisibility(View.VISIBLE);
                    Glide.with(getContext()).load(qiBeans.get(1).getUrl()).error(R.mipmap.moren_avar).into(ivHead2);
                } else {
                    ivHead2.setVisibility(View.INVISIBLE);
                }
            } else if (i == 2) {
                if (qiBeans.get(2).getQiType() == 0) {
                    ivVillage3.setImageResource(R.mipmap.lanling);
                } else if (qiBeans.get(2).getQiType() == 1) {
                    ivVillage3.setImageResource(R.mipmap.hongling);
                } else if (qiBeans.get(2).getQiType() == 2) {
                    ivVillage3.setImageResource(R.mipmap.lvling);
                }
                if (!qiBeans.get(2).getUrl().equals("")) {
                    ivHead3.setVisibility(View.VISIBLE);
                    Glide.with(getContext()).load(qiBeans.get(2).getUrl()).error(R.mipmap.moren_avar).into(ivHead3);
                } else {
                    ivHead3.setVisibility(View.INVISIBLE);
                }
            } else if (i == 3) {
                if (qiBeans.get(3).getQiType() == 0) {
                    ivVillage4.setImageResource(R.mipmap.lanling);
                } else if (qiBeans.get(3).getQiType() == 1) {
                    ivVillage4.setImageResource(R.mipmap.hongling);
                } else if (qiBeans.get(3).getQiType() == 2) {
                    ivVillage4.setImageResource(R.mipmap.lvling);
                }
                if (!qiBeans.get(3).getUrl().equals("")) {
                    ivHead4.setVisibility(View.VISIBLE);
                    Glide.with(getContext()).load(qiBeans.get(3).getUrl()).error(R.mipmap.moren_avar).into(ivHead4);
                } else {
                    ivHead4.setVisibility(View.INVISIBLE);
                }
            } else if (i == 4) {
                if (qiBeans.get(4).getQiType() == 0) {
                    ivVillage5.setImageResource(R.mipmap.lanling);
                } else if (qiBeans.get(4).getQiType() == 1) {
                    ivVillage5.setImageResource(R.mipmap.hongling);
                } else if (qiBeans.get(4).getQiType() == 2) {
                    ivVillage5.setImageResource(R.mipmap.lvling);
                }
                if (!qiBeans.get(4).getUrl().equals("")) {
                    ivHead5.setVisibility(View.VISIBLE);
                    Glide.with(getContext()).load(qiBeans.get(4).getUrl()).error(R.mipmap.moren_avar).into(ivHead5);
                } else {
                    ivHead5.setVisibility(View.INVISIBLE);
                }
            } else if (i == 5) {
                if (qiBeans.get(5).getQiType() == 0) {
                    ivVillage6.setImageResource(R.mipmap.lanling);
                } else if (qiBeans.get(5).getQiType() == 1) {
                    ivVillage6.setImageResource(R.mipmap.hongling);
                } else if (qiBeans.get(5).getQiType() == 2) {
                    ivVillage6.setImageResource(R.mipmap.lvling);
                }
                if (!qiBeans.get(5).getUrl().equals("")) {
                    ivHead6.setVisibility(View.VISIBLE);
                    Glide.with(getContext()).load(qiBeans.get(5).getUrl()).error(R.mipmap.moren_avar).into(ivHead6);
                } else {
                    ivHead6.setVisibility(View.INVISIBLE);
                }
            }
        }
    }

    /**
     * 地图按比例设置旗帜位置
     */
    private void mathTo() {
        // The map height scales with screen width. For example, a width of 1080 gives a height of
        // 1277 after truncation.
        int height = (int) (screenWidth * 1.1828104f);
        ViewGroup.LayoutParams layoutParams = relaMapBg.getLayoutParams();
        layoutParams.height = height;
        relaMapBg.setLayoutParams(layoutParams);
        // The usable width, minus 16dp. Every margin below is a fixed fraction of it, so flags
        // keep their place on the scaled map. For example, with v = 1032, stronghold 1 gets a left
        // margin of 536 and a top margin of 39.
        float v = screenWidth - AtyUtils.dip2px(this, 16f);

        // Each stronghold gets fresh RelativeLayout params with only left and top margins. This
        // positions it absolutely from the map's top-left corner.
        RelativeLayout.LayoutParams linearParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        float marginLeft = v * 0.5197817f;
        float marginTop = v * 0.038199183f;
        linearParams.setMargins((int) marginLeft, (int) marginTop, 0, 0);
        strongHold1.setLayoutParams(linearParams);

        RelativeLayout.LayoutParams linearParams2 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        float marginLeft2 = v * 0.2755798f;
        float marginTop2 = v * 0.2100955f;
        linearParams2.setMargins((int) marginLeft2, (int) marginTop2, 0, 0);
        strongHold2.setLayoutParams(linearParams2);

        RelativeLayout.LayoutParams linearParams3 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        float marginLeft3 = v * 0.6671214f;
        float marginTop3 = v * 0.3574352f;
        linearParams3.setMargins((int) marginLeft3, (int) marginTop3, 0, 0);
        strongHold3.setLayoutParams(linearParams3);

        RelativeLayout.LayoutParams linearParams4 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        float marginLeft4 = v * 0.19372442f;
        float marginTop4 = v * 0.49249658f;
        linearParams4.setMargins((int) marginLeft4, (int) marginTop4, 0, 0);
        strongHold4.setLayoutParams(linearParams4);

        RelativeLayout.LayoutParams linearParams5 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        float marginLeft5 = v * 0.21418826f;
        float marginTop5 = v * 0.79126877f;
        linearParams5.setMargins((int) marginLeft5, (int) marginTop5, 0, 0);
        strongHold5.setLayoutParams(linearParams5);


        RelativeLayout.LayoutParams linearParams6 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        float marginLeft6 = v * 0.69440657f;
        float marginTop6 = v * 0.75034106f;
        linearParams6.setMargins((int) marginLeft6, (int) marginTop6, 0, 0);
        strongHold6.setLayoutParams(linearParams6);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Applies the map height and stronghold positions each time the screen resumes, using the
        // width read in init.
        mathTo();
    }

    @OnClick({R.id.iv_back, R.id.btn_attack, R.id.linear_fuhuo, R.id.iv_howplay,R.id.linear_strongHold1, R.id.linear_strongHold2, R.id.linear_strongHold3, R.id.linear_strongHold4, R.id.linear_strongHold5, R.id.linear_strongHold6,R.id.rela_shou})
    public void onClickViewed(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                this.finish();
                break;
            case R.id.iv_howplay:
                // Opens the web page for type "4", the how-to-play entry.
                Intent intent = new Intent(getContext(), WebViewActivity.class).putExtra("type","4");
                startActivity(intent);
                break;
            case R.id.rela_shou:
                //召唤兽
                if (villageBean!=null&&villageBean.getInfo()!=null) {
                    if (allShouBeanList.size() != 0) {
                        sunmonDialog.setData(allShouBeanList,posi);
                        sunmonDialog.showDialog();
                    } else {
                        summonBeast();
                    }
                }
                break;
            case R.id.linear_fuhuo:
                //复活
                if (fuhuomax != 0) {
                    new DefaultHintDialog(getContext()).showHintDialog("需要消耗" + fhyushi + "枚玉石获得" + fhgongji + "次攻击机会吗？", new HintDialogListener() {
                        @Override
                        public void clickConfirmButton() {
                            fuhuoRequest();

                        }

                        @Override
                        public void clickCancelButton() {
                        }
                    });
                } else {
                    AtyUtils.showShort(getContext(), "复活次数已用完", true);
                }
                break;
            case R.id.btn_attack:
                //攻击
                if(gongjileft>0){
                    Intent intent2 = new Intent(this,RandomAttackActivity.class);
                    startActivity(intent2);
                }else {
                    AtyUtils.showShort(getContext(), "攻击次数不足，请使用复活攻击", true);
                }
                break;


            //点击旗帜攻占事件
            case R.id.linear_strongHold1:
                // The empty check only waits for the flags to load before index 0 is read. His is
                // tested before my, and only MYZHAN passes the flag's avatar URL. For example,
                // with his=1 and my=2, a type-1 flag opens as DIZHAN, and confirming it goes to
                // duoqiGo.
                if (qiBeans.size() != 0) {
                    qiid = 1;
                    if (his == qiBeans.get(0).getQiType()) {
                        factionDialog.setQiInfo(qiBeans.get(0).getQiType(), DIZHAN, "");
                    } else if (qiBeans.get(0).getQiType() == my) {
                        factionDialog.setQiInfo(qiBeans.get(0).getQiType(), MYZHAN, qiBeans.get(0).getUrl());
                    } else {
                        factionDialog.setQiInfo(qiBeans.get(0).getQiType(), NOZHAN, "");
                    }
                    Log.e(TAG,"第一："+qiBeans.get(0).getQiType());
                    factionDialog.showDialog();
                }
                break;
            case R.id.linear_strongHold2:
                // Same classification as stronghold 1, applied to index 1 and qiid 2.
                if (qiBeans.size() != 0) {
                    qiid = 2;
                    if (his == qiBeans.get(1).getQiType()) {
                        factionDialog.setQiInfo(qiBeans.get(1).getQiType(), DIZHAN, "");
                    } else if (qiBeans.get(1).getQiType() == my) {
                        factionDialog.setQiInfo(qiBeans.get(1).getQiType(), MYZHAN, qiBeans.get(1).getUrl());
                    } else {
                        factionDialog.setQiInfo(qiBeans.get(1).getQiType(), NOZHAN, "");
                    }
                    Log.e(TAG,"第二："+qiBeans.get(1).getQiType());
                    factionDialog.showDialog();
                }
                break;
            case R.id.linear_strongHold3:
                // Same classification applied to index 2 and qiid 3.
                if (qiBeans.size() != 0) {
                    qiid = 3;
                    if (his == qiBeans.get(2).getQiType()) {
                        factionDialog.setQiInfo(qiBeans.get(2).getQiType(), DIZHAN, "");
                    } else if (qiBeans.get(2).getQiType() == my) {
                        factionDialog.setQiInfo(qiBeans.get(2).getQiType(), MYZHAN, qiBeans.get(2).getUrl());
                    } else {
                        factionDialog.setQiInfo(qiBeans.get(2).getQiType(), NOZHAN, "");
                    }
                    Log.e(TAG,"第三："+qiBeans.get(2).getQiType());
                    factionDialog.showDialog();
                }
                break;
            case R.id.linear_strongHold4:
                // Same classification applied to index 3 and qiid 4.
                if (qiBeans.size() != 0) {
                    qiid = 4;
                    if (his == qiBeans.get(3).getQiType()) {
                        factionDialog.setQiInfo(qiBeans.get(3).getQiType(), DIZHAN, "");
                    } else if (qiBeans.get(3).getQiType() == my) {
                        factionDialog.setQiInfo(qiBeans.get(3).getQiType(), MYZHAN, qiBeans.get(3).getUrl());
                    } else {
                        factionDialog.setQiInfo(qiBeans.get(3).getQiType(), NOZHAN, "");
                    }
                    Log.e(TAG,"第四："+qiBeans.get(3).getQiType());
                    factionDialog.showDialog();
                }
                break;
            case R.id.linear_strongHold5:
                // Same classification applied to index 4 and qiid 5.
                if (qiBeans.size() != 0) {
                    qiid = 5;
                    if (his == qiBeans.get(4).getQiType()) {
                        factionDialog.setQiInfo(qiBeans.get(4).getQiType(), DIZHAN, "");
                    } else if (qiBeans.get(4).getQiType() == my) {
                        factionDialog.setQiInfo(qiBeans.get(4).getQiType(), MYZHAN, qiBeans.get(4).getUrl());
                    } else {
                        factionDialog.setQiInfo(qiBeans.get(4).getQiType(), NOZHAN, "");
                    }
                    Log.e(TAG,"第四："+qiBeans.get(4).getQiType());
                    factionDialog.showDialog();
                }
                break;
            case R.id.linear_strongHold6:
                // Same classification applied to index 5 and qiid 6, the last drawn stronghold.
                if (qiBeans.size() != 0) {
                    qiid = 6;
                    if (his == qiBeans.get(5).getQiType()) {
                        factionDialog.setQiInfo(qiBeans.get(5).getQiType(), DIZHAN, "");
                    } else if (qiBeans.get(5).getQiType() == my) {
                        factionDialog.setQiInfo(qiBeans.get(5).getQiType(), MYZHAN, qiBeans.get(5).getUrl());
                    } else {
                        factionDialog.setQiInfo(qiBeans.get(5).getQiType(), NOZHAN, "");
                    }
                    Log.e(TAG,"第五："+qiBeans.get(5).getQiType());
                    factionDialog.showDialog();
                }
                break;

        }
    }

    /**
     * 复活请求
     */
    private void fuhuoRequest() {

        // Buys extra attacks. The server returns the new total attack count, not an increment.
        Map<String, Object> map = new HashMap<>();
        map.put("acflag", "fuhuo");
        MyApp.getService().fuhuo(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new MyObserver<FuhuoBean>(this, false) {
                    @Override
                    public void onSuccess(FuhuoBean fuhuoBean) {
                        setBackCookie(fuhuoBean.getCcccck());
                        setBackFormhash(fuhuoBean.getFormhash());
                        if (fuhuoBean.getFlag() == 1) {
                            // The attack count is replaced by allgongji, while revives are counted
                            // down locally. For example, fuhuomax 3 becomes 2 and the label reads
                            // 复活攻击x2.
                            gongjileft = fuhuoBean.getAllgongji();
                            btnAttack.setText("随机攻击x" + fuhuoBean.getAllgongji());
                            fuhuomax--;
                            tvFuhuo.setText("复活攻击x" + fuhuomax);
                        } else if (fuhuoBean.getFlag() == 2) {
                            startActivity(new Intent(StandToActivity.this, LoginActivity.class));
                            ActivityCollector.removeAllNoSetActivity(LoginActivity.class);
                        } else {
                            AtyUtils.showShort(getContext(), fuhuoBean.getMsg(), true);
                        }
                    }
                });

    }

    /**
     * 召唤兽初始化
     */
    private void summonBeast() {

        // Fetches the beast list under the acflag zhinit, the first time the beast area is tapped.
        Map<String, Object> map = new HashMap<>();
        map.put("acflag", "zhinit");
        MyApp.getService().zhInit(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new MyObserver<ShouListBean>(this, false) {
                    @Override
                    public void onSuccess(ShouListBean shouListBean) {

                        // Writes the cookie and formhash directly to the preference keys MY_COOKIE
                        // and Formhash, instead of through setBackCookie and setBackFormhash.
                        SpUtils.putSharePre("MY_COOKIE", shouListBean.getCcccck());
                        SpUtils.putSharePre("Formhash", shouListBean.getFormhash());

                        // There is no branch for flag 2 here, so any value other than 1 shows the
                        // server message.
                        if (shouListBean.getFlag() == 1) {

                            // Appends every beast in key iteration order, so the dialog's
                            // positions follow that order.
                            for (Integer i : shouListBean.getAllshou().keySet()) {
                                allShouBeanList.add(shouListBean.getAllshou().get(i));
                            }


                            // Marks the beast summoned earlier, using the 1-based posi. When posi
                            // is 0 nothing is marked.
                            if (posi!=0){
                                allShouBeanList.get(posi-1).setSelect(1);
                            }
                            sunmonDialog.setData(allShouBeanList,posi);

                            sunmonDialog.showDialog();

                        } else {
                            AtyUtils.showShort(getContext(), shouListBean.getMsg(), true);
                        }
                    }
                });
    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register in init, so no event handler runs against views of a destroyed
        // activity.
        EventBus.getDefault().unregister(this);
    }
}
