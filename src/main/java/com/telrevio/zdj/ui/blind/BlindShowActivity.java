/*
 * Builds a tabbed goods screen whose tabs come from a list of headings sent by the server. init
 * reads the fid, id and mhdid extras and makes one request. On success the headings fill title and
 * mFragments in step, one BlindShowFragment per heading, and setTabData builds the pager, the tab
 * strip and the refresh-on-select listener. The id extra chooses between two layouts: every
 * heading with the fid-matching one selected, or only the headings whose fid matches, each given
 * the mhdid value.
 */
package com.telrevio.zdj.ui.blind;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.telrevio.zdj.R;
import com.telrevio.zdj.api.MyObserver;
import com.telrevio.zdj.app.MyApp;
import com.telrevio.zdj.base.BaseActivity;
import com.telrevio.zdj.base.BaseFragment;
import com.telrevio.zdj.ui.blind.bean.BiaotiListBean;
import com.telrevio.zdj.ui.common.LoginActivity;
import com.telrevio.zdj.ui.game.adapter.BasePagerAdapter;
import com.telrevio.zdj.utils.ActivityCollector;
import com.telrevio.zdj.utils.AtyUtils;
import com.telrevio.zdj.widget.Logger;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

public class BlindShowActivity extends BaseActivity {
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.commonTitle)
    TextView commonTitle;
    private CommonNavigator commonNavigator;
    List<String> title = new ArrayList<>();
    private List<Fragment> mFragments = new ArrayList<>();
    private List<String> pics = new ArrayList<>();
    /**
     * Each value comes from its extra ("fid", "id", "mhdid") and is 0 when absent. id only picks
     * the branch in netWork and is not sent in the request.
     */
    private int fid, id;
    private int did;
    private String TAG = "BlindShowActivity=====";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_blind_show;
    }

    @Override
    protected void init(Bundle savedInstanceState) throws Exception {
        setToolBar(toolbar);
        commonTitle.setText("盲盒商品");
        Intent intent = getIntent();
        fid = intent.getIntExtra("fid", 0);
        id = intent.getIntExtra("id", 0);
        did = intent.getIntExtra("mhdid", 0);
        // Tabs exist only once this request succeeds, so until then the pager has no adapter.
        netWork();
    }

    private void netWork() {
        Map<String, Object> hashMap = new HashMap<>();
        hashMap.put("acflag", "manghebt");
        // The request runs on an IO thread and the result arrives on the main thread, where views
        // are touched. bindToLifecycle ties the subscription to this activity's lifecycle.
        MyApp.getService().fenlei(hashMap).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new MyObserver<BiaotiListBean>(this, true) {
                    @Override
                    public void onSuccess(final BiaotiListBean bean) {
                        // Cookie and form hash are handed on before the flag is checked, so this
                        // happens for every response, including flag 2 and error messages.
                        setBackCookie(bean.getCcccck());
                        setBackFormhash(bean.getFormhash());
                        if (bean.getFlag() == 1) {
                            if (id == 0) {
                                Logger.e(TAG, "正常");
                                // btid ends as the index of the last heading whose fid equals the
                                // extra, or 0 when none does. For headings with fids 3, 5, 9 and
                                // extra fid 5, btid is 1, so the second tab opens first.
                                int btid = 0;
                                for (int i = 0; i < bean.getBiaoti().size(); i++) {
                                    title.add(bean.getBiaoti().get(i).getBtname());
                                    if (bean.getBiaoti().get(i).getFid() == fid) {
                                        btid = i;
                                    }
                                    // Fragments in this branch get did 0; the mhdid value reaches
                                    // fragments only in the other branch.
                                    mFragments.add(BlindShowFragment.newInstance(bean.getBiaoti().get(i).getFid(), 0));
                                }
                                if (btid >= 0) {
                                    setTabData(btid);
                                } else {
                                    setTabData(0);
                                }
                            } else {
                                Logger.e(TAG, "非正常");
                                // If no heading matches fid, both lists stay empty and setTabData
                                // builds a pager with no pages and an empty tab strip.
                                for (int i = 0; i < bean.getBiaoti().size(); i++) {
                                    if (bean.getBiaoti().get(i).getFid() == fid) {
                                        title.add(bean.getBiaoti().get(i).getBtname());
                                        mFragments.add(BlindShowFragment.newInstance(bean.getBiaoti().get(i).getFid(), did));
                                    }
                                }
                                // The matching headings start at position 0, so the first of them
                                // is shown.
                                setTabData(0);
                            }
                        } else if (bean.getFlag() == 2) {
                            // Flag 2 opens the login screen, passes LoginActivity to
                            // ActivityCollector.removeAllNoSetActivity and builds no tabs.
                            startActivity(new Intent(getContext(), LoginActivity.class));
                            ActivityCollector.removeAllNoSetActivity(LoginActivity.class);
                        } else {
                            // Any other flag shows the response message and leaves the screen
                            // without tabs.
                            AtyUtils.showShort(getContext(), bean.getMsg(), true);
                        }
                    }
                });
    }

    private void setTabData(int index) {
        viewPager.setAdapter(new BasePagerAdapter(getSupportFragmentManager(),
                mFragments, title));
        viewPager.setCurrentItem(index);
        // Adjust mode is not set here, unlike the record screen, so titles keep their own widths.
        commonNavigator = new CommonNavigator(getContext());
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mFragments == null ? 0 : mFragments.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
                colorTransitionPagerTitleView.setText(title.get(index));
                colorTransitionPagerTitleView.setTextSize(12);
                colorTransitionPagerTitleView.setGravity(Gravity.CENTER);
                colorTransitionPagerTitleView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                colorTransitionPagerTitleView.setPadding(20, 0, 20, 0);
                // Both colours are black, so only the line indicator shows which tab is selected.
                colorTransitionPagerTitleView.setNormalColor(getResources().getColor(R.color.black));
                colorTransitionPagerTitleView.setSelectedColor(getResources().getColor(R.color.black));
                colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        viewPager.setCurrentItem(index);
                    }
                });
                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setColors(getResources().getColor(R.color.color_ffe048));
                indicator.setRoundRadius(5);
                indicator.setMode(1);
                return indicator;
            }
        });
        // Only one neighbour on each side is kept, so pages farther than one step away are built
        // again when reached.
        viewPager.setOffscreenPageLimit(1);
        // The listener is added after setCurrentItem, so the first shown page gets no
        // onRefreshData call.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                magicIndicator.onPageSelected(position);
                // Every fragment here is a BlindShowFragment, and this cast to BaseFragment relies
                // on that.
                BaseFragment fragment = (BaseFragment) mFragments.get(position);
                if (fragment != null)
                    fragment.onRefreshData();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                magicIndicator.onPageScrollStateChanged(state);
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicator, viewPager);
        // The indicator is set from index itself rather than read back from the pager. The
        // zero-offset scroll call puts the line under that tab at once.
        magicIndicator.onPageSelected(index);
        magicIndicator.onPageScrolled(index, 0f, 0);
    }
}
