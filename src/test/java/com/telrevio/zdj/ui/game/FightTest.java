/*
 * Plays whole fights under Robolectric: raids, revenges and random attacks from the war map, each
 * opened with the extras the app uses. A skill chain is dragged across the board, and the
 * backend's round reply plays out through the animations until a result dialog shows. heroReady
 * fills the MyHeroBean instance and the image host setting that the fight screens read, so it runs
 * before any fight activity is built. drag builds the touch path and playUntil advances the main
 * looper one task at a time. repliesLate holds every reply for 3 s of looper time, so the tests
 * can check that an attack waits for its reply.
 */
package com.telrevio.zdj.ui.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.telrevio.zdj.AppTest;
import com.telrevio.zdj.R;
import com.telrevio.zdj.ui.game.bean.MyHeroBean;
import com.telrevio.zdj.utils.SpUtils;
import com.telrevio.zdj.view.XGridView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.schedulers.Schedulers;

/**
 * The fights: a skill chain picked on the board, the round the backend resolves, and the
 * animations that play it out.
 */
public class FightTest extends AppTest {

    /** A war round's reply in which the opponent survives the hit and answers it fatally. */
    static final String LOST_ROUND = "{\"flag\":1,\"dihurt\":30,\"baoji\":0,\"gongjiid\":1,\"myhurt\":120,"
            + "\"shengli\":2,\"leftgongji\":1,\"lueduo\":2,\"redorlv\":1,\"nowqiid\":0,\"oldqiid\":0,"
            + "\"duizhan\":{\"allhx\":100,\"allmx\":120,\"hx\":70,\"mx\":0,\"hh\":\"2\",\"mc1\":2,\"mc2\":4,"
            + "\"mc3\":2,\"mc4\":3,\"mc5\":2,\"mc6\":2,\"mc7\":3,\"mc8\":4,\"mc9\":1,\"mc10\":3,\"mc11\":4,"
            + "\"mc12\":4}}";

    /**
     * The hero and image host as the game tab's init leaves them; the host here is the folder of
     * the app's own placeholder GIFs, which the stand-in's replies name.
     */
    static void heroReady() {
        // The phone plays the fight music; Robolectric's player needs to know the tracks' length.
        // The music loops, and at each end of a looping track Robolectric's player posts the next
        // end twice, so the posted ends double with every pass. A track longer than any fight's
        // looper time keeps them to one; a 1 s one left 2^20 messages after 20 s, and no heap.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3_600_000, 0));
        // The image host is a relative path, resolved against the working directory, so the tests
        // must run from the module root for the GIFs to be found.
        SpUtils.putSharePre("addImg", "src/main/res/drawable/");
        // Filled before any fight screen is built, since the screens take the hero's pictures and
        // level from this instance.
        MyHeroBean hero = MyHeroBean.getInstance();
        // Every name set here is a placeholder GIF that exists in the drawable folder, so every
        // hero image load succeeds.
        Map<String, String> gifs = new HashMap<>();
        gifs.put("stand", "my_dog1_zl.gif");
        gifs.put("xue", "my_dog2_gj1.gif");
        gifs.put("dead", "my_dog2_gj2.gif");
        hero.setMy(gifs);
        Map<Integer, String> cards = new HashMap<>();
        Map<Integer, String> skills = new HashMap<>();
        Map<Integer, Integer> hitFrames = new HashMap<>();
        // Ids 1 to 4 each get a card GIF (my_dogN_zl), a skill GIF (my_dogN_gj1) and a zero hit
        // frame. The one hitFrames map is passed to both hit setters below.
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
        // The board is measured at exactly 1080 px wide with unbounded height, then laid out at
        // that size, so its cells get real bounds. Without a layout, every child would sit at 0,0.
        board.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        board.layout(0, 0, board.getMeasuredWidth(), board.getMeasuredHeight());
        // All events share one down time and use it as their event time too, so the gesture
        // carries no elapsed time.
        long down = SystemClock.uptimeMillis();
        for (int i = 0; i < cells.length; i++) {
            // The touch lands at the centre of each cell, where a cell is a child index of the
            // grid.
            View cell = board.getChildAt(cells[i]);
            float x = (cell.getLeft() + cell.getRight()) / 2f;
            float y = (cell.getTop() + cell.getBottom()) / 2f;
            // The first cell starts the gesture with DOWN and later cells follow with MOVE. The
            // last cell also gets an UP at the same point, which ends the chain and sends the
            // attack. For example, drag(board, 0, 1) sends DOWN on child 0, then MOVE and UP on
            // child 1, and the request's celid reads 1a2.
            int action = i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE;
            board.dispatchTouchEvent(MotionEvent.obtain(down, down, action, x, y, 0));
            if (i == cells.length - 1) {
                board.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_UP, x, y, 0));
            }
        }
    }

    /**
     * Runs the main looper one task at a time, its clock moving to each in turn, until the screen
     * shows what is awaited. Before each task Glide's threads finish what they decode, so every
     * image is in by the looper time that asked for it, however busy the machine is.
     */
    static void playUntil(BooleanSupplier shown) {
        // The loop is bounded two ways, by 60 s of wall time and by 20,000 tasks. A screen that
        // never reaches the awaited state fails at the assert below instead of hanging.
        long end = System.nanoTime() + Duration.ofSeconds(60).toNanos();
        for (int i = 0; i < 20_000 && !shown.getAsBoolean() && System.nanoTime() < end; i++) {
            // The Glide wait shares the same deadline, so it cannot stretch past the overall
            // limit.
            awaitGlide(end);
            // runOneTask runs only the next queued task and moves the looper clock to its time.
            // Animations therefore advance one step at a time, and the condition is checked
            // between steps.
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        // The condition is checked again here, so leaving the loop on either limit fails with this
        // message.
        assertTrue("the animations never got there", shown.getAsBoolean());
    }

    /**
     * True only while the most recent dialog is still showing and contains the view id. A
     * dismissed dialog, or a dialog with another layout, does not count.
     */
    private static boolean dialogShows(int id) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() && dialog.findViewById(id) != null;
    }

    /** A slow network from here on: each reply reaches the screen 3 s after its request. */
    private static void repliesLate() {
        // Every main-thread job is posted to the main looper 3000 ms late. Under playUntil, the
        // looper clock, not wall time, brings the reply.
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler ->
                Schedulers.from(job -> new Handler(Looper.getMainLooper()).postDelayed(job, 3000)));
    }

    /**
     * Returns a raid at the start of round 1, with the opponent at full health (100/100) and level
     * 4. Getting there logs in, readies the hero, opens the screen with flag 100 and starts the
     * search from its dialog.
     */
    private static FightLueDuoActivity openRaid() {
        loggedIn();
        heroReady();
        // As the game tab's raid button opens it.
        FightLueDuoActivity raid = Robolectric.buildActivity(FightLueDuoActivity.class,
                new Intent().putExtra("flag", 100)).setup().get();
        VillageTest.dialogView(R.id.tv_begin_search).performClick();
        assertEquals("search", lastRequest().get("acflag"));
        assertEquals("gmlueduo", lastRequest().get("ac"));
        // The round label appears only after the opponent's pictures are cached and the opening
        // animations have run, so this plays the looper rather than idling once.
        playUntil(() -> "第1回合".equals(text(raid, R.id.custom_hh)));
        assertEquals("开始对战！", ShadowToast.getTextOfLatestToast());
        assertEquals("100/100", text(raid, R.id.tv_role_bar2));
        assertEquals("LV:4", text(raid, R.id.tv_role_lv2));
        return raid;
    }

    @Test
    public void aRaidFindsAnOpponentAndASkillChainWinsTheRewards() {
        FightLueDuoActivity raid = openRaid();
        // Cells 0 and 1 give celid 1a2. With the default reply, the opponent's bar goes from
        // 100/100 to 0/100 and the win dialog opens.
        drag(raid.findViewById(R.id.fight_grid), 0, 1);
        assertEquals("gongji", lastRequest().get("acflag"));
        assertEquals("1a2", lastRequest().get("celid"));
        playUntil(() -> dialogShows(R.id.tv_notice));
        assertEquals("0/100", text(raid, R.id.tv_role_bar2));
        assertEquals("恭喜您战胜对手获得丰厚奖励", VillageTest.dialogText(R.id.tv_notice));
        assertEquals("12", VillageTest.dialogText(R.id.tv_nl));
        assertEquals("1.25", VillageTest.dialogText(R.id.tv_hb));
        // Confirming the result dialog finishes the raid screen.
        VillageTest.dialogView(R.id.tv_ok).performClick();
        assertTrue(raid.isFinishing());
    }

    @Test
    public void aRaidStartsEvenWhenTheOpponentsLastPictureFailsToLoad() {
        loggedIn();
        heroReady();
        FightLueDuoActivity raid = Robolectric.buildActivity(FightLueDuoActivity.class,
                new Intent().putExtra("flag", 100)).setup().get();
        // The last picture to cache, the opponent's second skill, is not on the image host.
        SERVER.answerOnce("space_gmlueduo_search", storedReply("space_gmlueduo_search",
                "\"2\":\"other_dog3_gj2.gif\"", "\"2\":\"missing_gj2.gif\""));
        VillageTest.dialogView(R.id.tv_begin_search).performClick();
        // The round still reaches 1, so a failed image load counts toward the preload instead of
        // stalling it.
        playUntil(() -> "第1回合".equals(text(raid, R.id.custom_hh)));
        assertEquals("开始对战！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void fleeingARaidAfterConfirmingCostsEnergy() {
        FightLueDuoActivity raid = openRaid();
        // The flee button asks for confirmation first. Only confirming sends taopao and closes the
        // screen.
        tap(raid.findViewById(R.id.iv_fight_run));
        assertEquals("您确定要退出对战吗？逃跑可能会扣除少量资源", VillageTest.dialogText(R.id.tv_hint_message));
        VillageTest.dialogView(R.id.tv_hint_confirm).performClick();
        assertEquals("taopao", lastRequest().get("acflag"));
        assertEquals("损失3能量", ShadowToast.getTextOfLatestToast());
        assertTrue(raid.isFinishing());
    }

    /**
     * Returns a revenge at round 1, opened with index 1 and the fcuid and fcnid ids of the fight
     * message.
     */
    private static FightActivity openRevenge() {
        loggedIn();
        heroReady();
        // As a fight message's revenge button opens it.
        Intent intent = new Intent().putExtra("index", 1).putExtra("fcuid", "10006").putExtra("fcnid", "77");
        FightActivity revenge = Robolectric.buildActivity(FightActivity.class, intent).setup().get();
        assertEquals("gmfuchou", lastRequest().get("ac"));
        playUntil(() -> "第1回合".equals(text(revenge, R.id.custom_hh)));
        // reduce((a, b) -> b) keeps the last search request. get() throws NoSuchElementException,
        // failing the test, if no search was sent at all.
        Map<String, String> search = SERVER.requests().stream()
                .filter(r -> "search".equals(r.get("acflag"))).reduce((a, b) -> b).get();
        assertEquals("10006", search.get("fcuid"));
        assertEquals("77", search.get("fcnid"));
        return revenge;
    }

    @Test
    public void aRevengeRoundTheOpponentAnswersAndWins() {
        FightActivity revenge = openRevenge();
        // Cells 4 and 5 give celid 5a6.
        drag(revenge.findViewById(R.id.fight_grid), 4, 5);
        assertEquals("gongji", lastRequest().get("acflag"));
        assertEquals("5a6", lastRequest().get("celid"));
        // The opponent is hit, answers, and the player falls.
        playUntil(() -> dialogShows(R.id.tv_notice) && "0/120".equals(text(revenge, R.id.tv_role_bar1)));
        assertEquals("70/100", text(revenge, R.id.tv_role_bar2));
        // A loss hides the reward row and shows the state image.
        assertEquals(View.GONE, VillageTest.dialogView(R.id.linear_reward).getVisibility());
        assertEquals(View.VISIBLE, VillageTest.dialogView(R.id.iv_state).getVisibility());
        VillageTest.dialogView(R.id.tv_ok).performClick();
        assertTrue(revenge.isFinishing());
    }

    @Test
    public void aRevengeRoundWhoseReplyComesLateStillPlaysOut() {
        FightActivity revenge = openRevenge();
        // Installed after the screen opened, so only the attack's reply is late; the opening
        // search arrived on time.
        repliesLate();
        drag(revenge.findViewById(R.id.fight_grid), 4, 5);
        assertEquals("gongji", lastRequest().get("acflag"));
        // The attack waits for the reply, then the round plays out as usual.
        playUntil(() -> dialogShows(R.id.tv_notice) && "0/120".equals(text(revenge, R.id.tv_role_bar1)));
        assertEquals("70/100", text(revenge, R.id.tv_role_bar2));
    }

    @Test
    public void givingUpARevengeShowsWhatWasLost() {
        FightActivity revenge = openRevenge();
        tap(revenge.findViewById(R.id.iv_fight_run));
        assertEquals("确认放弃复仇吗？", VillageTest.dialogText(R.id.tv_hint_message));
        // Confirming the give-up sends taopao and opens a dialog listing the losses, with the
        // loser image kept hidden.
        VillageTest.dialogView(R.id.tv_hint_confirm).performClick();
        assertEquals("taopao", lastRequest().get("acflag"));
        assertEquals("3", VillageTest.dialogText(R.id.tv_nl));
        assertEquals("1", VillageTest.dialogText(R.id.tv_ys));
        assertEquals(View.GONE, VillageTest.dialogView(R.id.iv_loser).getVisibility());
        VillageTest.dialogView(R.id.tv_ok).performClick();
        assertTrue(revenge.isFinishing());
    }

    /** As the war map's random attack button opens it, at its first round. */
    private static RandomAttackActivity openRandomAttack(StandToActivity war) {
        // The hero is readied after the war map opened but before the attack screen is built,
        // which reads it.
        heroReady();
        tap(war.findViewById(R.id.btn_attack));
        // The attack is built from the very intent the war map tried to start, so it carries the
        // same extras as the real launch.
        RandomAttackActivity attack = Robolectric.buildActivity(RandomAttackActivity.class,
                shadowOf(war).getNextStartedActivity()).setup().get();
        assertEquals("getdzman", lastRequest().get("acflag"));
        playUntil(() -> "第1回合".equals(text(attack, R.id.custom_hh)));
        return attack;
    }

    @Test
    public void aRandomAttackFromTheWarMapWinsStarsForIt() {
        StandToActivity war = VillageWarTest.openWarMap();
        RandomAttackActivity attack = openRandomAttack(war);
        // summon_grid is this screen's board; cells 0 and 1 again give celid 1a2.
        drag(attack.findViewById(R.id.summon_grid), 0, 1);
        assertEquals("gongzhando", lastRequest().get("acflag"));
        assertEquals("1a2", lastRequest().get("celid"));
        playUntil(() -> dialogShows(R.id.tv_title));
        assertEquals("随机攻击胜利", VillageTest.dialogText(R.id.tv_title));
        assertEquals("获得2颗星", VillageTest.dialogText(R.id.tv_content));
        // The war map behind the attack takes its star count and attack label from the result, so
        // its views are read after the win.
        assertEquals("6", text(war, R.id.tv_my_start_num));
        assertEquals("随机攻击x1", text(war, R.id.btn_attack));
        VillageTest.dialogView(R.id.tv_confirm).performClick();
        assertTrue(attack.isFinishing());
    }

    @Test
    public void aRandomAttackWhoseReplyComesAfterTheHitStillWins() {
        RandomAttackActivity attack = openRandomAttack(VillageWarTest.openWarMap());
        // Only the attack's reply is late, because the opponent was found before the delay was
        // installed.
        repliesLate();
        drag(attack.findViewById(R.id.summon_grid), 0, 1);
        assertEquals("gongzhando", lastRequest().get("acflag"));
        // The hit waits for the reply, then the opponent falls.
        playUntil(() -> dialogShows(R.id.tv_title));
        assertEquals("随机攻击胜利", VillageTest.dialogText(R.id.tv_title));
        assertEquals("0/100", text(attack, R.id.tv_role_bar2));
    }

    @Test
    public void aRaidSearchThatFindsNoOneCanBeRetriedAndARefusalIsShown() {
        loggedIn();
        heroReady();
        FightLueDuoActivity raid = Robolectric.buildActivity(FightLueDuoActivity.class,
                new Intent().putExtra("flag", 100)).setup().get();
        TextView search = (TextView) VillageTest.dialogView(R.id.tv_begin_search);
        // A flag 1 reply with doget 0 means no opponent was found. The screen toasts, puts the
        // button label back and leaves it enabled for a retry.
        SERVER.answerOnce("space_gmlueduo_search", "{\"flag\":1,\"doget\":0}");
        search.performClick();
        assertEquals("search", lastRequest().get("acflag"));
        assertEquals("对手未找到，可以重新寻找对手", ShadowToast.getTextOfLatestToast());
        assertEquals("寻找攻击", search.getText().toString());
        assertTrue(search.isEnabled());

        // A flag 0 reply's msg is toasted as it stands and no round starts, so the round label
        // stays empty.
        SERVER.answerOnce("space_gmlueduo_search", "{\"flag\":0,\"msg\":\"今日掠夺次数已用完\"}");
        search.performClick();
        assertEquals("search", lastRequest().get("acflag"));
        assertEquals("今日掠夺次数已用完", ShadowToast.getTextOfLatestToast());
        assertTrue(search.isEnabled());
        assertEquals("", text(raid, R.id.custom_hh));
    }

    @Test
    public void aRandomAttackWithNoOpponentSaysWhyAndCloses() {
        StandToActivity war = VillageWarTest.openWarMap();
        heroReady();
        tap(war.findViewById(R.id.btn_attack));
        // Queued after the tap but before the attack screen is built, because the screen asks for
        // its opponent during setup.
        SERVER.answerOnce("space_gmcungongjird_getdzman", "{\"flag\":0,\"msg\":\"暂无可攻击的对手\"}");
        RandomAttackActivity attack = Robolectric.buildActivity(RandomAttackActivity.class,
                shadowOf(war).getNextStartedActivity()).setup().get();
        assertEquals("getdzman", lastRequest().get("acflag"));
        assertEquals("暂无可攻击的对手", VillageTest.dialogText(R.id.text_hint));
        VillageTest.dialogView(R.id.tv_ok).performClick();
        assertTrue(attack.isFinishing());
    }

    @Test
    public void aRandomAttackLostShowsTheLossAndCountsTheAttack() {
        StandToActivity war = VillageWarTest.openWarMap();
        RandomAttackActivity attack = openRandomAttack(war);
        // LOST_ROUND replaces the default round for this attack only. It ends with the opponent at
        // 70/100 and the player at 0/120.
        SERVER.answerOnce("space_gmcungongji_gongzhando", LOST_ROUND);
        drag(attack.findViewById(R.id.summon_grid), 0, 1);
        assertEquals("gongzhando", lastRequest().get("acflag"));
        // The opponent is hit, answers, and the player falls.
        playUntil(() -> dialogShows(R.id.tv_title) && "0/120".equals(text(attack, R.id.tv_role_bar1)));
        assertEquals("70/100", text(attack, R.id.tv_role_bar2));
        assertEquals("随机攻击失败", VillageTest.dialogText(R.id.tv_title));
        assertEquals("对方获得2颗星", VillageTest.dialogText(R.id.tv_content));
        // The attack label counts down after a loss too, so a lost attack still uses one attack.
        assertEquals("随机攻击x1", text(war, R.id.btn_attack));
        VillageTest.dialogView(R.id.tv_confirm).performClick();
        assertTrue(attack.isFinishing());
    }
}
