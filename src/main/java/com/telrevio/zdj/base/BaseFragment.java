/*
 * Base for fragments that inflate a layout chosen by the subclass, bind its views with ButterKnife
 * and then hand off to init; the binding is released in onDestroyView. It also offers shared
 * helpers: turning load-more on or off from a result count, storing non-empty cookie and form-hash
 * strings in shared preferences, and showing or hiding one lazily created loading dialog.
 */
package com.telrevio.zdj.base;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.trello.rxlifecycle3.components.support.RxFragment;
import com.telrevio.zdj.dialog.LoadingDialog;
import com.telrevio.zdj.utils.SpUtils;

public abstract class BaseFragment extends RxFragment {
    public View mRootView;
    private Unbinder mUnbinder;

    private LoadingDialog loadingtDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mRootView = inflater.inflate(getContentViewId(), container, false);
        // Binding comes before init, so bound view fields are ready when the subclass setup runs.
        mUnbinder = ButterKnife.bind(this, mRootView);
        init(savedInstanceState);
        return mRootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // mUnbinder is set only in onCreateView; the guard covers the case where that never ran.
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
    }

    public abstract int getContentViewId();
    protected abstract void init(Bundle savedInstanceState);
    public void hideActivity() {}
    public void onRefreshData() {}

    public void couldLoadMore(SmartRefreshLayout smartRefreshLayout, int totalNum){
        if(smartRefreshLayout == null){
            return;
        }
        // Load more is enabled only for a nonzero multiple of 12: 24 enables it, while 30 or 0
        // disables it.
        if(totalNum % 12 == 0 && totalNum != 0){
            smartRefreshLayout.setEnableLoadMore(true);
        }else{
            smartRefreshLayout.setEnableLoadMore(false);
        }
    }

    public void setBackCookie(String res){
        // Null or empty values are ignored, so whatever was stored before is kept.
        if(res != null && !TextUtils.isEmpty(res)){
            SpUtils.putSharePre("MY_COOKIE", res);
        }
    }
    public void setBackFormhash(String res){
        if(res != null && !TextUtils.isEmpty(res)){
            SpUtils.putSharePre("Formhash", res);
        }
    }

    public void showDialog(boolean isCancel) {
        if (loadingtDialog == null) {
            loadingtDialog = new LoadingDialog(getContext());
        }
        // The cancelable flag is set again on each call, so a reused dialog takes the latest
        // value.
        loadingtDialog.setCancelable(isCancel);
        loadingtDialog.show();
    }

    public void hideDialog() {
        if (loadingtDialog != null) {
            loadingtDialog.dismiss();
            // Dropping the reference makes the next showDialog build a new dialog.
            loadingtDialog = null;
        }
    }
}
