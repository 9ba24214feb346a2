package com.solronia.yitongjiaoyu.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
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

import stubserver.TestServer;

/** Logging in on LoginActivity against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.get();
    }

    private static LoginActivity login(String user, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        TestServer.assertShown(login.findViewById(R.id.username), login.findViewById(R.id.psw), login.findViewById(R.id.login_btn));
        ((EditText) login.findViewById(R.id.username)).setText(user);
        ((EditText) login.findViewById(R.id.psw)).setText(password);
        login.findViewById(R.id.login_btn).performClick();
        return login;
    }

    /** The message LoginActivity shows in its snackbar. */
    private static String message(LoginActivity login) {
        TextView text = login.getWindow().getDecorView().findViewById(com.google.android.material.R.id.snackbar_text);
        return text == null ? null : text.getText().toString();
    }

    @Test
    public void rightPasswordLogsInAndGoesOnToTheSubjectChoice() {
        LoginActivity login = login("13800000001", "yt123456");
        TestServer.waitFor("next screen", () -> shadowOf(login).peekNextStartedActivity() != null);
        assertEquals(SubjectSelectActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        Context context = RuntimeEnvironment.getApplication();
        assertEquals("13800000001", SharedpreferencesUtil.getUserName(context));
        assertEquals("yt123456", SharedpreferencesUtil.getPassword(context));
        assertEquals("登录成功", ((TextView) login.findViewById(R.id.login_btn)).getText().toString());
    }

    @Test
    public void wrongPasswordShowsTheMessageAndEmptyFieldsAreRefused() {
        LoginActivity wrong = login("13800000001", "wrong");
        TestServer.waitFor("message", () -> "密码不正确".equals(message(wrong)));
        LoginActivity empty = login("", "yt123456");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请输入用户名", message(empty));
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
        assertNull(shadowOf(login).getNextStartedActivity());
    }
}
