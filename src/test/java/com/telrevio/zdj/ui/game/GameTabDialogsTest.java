/*
 * Drives the main screen's game tab into each dialog it opens on a given reply. Each test queues
 * an edited init or action reply before the tab loads, then taps through the dialog. openGameTab
 * logs in, marks the images as cached and queues the init reply. openFight also serves every GIF
 * the replies name from a temporary folder, then drags a chain to start a fight. Fight animations
 * advance with FightTest.playUntil, and plain dialogs with idle or idleFor on the main looper.
 */
package com.telrevio.zdj.ui.game;

import static com.telrevio.zdj.ui.game.VillageTest.dialogText;
import static com.telrevio.zdj.ui.game.VillageTest.dialogView;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.telrevio.zdj.AppTest;
import com.telrevio.zdj.MainActivity;
import com.telrevio.zdj.R;
import com.telrevio.zdj.UpdateNLService;
import com.telrevio.zdj.ui.me.WithDrawActivity;
import com.telrevio.zdj.ui.trace.GoodDetailActivity;
import com.telrevio.zdj.utils.SpUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * The dialogs the game tab opens on particular replies: the first character choice and its guide,
 * the invite, Alipay and monthly-pass prompts, the preloader, the energy shortfall, the egg, the
 * level-up, stage-clear and loss dialogs of a fight, and the energy clock.
 */
public class GameTabDialogsTest extends AppTest {

    /**
     * JUnit makes a fresh folder for each test and deletes it afterwards. openFight uses it as the
     * image host.
     */
    @Rule
    public TemporaryFolder imageHost = new TemporaryFolder();



    private static MainActivity openGameTab(String init) {
        loggedIn();
        // With ISCACHE at 1 the preloader dialog is skipped; without it the first visit shows the
        // preloader, as theFirstStageWaitsForItsImagesToPreload checks.
        SpUtils.putSharePre("ISCACHE", 1);
        // With null, no override is queued, so the tab gets the server's usual init reply.
        if (init != null) {
            SERVER.answerOnce("space_game_init", init);
        }
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Selecting the tab sends init, and idling delivers its reply along with any dialog it
        // opens.
        main.findViewById(R.id.rb_game).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    private static boolean dialogShows(int id) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() && dialog.findViewById(id) != null;
    }


    @Test
    public void aFirstPlayerChoosesACharacterFollowsTheGuideAndBindsAnInviter() {
        // ndselect 1 makes the tab ask for a character before anything else.
        MainActivity main = openGameTab("{\"flag\":1,\"msg\":\"ok\",\"formhash\":\"f\",\"ndselect\":1}");
        assertTrue(dialogShows(R.id.linear_nv));
        // linear_nv opens a popup window whose confirm sends upselect with gender 2 and loads
        // stage 5.
        dialogView(R.id.linear_nv).performClick();
        shadowOf(main.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.tv_confirm).performClick();
        assertEquals("upselect", lastRequest().get("acflag"));
        assertEquals("2", lastRequest().get("gender"));
        assertEquals("第5关", text(main, R.id.custom_guanka));

        // the guide's five pages, each tapped away, then the invite prompt
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // Each guide page is the decor view's last child, and clicking it exposes the next page,
        // five times in all.
        ViewGroup decor = (ViewGroup) main.getWindow().getDecorView();
        for (int page = 0; page < 5; page++) {
            decor.getChildAt(decor.getChildCount() - 1).performClick();
        }
        ((EditText) dialogView(R.id.et_invite_code)).setText("SI2002");
        dialogView(R.id.tv_hint_confirm).performClick();
        assertEquals("setyao", lastRequest().get("acflag"));
        assertEquals("SI2002", lastRequest().get("yaocode"));

        // then the reminder to give an Alipay account, which opens the withdrawal screen
        assertEquals("提现前请先填写您的支付宝账号", dialogText(R.id.tv_hint_message));
        // Drains the intents started so far, so the nextStarted check below sees only the
        // withdrawal screen.
        while (nextStarted(main) != null) {
            // screens the main screen opened on its own
        }
        dialogView(R.id.tv_hint_confirm).performClick();
        assertEquals(WithDrawActivity.class.getName(), nextStarted(main));
    }

    @Test
    public void anAlipayReminderPassedOverLeadsToTheMonthlyPassReward() {
        // The edited init turns on both the account reminder and the monthly-pass reward. A
        // yuelingadd of 150 shows as 1.5 元, so the amount is sent in hundredths.
        MainActivity main = openGameTab(storedReply("space_game_init", "\"zfbauth\":0", "\"zfbauth\":1", "\"yuelingadd\":0", "\"yuelingadd\":150"));
        assertEquals("提现前请先填写您的支付宝账号", dialogText(R.id.tv_hint_message));
        dialogView(R.id.tv_hint_cancel).performClick();
        assertEquals("恭喜您获得1.5元月令奖励！", dialogText(R.id.tv_hint_message));
        while (nextStarted(main) != null) {
            // screens the main screen opened on its own
        }
        dialogView(R.id.tv_hint_confirm).performClick();
        assertEquals(YuelingDetailActivity.class.getName(), nextStarted(main));
    }

    @Test
    public void theFirstStageWaitsForItsImagesToPreload() {
        // No ISCACHE is set here, so the first visit shows the progress dialog and leaves the
        // stage label empty. Once the preload ends, the label fills and ISCACHE is written as 1.
        loggedIn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.rb_game).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(dialogShows(R.id.tv_bar));
        assertEquals("", text(main, R.id.custom_guanka));

        FightTest.playUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals("第5关", text(main, R.id.custom_guanka));
        assertEquals(1, SpUtils.getSharePreInt("ISCACHE"));
    }

    @Test
    public void tooLittleEnergyOffersABoxAndAnAdEarnsItsTickets() {
        // candogj 0 makes the chain drag below open the energy shortfall prompt instead of
        // attacking.
        MainActivity main = openGameTab(storedReply("space_game_init", "\"candogj\":1", "\"candogj\":0"));
        FightTest.drag(main.findViewById(R.id.month_grid), 0, 1);
        assertTrue(dialogShows(R.id.tv_hint_confirm));

        // The box dialog asks for its count while it is being built; as on a phone, the reply
        // reaches it through the main looper once it is built.
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> AndroidSchedulers.from(Looper.getMainLooper()));
        // leftnum 0 makes the box ticket count read x0.
        SERVER.answerOnce("space_gmkaixiang_xzinit", storedReply("space_gmkaixiang_xzinit", "\"leftnum\":3", "\"leftnum\":0"));
        dialogView(R.id.tv_hint_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("宝箱券x0", dialogText(R.id.tv_box_quan));
        assertEquals("领券x2", dialogText(R.id.tv_add_count));

        // The box dialog is kept here because the ad dialog becomes the latest one, and the box's
        // count is later read through this reference.
        Dialog box = ShadowDialog.getLatestDialog();
        dialogView(R.id.tv_add_count).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("doads", lastRequest().get("acflag"));
        assertEquals("观看广告立即获得2张宝箱券", dialogText(R.id.tv_2));
        dialogView(R.id.linear_look_ad).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Watching the ad adds 2 tickets, 0 + 2 = 2, and hides the add button.
        assertEquals("宝箱券x2", ((TextView) box.findViewById(R.id.tv_box_quan)).getText().toString());
        assertEquals(View.GONE, box.findViewById(R.id.tv_add_count).getVisibility());
    }

    @Test
    public void theGoldenEggRefusesPastTheDailyLimitAndCanBeDismissed() {
        MainActivity main = openGameTab(null);
        main.findViewById(R.id.iv_caidan).performClick();
        // Queued after the egg dialog opens and before its button is pressed. leftads 0 makes the
        // screen refuse.
        SERVER.answerOnce("space_gmcaidan_doads", storedReply("space_gmcaidan_doads", "\"leftads\":2", "\"leftads\":0"));
        dialogView(R.id.tv_look_ad).performClick();
        assertEquals("今日已达上限，无法开启！", ShadowToast.getTextOfLatestToast());

        // Cancelling sends quxiao and hides the egg on the tab.
        dialogView(R.id.tv_cancel).performClick();
        assertEquals("quxiao", lastRequest().get("acflag"));
        assertEquals("取消成功", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, main.findViewById(R.id.iv_caidan).getVisibility());
    }

    @Test
    public void theEnergyClockAddsEachSecondUntilTheCap() {
        // nl 198 starts the energy two short of the cap. One second at 2/秒 gives 198 + 2 = 200.
        // The next second adds nothing, the label switches to the cap text, and the service is
        // stopped.
        MainActivity main = openGameTab(storedReply("space_game_init", "\"nl\":120", "\"nl\":198"));
        assertEquals(UpdateNLService.class.getName(),
                shadowOf(main).getNextStartedService().getComponent().getClassName());
        // Robolectric only records the service start, so the test builds and starts the service
        // itself for its ticks to reach the screen.
        Robolectric.buildService(UpdateNLService.class).create().startCommand(0, 1);

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("200", text(main, R.id.tv_energy));
        assertEquals("2/秒", text(main, R.id.tv_miao_add));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("200", text(main, R.id.tv_energy));
        assertEquals("能量已达上限", text(main, R.id.tv_miao_add));
        assertEquals(UpdateNLService.class.getName(), shadowOf(main).getNextStoppedService().getComponent().getClassName());
    }

    /**
     * The game tab with the given init reply, its images (every GIF the replies name) served from a
     * folder of this test, as the image host would serve them.
     */
    private MainActivity openFight(String init, String attack) throws IOException {
        Path host = imageHost.getRoot().toPath();
        // Every quoted name ending in .gif in either reply gets a copy of one placeholder GIF at
        // the same relative path in the folder. The pattern admits only lowercase letters, digits
        // and slashes before .gif.
        Matcher gif = Pattern.compile("\"([a-z0-9/]+\\.gif)\"").matcher(init + attack);
        while (gif.find()) {
            Path image = host.resolve(gif.group(1));
            // Nested names need their folders made first, or the copy throws.
            Files.createDirectories(image.getParent());
            Files.copy(Paths.get("src/main/res/drawable/my_dog1_zl.gif"), image,
                    java.nio.file.StandardCopyOption.REPLACE_EXISTING);
        }
        // The init reply's image host is swapped for this folder's path, with a trailing slash so
        // that names append directly.
        MainActivity main = openGameTab(replaced(init, "\"aliyun\":\"standin/\"", "\"aliyun\":\"" + host + "/\""));
        // Queued before the drag, so the chain's gongji request gets this reply.
        SERVER.answerOnce("space_gmxuneng_gongji", attack);
        FightTest.drag(main.findViewById(R.id.month_grid), 0, 1);
        assertEquals("gongji", lastRequest().get("acflag"));
        return main;
    }

    @Test
    public void aWinningChainLevelsUpClearsTheStageAndGoesOnToTheNext() throws IOException {
        // The edited attack reply both levels the hero up to 4 and clears stage 5 for 6, with a
        // reward of 12, 150 and 3. The 150 shows as 1.5.
        MainActivity main = openFight(storedReply("space_game_init"), storedReply("space_gmxuneng_gongji", "\"lvup\":0", "\"lvup\":1", "\"guanover\":0", "\"guanover\":1", "\"lv\":3", "\"lv\":4",
                "\"gk\":5", "\"gk\":6", "\"jiangli\":{}", "\"jiangli\":{\"jingyan\":12,\"hongbao\":150,\"yushi\":3}"));
        FightTest.playUntil(() -> dialogShows(R.id.img2));
        assertEquals(View.VISIBLE, dialogView(R.id.img2).getVisibility());
        assertEquals("LV:4", text(main, R.id.tv_role_lv1));
        dialogView(R.id.tv_ok).performClick();
        assertEquals(View.VISIBLE, main.findViewById(R.id.iv_technical_gif).getVisibility());

        // the stage's reward box, opened
        dialogView(R.id.tv_get_reward).performClick();
        // The reward box opens after an animation; 1500 ms of looper time lets it reveal rela_2.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertEquals(View.VISIBLE, dialogView(R.id.rela_2).getVisibility());
        assertEquals("12", dialogText(R.id.tv_jingyan));
        assertEquals("1.5", dialogText(R.id.tv_hongbao));
        assertEquals("3", dialogText(R.id.tv_yushi));
        // Opening the next stage shows the transition overlay, which plays until it hides and the
        // label reads stage 6.
        dialogView(R.id.tv_open_next).performClick();
        assertEquals(View.VISIBLE, main.findViewById(R.id.rela_next).getVisibility());
        FightTest.playUntil(() -> main.findViewById(R.id.rela_next).getVisibility() == View.GONE);
        assertEquals("第6关", text(main, R.id.custom_guanka));
    }

    @Test
    public void aLostFightRestartsTheStageAndRemindsOfTheInvite() throws IOException {
        // The edited init turns on the invite reminder and the recommendation for this stage, and
        // the edited attack reply makes the round a loss.
        MainActivity main = openFight(storedReply("space_game_init", "\"needyao\":0", "\"needyao\":1",
                        "\"addset\":0", "\"addset\":1", "\"linkflag\":0", "\"linkflag\":1"),
                storedReply("space_gmxuneng_gongji", "\"shibai\":0", "\"shibai\":1", "\"dead\":0", "\"dead\":1"));
        FightTest.playUntil(() -> dialogShows(R.id.tv_restart));
        assertEquals("0/500", text(main, R.id.tv_role_bar1));
        // Restarting puts the player back at 400/500 and the energy reads 110.
        dialogView(R.id.tv_restart).performClick();
        assertEquals("400/500", text(main, R.id.tv_role_bar1));
        assertEquals("110", text(main, R.id.tv_energy));

        // stage 5 is a stage that reminds of the invite; passing it over shows the recommendation
        assertTrue(dialogShows(R.id.et_invite_code));
        dialogView(R.id.tv_hint_cancel).performClick();
        // Drains earlier intents, so the check below sees only the detail screen the
        // recommendation opens.
        while (nextStarted(main) != null) {
            // screens the main screen opened on its own
        }
        dialogView(R.id.tv_ok).performClick();
        // The recommendation's ok asks for good 70 and then opens its detail screen.
        assertEquals("getgoods", lastRequest().get("acflag"));
        assertEquals("70", lastRequest().get("gid"));
        assertEquals(GoodDetailActivity.class.getName(), nextStarted(main));
    }
}
