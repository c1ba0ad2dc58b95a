/*
 * The Application subclass keeps a static reference to itself and one lazily built ApiService.
 * Both are shared by every screen. onCreate must run before getService, because getService hands
 * the stored instance to NetCore.init. Each request made through the service gets the stored
 * cookie and formhash added as headers. These values are read fresh from SpUtils on every request.
 */
package com.telrevio.zdj.app;

import android.app.Application;
import android.text.TextUtils;

import com.telrevio.zdj.api.ApiService;
import com.telrevio.zdj.utils.SpFiled;
import com.telrevio.zdj.utils.SpUtils;
import com.zenrolor.net.core.NetCore;

import okhttp3.Request;

/**
 * The application: holds the one instance for SpUtils and the one ApiService that every screen
 * calls. The backend address is read from the setting "zdj.base_url" (a system property), and
 * defaults to ApiService.BASE_URL.
 */
public class MyApp extends Application {
    public static final String BASE_URL_SETTING = "zdj.base_url";
    /**
     * Null until Application.onCreate has run; getService depends on it.
     */
    private static MyApp instance;
    /**
     * Built once by getService and then reused for the life of the process.
     */
    private static ApiService service;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public static MyApp getInstance() {
        return instance;
    }

    /**
     * Built on first use: the stored cookie and formhash go with every request.
     */
    public static synchronized ApiService getService() {
        // Together with the synchronized method, this check makes concurrent first callers share a
        // single instance.
        if (service == null) {
            // The base address is read only here, so setting the property after the first call has
            // no effect.
            service = NetCore.init(instance)
                    .setBaseUrl(System.getProperty(BASE_URL_SETTING, ApiService.BASE_URL))
                    .setTokenInterceptor(chain -> {
                        // Runs for every request, so a cookie stored after one reply already goes
                        // out with the next request.
                        Request.Builder builder = chain.request().newBuilder();
                        String cookie = SpUtils.getSharePreStr(SpFiled.mycookie);
                        String formhash = SpUtils.getSharePreStr(SpFiled.formhash);
                        // An empty or missing value leaves the header off entirely instead of
                        // sending it blank.
                        if (!TextUtils.isEmpty(cookie)) {
                            builder.header("Cookie", cookie);
                        }
                        if (!TextUtils.isEmpty(formhash)) {
                            builder.header("Formhash", formhash);
                        }
                        return chain.proceed(builder.build());
                    })
                    .create(ApiService.class);
        }
        return service;
    }
}
