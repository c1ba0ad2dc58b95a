/*
 * Base observer for one RxJava call, so subclasses only implement onSuccess. onNext forwards each
 * item to onSuccess. When showLoading is set, the loader is shown in onSubscribe and stopped in
 * onComplete or onError. A failure also shows a short network-error toast.
 */
package com.telrevio.zdj.api;

import android.app.Activity;
import android.content.Context;

import com.telrevio.zdj.utils.AtyUtils;
import com.zenrolor.net.loader.Loader;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Observer of one backend call: shows the network module's loader while the call runs when asked
 * to, hands the reply to onSuccess, and tells the user when the call fails.
 */
public abstract class MyObserver<T> implements Observer<T> {
    private final Context context;
    private final boolean showLoading;

    public MyObserver(Context context) {
        // Defaults to no loader, so only a failure toast shows to the user.
        this(context, false);
    }

    public MyObserver(Context context, boolean showLoading) {
        this.context = context;
        this.showLoading = showLoading;
    }

    public abstract void onSuccess(T t);

    @Override
    public void onSubscribe(Disposable d) {
        // The loader only appears for a live Activity; a plain Context or a finishing activity
        // shows none, yet stopLoading still runs at the end whenever showLoading is set.
        if (showLoading && context instanceof Activity && !((Activity) context).isFinishing()) {
            Loader.showLoading((Activity) context, context.getClass().getName());
        }
    }

    @Override
    public void onNext(T t) {
        // Every item goes to onSuccess; reply flags are left to the subclass.
        onSuccess(t);
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        if (showLoading) {
            Loader.stopLoading();
        }
        // With a null context the error is only printed, no toast is shown.
        if (context != null) {
            AtyUtils.showShort(context, "网络异常，请稍后再试", true);
        }
    }

    @Override
    public void onComplete() {
        if (showLoading) {
            Loader.stopLoading();
        }
    }
}
