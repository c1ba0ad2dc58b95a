/*
 * Drives LoginActivity, the agreement screens and AddInviteCodeActivity under Robolectric against
 * SERVER. The login checks compare SERVER's request count before and after, so refusals for an
 * unticked agreement or an empty password are shown to happen before any request. The invite tests
 * call loggedIn() first and reset the main-thread scheduler so replies arrive through the main
 * looper, which tap() drains.
 */
package com.telrevio.zdj.ui.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telrevio.zdj.AppTest;
import com.telrevio.zdj.MainActivity;
import com.telrevio.zdj.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;


import io.reactivex.android.plugins.RxAndroidPlugins;

/**
 * The login screen's refusals and links, the agreement screens and binding an invite code.
 */
public class LoginTest extends AppTest {

    @Test
    public void loginRefusesAnUntickedAgreementAnEmptyFieldAndWeChat() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The password login button must be showing before it is tapped.
        assertEquals(View.VISIBLE, login.findViewById(R.id.tv_login).getVisibility());
        int before = SERVER.requests().size();

        ((EditText) login.findViewById(R.id.et_input_password)).setText("123456");
        // With the box unticked the agreement toast comes first, even though a password is set.
        tap(login.findViewById(R.id.tv_login));
        assertEquals("请同意真得劲《用户协议》《隐私协议》条款", ShadowToast.getTextOfLatestToast());

        ((CheckBox) login.findViewById(R.id.cb)).setChecked(true);
        ((EditText) login.findViewById(R.id.et_input_password)).setText("");
        // Now ticked, with the password cleared, the empty-field check is what refuses.
        tap(login.findViewById(R.id.tv_login));
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        // Same count as before: neither refusal sent a request.
        assertEquals(before, SERVER.requests().size());

        // The rl_ali_login tap ends in the not-installed toast, since no such client exists on the
        // test device.
        tap(login.findViewById(R.id.rl_ali_login));
        assertEquals("您的设备未安装微信客户端", ShadowToast.getTextOfLatestToast());

        tap(login.findViewById(R.id.tv_user_agree));
        assertEquals(UserAgreeActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        tap(login.findViewById(R.id.tv_conceal_policy));
        assertEquals(ConcealPolicyActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void agreementScreensShowTheirTexts() {
        // Each agreement screen sends its own flag (xy, zc, vipxy) and shows the trimmed
        // tv_content text of the reply.
        assertEquals("Stand-in user agreement.", content(UserAgreeActivity.class, "xy"));
        assertEquals("Stand-in privacy policy.", content(ConcealPolicyActivity.class, "zc"));
        assertEquals("Stand-in member agreement.", content(VipXieYiActivity.class, "vipxy"));

        PlayRuleActivity rules = Robolectric.buildActivity(PlayRuleActivity.class,
                new Intent().putExtra("type", "2")).setup().get();
        // Type "2" gives the screen the VIP-rights title.
        assertEquals("VIP权益", rules.getTitle().toString());
    }

    /**
     * Builds the screen, checks that its newest request carried flag, and returns tv_content's
     * text with surrounding whitespace trimmed.
     */
    private static String content(Class<? extends Activity> screen, String flag) {
        Activity activity = Robolectric.buildActivity(screen).setup().get();
        assertEquals(flag, lastRequest().get("flag"));
        return ((TextView) activity.findViewById(R.id.tv_content)).getText().toString().trim();
    }

    @Test
    public void inviteCodeLooksUpTheInviterAndBinds() {
        loggedIn();
        // Replies come back through the main looper, as on a phone: the code list asks before the
        // dialog holding it is built.
        RxAndroidPlugins.reset();
        AddInviteCodeActivity screen = Robolectric.buildActivity(AddInviteCodeActivity.class).setup().get();
        EditText code = screen.findViewById(R.id.edit_invite_code);

        // With the code field empty the bind is refused with a toast and no screen is started.
        tap(screen.findViewById(R.id.tv_go_main));
        assertEquals("邀请码不正确，请换一个", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(screen).getNextStartedActivity());

        tap(screen.findViewById(R.id.tv_other_code));
        // The code picker is the newest dialog; its list is laid out at 1080 by 2000 so its rows
        // get view holders.
        RecyclerView codes = ShadowDialog.getLatestDialog().findViewById(R.id.recycler_code);
        codes.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        codes.layout(0, 0, 1080, 2000);
        assertEquals(2, codes.getAdapter().getItemCount());
        // Row 0's add button fills in the code SI2002 and looks up its inviter with acflag
        // yaoinfor, whose name then shows on the screen.
        tap(codes.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_add));
        assertEquals("SI2002", code.getText().toString());
        assertEquals("yaoinfor", lastRequest().get("acflag"));
        assertEquals("Stand-in Inviter", ((TextView) screen.findViewById(R.id.tv_name)).getText().toString());

        // Binding sends setyao with the picked code and, on success, toasts and starts
        // MainActivity.
        tap(screen.findViewById(R.id.tv_go_main));
        assertEquals("setyao", lastRequest().get("acflag"));
        assertEquals("SI2002", lastRequest().get("yaocode"));
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
        assertEquals(MainActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aRefusedChangeOfCodesLeavesNoOldCodeToPick() {
        loggedIn();
        RxAndroidPlugins.reset();
        AddInviteCodeActivity screen = Robolectric.buildActivity(AddInviteCodeActivity.class).setup().get();
        tap(screen.findViewById(R.id.tv_other_code));
        RecyclerView codes = ShadowDialog.getLatestDialog().findViewById(R.id.recycler_code);
        // layOut builds the rows, so getChildCount counts the shown codes: two before the change.
        layOut(codes);
        assertEquals(2, codes.getChildCount());

        // A refusal for the change call; after it the list is emptied, so laying it out again
        // gives no rows.
        SERVER.answerOnce("space_gmaddin_change", "{\"flag\":0,\"msg\":\"稍后再试\"}");
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_change));
        assertEquals("稍后再试", ShadowToast.getTextOfLatestToast());
        layOut(codes);
        assertEquals(0, codes.getChildCount());
    }

}
