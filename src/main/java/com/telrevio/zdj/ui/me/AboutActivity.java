/*
 * Shows a contact page: a two-column grid of groups plus lists of email addresses and phone
 * numbers, all fetched with acflag guanfang. init sets up the toolbar, title and grid adapter,
 * then calls workNet. On flag 1, workNet gives the groups to the adapter and then either hides the
 * contact block or fills both lists. Tapping a list entry only shows a hint, and long-pressing
 * copies that entry to the clipboard. Tapping a group builds an AboutUsDialog with the group's
 * picture URL.
 */
package com.telrevio.zdj.ui.me;

import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telrevio.zdj.R;
import com.telrevio.zdj.api.MyObserver;
import com.telrevio.zdj.app.MyApp;
import com.telrevio.zdj.base.BaseActivity;
import com.telrevio.zdj.dialog.AboutUsDialog;
import com.telrevio.zdj.ui.me.bean.AboutBean;
import com.telrevio.zdj.ui.me.bean.QunBean;
import com.telrevio.zdj.ui.trace.adapter.AboutUsQunAdapter;
import com.telrevio.zdj.utils.AtyUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AboutActivity extends BaseActivity {

    @BindView(R.id.linear_lx)
    LinearLayout linearLx;
    @BindView(R.id.list_mobile)
    ListView listMobile;
    @BindView(R.id.list_email)
    ListView listEmail;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.commonTitle)
    TextView commonTitle;
    @BindView(R.id.tv_mobile)
    TextView tvMobile;
    @BindView(R.id.tv_email)
    TextView tvEmail;
    @BindView(R.id.recycler_qun)
    RecyclerView recyclerQun;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about;
    }

    /**
     * Null until workNet succeeds; the grid click handler reads items from it by position.
     */
    private List<QunBean> qun;
    private AboutUsQunAdapter adapter;
    /**
     * Held in fields because the long-press handlers look entries up by position after the lists
     * are shown.
     */
    private List<String> linkemail;
    private List<String> linkmobile;


    @Override
    protected void init(Bundle savedInstanceState) {

        setToolBar(toolbar);
        commonTitle.setText("联系我们");

        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);
        recyclerQun.setLayoutManager(gridLayoutManager);
        // qun is still null when the adapter is created; the rows arrive later through setNewData.
        adapter = new AboutUsQunAdapter(R.layout.item_qun, qun);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                QunBean qunBean = qun.get(position);
                AboutUsDialog aboutUsDialog = new AboutUsDialog(getContext());
                // The new dialog is only given the picture URL; this handler does not call
                // anything else on it.
                aboutUsDialog.setUrl(qunBean.getPicurl());
            }
        });
        recyclerQun.setAdapter(adapter);
        // The request starts only after the adapter and its click listener exist, so the reply
        // always has an adapter to fill.
        workNet();
    }

    private void workNet() {
        Map<String, Object> map = new HashMap<>();
        map.put("acflag", "guanfang");
        MyApp.getService().about(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindToLifecycle())
                .subscribe(new MyObserver<AboutBean>(this, false) {
                    @Override
                    public void onSuccess(AboutBean aboutBean) {
                        setBackCookie(aboutBean.getCcccck());
                        setBackFormhash(aboutBean.getFormhash());
                        if (aboutBean.getFlag()==1) {
                            qun = aboutBean.getQun();
                            // An empty group list leaves the adapter's current data unchanged
                            // instead of clearing it.
                            if (qun.size() > 0) {
                                adapter.setNewData(qun);
                            }

                            // An isshow of 0 hides the whole contact block; any other value fills
                            // the email and phone lists.
                            if (aboutBean.getGflink().getIsshow()==0) {
                                linearLx.setVisibility(View.GONE);
                            } else {
                                linkemail = aboutBean.getGflink().getLinkemail();
                                linkmobile = aboutBean.getGflink().getLinkmobile();

                                // The lists are assigned before mobileInit and emailInit run,
                                // because both build their adapters from these fields.
                                mobileInit();

                                emailInit();

                            }
                        } else {
                            // On any flag other than 1, the server message is shown and the page
                            // stays empty.
                            AtyUtils.showShort(getContext(), aboutBean.getMsg(), true);
                        }

                    }
                });
    }

    /**
     * Fills the email list; a tap shows a hint to long-press, and a long press copies the address
     * at that position.
     */
    private void emailInit() {
        ArrayAdapter<String> emailAdapter = new ArrayAdapter<>(this, R.layout.item_text, linkemail);
        listEmail.setAdapter(emailAdapter);
        listEmail.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                AtyUtils.showShort(getContext(), "长按复制！", true);
            }
        });

        listEmail.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {

                ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                cmb.setText(linkemail.get(position));
                AtyUtils.showShort(getContext(), "复制成功！", true);
                // Returning false leaves the long press unconsumed by this listener.
                return false;
            }
        });
    }

    /**
     * Same pattern as emailInit, for the phone number list.
     */
    private void mobileInit() {
        ArrayAdapter<String> mobileAdapter = new ArrayAdapter<>(this, R.layout.item_text, linkmobile);
        listMobile.setAdapter(mobileAdapter);
        listMobile.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                AtyUtils.showShort(getContext(), "长按复制！", true);
            }
        });

        listMobile.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {

                ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                cmb.setText(linkmobile.get(position));
                AtyUtils.showShort(getContext(), "复制成功！", true);
                return false;
            }
        });
    }


}
