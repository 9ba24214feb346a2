/*
 * Runs the older splash and sign-up screens against the shared test server. The splash test grants
 * the storage permission, waits for the advert, advances the main looper's clock and reads the
 * intent that opens MainActivity, whose extras come from the server's version switches. register
 * fills the sign-up form, turns ButterKnife's click debounce back on and taps sign up; the refusal
 * test then uses shows to search the whole window for the message text.
 */
package com.solronia.yitongjiaoyu.older;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.EditText;

import com.solronia.yitongjiaoyu.MainActivity;
import com.solronia.yitongjiaoyu.R;
import com.solronia.yitongjiaoyu.SplushActivity;
import com.solronia.yitongjiaoyu.baselibrary.util.SharedpreferencesUtil;
import com.solronia.yitongjiaoyu.ui.SignInActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import stubserver.StubServer;
import stubserver.TestServer;

/** The older splash (advert, then the main screen with the switches of the stand-in) and registration. */
@RunWith(RobolectricTestRunner.class)
public class OlderSplashAndSignInTest {

    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = TestServer.get();
    }

    @Test
    public void splashShowsTheAdvertThenOpensMainWithTheServersSwitches() {
        // The splash is started with the storage permission already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity splash = Robolectric.buildActivity(SplushActivity.class).setup().get();
        TestServer.waitFor("the advert", () -> splash.findViewById(R.id.ad_rl).getVisibility() == View.VISIBLE);
        // Moves the looper's clock forward 8 seconds so the splash's delayed posts run without
        // real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(8));
        Intent main = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // app 1.0 is above "0.9" (column shown) and below "2.0" (free courses hidden)
        assertTrue(main.getBooleanExtra("isShowColumn", false));
        assertFalse(main.getBooleanExtra("isShowFreeCourse", true));
        // The splash finishes itself after starting main.
        assertTrue(splash.isFinishing());
    }

    /**
     * The same password goes into both fields so the repeat check passes; the activity is returned
     * after the click, so callers wait on the outcome themselves.
     */
    private static Activity register(String name, String phone) {
        Activity activity = Robolectric.buildActivity(SignInActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.username)).setText(name);
        ((EditText) activity.findViewById(R.id.psw)).setText("secret1");
        ((EditText) activity.findViewById(R.id.repsw)).setText("secret1");
        ((EditText) activity.findViewById(R.id.phone)).setText(phone);
        // ButterKnife's click debounce re-enables clicks from a handler of the first test's looper
        try {
            java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            // The field is static, so null is the receiver; true lets performClick go through even
            // if an earlier test's click left it off.
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            // Fails the test at once rather than clicking with the debounce possibly still off.
            throw new AssertionError(e);
        }
        activity.findViewById(R.id.sign_in).performClick();
        return activity;
    }

    @Test
    public void aTakenPhoneNumberIsRefused() {
        // This phone number already belongs to a user on the server, so the sign-up is refused.
        Activity activity = register("newstudent", "13800000001");
        // BaseActivity.showToast shows its message as a snackbar over the screen
        TestServer.waitFor("refused", () -> shows(activity.getWindow().getDecorView(), "已经存在"));
        // On refusal the screen stays open and no user is created under the new name.
        assertFalse(activity.isFinishing());
        assertEquals(null, server.user("newstudent"));
    }

    @Test
    public void aNewAccountIsRegisteredAndKeptForTheLogIn() {
        Activity activity = register("student7", "13900000007");
        TestServer.waitFor("registered", activity::isFinishing);
        // On success the activity finishes and saves the entered name and password for the log-in.
        assertEquals("student7", SharedpreferencesUtil.getUserName(activity));
        assertEquals("secret1", SharedpreferencesUtil.getPassword(activity));
        assertNotNull(server.user("student7"));
    }

    private static boolean shows(View root, String text) {
        // Depth-first search; it returns true as soon as any TextView under root contains the
        // text, such as a snackbar's text inside the decor view.
        if (root instanceof TextView && ((TextView) root).getText().toString().contains(text)) {
            return true;
        }
        // The instanceof test sits in the loop condition, so a leaf view simply skips the loop.
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            if (shows(((ViewGroup) root).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }
}
