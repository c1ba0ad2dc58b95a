package com.telrevio.zdj.ui.game;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.telrevio.zdj.AppTest;
import com.telrevio.zdj.MainActivity;
import com.telrevio.zdj.R;
import com.telrevio.zdj.utils.SpUtils;
import com.telrevio.zdj.view.XGridView;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;
import java.util.Map;

public class GameTabTest extends AppTest {

    private MainActivity openGameTab() {
        loggedIn();
        SpUtils.putSharePre("ISCACHE", 1);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.rb_game).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    private static void touch(XGridView grid, int action, int cell) {
        View child = grid.getChildAt(cell);
        float x = (child.getLeft() + child.getRight()) / 2f;
        float y = (child.getTop() + child.getBottom()) / 2f;
        long now = SystemClock.uptimeMillis();
        grid.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    @Test
    public void draggingOntoASameTypeCellAttacks() {
        MainActivity main = openGameTab();
        XGridView grid = main.findViewById(R.id.month_grid);
        assertEquals(12, grid.getChildCount());
        assertEquals("120", ((TextView) main.findViewById(R.id.tv_energy)).getText().toString());

        touch(grid, MotionEvent.ACTION_DOWN, 0);
        touch(grid, MotionEvent.ACTION_MOVE, 1);
        touch(grid, MotionEvent.ACTION_UP, 1);

        List<Map<String, String>> requests = SERVER.requests();
        Map<String, String> attack = requests.get(requests.size() - 1);
        assertEquals("gongji", attack.get("acflag"));
        assertEquals("1a2", attack.get("celid"));
        assertEquals("110", ((TextView) main.findViewById(R.id.tv_energy)).getText().toString());
    }
}
