/*
 * Checks the avatar shop and the web explanation pages. The avatar test buys one avatar and
 * switches to another through confirm dialogs, following the jade balance and each request's
 * acflag and avtid. The page test maps each type from 0 to 7 to a title and to the dflag that ends
 * the loaded URL. webIn finds the WebView wherever it is nested under the given layout.
 */
package com.telrevio.zdj.ui.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telrevio.zdj.AppTest;
import com.telrevio.zdj.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;


import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * Avatars and the explanation pages.
 */
public class AvatarsPagesTest extends AppTest {

    /**
     * Depth-first search that returns the first WebView or null. A subtree that holds one is
     * searched twice, once to test and once to return.
     */
    private static WebView webIn(ViewGroup parent) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (child instanceof WebView) {
                return (WebView) child;
            }
            if (child instanceof ViewGroup && webIn((ViewGroup) child) != null) {
                return webIn((ViewGroup) child);
            }
        }
        return null;
    }

    @Test
    public void buyingAndSwitchingAnAvatar() {
        loggedIn();
        // The list is set up after the request starts: as on a phone, the reply arrives through
        // the main looper.
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> AndroidSchedulers.from(Looper.getMainLooper()));
        // Built after the handler is set, so its list exists before the reply arrives. The idle
        // below delivers that reply.
        VisualHoomActivity avatars = Robolectric.buildActivity(VisualHoomActivity.class).setup().get();
        idle();
        // The balance starts at 500. Buying the avatar in row 1 leaves 300.
        assertEquals("500", text(avatars, R.id.tv_yushi));
        RecyclerView list = avatars.findViewById(R.id.recycler_view);
        assertEquals(3, list.getAdapter().getItemCount());

        // Here row 1 sends avtid 2 and row 2 sends avtid 3.
        row(list, 1).findViewById(R.id.linear_visual).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("点击确定购买形象", ((TextView) confirm.findViewById(R.id.tv_hint_message)).getText().toString());
        // Confirming sends dobuy. The idle lets the reply update the balance and toast.
        confirm.findViewById(R.id.tv_hint_confirm).performClick();
        idle();
        assertEquals("dobuy", lastRequest().get("acflag"));
        assertEquals("2", lastRequest().get("avtid"));
        assertEquals("300", text(avatars, R.id.tv_yushi));
        assertEquals("购买成功！", ShadowToast.getTextOfLatestToast());

        // Row 2's tv_state2 switches to that avatar. After doset the same row shows tv_state1.
        row(list, 2).findViewById(R.id.tv_state2).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_hint_confirm).performClick();
        idle();
        assertEquals("doset", lastRequest().get("acflag"));
        assertEquals("3", lastRequest().get("avtid"));
        assertEquals(View.VISIBLE, row(list, 2).findViewById(R.id.tv_state1).getVisibility());

        // The more-jade button opens JadeChangeActivitly.
        avatars.findViewById(R.id.iv_more_yushi).performClick();
        idle();
        assertEquals(JadeChangeActivitly.class.getName(),
                shadowOf(avatars).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void explanationPagesByType() {
        // Both arrays are indexed by type. Types 3 and 4 share a title but load different dflag
        // pages.
        String[] titles = {"收益分析", "怎么玩", "月令说明", "玩法说明", "玩法说明", "共享招财猫", "盲盒说明", "会员协议"};
        String[] pages = {"syfenxi", "howplay", "yueling", "lbxplay", "cunluo", "zhaocaimao", "manghe", "vipxy"};
        for (int type = 0; type < titles.length; type++) {
            Intent intent = new Intent().putExtra("type", String.valueOf(type));
            WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
            assertEquals(titles[type], text(page, R.id.commonTitle));
            // The URL is also the failure message, so a mismatch shows what was loaded.
            String url = shadowOf(webIn(page.findViewById(R.id.lin_web))).getLastLoadedUrl();
            assertTrue(url, url.endsWith("dflag=" + pages[type]));
        }

        // HowPlayActivity loads the howplay page into its own WebViewLayout.
        HowPlayActivity howPlay = Robolectric.buildActivity(HowPlayActivity.class).setup().get();
        assertEquals("怎么玩", text(howPlay, R.id.commonTitle));
        assertTrue(shadowOf(webIn(howPlay.findViewById(R.id.WebViewLayout))).getLastLoadedUrl().endsWith("dflag=howplay"));
        // PlayExplainActivity is only required to set up without throwing.
        Robolectric.buildActivity(PlayExplainActivity.class).setup();
    }
}
