/*
 * Drives the settings screen and the screens it reaches through Robolectric: each test builds an
 * activity, taps views, and checks the requests the fake server records, the toasts shown and the
 * activity started next. The setup logs a user in and marks the build as a test build. The first
 * test calls that setup again itself, to log back in after logging out. Requests are read back as
 * parameter maps, so each check names the acflag the screen sent and the fields that went with it.
 */
package com.telrevio.zdj.ui.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telrevio.zdj.R;
import com.telrevio.zdj.ui.common.LoginActivity;
import com.telrevio.zdj.ui.common.UpdateContactActivity;
import com.telrevio.zdj.utils.SpFiled;
import com.telrevio.zdj.utils.SpUtils;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

/**
 * Settings and the screens it opens: about, contacts, privacy, real-name checks.
 */
public class SettingsTest extends MeTest {

    /**
     * Runs before each test, and again by hand midway through the first one, because logging out
     * clears the session that the account-deletion half needs. The isTest value of 1 is what makes
     * the delete-account row visible.
     */
    @Before
    public void user() {
        loggedIn();
        SpUtils.putSharePre(SpFiled.isTest, 1);
    }

    @Test
    public void settingsClearsTheCacheLogsOutAndDeletesTheAccount() throws Exception {
        // Writes 4096 zero bytes into the cache directory. 4096 / 1024 gives the 4.00KB the cache
        // row must show, and after the clear row is tapped the row reads 0K.
        Files.write(new File(RuntimeEnvironment.getApplication().getCacheDir(), "standin.bin").toPath(), new byte[4096]);
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals("4.00KB", text(settings.findViewById(R.id.tv_cache_size)));
        tap(settings.findViewById(R.id.ll_clear));
        assertEquals("0K", text(settings.findViewById(R.id.tv_cache_size)));

        // The row at index i must start the screen at the same index in screens, so the two arrays
        // have to be kept in step.
        int[] rows = {R.id.tv_about_us, R.id.tv_agreement, R.id.tv_contacy_way};
        Class<?>[] screens = {AboutActivity.class, UpdateConcealStateActivity.class, UpdateContactActivity.class};
        for (int i = 0; i < rows.length; i++) {
            tap(settings.findViewById(rows[i]));
            assertEquals(screens[i].getName(), started(settings));
        }

        tap(settings.findViewById(R.id.tv_out_login));
        // Logging out asks first; only the dialog's confirm button logs out and opens login.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_hint_confirm));
        assertEquals(LoginActivity.class.getName(), started(settings));
        assertFalse(SpUtils.isLogin());

        // Account deletion, shown on a test build.
        user();
        // A fresh activity is built so that it reads the session just restored rather than the
        // logged-out one.
        settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals(View.VISIBLE, settings.findViewById(R.id.ll_logout).getVisibility());
        tap(settings.findViewById(R.id.ll_logout));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_hint_confirm));
        // The deletion request is told apart by its acflag; the success toast and the jump to
        // login follow its reply.
        assertEquals("androzhuxiao", lastRequest().get("acflag"));
        assertEquals("注销成功！", ShadowToast.getTextOfLatestToast());
        assertEquals(LoginActivity.class.getName(), started(settings));
        assertFalse(SpUtils.isLogin());
    }

    @Test
    public void aboutPrivacyAndContactScreensShowAndSave() {
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        RecyclerView groups = about.findViewById(R.id.recycler_qun);
        // The group list holds two entries from the about reply, and tapping the second one opens
        // a dialog.
        assertEquals(2, groups.getAdapter().getItemCount());
        tap(row(groups, 1));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(2, ((ListView) about.findViewById(R.id.list_mobile)).getAdapter().getCount());
        assertEquals(2, ((ListView) about.findViewById(R.id.list_email)).getAdapter().getCount());

        UpdateConcealStateActivity privacy = Robolectric.buildActivity(UpdateConcealStateActivity.class).setup().get();
        // The policy text is compared trimmed, so whitespace around it does not fail the check.
        assertEquals("Stand-in privacy policy.", text(privacy.findViewById(R.id.tv_content)).trim());

        UpdateContactActivity contact = Robolectric.buildActivity(UpdateContactActivity.class).setup().get();
        EditText wechat = contact.findViewById(R.id.et_input_wechat);
        EditText qq = contact.findViewById(R.id.et_input_qq);
        assertEquals("standin-wx", wechat.getText().toString());
        // With both social fields empty, the save is refused on the client: the toast appears and
        // the request count stays where it was.
        wechat.setText("");
        qq.setText("");
        int asked = SERVER.requests().size();
        tap(contact.findViewById(R.id.tv_save));
        assertEquals("请输入社交信息", ShadowToast.getTextOfLatestToast());
        assertEquals(asked, SERVER.requests().size());
        // One filled field is enough for the save to go through; the qq field stays empty.
        wechat.setText("new-wx");
        tap(contact.findViewById(R.id.tv_save));
        assertEquals("upqqwx", lastRequest().get("acflag"));
        assertEquals("new-wx", lastRequest().get("weixin"));
        assertEquals("更新成功", ShadowToast.getTextOfLatestToast());
        assertTrue(contact.isFinishing());

        // Saved unchanged, the social screen sends back the weixin value it was filled with rather
        // than new-wx.
        SocialActivity social = Robolectric.buildActivity(SocialActivity.class).setup().get();
        assertEquals("10001", text(social.findViewById(R.id.et_qq)));
        tap(social.findViewById(R.id.tv_save_social));
        assertEquals("standin-wx", lastRequest().get("weixin"));
        assertEquals("保存成功！", ShadowToast.getTextOfLatestToast());

        // These three screens are only built and set up, which checks that they open without
        // throwing.
        Robolectric.buildActivity(UpdateNameActivity.class).setup();
        Robolectric.buildActivity(MessageCenterActivity.class).setup();
        Robolectric.buildActivity(BindPhoneActivity.class).setup();
    }

    @Test
    public void realNameChecksAskAlipayAndWeChatNames() throws InterruptedException {
        // Without the zfbauth override further down, the screen opens in its not-yet-authorised
        // state with the Alipay button label.
        RealNameAuthActvity alipay = Robolectric.buildActivity(RealNameAuthActvity.class).setup().get();
        TextView button = alipay.findViewById(R.id.tv_realname_auth);
        assertEquals("支付宝授权认证", button.getText().toString());
        tap(button);
        assertEquals("prezfbreg", lastRequest().get("acflag"));
        // Alipay answers not authorised: no login follows and the screen stays as it was.
        Thread.sleep(200);
        idle();
        assertEquals("prezfbreg", lastRequest().get("acflag"));
        assertEquals("支付宝授权认证", button.getText().toString());

        // Authorised already (zfbauth 1), the button sends the name it was given.
        SERVER.answerOnce("space_home_initspace", storedReply("space_home_initspace", "\"zfbauth\":0", "\"zfbauth\":1"));
        RealNameAuthActvity named = Robolectric.buildActivity(RealNameAuthActvity.class,
                new Intent().putExtra("typefinish", "0")).setup().get();
        tap(named.findViewById(R.id.tv_realname_auth));
        assertEquals("setname", lastRequest().get("acflag"));
        assertEquals("Stand-in Alipay Name", lastRequest().get("name"));

        WxRzActivity wechat = Robolectric.buildActivity(WxRzActivity.class).setup().get();
        EditText name = wechat.findViewById(R.id.et_input_name);
        assertEquals("Stand-in Name", name.getText().toString());
        assertEquals("Stand-in Nick", text(wechat.findViewById(R.id.tv_nickname)));
        // An empty name is refused before any request, as the unchanged count shows. A filled name
        // sends wxsetname and closes the screen on success.
        name.setText("");
        int asked = SERVER.requests().size();
        tap(wechat.findViewById(R.id.tv_realname_auth));
        assertEquals("请输入微信实名", ShadowToast.getTextOfLatestToast());
        assertEquals(asked, SERVER.requests().size());
        name.setText("Real Name");
        tap(wechat.findViewById(R.id.tv_realname_auth));
        assertEquals("wxsetname", lastRequest().get("acflag"));
        assertEquals("Real Name", lastRequest().get("name"));
        assertEquals("认证成功", ShadowToast.getTextOfLatestToast());
        assertTrue(wechat.isFinishing());
    }
}
