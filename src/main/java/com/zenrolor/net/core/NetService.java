/*
 * Deprecated singleton that its holder class creates lazily; init stores the given Application and
 * returns the same instance for chaining.
 */
package com.zenrolor.net.core;

import android.app.Application;

/**
 * 网络请求配置、单例
 */
@Deprecated
public class NetService {

    private Application mContext;

    //-- 静态内部类单例  --//

    private NetService() {
    }

    private static class NetServiceHolder {
        private static final NetService INSTANCE = new NetService();
    }

    public static NetService getInstance() {
        return NetServiceHolder.INSTANCE;
    }

    public NetService init(Application ctx) {
        mContext = ctx;
        return this;
    }

}
