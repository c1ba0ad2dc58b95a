package com.telrevio.zdj;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.telrevio.zdj.app.MyApp;
import com.telrevio.zdj.ui.common.bean.AliLoginBean;
import com.telrevio.zdj.utils.SpFiled;
import com.telrevio.zdj.utils.SpUtils;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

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

    /**
     * A logged-in user, as the phone login leaves one: the stand-in's cookie and the login flag stored.
     */
    protected static void loggedIn() {
        Map<String, Object> params = new HashMap<>();
        params.put("acflag", "android");
        params.put("phone", "13000000000");
        params.put("password", "123456");
        AliLoginBean bean = MyApp.getService().getLogin(params).blockingFirst();
        SpUtils.putSharePre(SpFiled.mycookie, bean.getCcccck());
        SpUtils.putSharePre(SpFiled.formhash, bean.getFormhash());
        SpUtils.putSharePre(SpFiled.islogin, bean.getLogin());
    }

    /**
     * Runs what the test left posted on the main looper: ButterKnife's click debounce re-enables
     * its static flag there, and a looper reset before that leaves every later bound click dropped.
     */
    /** The newest request the stand-in got. */
    protected static Map<String, String> lastRequest() {
        List<Map<String, String>> requests = SERVER.requests();
        return requests.get(requests.size() - 1);
    }

    /** Runs what is due on the main looper. */
    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void resetRx() throws ReflectiveOperationException {
        shadowOf(Looper.getMainLooper()).idle();
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
        // The screens a test leaves open stay registered on the default EventBus; the next test
        // starts with a new one, so they hear none of its events.
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
    }
}
