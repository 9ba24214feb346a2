/*
 * Robolectric tests that drive LoginActivity, and the SignInActivity2 registration form it opens,
 * against the shared TestServer. They fill fields, click buttons and wait for the server's replies
 * to change the UI. Outcomes are read from the next started activity, the snackbar text, the saved
 * preferences and the button labels. Captcha codes are read from what is printed to System.out
 * while the request runs.
 */
package com.solronia.yitongjiaoyu.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.solronia.yitongjiaoyu.R;
import com.solronia.yitongjiaoyu.baselibrary.util.SharedpreferencesUtil;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.time.Duration;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import stubserver.TestServer;

/** Logging in on LoginActivity and registering from it (SignInActivity2) against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        // The server is started once for the class, so it is up before any activity reaches the
        // network; the returned server is not needed here.
        TestServer.get();
    }

    /**
     * Builds a fresh LoginActivity, checks that its three controls are shown, types the
     * credentials and clicks login. The reply arrives asynchronously, so callers must wait for its
     * effect.
     */
    private static LoginActivity login(String user, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        TestServer.assertShown(login.findViewById(R.id.username), login.findViewById(R.id.psw), login.findViewById(R.id.login_btn));
        ((EditText) login.findViewById(R.id.username)).setText(user);
        ((EditText) login.findViewById(R.id.psw)).setText(password);
        login.findViewById(R.id.login_btn).performClick();
        return login;
    }

    /** The message a screen shows in its snackbar. */
    private static String message(Activity screen) {
        // The snackbar text is searched for in the whole decor view; null means no snackbar view
        // exists yet, which the callers' waitFor polls past.
        TextView text = screen.getWindow().getDecorView().findViewById(com.google.android.material.R.id.snackbar_text);
        return text == null ? null : text.getText().toString();
    }

    @Test
    public void rightPasswordLogsInAndGoesOnToTheSubjectChoice() {
        LoginActivity login = login("13800000001", "yt123456");
        // peek leaves the intent queued, so the next line can still take it with
        // getNextStartedActivity.
        TestServer.waitFor("next screen", () -> shadowOf(login).peekNextStartedActivity() != null);
        assertEquals(SubjectSelectActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        Context context = RuntimeEnvironment.getApplication();
        // Both credentials are expected to be saved in the preferences once login succeeds.
        assertEquals("13800000001", SharedpreferencesUtil.getUserName(context));
        assertEquals("yt123456", SharedpreferencesUtil.getPassword(context));
        assertEquals("登录成功", ((TextView) login.findViewById(R.id.login_btn)).getText().toString());
    }

    @Test
    public void wrongPasswordShowsTheMessageAndEmptyFieldsAreRefused() {
        LoginActivity wrong = login("13800000001", "wrong");
        // The wrong password is answered by the server, so its message needs a wait. The empty
        // user name below is refused locally, so idling the looper is enough.
        TestServer.waitFor("message", () -> "密码不正确".equals(message(wrong)));
        LoginActivity empty = login("", "yt123456");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请输入用户名", message(empty));
        // The refused attempt must not start any screen.
        assertNull(shadowOf(empty).getNextStartedActivity());
    }

    @Test
    public void weChatAndQqSignInReportCancel() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        TestServer.assertShown(login.findViewById(R.id.dsf_qq), login.findViewById(R.id.dsf_wx));
        login.findViewById(R.id.dsf_qq).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        login.findViewById(R.id.dsf_wx).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Only the absence of a started screen is checked after both buttons are clicked.
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    /** The form that 注册 on the login screen opens. */
    private static SignInActivity2 registration(LoginActivity login) {
        // Clicking 注册 must queue an intent for SignInActivity2. The form is then built from that
        // same intent, so its extras carry over.
        login.findViewById(R.id.sign_in).performClick();
        Intent form = shadowOf(login).getNextStartedActivity();
        assertEquals(SignInActivity2.class.getName(), form.getComponent().getClassName());
        return Robolectric.buildActivity(SignInActivity2.class, form).setup().get();
    }

    /**
     * repeated goes into the confirmation field, so passing two different passwords exercises the
     * mismatch check.
     */
    private static void fill(SignInActivity2 form, String phone, String password, String repeated) {
        ((EditText) form.findViewById(R.id.username)).setText(phone);
        ((EditText) form.findViewById(R.id.psw)).setText(password);
        ((EditText) form.findViewById(R.id.repsw)).setText(repeated);
    }

    private static String label(SignInActivity2 form) {
        return ((TextView) form.findViewById(R.id.getcaptcha)).getText().toString();
    }

    /** 获取验证码, until the countdown shows; the code read from the stand-in's log as a tester reads the text message. */
    private static String captcha(SignInActivity2 form) {
        // System.out is swapped for an in-memory stream so the printed code can be captured. The
        // finally block restores the original stream even when the wait times out.
        PrintStream out = System.out;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        System.setOut(new PrintStream(log, true));
        try {
            form.findViewById(R.id.getcaptcha).performClick();
            // The countdown label serves only as the sign that the click was handled.
            TestServer.waitFor("countdown", () -> label(form).startsWith("剩余："));
        } finally {
            System.setOut(out);
        }
        // The code is the first run of digits after "验证码 " in the captured output; assertTrue
        // fails when none was printed.
        Matcher code = Pattern.compile("验证码 (\\d+)").matcher(log.toString());
        assertTrue(code.find());
        return code.group(1);
    }

    @Test
    public void newPhoneNumberRegistersFromTheLoginScreenAndSignsIn() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        SignInActivity2 form = registration(login);
        shadowOf(Looper.getMainLooper()).idle();
        TestServer.assertShown(form.findViewById(R.id.username), form.findViewById(R.id.psw), form.findViewById(R.id.repsw),
                form.findViewById(R.id.captcha), form.findViewById(R.id.getcaptcha), form.findViewById(R.id.qq_et), form.findViewById(R.id.sign_in));
        // The QQ field must be at least as tall as the phone field, so it is not collapsed.
        assertTrue(form.findViewById(R.id.qq_et).getHeight() >= form.findViewById(R.id.username).getHeight());
        fill(form, "13912345678", "newpass1", "newpass1");
        String code = captcha(form);
        // The label reads 300 seconds right after the reply. Two simulated seconds later it must
        // read between 290 and 299, which shows the countdown ticks.
        assertEquals("剩余：300s", label(form));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(label(form), label(form).matches("剩余：29\\ds"));
        ((EditText) form.findViewById(R.id.captcha)).setText(code);
        form.findViewById(R.id.sign_in).performClick();
        // Success shows on the login screen, which is expected to start its next activity after
        // the form returns.
        TestServer.waitFor("signed in", () -> shadowOf(login).peekNextStartedActivity() != null);
        // The form finishes itself, and the new number is copied into the login screen's user
        // field.
        assertTrue(form.isFinishing());
        assertEquals("13912345678", ((EditText) login.findViewById(R.id.username)).getText().toString());
        assertEquals("登录成功", ((TextView) login.findViewById(R.id.login_btn)).getText().toString());
    }

    @Test
    public void registrationRefusesEmptyPhoneDifferentPasswordsWrongCodeAndATakenNumber() {
        SignInActivity2 form = registration(Robolectric.buildActivity(LoginActivity.class).setup().get());
        // With every field empty, the phone check is the first to refuse.
        form.findViewById(R.id.sign_in).performClick();
        TestServer.waitFor("empty phone", () -> "请输入手机号".equals(message(form)));
        fill(form, "13800000001", "yt123456", "yt654321");
        form.findViewById(R.id.sign_in).performClick();
        TestServer.waitFor("passwords differ", () -> "两次输入密码不一致".equals(message(form)));
        fill(form, "13800000001", "yt123456", "yt123456");
        String code = captcha(form);
        ((EditText) form.findViewById(R.id.captcha)).setText(code + "1");
        form.findViewById(R.id.sign_in).performClick();
        TestServer.waitFor("wrong code", () -> "验证码不正确".equals(message(form)));
        ((EditText) form.findViewById(R.id.captcha)).setText(code);
        form.findViewById(R.id.sign_in).performClick();
        // 13800000001 is the account the login tests use, so even the right code ends in refusal,
        // and the form stays open.
        TestServer.waitFor("taken number", () -> "已经存在".equals(message(form)));
        assertFalse(form.isFinishing());
    }
}
