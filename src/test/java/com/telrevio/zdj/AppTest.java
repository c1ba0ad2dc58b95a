package com.telrevio.zdj;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.load.engine.executor.GlideExecutor;
import com.telrevio.zdj.app.MyApp;
import com.telrevio.zdj.ui.common.bean.AliLoginBean;
import com.telrevio.zdj.utils.SpFiled;
import com.telrevio.zdj.utils.SpUtils;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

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

    /** Glide's loads and decodes started and not yet done, their results posted to the looper. */
    private static final AtomicInteger GLIDE_JOBS = new AtomicInteger();

    static {
        System.setProperty(MyApp.BASE_URL_SETTING, SERVER.baseUrl());
    }

    /**
     * Glide decodes on threads of a pool that counts its unfinished jobs, so a test can let them
     * finish before it moves the looper's clock on.
     */
    @Before
    public void countGlideJobs() throws ReflectiveOperationException {
        ThreadPoolExecutor threads = new ThreadPoolExecutor(4, 4, 0, TimeUnit.MILLISECONDS,
                new PriorityBlockingQueue<>()) {
            @Override
            public void execute(Runnable job) {
                GLIDE_JOBS.incrementAndGet();
                super.execute(job);
            }

            @Override
            protected void afterExecute(Runnable job, Throwable thrown) {
                GLIDE_JOBS.decrementAndGet();
            }
        };
        Constructor<GlideExecutor> wrap = GlideExecutor.class.getDeclaredConstructor(ExecutorService.class);
        wrap.setAccessible(true);
        GlideExecutor pool = wrap.newInstance(threads);
        Glide.tearDown();
        GLIDE_JOBS.set(0);
        Glide.init(RuntimeEnvironment.getApplication(), new GlideBuilder().setSourceExecutor(pool)
                .setDiskCacheExecutor(pool).setAnimationExecutor(pool));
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

    /** The newest request the stand-in got. */
    protected static Map<String, String> lastRequest() {
        List<Map<String, String>> requests = SERVER.requests();
        return requests.get(requests.size() - 1);
    }

    /**
     * A data file of the stand-in (stubs/backend/NAME.json), with each "from" part, which must be
     * there, replaced by the "to" that follows it.
     */
    protected static String storedReply(String name, String... fromTo) {
        try {
            return replaced(Files.readString(Paths.get("stubs/backend", name + ".json"), StandardCharsets.UTF_8), fromTo);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** The reply with each "from" part, which must be there, replaced by the "to" that follows it. */
    protected static String replaced(String json, String... fromTo) {
        for (int i = 0; i < fromTo.length; i += 2) {
            assertTrue(fromTo[i], json.contains(fromTo[i]));
            json = json.replace(fromTo[i], fromTo[i + 1]);
        }
        return json;
    }

    /** The class name of the next screen the activity started; there must be one. */
    protected static String started(Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    /** The next screen the activity started, past system requests such as asking for a permission. */
    protected static String nextStarted(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        while (intent != null && intent.getComponent() == null) {
            intent = shadowOf(activity).getNextStartedActivity();
        }
        return intent == null ? null : intent.getComponent().getClassName();
    }

    /** The text a TextView shows. */
    protected static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    /** The text of the TextView with that id under root, on a screen or in a dialog. */
    protected static String text(View root, int id) {
        return text(root.findViewById(id));
    }

    protected static String text(Activity activity, int id) {
        return text(activity.findViewById(id));
    }

    protected static String text(Dialog dialog, int id) {
        return text(dialog.findViewById(id));
    }

    /** A tap, then the posted work it leaves (ButterKnife re-enables clicks through a post). */
    protected static void tap(View view) {
        view.performClick();
        idle();
    }

    /** Lays the list out at a phone's width and returns the row view at position. */
    protected static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Lays the list out as a screen would, so its rows exist. */
    protected static void layOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
    }

    /** Runs posted work until done holds: payment and auth answers come back from their own thread. */
    protected static void idleUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 3000 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            idle();
        }
    }

    /** Waits, until the System.nanoTime given at the latest, for Glide's threads to finish their jobs. */
    public static void awaitGlide(long until) {
        while (GLIDE_JOBS.get() > 0 && System.nanoTime() < until) {
            try {
                Thread.sleep(1);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    /** Runs what is due on the main looper. */
    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Runs what the test left posted on the main looper: ButterKnife's click debounce re-enables
     * its static flag there, and a looper reset before that leaves every later bound click dropped.
     */
    @After
    public void resetRx() throws ReflectiveOperationException {
        // Glide's decodes still running end here, with their results run, and not in the next
        // test, where this Glide's shut pool would refuse the loads they chain.
        for (int round = 0; round < 10; round++) {
            awaitGlide(System.nanoTime() + Duration.ofSeconds(5).toNanos());
            shadowOf(Looper.getMainLooper()).idle();
            if (GLIDE_JOBS.get() == 0) {
                break;
            }
        }
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
        // The screens a test leaves open stay registered on the default EventBus; the next test
        // starts with a new one, so they hear none of its events.
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
    }
}
