/*
 * Lets the user create, join or search for a village across three tabs, each backed by a fragment
 * that is created on first visit and afterwards only shown or hidden inside fl_content. The stone
 * cost, stone balance and highest badge id arrive as intent extras. The updateCallBack and
 * autoPlayFor callbacks store a village name and a list of joinable villages, which the click
 * handler reads later. Creating sends acflag creatcl with the name and the Build fragment's
 * picPosition, and auto-join sends acflag addcunluo with a randomly chosen clid. Both store the
 * returned cookie and formhash and open VillageDetailActivity when flag is 1.
 */
package com.telrevio.zdj.ui.game;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.telrevio.zdj.R;
import com.telrevio.zdj.api.MyObserver;
import com.telrevio.zdj.app.MyApp;
import com.telrevio.zdj.base.BaseActivity;
import com.telrevio.zdj.base.BaseBean;
import com.telrevio.zdj.bean.SetVisualEvent;
import com.telrevio.zdj.dialog.DefaultHintDialog;
import com.telrevio.zdj.listener.HintDialogListener;
import com.telrevio.zdj.listener.UpdateCallBackListener;
import com.telrevio.zdj.listener.VillageAutoPlayForListener;
import com.telrevio.zdj.ui.common.LoginActivity;
import com.telrevio.zdj.ui.game.bean.VillagerItemBean;
import com.telrevio.zdj.ui.game.villageFragment.VillageAddFragment;
import com.telrevio.zdj.ui.game.villageFragment.VillageBuildFragment;
import com.telrevio.zdj.ui.game.villageFragment.VillageSearchFragment;
import com.telrevio.zdj.utils.AtyUtils;
import com.telrevio.zdj.utils.StatusBarUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.greenrobot.eventbus.EventBus;

public class VillageActivity extends BaseActivity implements UpdateCallBackListener, VillageAutoPlayForListener {
    private FragmentManager fManager;
    @BindView(R.id.rela_add)
    RelativeLayout relaAdd;
    @BindView(R.id.rela_bg)
    RelativeLayout releBg;
    @BindView(R.id.rela_build)
    RelativeLayout relaBuild;
    @BindView(R.id.rela_search)
    RelativeLayout relaSearch;
    @BindView(R.id.rg_menu)
    RadioGroup rgMenu;
    @BindView(R.id.rb_add)
    RadioButton rbAdd;
    @BindView(R.id.rb_build)
    RadioButton rbBuild;
    @BindView(R.id.rb_search)
    RadioButton rbSearch;
    @BindView(R.id.et_village_id)
    EditText etVillageId;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    private String villageName = "";
    private VillageAddFragment villageAdd;
    private VillageBuildFragment villageBuild;
    private VillageSearchFragment villageSearch;
    @BindView(R.id.tv_ys)
    TextView tvYs;
    @BindView(R.id.tv_ys_all)
    TextView tvYsAll;
    private int pos = -1;
    /**
     * Highest accepted badge id; picPosition must lie between 1 and this value before a village
     * can be created.
     */
    public int maxid;
    /**
     * Stone balance, compared with ys, the cost of creating a village; creation is refused when ys
     * is greater.
     */
    private int ysall;
    private int ys;
    private String basepic;
    private DefaultHintDialog hintDialog;
    /**
     * Read in init before mathTo, which sizes the banner from it.
     */
    private float screenWidth;
    /**
     * clid of the village picked by autoAddVillage and sent by addVillage.
     */
    private String autoID = "";

    /**
     * Tab indices understood by setTabSwitch; any other value only hides the existing fragments
     * and commits.
     */
    public static final int ADD = 0;
    public static final int BUILD = 1;
    public static final int SEARCH = 2;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_village;
    }

    @Override
    protected void init(Bundle savedInstanceState) throws Exception {
        // screenWidth must be read before mathTo uses it; at 0 the banner height would be 0.
        screenWidth = AtyUtils.getScreenWidth(this);
        StatusBarUtil.setStatusBarColor(this, R.color.color_039afc);
        mathTo();
        fManager = getSupportFragmentManager();
        // Checked before the change listener is registered at the end of init, so no callback
        // fires. The first fragment is added by the explicit setTabSwitch call below, which also
        // needs fManager set above.
        rbAdd.setChecked(true);
        Intent intent = getIntent();
        // Missing extras default to 0. With both ys and ysall at 0 the balance check passes, and
        // with maxid at 0 no badge position is accepted.
        ys = intent.getIntExtra("ys", 0);
        ysall = intent.getIntExtra("ysall", 0);
        maxid = intent.getIntExtra("maxid", 0);
        basepic = intent.getStringExtra("basepic");
        tvYsAll.setText("x" + ysall);
        tvYs.setText("消耗玉石x" + ys);
        setTabSwitch(0);
        rgMenu.setOnCheckedChangeListener(new MainRadioGroupChangeListener());
    }

    private void mathTo() {
        // Height is the screen width times 0.19323671, truncated: a 1080 px wide screen gives
        // 208.69, so 208 px.
        int mHeight = (int) (screenWidth * 0.19323671f);
        ViewGroup.LayoutParams params = releBg.getLayoutParams();
        params.height = mHeight;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        releBg.setLayoutParams(params);
    }

    @Override
    public void updateCallBack(String name) {
        // An empty name, which is the initial value, makes the create button refuse with a prompt.
        villageName = name;

        Log.e(TAG,"创建村落名字："+name);
    }

    @Override
    public void autoPlayFor(List<VillagerItemBean> villagerItemBean) {
        // Replaces the list reference rather than copying items; autoAddVillage picks from
        // whatever list was stored last.
        this.villagerItemBeanList = villagerItemBean;
    }

    private class MainRadioGroupChangeListener implements RadioGroup.OnCheckedChangeListener {

        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            // Each case switches the fragment and makes only the matching bottom panel visible; an
            // unmatched id changes nothing.
            switch (checkedId) {
                case R.id.rb_add:
                    setTabSwitch(ADD);
                    relaAdd.setVisibility(View.VISIBLE);
                    relaBuild.setVisibility(View.GONE);
                    relaSearch.setVisibility(View.GONE);
                    break;
                case R.id.rb_build:
                    setTabSwitch(BUILD);
                    relaAdd.setVisibility(View.GONE);
                    relaBuild.setVisibility(View.VISIBLE);
                    relaSearch.setVisibility(View.GONE);
                    break;
                case R.id.rb_search:
                    setTabSwitch(SEARCH);
                    relaAdd.setVisibility(View.GONE);
                    relaBuild.setVisibility(View.GONE);
                    relaSearch.setVisibility(View.VISIBLE);

                    break;
            }
        }
    }

    /**
     * 切换 fragment
     *
     * @param position
     */
    private void setTabSwitch(int position) {
        // All three fragments share fl_content, so existing ones are hidden first and the chosen
        // one is then added or shown, keeping each fragment's state between tab switches.
        FragmentTransaction transaction = fManager.beginTransaction();
        hideAllFragment(transaction);
        switch (position) {

            case ADD:

                if (villageAdd == null) {
                    villageAdd = VillageAddFragment.newInstance();
                    transaction.add(R.id.fl_content, villageAdd);
                } else {
                    transaction.show(villageAdd);
                }
                break;
            case BUILD:


                if (villageBuild == null) {
                    villageBuild = VillageBuildFragment.newInstance();
                    transaction.add(R.id.fl_content, villageBuild);

                } else {
                    transaction.show(villageBuild);
                }
                break;
            case SEARCH:


                if (villageSearch == null) {
                    villageSearch = VillageSearchFragment.newInstance();
                    transaction.add(R.id.fl_content, villageSearch);
                } else {
                    transaction.show(villageSearch);
                }
                break;
        }
        // commitAllowingStateLoss also commits after the activity has saved its state, where
        // commit would throw, at the cost of the change being lost if that state is restored.
        transaction.commitAllowingStateLoss();
    }

    private void hideAllFragment(FragmentTransaction transaction) {

        // Fragments never visited are still null and are skipped.
        if (villageAdd != null) {
            transaction.hide(villageAdd);
        }
        if (villageBuild != null) {
            transaction.hide(villageBuild);
        }
        if (villageSearch != null) {
            transaction.hide(villageSearch);
        }

    }


    @OnClick({R.id.iv_update, R.id.rela_add_village, R.id.iv_search, R.id.iv_back, R.id.iv_auto_apply_for})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_update:
                // Posts a SetVisualEvent with value 1 on the default EventBus for any registered
                // subscriber.
                EventBus.getDefault().post(new SetVisualEvent(1));
                break;
            case R.id.rela_add_village:
                // Checks run in order and stop at the first failure: cost against balance first
                // (ys 10 with ysall 5 is refused), then the name, then the badge.
                if (ys > ysall) {
                    AtyUtils.showShort(getContext(), "当前玉石不足！", true);
                    return;
                }

                if (villageName.equals("")) {
                    AtyUtils.showShort(getContext(), "请输入村落名称", true);
                    return;
                }
                // Valid badge positions are 1 to maxid inclusive; with maxid 12, a picPosition of
                // 0 or 13 is refused.
                if (villageBuild.picPosition < 1 || villageBuild.picPosition > maxid) {
                    AtyUtils.showShort(getContext(), "请选择村落徽章", true);
                    return;
                }

                pos = 2;
                if (hintDialog == null) {
                    hintDialog = new DefaultHintDialog(getContext());
                }
                hintDialog.showHintDialog("确定创建“" + villageName + "”村落吗？", new HintDialogListener() {
                    @Override
                    public void clickConfirmButton() {
                        buildVillage();
                    }

                    @Override
                    public void clickCancelButton() {

                    }
                });


                break;
            case R.id.iv_search:
                // An empty id field stops here with a prompt; otherwise the typed text is passed
                // to the Search fragment.
                if (AtyUtils.isTextEmpty(etVillageId)) {
                    AtyUtils.showShort(getContext(), "请输入村落id", true);
                    return;
                }
                villageSearch.searchVillage(AtyUtils.getText(etVillageId));

                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_auto_apply_for:
                Log.e(TAG,"数据大小："+villagerItemBeanList.size());
                pos = 1;
                autoAddVillage();
                break;
        }
    }
    private String TAG = "VillageActivity";

    /**
     * Starts empty so the auto-join path works, reporting no villages, before autoPlayFor has
     * supplied a list.
     */
    private List<VillagerItemBean> villagerItemBeanList=new ArrayList<>();
    /**
     * 自动随机分配村落
     */
    private void autoAddVillage() {
        // The guard is needed because Random.nextInt throws IllegalArgumentException for a bound
        // of 0.
        if (villagerItemBeanList.size()==0){
            AtyUtils.showShort(getContext(),"当前没有村落可加入！",true);
            return;
        }
        Random random = new Random();
        // The index is drawn uniformly from 0 to size minus 1; with three villages it is 0, 1 or
        // 2.
        int count = random.nextInt(villagerItemBeanList.size());

        autoID=villagerItemBeanList.get(count).getClid();
        addVillage();
    }

    /**
     * 创建村落
     */
    private void buildVillage() {
        Map<String, Object> map = new HashMap<>();
        map.put("acflag", "creatcl");

        map.put("clname", villageName);
        map.put("hzid", villageBuild.picPosition);
        // The request runs on the io scheduler, its result is delivered on the main thread, and
        // bindToLifecycle stops delivery once the activity's lifecycle ends.
        MyApp.getService().addVillage(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<BaseBean>bindToLifecycle())
                .subscribe(new MyObserver<BaseBean>(this, false) {
                    @Override
                    public void onSuccess(BaseBean bean) {

                        // Cookie and formhash are stored before the flag is checked, so they are
                        // refreshed on every reply.
                        setBackCookie(bean.getCcccck());
                        setBackFormhash(bean.getFormhash());

                        // Flag 1 opens the village detail and closes this screen, flag 2 opens
                        // login while keeping this screen, and any other flag shows the server
                        // message.
                        if (bean.getFlag() == 1) {
                            startActivity(new Intent(VillageActivity.this, VillageDetailActivity.class));
                            finish();
                        } else if (bean.getFlag() == 2) {
                            startActivity(new Intent(VillageActivity.this, LoginActivity.class));
                        } else {
                            AtyUtils.showShort(getContext(), bean.getMsg(), true);
                        }
                    }
                });
    }

    /**
     * 加入村落
     */
    private void addVillage() {
        Map<String, Object> map = new HashMap<>();
        map.put("acflag", "addcunluo");
        map.put("clid", autoID);
        MyApp.getService().addVillage(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<BaseBean>bindToLifecycle())
                .subscribe(new MyObserver<BaseBean>(this, false) {
                    @Override
                    public void onSuccess(BaseBean bean) {
                        setBackFormhash(bean.getFormhash());
                        setBackCookie(bean.getCcccck());
                        // Only flag 1 is special here; any other flag, including 2, shows the
                        // server message.
                        if (bean.getFlag() == 1) {
                            startActivity(new Intent(getContext(), VillageDetailActivity.class));
                            finish();
                        } else {
                            AtyUtils.showShort(VillageActivity.this, bean.getMsg(), true);
                        }
                    }
                });
    }
}
