/*
 * Opens the war map the way a player does, from the village screen's iv_into button. It checks
 * stronghold taps, star counts, the attack and revive buttons and the beast summon against the
 * zhaninit reply. openWarMap builds VillageDetailActivity, takes the intent it starts and builds
 * StandToActivity from that intent. openPlunder goes on from the map to VillagePlunderActivity and
 * plays up to round 1 using FightTest's helpers. The plunder tests then check the result dialog
 * against the war map still open underneath, whose counts change while the plunder screen is on
 * top.
 */
package com.telrevio.zdj.ui.game;

import static com.telrevio.zdj.ui.game.VillageTest.dialogText;
import static com.telrevio.zdj.ui.game.VillageTest.dialogView;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telrevio.zdj.AppTest;
import com.telrevio.zdj.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The village war map the village screen opens while a war is on: strongholds, stars, attack and
 * revive counters and the summoned beast.
 */
public class VillageWarTest extends AppTest {

    /**
     * Building the war screen from the started intent keeps whatever extras the village screen put
     * on it.
     */
    static StandToActivity openWarMap() {
        loggedIn();
        VillageDetailActivity village = Robolectric.buildActivity(VillageDetailActivity.class).setup().get();
        tap(village.findViewById(R.id.iv_into));
        Intent toWar = shadowOf(village).getNextStartedActivity();
        StandToActivity war = Robolectric.buildActivity(StandToActivity.class, toWar).setup().get();
        // Idling delivers the zhaninit reply, which fills the map before the caller reads it.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("zhaninit", lastRequest().get("acflag"));
        return war;
    }

    @Test
    public void showsTheWarAndTakesAFreeStrongholdOrGoesToPlunderAnEnemyOne() {
        StandToActivity war = openWarMap();
        // Names are cut to six characters followed by two dots: "Pine Village" shows as "Pine V.."
        // and "River ..." as "River ..".
        assertEquals("Pine V..", text(war, R.id.tv_my_name));
        assertEquals("River ..", text(war, R.id.tv_di_name));
        // The reply gives 4 stars to us and 3 to the enemy, with 2 attacks and 2 revives left.
        assertEquals("4", text(war, R.id.tv_my_start_num));
        assertEquals("3", text(war, R.id.tv_di_start_num));
        assertEquals("随机攻击x2", text(war, R.id.btn_attack));
        assertEquals("复活攻击x2", text(war, R.id.tv_fuhuo));
        // Strongholds 2 and 4 are held by members, whose heads show on them.
        assertEquals(View.INVISIBLE, war.findViewById(R.id.iv_head1).getVisibility());
        assertEquals(View.VISIBLE, war.findViewById(R.id.iv_head2).getVisibility());

        // Stronghold 1 is free: the dialog offers a take, sent as zhanling with qiid 1, and
        // success raises our stars from 4 to 5 and shows a head on it.
        tap(war.findViewById(R.id.linear_strongHold1));
        assertEquals("领地未被占领，快去占领吧！", dialogText(R.id.tv_state));
        dialogView(R.id.tv_duoqi).performClick();
        assertEquals("zhanling", lastRequest().get("acflag"));
        assertEquals("1", lastRequest().get("qiid"));
        assertEquals("成功占领！", ShadowToast.getTextOfLatestToast());
        assertEquals("5", text(war, R.id.tv_my_start_num));
        assertEquals(View.VISIBLE, war.findViewById(R.id.iv_head1).getVisibility());

        // Stronghold 3 belongs to the enemy: the same button opens the plunder screen with qiid 3
        // and sends no request from the map.
        tap(war.findViewById(R.id.linear_strongHold3));
        assertEquals("领地已被敌方占领，可前往攻打", dialogText(R.id.tv_state));
        dialogView(R.id.tv_duoqi).performClick();
        Intent toPlunder = shadowOf(war).getNextStartedActivity();
        assertEquals(VillagePlunderActivity.class.getName(), toPlunder.getComponent().getClassName());
        assertEquals(3, toPlunder.getIntExtra("qiid", 0));

        // Random attack opens its own screen rather than sending a request from the map.
        tap(war.findViewById(R.id.btn_attack));
        assertEquals(RandomAttackActivity.class.getName(),
                shadowOf(war).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void revivesForMoreAttacksAndSummonsABeast() {
        StandToActivity war = openWarMap();
        // A revive, once confirmed, grants 3 attacks for 10: attacks go from 2 to 5 and revives
        // from 2 to 1.
        tap(war.findViewById(R.id.linear_fuhuo));
        assertEquals("需要消耗10枚玉石获得3次攻击机会吗？", dialogText(R.id.tv_hint_message));
        dialogView(R.id.tv_hint_confirm).performClick();
        assertEquals("fuhuo", lastRequest().get("acflag"));
        assertEquals("随机攻击x5", text(war, R.id.btn_attack));
        assertEquals("复活攻击x1", text(war, R.id.tv_fuhuo));

        // The beast panel is loaded by zhinit and lists three beasts in a dialog, and row 0
        // summons beast 1.
        tap(war.findViewById(R.id.rela_shou));
        assertEquals("zhinit", lastRequest().get("acflag"));
        RecyclerView beasts = (RecyclerView) dialogView(R.id.recycler_shou);
        assertEquals(3, beasts.getAdapter().getItemCount());
        VillageTest.layOut(beasts);
        // The summon button sits inside the row, so the list is laid out first to create its view
        // holder.
        beasts.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_summon).performClick();
        assertEquals("确定花费10玉石召唤野兽？", dialogText(R.id.tv_hint_message));
        dialogView(R.id.tv_hint_confirm).performClick();
        assertEquals("zhaohuan", lastRequest().get("acflag"));
        assertEquals("1", lastRequest().get("shouid"));
        assertEquals("召唤成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void withNoAttacksOrRevivesLeftTheMapRefusesThemBeforeAnyRequest() {
        // The pairs in storedReply turn gongjileft and fuhuomax from 2 to 0, so the map opens with
        // no attacks or revives left.
        SERVER.answerOnce("space_gmcunluozhan_zhaninit", storedReply("space_gmcunluozhan_zhaninit",
                "\"gongjileft\":2", "\"gongjileft\":0", "\"fuhuomax\":2", "\"fuhuomax\":0"));
        StandToActivity war = openWarMap();
        assertEquals("随机攻击x0", text(war, R.id.btn_attack));
        int before = SERVER.requests().size();
        tap(war.findViewById(R.id.btn_attack));
        assertEquals("攻击次数不足，请使用复活攻击", ShadowToast.getTextOfLatestToast());
        // Cleared so the next check proves the stronghold path shows the toast itself, not the one
        // btn_attack left behind.
        ShadowToast.reset();
        tap(war.findViewById(R.id.linear_strongHold3));
        dialogView(R.id.tv_duoqi).performClick();
        assertEquals("攻击次数不足，请使用复活攻击", ShadowToast.getTextOfLatestToast());
        tap(war.findViewById(R.id.linear_fuhuo));
        assertEquals("复活次数已用完", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(war).getNextStartedActivity());
        // Every refusal happens on the device, and the request count proves none reached the
        // server.
        assertEquals(before, SERVER.requests().size());
    }

    /**
     * heroReady runs before the tap so the plunder screen starts from the fight state FightTest
     * prepares; waiting for round 1 leaves the fight ready for a drag.
     */
    private static VillagePlunderActivity openPlunder(StandToActivity war) {
        FightTest.heroReady();
        tap(war.findViewById(R.id.linear_strongHold3));
        dialogView(R.id.tv_duoqi).performClick();
        Intent toPlunder = shadowOf(war).getNextStartedActivity();
        VillagePlunderActivity plunder = Robolectric.buildActivity(VillagePlunderActivity.class, toPlunder).setup().get();
        // The plunder screen opens by checking stronghold 3 with gongzhanck.
        assertEquals("gongzhanck", lastRequest().get("acflag"));
        assertEquals("3", lastRequest().get("qiid"));
        TextView round = plunder.findViewById(R.id.custom_hh);
        FightTest.playUntil(() -> "第1回合".equals(round.getText().toString()));
        return plunder;
    }

    @Test
    public void plundersAnEnemyStrongholdWithASkillChainAndWins() {
        StandToActivity war = openWarMap();
        VillagePlunderActivity plunder = openPlunder(war);
        // The enemy defender starts at full health, 100 of 100.
        assertEquals("100/100", ((TextView) plunder.findViewById(R.id.tv_role_bar2)).getText().toString());

        // Dragging from cell 0 to cell 1 is sent as celid 1a2.
        FightTest.drag(plunder.findViewById(R.id.summon_grid), 0, 1);
        assertEquals("gongzhando", lastRequest().get("acflag"));
        assertEquals("1a2", lastRequest().get("celid"));
        // Waits for the result dialog, the only one with tv_title, to be showing.
        FightTest.playUntil(() -> ShadowDialog.getLatestDialog().findViewById(R.id.tv_title) != null
                && ShadowDialog.getLatestDialog().isShowing());
        assertEquals("0/100", ((TextView) plunder.findViewById(R.id.tv_role_bar2)).getText().toString());
        assertEquals("夺旗胜利", dialogText(R.id.tv_title));
        assertEquals("获得2颗星", dialogText(R.id.tv_content));
        // The war map hears of the capture: two more stars, one attack left.
        assertEquals("6", text(war, R.id.tv_my_start_num));
        assertEquals("随机攻击x1", text(war, R.id.btn_attack));
        // Closing the result finishes the plunder screen and leaves the map.
        dialogView(R.id.tv_confirm).performClick();
        assertTrue(plunder.isFinishing());
    }

    @Test
    public void aPlunderAfterTakingAFreeStrongholdAddsToTheNewStarTotal() {
        StandToActivity war = openWarMap();
        tap(war.findViewById(R.id.linear_strongHold1));
        dialogView(R.id.tv_duoqi).performClick();
        assertEquals("zhanling", lastRequest().get("acflag"));
        // Our stars are 5 after the take, so the plunder win below has to add to 5, not to the 4
        // the map opened with.
        assertEquals("5", text(war, R.id.tv_my_start_num));
        VillagePlunderActivity plunder = openPlunder(war);
        FightTest.drag(plunder.findViewById(R.id.summon_grid), 0, 1);
        FightTest.playUntil(() -> ShadowDialog.getLatestDialog().findViewById(R.id.tv_title) != null
                && ShadowDialog.getLatestDialog().isShowing());
        assertEquals("获得2颗星", dialogText(R.id.tv_content));
        // The 5 the take left, and the plunder's 2.
        assertEquals("7", text(war, R.id.tv_my_start_num));
    }

    @Test
    public void aLostPlunderLeavesTheStrongholdsAndStarsAndCountsTheAttack() {
        StandToActivity war = openWarMap();
        VillagePlunderActivity plunder = openPlunder(war);
        // A losing round is queued for the next gongzhando only.
        SERVER.answerOnce("space_gmcungongji_gongzhando", FightTest.LOST_ROUND);
        FightTest.drag(plunder.findViewById(R.id.summon_grid), 0, 1);
        assertEquals("gongzhando", lastRequest().get("acflag"));
        TextView hero = plunder.findViewById(R.id.tv_role_bar1);
        // Also waits for the hero bar to reach 0/120, so the round's playback has ended and not
        // merely the dialog shown.
        FightTest.playUntil(() -> ShadowDialog.getLatestDialog().findViewById(R.id.tv_title) != null
                && ShadowDialog.getLatestDialog().isShowing() && "0/120".equals(hero.getText().toString()));
        assertEquals("70/100", ((TextView) plunder.findViewById(R.id.tv_role_bar2)).getText().toString());
        assertEquals("夺旗失败", dialogText(R.id.tv_title));
        assertEquals("对方获得2颗星", dialogText(R.id.tv_content));
        // After the loss our stars stay at 4 and stronghold 3 shows no head; only the attack is
        // spent, from 2 to 1.
        assertEquals("4", text(war, R.id.tv_my_start_num));
        assertEquals("随机攻击x1", text(war, R.id.btn_attack));
        assertEquals(View.INVISIBLE, war.findViewById(R.id.iv_head3).getVisibility());
        dialogView(R.id.tv_confirm).performClick();
        assertTrue(plunder.isFinishing());
    }

    @Test
    public void fleeingAPlunderAfterConfirmingGivesTheEnemyStars() {
        StandToActivity war = openWarMap();
        VillagePlunderActivity plunder = openPlunder(war);
        // The flee control asks first. Confirming sends taopao, gives the enemy 2 stars (3 to 5)
        // and spends an attack (2 to 1).
        tap(plunder.findViewById(R.id.linear));
        assertEquals("逃跑对方将会获得星星，确认逃跑？", dialogText(R.id.tv_hint_message));
        dialogView(R.id.tv_hint_confirm).performClick();
        assertEquals("taopao", lastRequest().get("acflag"));
        assertEquals("夺旗失败", dialogText(R.id.tv_title));
        assertEquals("对方获得2颗星", dialogText(R.id.tv_content));
        assertEquals("5", text(war, R.id.tv_di_start_num));
        assertEquals("随机攻击x1", text(war, R.id.btn_attack));
        dialogView(R.id.tv_confirm).performClick();
        assertTrue(plunder.isFinishing());
    }
}
