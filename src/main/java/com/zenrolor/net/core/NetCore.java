/*
 * Builds one shared Retrofit client over OkHttp and uses it to create API service proxies. Callers
 * store the context, base URL and token interceptor in static fields through init and the chained
 * setters, then call create. The Retrofit and OkHttp holder classes are initialized on the first
 * create, so the base URL and interceptor must be set before it. Later calls to setBaseUrl or
 * setTokenInterceptor do not change the client that is already built.
 */
package com.zenrolor.net.core;

import android.content.Context;

import com.zenrolor.net.config.NetConfig;
import retrofit2.converter.scalars.ScalarsConverterFactory;

import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 请求核心
 */

public class NetCore {
    private static String BASE_URL;
    private static Context CONTEXT;
    private static Interceptor mInterceptor;

    private NetCore() {
    }

    /**
     * Only stores the context; the instance itself comes from the holder class, so calling init
     * again returns the same NetCore.
     */
    public static NetCore init(Context ctx) {
        CONTEXT = ctx;
        return NetCore.getInstance();
    }

    public static NetCore getInstance() {
        return NetCoreHolder.INSTANCE;
    }

    public NetCore setBaseUrl(String baseUrl) {
        BASE_URL = baseUrl;
        return this;
    }

    public NetCore setTokenInterceptor(Interceptor interceptor) {
        mInterceptor = interceptor;
        return this;
    }

    public <T> T create(final Class<T> service) {
        return RetrofitHolder.RETROFIT_CLIENT.create(service);
    }

    public Context getContext() {
        return CONTEXT;
    }


    private static class NetCoreHolder {
        private static final NetCore INSTANCE = new NetCore();
    }


    private static final class RetrofitHolder {
        /**
         * Reads BASE_URL once, when this class is first used; Retrofit rejects a null base URL, so
         * setBaseUrl must come first. Converters are consulted in the order they are added, so
         * Gson comes before scalars.
         */
        private static final Retrofit RETROFIT_CLIENT = new Retrofit.Builder()
                .client(OkHttpHolder.OKHTTP_CLIENT)
                .baseUrl(BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .addConverterFactory(ScalarsConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    private static final class OkHttpHolder {
        /**
         * Interceptors run in the order added: the logger first, then the token interceptor that
         * mInterceptor held when this class was first loaded.
         */
        private static final OkHttpClient OKHTTP_CLIENT = new
                OkHttpClient
                .Builder()
                .readTimeout(NetConfig.DEFAULT_TIMEOUT, TimeUnit.MILLISECONDS)
                .connectTimeout(NetConfig.DEFAULT_TIMEOUT, TimeUnit.MILLISECONDS)
                .addInterceptor(NetConfig.getInstance().getHttpLogIntercepter())
                .addInterceptor(mInterceptor)
                .build();
    }
}
