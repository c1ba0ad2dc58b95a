/*
 * Walks the app's start as a user would. Each screen is built from the intent that the previous
 * screen started, so its extras carry over. show prints every visible non-empty text in a screen,
 * collected depth-first through the view tree. The main screen is then laid out at a fixed phone
 * size, drawn into a bitmap and saved as a PNG.
 */
package com.telrevio.zdj;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.telrevio.zdj.ui.common.LoginActivity;
import com.telrevio.zdj.ui.common.SplashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The start command (README), not a test: opens the launcher against the backend stand-in, logs
 * in by phone and password as a user does, prints what each screen shows and writes a screenshot
 * of the main screen to target/main-screen.png. Run with: mvn -q test -Dtest=StartApp
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends AppTest {

    @Test
    public void start() throws IOException {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        show(splash);
        // The splash screen's started intent is taken off the queue and used to build the login
        // screen.
        Intent next = shadowOf(splash).getNextStartedActivity();

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, next).setup().get();
        show(login);
        ((EditText) login.findViewById(R.id.et_input_password)).setText("123456");
        ((CheckBox) login.findViewById(R.id.cb)).setChecked(true);
        // With Rx running in place, the login request and its reply handling finish inside this
        // click. That is why the main-screen intent can be read right after it, with no looper
        // idle.
        login.findViewById(R.id.tv_login).performClick();
        next = shadowOf(login).getNextStartedActivity();

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // The main screen's posted work is run before its texts are printed, so what it shows
        // after loading is included.
        shadowOf(Looper.getMainLooper()).idle();
        show(main);
        View screen = main.getWindow().getDecorView();
        // The decor view is measured and laid out at the bitmap's exact 1080 by 1920 size, so draw
        // fills the whole image.
        screen.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        screen.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // This fails with FileNotFoundException if the target directory does not exist. PNG is
        // lossless, so the quality argument of 100 has no effect.
        try (FileOutputStream out = new FileOutputStream("target/main-screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: target/main-screen.png");
    }

    private static void show(Activity activity) {
        StringBuilder texts = new StringBuilder();
        collect(activity.getWindow().getDecorView(), texts);
        System.out.println("== " + activity.getClass().getSimpleName() + " shows:" + texts);
    }

    private static void collect(View view, StringBuilder texts) {
        // An invisible or gone view is skipped together with its whole subtree, so hidden texts
        // are not printed.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // TextView subclasses such as buttons and edit texts are included. Empty texts are
        // skipped.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append("\n  ").append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
