/*
 * Robolectric tests that drive MainActivity against the test server, which is obtained once per
 * class. Each test opens at the login destination, types into data-bound forms and clicks. It then
 * polls with waitFor until the host shows the expected fragment, a dialog shows the expected text,
 * or a view model reaches a result. idle() advances the main looper so that clicks and LiveData
 * updates are delivered.
 */
package com.solronia.jetpackmvvm.study;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.solronia.jetpackmvvm.state.ResultState;
import com.solronia.jetpackmvvm.study.databinding.FragmentBranchBinding;
import com.solronia.jetpackmvvm.study.databinding.FragmentEditPwdBinding;
import com.solronia.jetpackmvvm.study.databinding.FragmentLoginBindingImpl;
import com.solronia.jetpackmvvm.study.databinding.FragmentMeBindingImpl;
import com.solronia.jetpackmvvm.study.databinding.FragmentNewHomeBinding;
import com.solronia.jetpackmvvm.study.databinding.FragmentRegisterBindingImpl;
import com.solronia.jetpackmvvm.study.ui.activity.MainActivity;
import com.solronia.jetpackmvvm.study.ui.fragment.MainFragment;
import com.solronia.jetpackmvvm.study.ui.fragment.branch.BranchFragment;
import com.solronia.jetpackmvvm.study.ui.fragment.home.NewHomeFragment;
import com.solronia.jetpackmvvm.study.ui.fragment.login.LoginFragment;
import com.solronia.jetpackmvvm.study.ui.fragment.login.RegisterFrgment;
import com.solronia.jetpackmvvm.study.ui.fragment.me.MeFragment;
import com.solronia.jetpackmvvm.study.ui.fragment.project.ChoiceProjectFragment;
import com.solronia.jetpackmvvm.study.ui.fragment.pwd.EditPwdFragment;
import com.solronia.yitongjiaoyu.R;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import stubserver.TestServer;
import usercache.UserManager;
import static stubserver.TestServer.waitFor;

/** Registering, choosing a project, campus info, my page and logging out, changing the password (MVVM app). */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    /**
     * Set by openMain; shown() and every navigation go through it.
     */
    private NavHostFragment host;
    private ActivityController<MainActivity> controller;

    @BeforeClass
    public static void startServer() throws Exception {
        // Obtains the shared server once for the class; the instance itself is not kept.
        TestServer.get();
    }

    /** The pages stop observing the app-wide events. */
    @After
    public void closeMain() {
        // Runs the lifecycle down to destroy, so the next test builds a fresh activity.
        controller.pause().stop().destroy();
    }

    @Test
    public void registerThenChooseProjectThenHomeShowsIt() {
        openMain();
        pause();
        ((LoginFragment) shown()).getMDatabind().registerText.performClick();
        waitFor(() -> shown() instanceof RegisterFrgment);
        idle();
        FragmentRegisterBindingImpl form = (FragmentRegisterBindingImpl) ((RegisterFrgment) shown()).getMDatabind();
        // Varies the number between runs so that registration is new; for example, a remainder of
        // 12,345 appends 100012345 and gives 139100012345.
        String account = "139" + (System.nanoTime() % 100_000_000L + 100_000_000L);
        fill(form, account, "abc123", "abc124");
        // A mismatched confirmation must show its message right after the click, so it is asserted
        // without polling.
        assertEquals("密码不一致", latestMessage());
        fill(form, "13900000002", "abc123", "abc123");
        // An account the server already knows must be refused; that answer arrives asynchronously,
        // hence waitFor.
        waitFor(() -> "该账号已注册".equals(latestMessage()));
        pause();
        fill(form, account, "abc123", "abc123");

        waitFor(() -> shown() instanceof ChoiceProjectFragment);
        RecyclerView categories = ((ChoiceProjectFragment) shown()).getBinding().recyclerView;
        // Waits for both the adapter count and the laid-out children, because getChildAt below
        // needs the rows attached.
        waitFor(() -> categories.getAdapter().getItemCount() == 2 && categories.getChildCount() == 2);
        assertEquals("二级建造师", ((TextView) categories.getChildAt(1).findViewById(R.id.title)).getText().toString());
        // Each category row holds its own nested subject list; the second category is expected to
        // have exactly one subject.
        RecyclerView subjects = categories.getChildAt(1).findViewById(R.id.flex);
        waitFor(() -> subjects.getChildCount() == 1);
        pause();
        subjects.getChildAt(0).performClick();

        waitFor(() -> shown() instanceof MainFragment);
        // The clicked subject must be persisted through UserManager with group 4 and subject 9.
        assertEquals(4, UserManager.INSTANCE.getProject().getGroupId());
        assertEquals(9, UserManager.INSTANCE.getProject().getSubjectId());
        // The home page is a child of MainFragment, so it is found with page() rather than
        // shown().
        FragmentNewHomeBinding home = page(NewHomeFragment.class).getMDatabind();
        waitFor(() -> home.categoryText.getText().toString().startsWith("距离2027年二级建造师考试还有"));
    }

    @Test
    public void mePageShowsUserAndPointsThenLogsOut() {
        FragmentMeBindingImpl me = openMe("student", "123456");
        assertEquals("student", me.nameText.getText().toString());
        // The points value arrives after the page appears, so it is polled.
        waitFor(() -> "120".equals(me.balanceText.getText().toString()));

        me.logoutButton.performClick();
        idle();
        // The logout click opens a confirmation, and its positive button must carry the expected
        // label before it is pressed.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        Button quit = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        assertEquals("退出", quit.getText().toString());
        quit.performClick();
        waitFor(() -> shown() instanceof LoginFragment);
        assertFalse(UserManager.INSTANCE.isLogin());
    }

    @Test
    public void campusInfoShowsTheBranch() {
        openMe("student", "123456").fourthItemLayout.performClick();
        waitFor(() -> shown() instanceof BranchFragment);
        FragmentBranchBinding branch = ((BranchFragment) shown()).getBinding();
        waitFor(() -> "一通教育总校".equals(branch.textView5.getText().toString()));
        assertEquals("学府路 1 号", branch.textView9.getText().toString());
        assertEquals("yitong_school", branch.textView11.getText().toString());
    }

    @Test
    public void changedPasswordWorksAtTheNextLogin() {
        // The third item of the me page opens the password form.
        openMe("13900000002", "111111").thirdItemLayout.performClick();
        waitFor(() -> shown() instanceof EditPwdFragment);
        EditPwdFragment edit = (EditPwdFragment) shown();
        FragmentEditPwdBinding form = edit.getBinding();
        change(form, "111111", "222222", "222223");
        assertEquals("两次密码不一致", latestMessage());
        change(form, "999999", "222222", "222222");
        // A wrong old password must end in an error state in the view model.
        waitFor(() -> edit.getMViewModel().getResultLiveData().getValue() instanceof ResultState.Error);
        change(form, "111111", "222222", "222222");
        waitFor(() -> edit.getMViewModel().getResultLiveData().getValue() instanceof ResultState.Success);

        // Goes straight to login through the nav graph action instead of logging out through the
        // UI.
        host.getNavController().navigate(R.id.action_to_loginFragment);
        idle();
        logIn("13900000002", "111111");
        waitFor(() -> "账号或密码错误".equals(latestMessage()));
        pause();
        logIn("13900000002", "222222");
        // Leaving the login page shows that the new password was accepted.
        waitFor(() -> !(shown() instanceof LoginFragment));
        assertTrue(UserManager.INSTANCE.isLogin());
    }

    /** The main screen that sends a visitor to log in. */
    private void openMain() {
        pause();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        idle();
        host = (NavHostFragment) main.getSupportFragmentManager().findFragmentById(R.id.host_fragment);
        // The start check: the graph must show login first.
        assertEquals(R.id.loginFragment, host.getNavController().getCurrentDestination().getId());
    }

    private FragmentMeBindingImpl openMe(String account, String password) {
        openMain();
        logIn(account, password);
        NavController nav = host.getNavController();
        // Polls both the destination id and the shown fragment, so that the MainFragment cast
        // below succeeds.
        waitFor(() -> nav.getCurrentDestination().getId() == R.id.mainfragment && shown() instanceof MainFragment);
        ((MainFragment) shown()).getMDatabind().navigation.setSelectedItemId(R.id.menu_me);
        idle();
        pause();
        // MeFragment is one of MainFragment's child pages, so it is looked up by type.
        return (FragmentMeBindingImpl) page(MeFragment.class).getMDatabind();
    }

    private void logIn(String account, String password) {
        FragmentLoginBindingImpl login = (FragmentLoginBindingImpl) ((LoginFragment) shown()).getMDatabind();
        login.firstEditText.setText(account);
        login.secondEditText.setText(password);
        // Lets the looper process the text changes before the click submits the form.
        idle();
        login.loginText.performClick();
        idle();
    }

    private static void fill(FragmentRegisterBindingImpl form, String account, String password, String confirm) {
        form.phoneEdit.setText(account);
        form.passwordEdit.setText(password);
        form.confirmEdit.setText(confirm);
        idle();
        form.submitText.performClick();
        idle();
    }

    private static void change(FragmentEditPwdBinding form, String old, String password, String confirm) {
        form.secondPwdInput.setText(old);
        form.pwdInput.setText(password);
        form.thirdPwdInput.setText(confirm);
        form.confirmButton.performClick();
        idle();
    }

    private Fragment shown() {
        // The fragment the host currently treats as primary, which is the current destination's
        // fragment.
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private <T extends Fragment> T page(Class<T> type) {
        // Searches only the direct children of the shown fragment and returns the first one of the
        // type; if none is found, the test fails.
        for (Fragment page : shown().getChildFragmentManager().getFragments()) {
            if (type.isInstance(page)) return type.cast(page);
        }
        throw new AssertionError("no page " + type.getSimpleName());
    }

    private static String latestMessage() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Null when no dialog was shown or the latest one is closed, so waitFor keeps polling.
        if (dialog == null || !dialog.isShowing()) return null;
        TextView message = dialog.findViewById(android.R.id.message);
        return message == null ? null : message.getText().toString();
    }

    /** Waits out the navigation's double-tap interval. */
    private static void pause() {
        try {
            Thread.sleep(600);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    private static void idle() {
        // Runs the main looper's due tasks and advances its clock by 50 ms, letting posted work
        // such as clicks and LiveData updates settle.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

}
