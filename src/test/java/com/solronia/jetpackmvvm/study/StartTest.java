/*
 * Drives the app's launch flow under Robolectric in two tests. A first start shows a consent
 * dialog whose two links open the web screen. Accepting it reveals a three-page banner whose last
 * page offers a button into MainActivity. A later start goes to MainActivity by itself, where the
 * navigation graph shows login first and, after logging in as student, a main fragment with four
 * pages whose home, course and profile contents are checked. Both tests advance the main looper by
 * hand and reach views through the data-binding objects and the navigation host's primary
 * fragment.
 */
package com.solronia.jetpackmvvm.study;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.solronia.jetpackmvvm.study.databinding.ActivityWelcomeBinding;
import com.solronia.jetpackmvvm.study.databinding.FragmentLoginBindingImpl;
import com.solronia.jetpackmvvm.study.databinding.FragmentMainBinding;
import com.solronia.jetpackmvvm.study.databinding.FragmentMeBinding;
import com.solronia.jetpackmvvm.study.databinding.FragmentNewHomeBinding;
import com.solronia.jetpackmvvm.study.ui.activity.MainActivity;
import com.solronia.jetpackmvvm.study.ui.activity.WebActivity;
import com.solronia.jetpackmvvm.study.ui.activity.WelcomeActivity;
import com.solronia.jetpackmvvm.study.ui.fragment.MainFragment;
import com.solronia.jetpackmvvm.study.ui.fragment.course.MyCourseFragment;
import com.solronia.jetpackmvvm.study.ui.fragment.home.NewHomeFragment;
import com.solronia.jetpackmvvm.study.ui.fragment.login.LoginFragment;
import com.solronia.jetpackmvvm.study.ui.fragment.me.MeFragment;
import com.solronia.yitongjiaoyu.R;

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

/** The start: the MVVM launcher, from the privacy dialog to the main pages filled by the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * Runs once before any test of the class, so whatever TestServer.get() sets up is in place
     * before the first activity is built.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.get();
    }

    @Test
    public void firstStartAsksForConsentThenTheBannerOpensMain() {
        // setup() runs create, start, resume and the first layout, so the welcome screen's startup
        // work is already posted to the main looper when idle() runs it.
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The link text can sit at any depth of the dialog's view tree, so linkText searches the
        // decor view depth first for the first TextView holding a ClickableSpan.
        TextView text = linkText((ViewGroup) dialog.getWindow().getDecorView());
        ClickableSpan[] links = ((Spanned) text.getText()).getSpans(0, text.length(), ClickableSpan.class);
        assertEquals(2, links.length);
        // getNextStartedActivity removes the intent it returns, so each check sees only the
        // activity started by its own click: the first span opens WebActivity with the first
        // title, the second with the second.
        links[0].onClick(text);
        assertWeb(shadowOf(welcome).getNextStartedActivity(), "用户服务条款");
        links[1].onClick(text);
        assertWeb(shadowOf(welcome).getNextStartedActivity(), "隐私协议");

        // Accepting hides the welcome image and fills the banner, whose first child is taken as
        // its ViewPager2.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        ActivityWelcomeBinding binding = welcome.getBinding();
        assertEquals(View.GONE, binding.welcomeImage.getVisibility());
        ViewPager2 pages = (ViewPager2) binding.bannerView.getChildAt(0);
        assertEquals(3, pages.getAdapter().getItemCount());
        // Jumping without animation to index 2, the last of the three pages, is what makes the
        // join button visible.
        pages.setCurrentItem(2, false);
        idle();
        assertEquals(View.VISIBLE, binding.welcomeJoin.getVisibility());
        binding.welcomeJoin.performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(welcome).getNextStartedActivity().getComponent().getClassName());
        // Pins the state this path leaves: after accepting and joining, isAgreedPrivacy still
        // reads false.
        assertFalse(UserManager.INSTANCE.isAgreedPrivacy());
    }

    @Test
    public void laterStartGoesToMainWhereNobodyLoggedInMustLogInThenSeesThePages() {
        // The app context is set before UserManager is touched. With the flag set to false, the
        // test expects the welcome image to stay shown and MainActivity to start within one
        // second, with no dialog.
        com.solronia.jetpackmvvm.base.KtxKt.setAppContext(org.robolectric.RuntimeEnvironment.getApplication());
        UserManager.INSTANCE.setAgreedPrivacy(false);
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // One second of virtual time on the main looper covers the delayed start of MainActivity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.VISIBLE, welcome.getBinding().welcomeImage.getVisibility());
        Intent next = shadowOf(welcome).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        // MainActivity is built from the exact intent the welcome screen started, and the
        // controller is kept so the activity can be destroyed at the end.
        org.robolectric.android.controller.ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, next).setup();
        MainActivity main = controller.get();
        idle();
        NavHostFragment host = (NavHostFragment) main.getSupportFragmentManager().findFragmentById(R.id.host_fragment);
        NavController nav = host.getNavController();
        // With nobody logged in, the graph's current destination is the login fragment.
        assertEquals(R.id.loginFragment, nav.getCurrentDestination().getId());

        // The binding is cast to the generated Impl class to reach its fields. The fields are
        // filled and the looper idled before the click, so data binding has pushed the text before
        // the login runs.
        FragmentLoginBindingImpl login = (FragmentLoginBindingImpl) ((LoginFragment) shown(host)).getMDatabind();
        login.firstEditText.setText("student");
        login.secondEditText.setText("123456");
        idle();
        login.loginText.performClick();
        // The login answer does not arrive within one idle, so waitFor polls until both the
        // destination and the primary fragment have switched to the main fragment.
        waitFor(() -> nav.getCurrentDestination().getId() == R.id.mainfragment && shown(host) instanceof MainFragment);

        FragmentMainBinding mainBinding = ((MainFragment) shown(host)).getMDatabind();
        assertEquals(4, mainBinding.mainViewpager.getAdapter().getItemCount());
        assertEquals(4, mainBinding.navigation.getMenu().size());
        // page() looks through the main fragment's children and their children, since a page can
        // sit one level deeper inside another page.
        NewHomeFragment home = page(host, NewHomeFragment.class);
        FragmentNewHomeBinding homeBinding = home.getMDatabind();
        // The home data arrives asynchronously: two goods, two banner items, then the countdown
        // text.
        waitFor(() -> home.getGoodsAdapter().getData().size() == 2 && homeBinding.bannerView.getAdapter().getItemCount() == 2);
        waitFor(() -> homeBinding.categoryText.getText().toString().startsWith("距离2027年一级建造师考试还有"));
        assertEquals("免费试听", homeBinding.searchText.getText().toString());

        // Selecting the system item moves the view pager to index 2, where the course page lives.
        mainBinding.navigation.setSelectedItemId(R.id.menu_system);
        idle();
        assertEquals(2, mainBinding.mainViewpager.getCurrentItem());
        MyCourseFragment courses = page(host, MyCourseFragment.class);
        waitFor(() -> courses.getMAdapter().getData().size() == 1);
        assertEquals("一建全科精讲班", courses.getMAdapter().getData().get(0).getTitle());

        mainBinding.navigation.setSelectedItemId(R.id.menu_me);
        idle();
        assertEquals(3, mainBinding.mainViewpager.getCurrentItem());
        FragmentMeBinding me = page(host, MeFragment.class).getMDatabind();
        assertEquals("student", me.nameText.getText().toString());
        controller.pause().stop().destroy(); // its pages stop observing the app-wide events
    }

    /**
     * Returns the fragment the navigation host currently shows, or null while it has no primary
     * navigation fragment.
     */
    private static Fragment shown(NavHostFragment host) {
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** The page of [type] among the main pages, or inside one of them. */
    private static <T extends Fragment> T page(NavHostFragment host, Class<T> type) {
        // Checks each page and then that page's direct children, in fragment-manager order; the
        // first match wins.
        for (Fragment page : shown(host).getChildFragmentManager().getFragments()) {
            if (type.isInstance(page)) return type.cast(page);
            for (Fragment child : page.getChildFragmentManager().getFragments()) {
                if (type.isInstance(child)) return type.cast(child);
            }
        }
        // No match fails the test with an AssertionError naming the type.
        throw new AssertionError("no page " + type.getSimpleName());
    }

    /**
     * Checks that the intent targets WebActivity, carries the expected title extra and has some
     * url extra; a null intent throws a NullPointerException here.
     */
    private static void assertWeb(Intent intent, String title) {
        assertEquals(WebActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(title, intent.getStringExtra("title"));
        assertNotNull(intent.getStringExtra("url"));
    }

    private static TextView linkText(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            // The span search uses an end of 1000, which covers any text up to that length;
            // TextViews whose text is not Spanned are skipped.
            if (child instanceof TextView && ((TextView) child).getText() instanceof Spanned
                    && ((Spanned) ((TextView) child).getText()).getSpans(0, 1000, ClickableSpan.class).length > 0) {
                return (TextView) child;
            }
            if (child instanceof ViewGroup) {
                TextView found = linkText((ViewGroup) child);
                if (found != null) return found;
            }
        }
        // Returns null when no such TextView exists in the subtree, so the parent loop goes on
        // with its next child.
        return null;
    }

    /**
     * Runs the main looper for 50 ms of virtual time, executing tasks that are posted or delayed
     * by at most that much.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

}
