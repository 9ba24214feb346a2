/*
 * Drives the app's start screens under Robolectric against the shared StubServer. A first launch
 * shows the consent dialog and walks on to the main screen. A subject chosen on the selection
 * screen is added for the user on the server and then shown on the home tab. The main screen's
 * five tabs load their data and switch pages. Server answers arrive off the main thread, so checks
 * on them go through TestServer.waitFor instead of reading views at once.
 */
package com.solronia.yitongjiaoyu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import com.alibaba.fastjson.JSONObject;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;
import com.solronia.yitongjiaoyu.baselibrary.util.SharedpreferencesUtil;
import com.solronia.yitongjiaoyu.start.FirstRun;
import com.solronia.yitongjiaoyu.ui.LoginActivity;
import com.solronia.yitongjiaoyu.ui.SubjectSelectActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;
import stubserver.TestServer;

/** The classic start: consent, welcome pages, subject choice, the five tabs, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * Obtained once per class; tests read and change its user records directly, for example
     * setting study_length before a screen loads it.
     */
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = TestServer.get();
    }

    /**
     * Throws ClassCastException if the view with that id is not a TextView, and
     * NullPointerException if no such view exists.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Stores the user, password, subject id 1 and its name in preferences before the activity is
     * built, so MainActivity finds them from its first lifecycle step.
     */
    private static MainActivity main(String user, String password) {
        Context context = RuntimeEnvironment.getApplication();
        SharedpreferencesUtil.saveUserName(context, user);
        SharedpreferencesUtil.savePassword(context, password);
        SharedpreferencesUtil.saveSubjectID(context, "1");
        SharedpreferencesUtil.saveSubjectIDName(context, "法律硕士");
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void theStudyTimeIsSentWhenTheMainScreenCloses() throws InterruptedException {
        // The wait at the end reads this same object again, so it sees study_length only if the
        // server updates the record in place.
        JSONObject user = server.user("13800000003");
        long before = user.getLongValue("study_length");
        // Called only for its preference writes; the activity it returns is unused, and the one
        // below is built so its controller can drive the close.
        main("13800000003", "start2026");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // Slightly over two seconds on screen, so the reported study time can reach the before + 2
        // that the wait expects.
        Thread.sleep(2100);
        // Pausing, stopping and destroying is the close that sends the time; the wait polls
        // because the request completes asynchronously.
        controller.pause().stop().destroy();
        TestServer.waitFor("study time", () -> user.getLongValue("study_length") >= before + 2);
    }

    @Test
    public void consentWelcomeAndSubjectLeadToTheFiveTabs() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // A first launch must show a dialog at once; FirstRun.walk is then expected to end on
        // MainActivity.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        MainActivity main = FirstRun.walk(splash);
        assertEquals("法律硕士", SharedpreferencesUtil.getSubjectIDName(main));

        BottomNavigationView navigation = main.findViewById(R.id.navigation);
        ViewPager2 pages = main.findViewById(R.id.viewpager);
        assertEquals(5, navigation.getMenu().size());
        assertEquals(0, pages.getCurrentItem());
        // Each menu id is paired by index with the page it must show: course 1, study 2, live 3,
        // my 4, and home last, so the pager is seen returning to 0.
        int[] tabs = {R.id.navigation_course, R.id.navigation_study, R.id.navigation_live, R.id.navigation_my, R.id.navigation_home};
        int[] shown = {1, 2, 3, 4, 0};
        for (int i = 0; i < tabs.length; i++) {
            navigation.setSelectedItemId(tabs[i]);
            assertEquals(shown[i], pages.getCurrentItem());
        }
    }

    @Test
    public void chosenSubjectIsAddedOnTheStandInAndShownOnHome() {
        Context context = RuntimeEnvironment.getApplication();
        SharedpreferencesUtil.saveUserName(context, "13800000003");
        SharedpreferencesUtil.savePassword(context, "start2026");
        SubjectSelectActivity select = Robolectric.buildActivity(SubjectSelectActivity.class,
                new Intent().putExtra("id", "0").putExtra("selected", new String[0])).setup().get();
        FirstRun.choose(select, 2);
        MainActivity main = FirstRun.next(select, MainActivity.class);
        View home = main.getFragmentList().get(0).getView();
        // The name appears only after the add request and home's own requests have answered, hence
        // a wait rather than a direct assert.
        TestServer.waitFor("home's project", () -> "教师资格".equals(text(home, R.id.project)));
    }

    @Test
    public void tabsShowCatalogueMyCoursesAndMySubjects() {
        MainActivity main = main("13800000001", "yt123456");
        View catalogue = main.getFragmentList().get(1).getView();
        TestServer.waitFor("catalogue", () -> ((TabLayout) catalogue.findViewById(R.id.tabLayout)).getTabCount() > 0);
        assertEquals(View.GONE, catalogue.findViewById(R.id.empty).getVisibility());
        View study = main.getFragmentList().get(2).getView();
        // The recycler is checked for null first, because the wait can run before it is in the
        // fragment's view.
        TestServer.waitFor("my courses", () -> study.findViewById(R.id.recycler) != null
                && ((RecyclerView) study.findViewById(R.id.recycler)).getAdapter().getItemCount() > 0);
        View subjects = main.getFragmentList().get(3).getView();
        TestServer.waitFor("my subjects", () -> text(subjects, R.id.text).length() > 0);
    }

    @Test
    public void myTabShowsTheStudyRecordAndLogsOut() {
        // 7500 seconds is 2 hours and 5 minutes, which is the text the my tab is expected to show.
        server.user("13800000003").put("study_length", 7500);
        MainActivity main = main("13800000003", "start2026");
        main.findViewById(R.id.navigation).findViewById(R.id.navigation_my).performClick();
        View my = main.getFragmentList().get(4).getView();
        TestServer.waitFor("study record", () -> "2小时5分钟".equals(text(my, R.id.time)));
        TestServer.assertShown(my.findViewById(R.id.time), my.findViewById(R.id.exit_all));
        my.findViewById(R.id.exit_all).performClick();
        // Logging out empties the saved password; after that, the next started activity must be
        // LoginActivity.
        TestServer.waitFor("logged out", () -> SharedpreferencesUtil.getPassword(main).isEmpty());
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
