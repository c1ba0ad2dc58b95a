package com.telrevio.zdj;

import com.telrevio.zdj.app.MyApp;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import standin.BackendStandIn;

/**
 * Base of the app's tests: one backend stand-in for the whole run, the app pointed at it through
 * its setting, and the app's RxJava calls run in place so a tap's request and reply are done when
 * the tap returns.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected static final BackendStandIn SERVER = BackendStandIn.start(0);

    static {
        System.setProperty(MyApp.BASE_URL_SETTING, SERVER.baseUrl());
    }

    @Before
    public void runRxInPlace() {
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
    }

    @After
    public void resetRx() {
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }
}
