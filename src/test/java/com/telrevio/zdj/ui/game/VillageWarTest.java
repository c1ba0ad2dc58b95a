package com.telrevio.zdj.ui.game;

import static com.telrevio.zdj.ui.game.VillageTest.dialogView;
import static com.telrevio.zdj.ui.game.VillageTest.lastRequest;
import static com.telrevio.zdj.ui.game.VillageTest.tap;
import static org.junit.Assert.assertEquals;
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
import org.robolectric.shadows.ShadowToast;

/**
 * The village war map the village screen opens while a war is on: strongholds, stars, attack and
 * revive counters and the summoned beast.
 */
public class VillageWarTest extends AppTest {

    static StandToActivity openWarMap() {
        loggedIn();
        VillageDetailActivity village = Robolectric.buildActivity(VillageDetailActivity.class).setup().get();
        tap(village.findViewById(R.id.iv_into));
        Intent toWar = shadowOf(village).getNextStartedActivity();
        StandToActivity war = Robolectric.buildActivity(StandToActivity.class, toWar).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("zhaninit", lastRequest().get("acflag"));
        return war;
    }

    private static String text(StandToActivity war, int id) {
        return ((TextView) war.findViewById(id)).getText().toString();
    }

    private static String dialogText(int id) {
        return ((TextView) dialogView(id)).getText().toString();
    }

    @Test
    public void showsTheWarAndTakesAFreeStrongholdOrGoesToPlunderAnEnemyOne() {
        StandToActivity war = openWarMap();
        assertEquals("Pine V..", text(war, R.id.tv_my_name));
        assertEquals("River ..", text(war, R.id.tv_di_name));
        assertEquals("4", text(war, R.id.tv_my_start_num));
        assertEquals("3", text(war, R.id.tv_di_start_num));
        assertEquals("随机攻击x2", text(war, R.id.btn_attack));
        assertEquals("复活攻击x2", text(war, R.id.tv_fuhuo));
        // Strongholds 2 and 4 are held by members, whose heads show on them.
        assertEquals(View.INVISIBLE, war.findViewById(R.id.iv_head1).getVisibility());
        assertEquals(View.VISIBLE, war.findViewById(R.id.iv_head2).getVisibility());

        tap(war.findViewById(R.id.linear_strongHold1));
        assertEquals("领地未被占领，快去占领吧！", dialogText(R.id.tv_state));
        dialogView(R.id.tv_duoqi).performClick();
        assertEquals("zhanling", lastRequest().get("acflag"));
        assertEquals("1", lastRequest().get("qiid"));
        assertEquals("成功占领！", ShadowToast.getTextOfLatestToast());
        assertEquals("5", text(war, R.id.tv_my_start_num));
        assertEquals(View.VISIBLE, war.findViewById(R.id.iv_head1).getVisibility());

        tap(war.findViewById(R.id.linear_strongHold3));
        assertEquals("领地已被敌方占领，可前往攻打", dialogText(R.id.tv_state));
        dialogView(R.id.tv_duoqi).performClick();
        Intent toPlunder = shadowOf(war).getNextStartedActivity();
        assertEquals(VillagePlunderActivity.class.getName(), toPlunder.getComponent().getClassName());
        assertEquals(3, toPlunder.getIntExtra("qiid", 0));

        tap(war.findViewById(R.id.btn_attack));
        assertEquals(RandomAttackActivity.class.getName(),
                shadowOf(war).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void revivesForMoreAttacksAndSummonsABeast() {
        StandToActivity war = openWarMap();
        tap(war.findViewById(R.id.linear_fuhuo));
        assertEquals("需要消耗10枚玉石获得3次攻击机会吗？", dialogText(R.id.tv_hint_message));
        dialogView(R.id.tv_hint_confirm).performClick();
        assertEquals("fuhuo", lastRequest().get("acflag"));
        assertEquals("随机攻击x5", text(war, R.id.btn_attack));
        assertEquals("复活攻击x1", text(war, R.id.tv_fuhuo));

        tap(war.findViewById(R.id.rela_shou));
        assertEquals("zhinit", lastRequest().get("acflag"));
        RecyclerView beasts = (RecyclerView) dialogView(R.id.recycler_shou);
        assertEquals(2, beasts.getAdapter().getItemCount());
        VillageTest.layOut(beasts);
        beasts.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_summon).performClick();
        assertEquals("确定花费20玉石召唤野兽？", dialogText(R.id.tv_hint_message));
        dialogView(R.id.tv_hint_confirm).performClick();
        assertEquals("zhaohuan", lastRequest().get("acflag"));
        assertEquals("1", lastRequest().get("shouid"));
        assertEquals("召唤成功", ShadowToast.getTextOfLatestToast());
    }
}
