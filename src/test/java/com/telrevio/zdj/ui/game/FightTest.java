package com.telrevio.zdj.ui.game;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.telrevio.zdj.AppTest;
import com.telrevio.zdj.ui.game.bean.MyHeroBean;
import com.telrevio.zdj.utils.SpUtils;
import com.telrevio.zdj.view.XGridView;

import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

/**
 * The fights: a skill chain picked on the board, the round the backend resolves, and the
 * animations that play it out.
 */
public class FightTest extends AppTest {

    /**
     * The hero and image host as the game tab's init leaves them; the host here is the folder of
     * the app's own placeholder GIFs, which the stand-in's replies name.
     */
    static void heroReady() {
        // The phone plays the fight music; Robolectric's player needs to know the tracks' length.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        SpUtils.putSharePre("addImg", new File("src/main/res/drawable").getAbsolutePath() + "/");
        MyHeroBean hero = MyHeroBean.getInstance();
        Map<String, String> gifs = new HashMap<>();
        gifs.put("stand", "my_dog1_zl.gif");
        gifs.put("xue", "my_dog2_gj1.gif");
        gifs.put("dead", "my_dog2_gj2.gif");
        hero.setMy(gifs);
        Map<Integer, String> cards = new HashMap<>();
        Map<Integer, String> skills = new HashMap<>();
        Map<Integer, Integer> hitFrames = new HashMap<>();
        for (int id = 1; id <= 4; id++) {
            cards.put(id, "my_dog" + id + "_zl.gif");
            skills.put(id, "my_dog" + id + "_gj1.gif");
            hitFrames.put(id, 0);
        }
        hero.setMyjinengpai(cards);
        hero.setMyjineng(skills);
        hero.setJgxuezhen(hitFrames);
        hero.setJgxuetm(hitFrames);
        hero.setMyLv(5);
    }

    /** A finger drawn over the given cells of the board, in order, and lifted. */
    static void drag(XGridView board, int... cells) {
        board.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        board.layout(0, 0, board.getMeasuredWidth(), board.getMeasuredHeight());
        long down = SystemClock.uptimeMillis();
        for (int i = 0; i < cells.length; i++) {
            View cell = board.getChildAt(cells[i]);
            float x = (cell.getLeft() + cell.getRight()) / 2f;
            float y = (cell.getTop() + cell.getBottom()) / 2f;
            int action = i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE;
            board.dispatchTouchEvent(MotionEvent.obtain(down, down, action, x, y, 0));
            if (i == cells.length - 1) {
                board.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_UP, x, y, 0));
            }
        }
    }

    /**
     * Runs the main looper, clock and all, while Glide decodes on its threads, until the screen
     * shows what is awaited.
     */
    static void playUntil(BooleanSupplier shown) {
        for (int i = 0; i < 300 && !shown.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        assertTrue("the animations never got there", shown.getAsBoolean());
    }
}
