/*
 * Shows the user's saved delivery addresses and, depending on the "type" extra, either returns the
 * tapped address to the caller ("0") or lets the user edit, add and select addresses. init builds
 * the adapter over the shared addressShowBeans list and loads it through getAddressList, which
 * appends the server results and marks the entry whose aid equals the returned useid as default
 * and selected. Editing and adding both open AddAddressActivity with requestType. Any result for
 * that code sets isRefresh and calls onRestart, which clears the list and loads it again. Going
 * back from the toolbar with an empty list returns an empty aid.
 */
package com.telrevio.zdj.ui.trace;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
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
import com.telrevio.zdj.ui.common.LoginActivity;
import com.telrevio.zdj.ui.trace.adapter.AddressShowAdapter;
import com.telrevio.zdj.ui.trace.bean.AddressListBean;
import com.telrevio.zdj.ui.trace.bean.MyaddlistBean;
import com.telrevio.zdj.utils.ActivityCollector;
import com.telrevio.zdj.utils.AtyUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AddressListActivity extends BaseActivity {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.commonTitle)
    TextView commonTitle;
    @BindView(R.id.rl_empty)
    RelativeLayout rl_empty;
    @BindView(R.id.tv_add_address)
    TextView tvAddAddress;
    /**
     * The same list object is handed to the adapter, so changes here appear on screen after
     * notifyDataSetChanged.
     */
    private List<MyaddlistBean> addressShowBeans;
    private AddressShowAdapter addressShowAdapter;
    /**
     * Set by onActivityResult and cleared by onRestart, which reloads only while it is true.
     */
    public boolean isRefresh;
    /**
     * Aid of the default address as reported by the server.
     */
    private String useid = "";

    private String type = "1";//0:进入该页面为选择收货地址，1：进入该页面查看及维护收货地址
    /**
     * One request code for both add and edit, so both kinds of return go down the same reload
     * path.
     */
    private int requestType=200;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_address_list;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        commonTitle.setText("我的地址");
        setToolBar(toolbar);

        // Replaces the default "1" with the caller's extra and is passed on to the adapter as
        // well.
        type = getIntent().getStringExtra("type");

        addressShowBeans = new ArrayList<>();
        addressShowAdapter = new AddressShowAdapter(R.layout.item_address_list, addressShowBeans,type);
        addressShowAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.iv_edit:
                        //编辑
                        MyaddlistBean bean= addressShowBeans.get(position);
                        if (bean!=null){
                            Intent intent=new Intent(getContext(),AddAddressActivity.class);
                            intent.putExtra("name",bean.getLinkman());
                            intent.putExtra("phone",bean.getMobile());
                            // The region parts are joined with "-" because AddAddressActivity
                            // sends the dashed string and shows it without dashes, for example
                            // "P-C-Q".
                            intent.putExtra("address",bean.getProvince()+"-"+bean.getCity()+"-"+bean.getQuyu());
                            intent.putExtra("addressDetail",bean.getStreet() );
                            intent.putExtra("aidset",bean.getAid() );
                            intent.putExtra("isdefault",bean.isIsdefault() );
                            intent.putExtra("tag",bean.getTag() );
                            startActivityForResult(intent,requestType);
                        }
                        break;
                    case R.id.ll_address:
                        //地址
                        //判断类型
                        if (type.equals("0")){
                            Intent intent = new Intent();
                            intent.putExtra("name", addressShowAdapter.getData().get(position).getLinkman());
                            intent.putExtra("phone", addressShowAdapter.getData().get(position).getMobile());
                            intent.putExtra("address", addressShowAdapter.getData().get(position).getProvince()+addressShowAdapter.getData().get(position).getCity()+addressShowAdapter.getData().get(position).getQuyu()+addressShowAdapter.getData().get(position).getStreet());
                            intent.putExtra("aidset", addressShowAdapter.getData().get(position).getAid());
                            setResult(RESULT_OK, intent);
                            finish();
                        }else {
                            //切换地址/设置默认
                            for (int i=0;i<addressShowBeans.size();i++){
                                addressShowBeans.get(i).setSelect(0);
                            }
                            addressShowBeans.get(position).setSelect(1);
                            adapter.notifyDataSetChanged();
                        }
                        break;
                }
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(addressShowAdapter);
        getAddressList();
    }

    private void getAddressList() {
        Map<String, Object> map = new HashMap<>();
        map.put("acflag", "getaddress");
        MyApp.getService().myaddress(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).
                compose(bindToLifecycle()).
                subscribe(new MyObserver<AddressListBean>(this, false) {
                    @Override
                    public void onSuccess(AddressListBean baseBean) {
                        setBackCookie(baseBean.getCcccck());
                        setBackFormhash(baseBean.getFormhash());
                        if (baseBean.getFlag()==1) {
                            // addAll appends to whatever is already there, so a reload must clear
                            // the list first, as onRestart does.
                            addressShowBeans.addAll(baseBean.getMyaddlist());
                            if (addressShowBeans.size() > 0) {
                                recyclerView.setVisibility(View.VISIBLE);
                                rl_empty.setVisibility(View.GONE);
                                addressShowAdapter.setDefalut(baseBean.getUseid());
                                addressShowAdapter.notifyDataSetChanged();
                                useid=baseBean.getUseid();
                                for (int i = 0; i < addressShowBeans.size(); i++) {
                                    // The server's useid is matched against each aid, so with
                                    // useid "7" only the entry whose aid is "7" is flagged as
                                    // default and selected.
                                    if (useid.equals(addressShowBeans.get(i).getAid())){
                                        addressShowBeans.get(i).setIsdefault(true);
                                        addressShowBeans.get(i).setSelect(1);
                                    }
                                }
                            } else {
                                recyclerView.setVisibility(View.GONE);
                                rl_empty.setVisibility(View.VISIBLE);
                            }
                        }else {
                            // Flag 2 opens LoginActivity; any other flag only shows the server
                            // message, and the list stays as it was.
                            if (baseBean.getFlag() == 2) {
                                //需登录
                                startActivity(new Intent(getContext(), LoginActivity.class));
                                ActivityCollector.removeAllNoSetActivity(LoginActivity.class);
                            } else {
                                AtyUtils.showShort(getContext(), baseBean.getMsg(), false);
                            }
                        }

                    }
                });

    }


    @Override
    protected void onRestart() {
        super.onRestart();
        // Normal returns to this screen do not reload; only a set flag does, and it is cleared
        // first so each result causes a single load.
        if (isRefresh) {
            isRefresh = false;
            addressShowBeans.clear();
            getAddressList();
        }
    }

    @OnClick({R.id.tv_add_address})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.tv_add_address:
                //新建地址，跳转到添加地址页面
                startActivityForResult(new Intent(getContext(), AddAddressActivity.class).putExtra("aidset", "0"), requestType);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result code is not checked, so AddAddressActivity's -2, 201 and RESULT_OK, as well
        // as a cancel, all trigger a reload.
        if (requestCode == requestType) {
            isRefresh = true;
            // Calling onRestart directly reuses its clear-and-reload step right after the flag is
            // set.
            onRestart();
        }
    }

    @Override
    public void onToolBarBack() {
        super.onToolBarBack();
        // With no addresses left, result code 0 is set with an empty "aid" so the caller can tell
        // that no address remains.
        if (addressShowBeans.size() == 0) {
            //列表中没有地址时，返回空的aid
            Intent intent = new Intent();
            intent.putExtra("aid", "");
            setResult(0, intent);
        }
    }
}
