/*
 * Runs the login screen alone, inside a plain AppCompatActivity with a NavHostFragment whose graph
 * is forced to start at the login destination. Each test types an account and password, taps the
 * button and checks the outcome. openLogin builds that screen before every test and keeps the
 * fragment and its binding for logIn. Results are read back from UserManager, DownloadRepository
 * and the newest dialog.
 */
package com.solronia.jetpackmvvm.study;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.navigation.NavGraph;
import androidx.navigation.fragment.NavHostFragment;

import com.solronia.jetpackmvvm.study.app.DownloadRepository;
import com.solronia.jetpackmvvm.study.databinding.FragmentLoginBindingImpl;
import com.solronia.jetpackmvvm.study.ui.fragment.login.LoginFragment;
import com.solronia.yitongjiaoyu.R;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import stubserver.TestServer;
import usercache.UserManager;
import static stubserver.TestServer.waitFor;

/** Logging in: the login screen against the stand-in's MVVM API. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    /**
     * Replaced by openLogin before each test, together with binding.
     */
    private LoginFragment fragment;
    private FragmentLoginBindingImpl binding;

    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.get();
    }

    /** The login screen in a navigation host whose graph starts at it. */
    @Before
    public void openLogin() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        NavHostFragment host = new NavHostFragment();
        // Making the host the primary navigation fragment lets it receive Back through the
        // fragment manager.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, host)
                .setPrimaryNavigationFragment(host).commitNow();
        NavGraph graph = host.getNavController().getNavInflater().inflate(R.xml.main_navation);
        // Overrides the graph's own start, so the login screen shows first whatever state the app
        // holds.
        graph.setStartDestination(R.id.loginFragment);
        host.getNavController().setGraph(graph);
        // Lets the navigation commit the login fragment before it is read from the child manager.
        idle();
        fragment = (LoginFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
        binding = (FragmentLoginBindingImpl) fragment.getMDatabind();
    }

    @Test
    public void rightAccountLogsInAndKeepsUserAndToken() {
        logIn("student", "123456");
        // Login completes asynchronously, so isLogin is polled through the unlabelled waitFor.
        waitFor(UserManager.INSTANCE::isLogin);
        assertFalse(UserManager.INSTANCE.getToken().isEmpty());
        assertEquals("student", DownloadRepository.Companion.getInstance().getUserInfoData().getValue().getUsername());
        // These are the project group and subject ids the login stores in UserManager.
        assertEquals(3, UserManager.INSTANCE.getProject().getGroupId());
        assertEquals(7, UserManager.INSTANCE.getProject().getSubjectId());
        assertEquals("student", UserManager.INSTANCE.getAccount());
        assertEquals("", UserManager.INSTANCE.getPassword()); // neither 记住密码 nor 自动登录 ticked
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() {
        logIn("student", "wrong");
        // The message comes back from the server, so it is waited for rather than read at once.
        waitFor(() -> "账号或密码错误".equals(latestMessage()));
        assertFalse(UserManager.INSTANCE.isLogin());
    }

    @Test
    public void emptyPasswordIsRefused() {
        logIn("student", "");
        // No wait is needed: an empty field is refused on the tap itself, so the dialog is already
        // up after logIn's idle.
        assertEquals("请填写密码", latestMessage());
        // The same binding is reused, and latestMessage reads whichever dialog was shown last.
        logIn("", "123456");
        assertEquals("请填写账号", latestMessage());
        assertFalse(UserManager.INSTANCE.isLogin());
    }

    private void logIn(String account, String password) {
        binding.firstEditText.setText(account);
        binding.secondEditText.setText(password);
        // Gives posted main-looper work a turn before the click reads the fields.
        idle();
        binding.loginText.performClick();
        idle();
    }

    private static String latestMessage() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Null when no dialog has been shown or the newest one is dismissed; a polling wait then
        // keeps going.
        if (dialog == null || !dialog.isShowing()) return null;
        TextView message = dialog.findViewById(android.R.id.message);
        return message == null ? null : message.getText().toString();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

}
