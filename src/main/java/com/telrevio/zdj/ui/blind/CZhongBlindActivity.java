/*
 * Shows the items of one zone whose details arrive by intent, lets the user tick the items that
 * can still be handled, and sends the ticked ones off either for consignment (setjishou) or for
 * delivery (setfahuo). init reads the intent extras, builds the list adapter and makes the first
 * load. initData fetches the zone's items and appends them to beanList, which the adapter shares.
 * Ticking one row or the select-all box changes each bean's select state, then addBlindID rebuilds
 * the id lists and syncs the box. A button press joins the selected ids into result, and jishou
 * posts it, reloads and broadcasts a PaySuccessEvent.
 */
package com.telrevio.zdj.ui.blind;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telrevio.zdj.R;
import com.telrevio.zdj.api.MyObserver;
import com.telrevio.zdj.app.MyApp;
import com.telrevio.zdj.base.BaseActivity;
import com.telrevio.zdj.base.BaseBean;
import com.telrevio.zdj.dialog.DefaultHintDialog;
import com.telrevio.zdj.event.PaySuccessEvent;
import com.telrevio.zdj.event.UpdateCZBlindEvent;
import com.telrevio.zdj.listener.HintDialogListener;
import com.telrevio.zdj.ui.blind.adapter.CZABlinddapter;
import com.telrevio.zdj.ui.blind.bean.BlindRecordItemBean;
import com.telrevio.zdj.ui.blind.bean.ShowlistBean;
import com.telrevio.zdj.ui.common.LoginActivity;
import com.telrevio.zdj.utils.ActivityCollector;
import com.telrevio.zdj.utils.AtyUtils;
import com.telrevio.zdj.widget.Logger;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CZhongBlindActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener{


    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.commonTitle)
    TextView commonTitle;
    @BindView(R.id.cb_all)
    CheckBox rbAll;
    @BindView(R.id.tv_zhuanqu)
    TextView tvZhuanqu;
    @BindView(R.id.tv_time)
    TextView tvTime;
    private CZABlinddapter adapter;
    /**
     * Mirrors the select-all box's checked state. onCheckedChanged writes it, including when
     * addBlindID calls setChecked, and the box's click handler reads it.
     */
    private boolean isCheckAll;
    /**
     * Selected dids joined with "a" by jishouBlind, for example [5, 9, 12] gives "5a9a12"; jishou
     * sends it as setstr.
     */
    private String result = "";
    private String TAG = "CZhongBlindActivity";
    /**
     * dids of the currently selected items, rebuilt from beanList by addBlindID; the gid of the
     * same item sits at the same index of blindgId.
     */
    private List<Integer> blindId = new ArrayList<>();
    private List<Integer> blindgId = new ArrayList<>();   //商品gid
    /**
     * Backing list of the adapter; every load appends to it, so callers clear it first when they
     * want a fresh list.
     */
    private List<ShowlistBean>  beanList = new ArrayList<>();
    /**
     * Goods map merged in with putAll on each successful load and emptied on UpdateCZBlindEvent.
     */
    private Map<Integer, String> goodsimg = new HashMap<>();
    /**
     * Zone id from the "zid" extra, 0 when the extra is absent; it is sent with every detail
     * request.
     */
    private int zid;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_c_zhong_blind;
    }

    @Override
    protected void init(Bundle savedInstanceState) throws Exception {
        // Registered here so isupdate receives UpdateCZBlindEvent; onDestroy unregisters.
        EventBus.getDefault().register(this);

        setToolBar(toolbar);
        commonTitle.setText("拆中商品");
        Intent intent = getIntent();
        tvZhuanqu.setText(intent.getStringExtra("name"));
        tvTime.setText("起："+intent.getStringExtra("start")+"     止："+intent.getStringExtra("end"));
        zid = intent.getIntExtra("zid",0);


        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is given beanList itself, so changes to the list show once a notify call
        // follows.
        adapter = new CZABlinddapter(R.layout.item_czhong_blind,beanList);
        // Tapping a child view in a row opens BlindShowActivity for that row, passing fid, manghe
        // as "id" and did as "mhdid".
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(CZhongBlindActivity.this,BlindShowActivity.class);
                intent.putExtra("fid",beanList.get(position).getFid());
                intent.putExtra("id",beanList.get(position).getManghe());
                intent.putExtra("mhdid",beanList.get(position).getDid());
                startActivity(intent);
            }
        });
        recyclerView.setAdapter(adapter);

        initData();

        // A tap on a CheckBox toggles it first, which fires onCheckedChanged, and only then runs
        // the click listener, so CheckAll receives the new checked state.
        rbAll.setOnCheckedChangeListener(this);
        rbAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CheckAll(isCheckAll);
            }
        });

        //每个商品的单选框
        adapter.setOnItemCheckedChangeListener((isChecked, checkBox, position) -> {
            SelectGoods(isChecked, 0,position);
        });

    }

    /**
     * An UpdateCZBlindEvent with isupdata 1 reloads from scratch: the list, the goods map and both
     * id lists are emptied before initData appends a fresh result. Any other value is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void isupdate(UpdateCZBlindEvent event){
        if (event.getIsupdata()==1){
            if (beanList!=null){
                beanList.clear();
            }
            if (goodsimg!=null){
                goodsimg.clear();
            }
            blindId.clear();
            blindgId.clear();
            initData();
        }
    }

    /**
     * Requests the zone detail (acflag yizhongdtl) for zid on an io thread and handles the answer
     * on the main thread, bound to the activity lifecycle. flag 1 appends the showlist and goods
     * map and refreshes the adapter. flag 2 opens LoginActivity and passes that class to
     * ActivityCollector.removeAllNoSetActivity. Any other flag shows the server message.
     */
    private void initData() {

        Map<String,Object> map = new HashMap<>();
        map.put("acflag","yizhongdtl");
        map.put("zid",zid);
        MyApp.getService().chaizhongDetail(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new MyObserver<BlindRecordItemBean>(this,true) {
                    @Override
                    public void onSuccess(BlindRecordItemBean bean) {
                        // The formhash and cookie from every response are handed back before the
                        // flag is checked.
                        setBackFormhash(bean.getFormhash());
                        setBackCookie(bean.getCcccck());
                        if (bean.getFlag()==1) {
                            beanList.addAll(bean.getShowlist());

                            //商品图片
                            goodsimg.putAll(bean.getGoods());


                            adapter.setNewData(beanList);
                            adapter.setGoods(bean.getGoods());
                            adapter.notifyDataSetChanged();
                        }else if(bean.getFlag() ==2 ) {
                            startActivity(new Intent(getContext(),LoginActivity.class));
                            ActivityCollector.removeAllNoSetActivity(LoginActivity.class);
                        }else{
                            AtyUtils.showShort(getContext(),bean.getMsg(),true);
                        }

                    }
                });



    }

    /**
     * Runs on every checked change of the select-all box, whether it comes from a tap or from
     * setChecked in addBlindID.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        isCheckAll = isChecked;
    }


    /**
     * 设置指定商品的选中状态
     */
    private void SelectGoods(boolean ischeck, int groupPosition, int childPosition) {

        // The item first takes the box state. Deselecting an item whose flag is not 0 also shows a
        // toast that it was already consigned or shipped. The id lists and select-all box are then
        // resynced, and only this row is redrawn.
        beanList.get(childPosition).setSelect(ischeck);
        if (!beanList.get(childPosition).isSelect()){
            if (beanList.get(childPosition).getFlag()==0){
                if(ischeck == false){
                    beanList.get(childPosition).setSelect(ischeck);
                }
            }else{
                AtyUtils.showShort(getContext(), "商品已被寄售或者是被发货", true);
            }
        }
        addBlindID();
        adapter.notifyItemChanged(childPosition);

    }

    /**
     * Applies the select-all state to each item with flag 0 and leaves the others as they are,
     * then resyncs and redraws the whole list. An empty list does nothing. If no item has flag 0,
     * unchecking changes nothing, and addBlindID checks the box again.
     */
    private void CheckAll(boolean ischeck) {
        if (beanList.size() != 0) {
            Logger.e(TAG,"ischeck===="+ischeck);
            for (int i = 0; i < beanList.size(); ++i) {
                if (beanList.get(i).getFlag()==0){
                    beanList.get(i).setSelect(ischeck);
                }

            }
            addBlindID();
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Rebuilds both id lists from the selection and sets the select-all box. The box ends up
     * checked only when no unselected item has flag 0 (the only ones that can be selected).
     */
    private void addBlindID(){
        // Starts true, so an empty list leaves the box checked.
        boolean flag = true;

        blindId.clear();
        blindgId.clear();

        for (int i = 0; i < beanList.size(); i++) {
            if (beanList.get(i).isSelect()){
                blindId.add(beanList.get(i).getDid());
                blindgId.add(beanList.get(i).getGid());
            }else{
                if (beanList.get(i).getFlag()==0){
                    flag = false;
                }
            }
        }
        Logger.e(TAG,"FLAG===="+flag);
        rbAll.setChecked(flag);
    }

    /**
     * Both buttons share this handler: tv_jishou sends with flag 1 and tv_fahuo with flag 2.
     */
    @OnClick({R.id.tv_jishou, R.id.tv_fahuo})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_jishou:
                jishouBlind(1);
                break;
            case R.id.tv_fahuo:
                jishouBlind(2);
                break;
        }
    }

    /**
     * Refuses with a toast when nothing is selected. Otherwise it joins blindId in order into
     * result. flag 1 sends at once; any other flag first asks for confirmation in a dialog and
     * sends only on confirm, and cancel does nothing.
     */
    private void jishouBlind(int flag){
        if (blindId.size()==0){
            AtyUtils.showShort(getContext(),"请选择商品",true);
            return;
        }
        // Reset before joining so that ids from an earlier press are not carried over.
        result = "";
        for (int i = 0; i < blindId.size() ; i++) {
            if (i==0){
                result += String.valueOf(blindId.get(i));
            }else{
                result += "a" + String.valueOf(blindId.get(i));
            }
            Logger.e(TAG,"id==="+String.valueOf(blindId.get(i)));
            blindgId.get(i).intValue();
        }

        if (flag==1){
            jishou(flag);
        }else {
            new DefaultHintDialog(getContext()).showHintDialog("盲盒商品随机发货，若您已选择发货商品，我们将发出您所选中的商品，确定要发货吗？", new HintDialogListener() {
                @Override
                public void clickConfirmButton() {
                    jishou(flag);
                }

                @Override
                public void clickCancelButton() {
                }
            });
        }
    }

    /**
     * acflag is setjishou for flag 1 and setfahuo otherwise, and setstr carries the joined ids. On
     * flag 1 the selection and list are cleared, the page reloads and PaySuccessEvent(2) is
     * posted, which CZhongFragment uses to reload its own list. Any other flag shows the server
     * message.
     */
    private void jishou(int flag){
        Map<String,Object> map = new HashMap<>();
        if (flag==1){
            map.put("acflag","setjishou");
        }else{
            map.put("acflag","setfahuo");
        }
        map.put("setstr",result);
        MyApp.getService().jishou(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new MyObserver<BaseBean>(this,false) {
                    @Override
                    public void onSuccess(BaseBean bean) {
                        setBackFormhash(bean.getFormhash());
                        setBackCookie(bean.getCcccck());
                        if (bean.getFlag()==1) {
                            result = "";
                            beanList.clear();
                            blindId.clear();
                            initData();
                            EventBus.getDefault().post(new PaySuccessEvent(2));
                            AtyUtils.showShort(getContext(),"操作成功！",true);
                        }else{
                            AtyUtils.showShort(getContext(),bean.getMsg(),true);
                        }

                    }
                });
    }




    /**
     * Unregisters from EventBus, pairing the register call in init.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
