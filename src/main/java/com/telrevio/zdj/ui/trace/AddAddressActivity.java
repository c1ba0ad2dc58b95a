/*
 * Lets the user create a delivery address or edit and delete an existing one, depending on the
 * "aidset" extra: "0" means create, and any other value is the id of the address being edited.
 * init fills the form from the extras and loads the region list from the bundled province.json
 * into an AddressPickView. It then wires the three tag radio buttons to onCheckedChanged, which
 * keeps the tag field in step with the checked button. Saving checks the form and posts a field
 * map to saveaddress, while deleting posts the id to deleteaddress after a confirm dialog. Both
 * replies store the returned cookie and formhash, then finish on flag 1, open login on flag 2, or
 * show the server message.
 */
package com.telrevio.zdj.ui.trace;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.telrevio.zdj.R;
import com.telrevio.zdj.api.MyObserver;
import com.telrevio.zdj.app.MyApp;
import com.telrevio.zdj.base.BaseActivity;
import com.telrevio.zdj.base.BaseBean;
import com.telrevio.zdj.dialog.DefaultHintDialog;
import com.telrevio.zdj.listener.HintDialogListener;
import com.telrevio.zdj.ui.common.LoginActivity;
import com.telrevio.zdj.ui.trace.bean.AddressInfo;
import com.telrevio.zdj.utils.ActivityCollector;
import com.telrevio.zdj.utils.AtyUtils;
import com.telrevio.zdj.widget.Logger;
import com.telrevio.zdj.widget.pickview.AddressPickView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 添加新地址及保存修改
 */
public class AddAddressActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener {
    @BindView(R.id.commonTitle)
    TextView commonTitle;
    @BindView(R.id.et_takeover_name)
    EditText etTakeoverName;
    @BindView(R.id.et_phone_num)
    EditText etPhoneNum;
    @BindView(R.id.tv_address_select)
    TextView tvAddressSelect;
    @BindView(R.id.et_takeover_address)
    EditText etTakeoverAddress;
    @BindView(R.id.switch_address)
    Switch switchAddress;
    @BindView(R.id.tv_address_save)
    TextView tvAddressSave;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.ll_delete_address)
    LinearLayout llDeleteAddress;
    @BindView(R.id.radiogroup_type)
    RadioGroup radiogroupType;
    @BindView(R.id.rb_home)
    RadioButton rbHome;
    @BindView(R.id.rb_company)
    RadioButton rbCompany;
    @BindView(R.id.rb_school)
    RadioButton rbSchool;
    @BindView(R.id.subTitle)
    TextView subTitle;
    private AddressPickView addressPickView;
    /**
     * Overwritten in init from the "aidset" extra, which callers must supply because init calls
     * equals on it directly; it is also sent as the id in both the save and the delete requests.
     */
    private String aidset = "0";
    /**
     * Region string with "-" between its parts, sent as "shengshiqu"; the TextView shows the same
     * string with the dashes removed, so "A-B-C" is displayed as "ABC" but sent as "A-B-C".
     */
    private String address;
    private boolean isdefault;
    /**
     * tag "0" means no type was chosen, and "1", "2" and "3" match the home, company and school
     * radio buttons; the other three fields are filled only in edit mode.
     */
    private String name, phone, tag = "0", addressDetail;
    private String TAG = "AddAddressActivity";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_my_address;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setToolBar(toolbar);

        Intent intent = getIntent();

        aidset = intent.getStringExtra("aidset");

        // Edit mode: every field is pre-filled from the extras that AddressListActivity puts on
        // the intent, and the delete row is shown so that deleteAddress can only be reached for an
        // existing address.
        if (!aidset.equals("0")) {
            name = intent.getStringExtra("name");
            phone = intent.getStringExtra("phone");
            address = intent.getStringExtra("address");
            addressDetail = intent.getStringExtra("addressDetail");
            tag = intent.getStringExtra("tag");
            isdefault = intent.getBooleanExtra("isdefault", false);

            etTakeoverName.setText(name);
            etPhoneNum.setText(phone);
            tvAddressSelect.setText(address);
            Logger.e(TAG, "address=" + address);
            etTakeoverAddress.setText(addressDetail);
            commonTitle.setText("修改收货地址");
            switchAddress.setChecked(isdefault);
            llDeleteAddress.setVisibility(View.VISIBLE);


        } else {
            commonTitle.setText("新建收货地址");
            llDeleteAddress.setVisibility(View.GONE);
        }

        // initListener must run after tag is read from the extras, because it checks the radio
        // button that matches the stored tag.
        initPickView();
        initListener();
    }

    private void initListener() {

        // Listeners are registered before setChecked, so the initial check goes through
        // onCheckedChanged and writes the same tag value back.
        rbHome.setOnCheckedChangeListener(this);
        rbCompany.setOnCheckedChangeListener(this);
        rbSchool.setOnCheckedChangeListener(this);

        // Any tag other than "1" to "3", including the default "0", leaves all three buttons
        // unchecked and keeps tag unchanged.
        if (tag.equals("1")) {
            rbHome.setChecked(true);
        } else if (tag.equals("2")) {
            rbCompany.setChecked(true);
        } else if (tag.equals("3")) {
            rbSchool.setChecked(true);
        }


    }

    private void initPickView() {
        String jsonStr = AtyUtils.getJson("province.json", getContext());
        // The anonymous TypeToken subclass keeps the full List<AddressInfo> type, which Gson needs
        // because the generic argument is erased at runtime.
        Type type = new TypeToken<List<AddressInfo>>() {
        }.getType();
        Gson gson = new Gson();
        List<AddressInfo> addressInfo = gson.fromJson(jsonStr, type);
        addressPickView = new AddressPickView(getContext(), addressInfo);
    }

    private void showAreaPick() {
        // addressPickView is set in init, so it is null only if the picker is opened before init
        // has run.
        if (addressPickView != null) {
            addressPickView.show(new AddressPickView.AreaListener() {
                @Override
                public void onAreaPick(String name, String areaId) {
                    // Stores the dashed name for the request and shows the undashed form; areaId
                    // is not kept.
                    address = name;
                    tvAddressSelect.setText(name.replaceAll("-", ""));
                }
            });
        }
    }


    @OnClick({R.id.tv_address_select, R.id.tv_address_save, R.id.ll_delete_address})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_address_select:
                showAreaPick();
                break;
            case R.id.ll_delete_address:
                //提示是否删除
                DefaultHintDialog defaultHintDialog = new DefaultHintDialog(getContext());
                // The address is deleted only when the dialog's confirm button is pressed; cancel
                // leaves the screen unchanged.
                defaultHintDialog.showHintDialog("删除该地址", new HintDialogListener() {
                    @Override
                    public void clickConfirmButton() {
                        deleteAddress();
                    }


                    @Override
                    public void clickCancelButton() {

                    }
                });
                break;
            case R.id.tv_address_save:
                // Checks run in order and the first failure shows a toast and returns, so no
                // request is sent until the name, phone, a valid mobile number, the region and the
                // street are all present.
                if (AtyUtils.isTextEmpty(etTakeoverName)) {
                    AtyUtils.showShort(getContext(), "请输入收货人", true);
                    return;
                }
                if (AtyUtils.isTextEmpty(etPhoneNum)) {
                    AtyUtils.showShort(getContext(), "请输入联系电话", true);
                    return;
                }
                if (!AtyUtils.isMobile(AtyUtils.getText(etPhoneNum))) {
                    AtyUtils.showShort(getContext(), "请输入正确的手机号", true);
                    return;
                }
                // Checks the displayed region text, not the address field; the two are filled
                // together by the picker and by init.
                if (AtyUtils.isTextEmpty(tvAddressSelect)) {
                    AtyUtils.showShort(getContext(), "请选择所在地区", true);
                    return;
                }
                if (AtyUtils.isTextEmpty(etTakeoverAddress)) {
                    AtyUtils.showShort(getContext(), "请输入详细地址", true);
                    return;
                }
                Log.e(TAG, "address=" + address + "linkMan=" + etTakeoverName.getText().toString() + "jiedao=" + etTakeoverAddress.getText().toString());
                // isdefault goes as the int 1 or 0 from the switch, and aidset "0" marks a new
                // address, while any other value names the address to update.
                Map<String, Object> map = new HashMap<>();
                map.put("acflag", "saveaddress");
                map.put("shengshiqu", address);
                map.put("jiedao", etTakeoverAddress.getText().toString());
                map.put("linkman", etTakeoverName.getText().toString());
                map.put("mobile", etPhoneNum.getText().toString());
                map.put("aidset", aidset);
                map.put("isdefault", switchAddress.isChecked() ? 1 : 0);
                map.put("tag", tag);
                // The call runs on the io scheduler, the reply is handled on the main thread, and
                // bindToLifecycle ends the subscription along with the activity's lifecycle.
                MyApp.getService().saveaddress(map).
                        subscribeOn(Schedulers.io()).
                        observeOn(AndroidSchedulers.mainThread()).
                        compose(bindToLifecycle()).
                        subscribe(new MyObserver<BaseBean>(this, true) {
                            @Override
                            public void onSuccess(BaseBean baseBean) {
                                // The cookie and formhash are stored before the flag is checked,
                                // so later requests use them whatever the outcome.
                                setBackCookie(baseBean.getCcccck());
                                setBackFormhash(baseBean.getFormhash());
                                if (baseBean.getFlag()==1) {


                                    if (aidset.equals("0")) {
                                        AtyUtils.showShort(getContext(), "添加成功", true);
                                        Intent intent = new Intent();
                                        intent.putExtra("add_address_name", etTakeoverName.getText().toString());
                                        intent.putExtra("add_address_phone", etPhoneNum.getText().toString());
                                        intent.putExtra("add_address_name", etTakeoverName.getText().toString());
                                        intent.putExtra("add_address_name", etTakeoverName.getText().toString());
                                        intent.putExtra("add_address_name", etTakeoverName.getText().toString());
                                        // Result code -2 for a new address and 201 for an edit;
                                        // AddressListActivity reloads for its request code
                                        // whatever the result code is.
                                        setResult(-2);
                                    } else {
                                        AtyUtils.showShort(getContext(), "修改成功", true);
                                        setResult(201);
                                    }
                                    finish();
                                }else {
                                    // Flag 2 opens LoginActivity and passes that class to
                                    // ActivityCollector.removeAllNoSetActivity; any other flag
                                    // shows and logs the server message.
                                    if (baseBean.getFlag() == 2) {
                                        //需要登录
                                        startActivity(new Intent(getContext(), LoginActivity.class));
                                        ActivityCollector.removeAllNoSetActivity(LoginActivity.class);
                                    }else {
                                        AtyUtils.showShort(getContext(),baseBean.getMsg(),true);
                                        Log.e(TAG,baseBean.getMsg());
                                    }
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                // super.onError runs MyObserver's own error handling before the
                                // message is logged.
                                super.onError(e);
                                Log.e(TAG, e.getMessage());

                            }
                        });
                break;
        }
    }

    /**
     * Sends aidset as "aid"; it is only called from the delete dialog, which is shown in edit mode
     * only.
     */
    private void deleteAddress() {
        Map<String, Object> map = new HashMap<>();
        map.put("acflag", "deladdress");
        map.put("aid", aidset);
        MyApp.getService().deleteaddress(map).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                compose(bindToLifecycle()).
                subscribe(new MyObserver<BaseBean>(this, true) {
                    @Override
                    public void onSuccess(BaseBean baseBean) {
                        setBackCookie(baseBean.getCcccck());
                        setBackFormhash(baseBean.getFormhash());
                        if (baseBean.getFlag()==1){
                            AtyUtils.showShort(getContext(), "删除成功", true);
                            setResult(RESULT_OK);
                            finish();
                        }else {
                            // Unlike the save path, flag 2 here only starts LoginActivity and
                            // makes no ActivityCollector call.
                            if (baseBean.getFlag() == 2) {
                                //登录
                                startActivity(new Intent(getContext(),LoginActivity.class));
                            }else {
                                AtyUtils.showShort(getContext(),baseBean.getMsg(),true);
                            }
                        }


                    }
                });
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Every radio button fires both when it is checked and when it is unchecked; ignoring the
        // unchecked event stops the previously checked button from overwriting the new tag.
        if (!isChecked) return;
        switch (buttonView.getId()) {
            case R.id.rb_home:
                tag = "1";
                break;
            case R.id.rb_company:
                tag = "2";
                break;
            case R.id.rb_school:
                tag = "3";
                break;
            default:
                break;
        }
    }
}
