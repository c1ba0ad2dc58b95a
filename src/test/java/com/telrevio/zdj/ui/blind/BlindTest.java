/*
 * Extends AppTest with the inputs a user makes and lookups of sent requests and attached
 * fragments. tap and tapPay idle the main looper before clicking, and pull fakes a finger drag on
 * a SmartRefreshLayout. sent and last filter SERVER.requests() by acflag. lastPayTap is static, so
 * the spacing of pay taps holds across every test in the same JVM.
 */
package com.telrevio.zdj.ui.blind;


import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.telrevio.zdj.AppTest;
import com.telrevio.zdj.R;

import org.junit.After;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * What the blind-box tests share: the user's taps and pulls, and the requests the stand-in saw.
 */
abstract class BlindTest extends AppTest {

    /**
     * Runs what the test's taps left posted: ButterKnife's click debouncing turns clicks back on
     * from the main looper, and a queue dropped at the test's end would leave them off.
     */
    @After
    public void settle() {
        idle();
    }

    /** A tap as the user makes it, after the taps before it have settled (AppTest.tap idles after it). */
    protected static void tap(View view) {
        idle();
        view.performClick();
    }

    /**
     * Wall-clock time of the last tapPay, 0 until the first one.
     */
    private static long lastPayTap;

    /**
     * A tap on the pay button: the screen ignores a second one within a second of wall time, so
     * the tests' taps keep that apart.
     */
    static void tapPay(Activity detail) throws InterruptedException {
        // Example: a last tap at 10000 ms and a current time of 10500 ms give a wait of 600, so
        // the tap lands 1100 ms after the previous one. The extra 100 ms clears the screen's
        // one-second window.
        long wait = lastPayTap + 1100 - System.currentTimeMillis();
        if (wait > 0) {
            Thread.sleep(wait);
        }
        // Stamped after the sleep, so it records when the tap really happens.
        lastPayTap = System.currentTimeMillis();
        tap(detail.findViewById(R.id.tv_gopay));
    }

    /** The requests sent with this acflag, oldest first. */
    static List<Map<String, String>> sent(String acflag) {
        // Keeps request order. equals is called on the argument, so a request without an acflag
        // never matches.
        return SERVER.requests().stream().filter(r -> acflag.equals(r.get("acflag"))).collect(Collectors.toList());
    }

    /**
     * Newest request with that acflag. It throws IndexOutOfBoundsException when none was sent.
     */
    static Map<String, String> last(String acflag) {
        List<Map<String, String>> list = sent(acflag);
        return list.get(list.size() - 1);
    }

    /** The view of that id in the row at that position, the list laid out as on screen. */
    static View inRow(RecyclerView list, int position, int id) {
        // Measuring and laying out at 1080x1920 creates the view holders. Without it
        // findViewHolderForAdapterPosition finds none and the call below throws.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    /**
     * A finger drag over the page's list by dy pixels (down when positive) and let go; a drag up
     * starts from the list scrolled to its end.
     */
    static void pull(Fragment page, int listId, float dy) {
        SmartRefreshLayout layout = page.getView().findViewById(R.id.refreshLayout);
        RecyclerView list = layout.findViewById(listId);
        // Goes to the top for a pull down (refresh) or to the last item for a pull up (load more),
        // so the list has no room left to scroll and the layout takes the drag.
        list.scrollToPosition(dy > 0 ? 0 : list.getAdapter().getItemCount() - 1);
        idle();
        // A drag up starts lower so the finger stays on the view: 400 with dy -300 ends at 100.
        float y = dy > 0 ? 100 : 400;
        // All events share one time t. The ten moves step dy/10 each, so dy 300 from y 100 passes
        // 130, 160 and on to 400.
        long t = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, y, 0));
        for (int i = 1; i <= 10; i++) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 50, y + dy * i / 10, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 50, y + dy, 0));
        // Lets the refresh or load-more started by the release run and record its request.
        idle();
    }


    /**
     * Searches only the activity's own fragment manager and returns the first match. It fails with
     * an AssertionError naming the type when none is attached.
     */
    static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }
}
