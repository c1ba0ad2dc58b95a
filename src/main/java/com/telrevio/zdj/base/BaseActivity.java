/*
 * Common start-up for the app's activities. onCreate sets the layout, binds the views, and
 * registers the activity in ActivityCollector. Only then does it call the subclass's init, so init
 * can already use bound views. onDestroy undoes the registration and the binding. The toolbar,
 * session-storing and loading-dialog helpers can be used from any subclass.
 */
package com.telrevio.zdj.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.telrevio.zdj.dialog.LoadingDialog;
import com.telrevio.zdj.utils.ActivityCollector;
import com.telrevio.zdj.utils.SpUtils;
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;

/**
 * Base for activities: sets the layout from getLayoutId(), binds views with ButterKnife, keeps the
 * activity in ActivityCollector, then hands off to init(). Store and dialog helpers as in
 * BaseFragment.
 */
public abstract class BaseActivity extends RxAppCompatActivity {
    private Unbinder mUnbinder;
    /**
     * Created lazily by showDialog and dropped by hideDialog, so each show after a hide builds a
     * new dialog.
     */
    private LoadingDialog loadingtDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to be in place before ButterKnife.bind, which looks up views in it.
        setContentView(getLayoutId());
        mUnbinder = ButterKnife.bind(this);
        ActivityCollector.addActivity(this);
        try {
            // Runs last, after the views are bound and the activity is registered.
            init(savedInstanceState);
        } catch (Exception e) {
            // A checked exception from init is rethrown unchecked, so creating the activity fails
            // instead of going on half set up.
            throw new RuntimeException(e);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityCollector.removeActivity(this);
        // Null only if onCreate failed before binding.
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
    }

    protected abstract int getLayoutId();

    protected abstract void init(Bundle savedInstanceState) throws Exception;

    public Context getContext() {
        return this;
    }

    /**
     * The toolbar stands in for the action bar, without its title; its navigation is onToolBarBack.
     */
    public void setToolBar(Toolbar toolbar) {
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
        // Goes through onToolBarBack, which a subclass can override; by default it finishes the
        // activity.
        toolbar.setNavigationOnClickListener(v -> onToolBarBack());
    }

    public void onToolBarBack() {
        finish();
    }

    /**
     * Opens that screen and closes this one.
     */
    public void toActivityFinish(Class<?> cls) {
        startActivity(new Intent(this, cls));
        finish();
    }

    public void setBackCookie(String res) {
        // A null or empty reply value is skipped, so it never erases the stored one.
        if (res != null && !TextUtils.isEmpty(res)) {
            SpUtils.putSharePre("MY_COOKIE", res);
        }
    }

    public void setBackFormhash(String res) {
        if (res != null && !TextUtils.isEmpty(res)) {
            SpUtils.putSharePre("Formhash", res);
        }
    }

    public void showDialog(boolean isCancel) {
        if (loadingtDialog == null) {
            loadingtDialog = new LoadingDialog(getContext());
        }
        // The cancelable flag is applied on every show, since the dialog may be reused with a
        // different setting.
        loadingtDialog.setCancelable(isCancel);
        loadingtDialog.show();
    }

    public void hideDialog() {
        if (loadingtDialog != null) {
            // Clearing the field makes the next showDialog build a fresh dialog.
            loadingtDialog.dismiss();
            loadingtDialog = null;
        }
    }
}
