/*
 * Drives MainActivity under Robolectric from login through the live tab, the topic and replay
 * pages, the in-app web page, the home buttons and a recommended-lives list the test hosts itself,
 * and checks what each screen shows and where each tap leads. Every test starts with openMain,
 * either directly or through openLive; it builds the activity, fills host and controller and logs
 * in. All later lookups read the current screen through host, and closeMain tears the activity
 * down after each test. Screens are found by walking child fragment managers down from the primary
 * navigation fragment. Content that arrives over the network is awaited through
 * TestServer.waitFor, with a label naming what is awaited.
 */
package com.solronia.jetpackmvvm.study;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.loadmore.LoadMoreStatus;
import com.solronia.jetpackmvvm.study.data.model.newbean.AndroidInterface;
import com.solronia.jetpackmvvm.study.data.model.newbean.Live;
import com.solronia.jetpackmvvm.study.data.model.newbean.LiveSpecResponse;
import com.solronia.jetpackmvvm.study.databinding.FragmentLiveSpecBinding;
import com.solronia.jetpackmvvm.study.databinding.FragmentNewHomeBinding;
import com.solronia.jetpackmvvm.study.databinding.FragmentLoginBindingImpl;
import com.solronia.jetpackmvvm.study.ui.activity.MainActivity;
import com.solronia.jetpackmvvm.study.ui.fragment.MainFragment;
import com.solronia.jetpackmvvm.study.ui.fragment.exercise.AllFragment;
import com.solronia.jetpackmvvm.study.ui.fragment.exercise.ExerciseFragment;
import com.solronia.jetpackmvvm.study.ui.fragment.exercise.LiveSpecDetailFragment;
import com.solronia.jetpackmvvm.study.ui.fragment.exercise.LiveSpecFragment;
import com.solronia.jetpackmvvm.study.ui.fragment.exercise.LiveSpecPicFragment;
import com.solronia.jetpackmvvm.study.ui.fragment.exercise.RecommendBookFragment;
import com.solronia.jetpackmvvm.study.ui.fragment.exercise.UrlPlayFragment;
import com.solronia.jetpackmvvm.study.ui.fragment.home.NewHomeFragment;
import com.solronia.jetpackmvvm.study.ui.fragment.login.LoginFragment;
import com.solronia.jetpackmvvm.study.ui.fragment.web.WebViewFragment;
import com.solronia.yitongjiaoyu.R;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import stubserver.TestServer;
import usercache.UserManager;

/** Live topic (paged), replay, recommended lives, in-app web page (MVVM app), from the main screen after logging in. */
@RunWith(RobolectricTestRunner.class)
public class HomeLiveTest {

    /**
     * Set by openMain; shown, child and every navigation check read it, so none of them works
     * before openMain has run.
     */
    private NavHostFragment host;
    /**
     * Also set by openMain; closeMain walks it back through pause, stop and destroy, the reverse
     * of the create, start and resume that setup ran.
     */
    private ActivityController<MainActivity> controller;

    @BeforeClass
    public static void startServer() throws Exception {
        // Called for its effect alone: the shared TestServer instance exists before any test of
        // this class runs, and the result is discarded.
        TestServer.get();
    }

    @After
    public void closeMain() {
        controller.pause().stop().destroy();
    }

    @Test
    public void topicOfTheLiveTabLoadsItsLivesPageByPage() {
        openLive(1, 22);
        TestServer.waitFor("topic", () -> shown() instanceof LiveSpecFragment);
        FragmentLiveSpecBinding topic = ((LiveSpecFragment) shown()).getBinding();
        // The reservation count comes from the topic's data, so the title asserted next is read
        // only after that data has been shown.
        TestServer.waitFor("topic info", () -> "40人预约".equals(topic.peopleNumText.getText().toString()));
        assertEquals("一建法规专题", topic.titleText.getText().toString());
        // Lets the topic's child pages attach first, because child fails at once instead of
        // waiting.
        idle();
        RecyclerView lives = child(LiveSpecDetailFragment.class).getBinding().recyclerView;
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) lives.getAdapter();
        TestServer.waitFor("first page", () -> adapter.getData().size() >= 3);
        // Loads at most pages 2 to 4 and stops early once the load-more module reports End. Each
        // round scrolls to the last item to trigger the next load, then waits until the data has
        // grown past the count read right after the scroll or End is reached, so a final load with
        // no new items cannot hang the wait.
        for (int page = 2; page <= 4 && adapter.getLoadMoreModule().getLoadMoreStatus() != LoadMoreStatus.End; page++) {
            lives.scrollToPosition(adapter.getItemCount() - 1);
            int shown = adapter.getData().size();
            TestServer.waitFor("page " + page, () -> adapter.getData().size() > shown
                    || adapter.getLoadMoreModule().getLoadMoreStatus() == LoadMoreStatus.End);
        }
        // Seven lives over all pages; the seventh, index 6, carries the asserted name, and no
        // further page remains.
        assertEquals(7, adapter.getData().size());
        assertEquals("考前串讲", ((Live) adapter.getData().get(6)).getName());
        assertEquals(LoadMoreStatus.End, adapter.getLoadMoreModule().getLoadMoreStatus());
        WebView intro = child(LiveSpecPicFragment.class).getBinding().contentWebView;
        // The intro is handed to the WebView as data rather than a URL, so the shadow's last
        // loaded data is searched for the text.
        assertTrue(shadowOf(intro).getLastLoadData().data.contains("七节直播串讲法规要点"));
        pause();
        // Back is sent through the activity's dispatcher, as the system Back key would send it.
        host.requireActivity().getOnBackPressedDispatcher().onBackPressed();
        TestServer.waitFor("back on the live tab", () -> shown() instanceof MainFragment);
        idle();
        // Back on the live tab, the tab pager again holds both of its list pages.
        assertEquals(2, child(ExerciseFragment.class).getBinding().viewPager.getAdapter().getItemCount());
    }

    @Test
    public void replayOfTheLiveTabListsItsRecordingsAndOpensThePlayer() throws Exception {
        openLive(0, 23);
        TestServer.waitFor("replay list", () -> shown() instanceof UrlPlayFragment);
        RecyclerView urls = ((UrlPlayFragment) shown()).getBinding().recyclerView;
        TestServer.waitFor("recordings", () -> urls.getChildCount() == 2);
        pause();
        // The second row; its recording is the one whose path ends in 23-2.mp4.
        urls.getChildAt(1).performClick();
        idle();
        assertEquals(R.id.fullPlayerFragment, host.getNavController().getCurrentDestination().getId());
        // The player receives the recording's full URL, built on the server's base URL, as its
        // "path" argument.
        String path = shown().getArguments().getString("path");
        assertEquals(TestServer.get().url() + "replay/23-2.mp4", path);
    }

    @Test
    public void webPageLoadsWithTheTokenAndItsOrderEventOpensMyOrders() {
        FragmentNewHomeBinding home = openMain();
        home.bannerIcon.performClick();
        TestServer.waitFor("web page", () -> shown() instanceof WebViewFragment);
        // The WebView is the first child of the webContent container, not a view of the binding
        // itself.
        WebView web = (WebView) ((WebViewFragment) shown()).getBinding().webContent.getChildAt(0);
        // Waits only until some URL has been loaded; that URL must then carry the current token
        // between the &token= and &random= parameters.
        TestServer.waitFor("page loaded", () -> shadowOf(web).getLastLoadedUrl() != null);
        assertTrue(shadowOf(web).getLastLoadedUrl().contains("&token=" + UserManager.INSTANCE.getToken() + "&random="));
        pause();
        ((AndroidInterface) shadowOf(web).getJavascriptInterface("android")).toOrderList(true);
        TestServer.waitFor("my orders", () -> host.getNavController().getCurrentDestination().getId() == R.id.myOrderFragment);
        assertTrue(shown().getArguments().getBoolean("pay"));
    }

    @Test
    public void homeProjectOpensChooseProjectAndSubscriptionAsksForWeChat() {
        FragmentNewHomeBinding home = openMain();
        // The action button's request fails inside the SDK in this environment, so both the app's
        // toast and the SDK's own log line are checked.
        home.actionButton.performClick();
        TestServer.waitFor("mini program", () -> "请先安装微信".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(ShadowLog.getLogsForTag("MicroMsg.SDK.WXApiImplV10").stream().anyMatch(l -> l.msg.startsWith("sendReq failed"))); // the SDK's answer
        pause();
        // The tip text navigates within the app, to the project choice screen.
        home.tipText.performClick();
        idle();
        assertEquals(R.id.choiceProjectFragment, host.getNavController().getCurrentDestination().getId());
    }

    @Test
    public void recommendedLivesListTheProjectsLivesAndABoughtOneOpensItsSeriesPage() throws Exception {
        openMain();
        RecommendBookFragment recommended = new RecommendBookFragment(); // no screen opens it: hosted by the test
        // commitNow attaches the fragment and creates its view before returning, so its binding
        // can be read on the next line.
        controller.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, recommended).commitNow();
        RecyclerView lives = recommended.getBinding().recyclerView;
        TestServer.waitFor("lives", () -> lives.getChildCount() == 3); // the project's lives of every tab
        lives.getChildAt(0).performClick(); // live 21, bought
        // The peek leaves the started intent in place for getNextStartedActivity, which consumes
        // it.
        TestServer.waitFor("series page", () -> shadowOf(controller.get()).peekNextStartedActivity() != null);
        Intent page = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        // The bought live opens outside the app as an ACTION_VIEW intent on its series URL.
        assertEquals(TestServer.get().url() + "series/21", page.getDataString());
    }

    /** Logs in as student and opens the main pages: the home page's binding. */
    private FragmentNewHomeBinding openMain() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        // Lets the navigation host commit its start destination, so shown() has a fragment to
        // return.
        idle();
        host = (NavHostFragment) controller.get().getSupportFragmentManager().findFragmentById(R.id.host_fragment);
        if (!(shown() instanceof LoginFragment)) { // the app-wide state still holds the last test's login
            host.getNavController().navigate(R.id.action_to_loginFragment);
            idle();
        }
        // The binding is cast to its generated Impl class to reach the edit texts and the login
        // button.
        FragmentLoginBindingImpl login = (FragmentLoginBindingImpl) ((LoginFragment) shown()).getMDatabind();
        login.firstEditText.setText("student");
        login.secondEditText.setText("123456");
        // Gives posted main-looper work a turn between typing and tapping.
        idle();
        login.loginText.performClick();
        NavController nav = host.getNavController();
        // Requires both the destination id and the shown fragment, so the binding returned below
        // belongs to an attached MainFragment.
        TestServer.waitFor("main", () -> nav.getCurrentDestination().getId() == R.id.mainfragment && shown() instanceof MainFragment);
        pause();
        // The home page sits somewhere below MainFragment and is found by the depth-first child
        // search.
        return child(NewHomeFragment.class).getMDatabind();
    }

    /** Opens the live tab, turns to its list [tab] and taps the live of [id] there. */
    private void openLive(int tab, int id) {
        openMain();
        ((MainFragment) shown()).getMDatabind().navigation.setSelectedItemId(R.id.menu_project);
        // The tab's pager fills after the switch; both list pages must exist before the test turns
        // to one of them.
        TestServer.waitFor("live tabs", () -> child(ExerciseFragment.class).getBinding().viewPager.getAdapter().getItemCount() == 2);
        // Jumps to the page without smooth scrolling.
        child(ExerciseFragment.class).getBinding().viewPager.setCurrentItem(tab, false);
        // liveRow returns null until the row is laid out, which keeps the wait polling.
        TestServer.waitFor("live " + id, () -> liveRow(id) != null);
        pause();
        liveRow(id).performClick();
    }

    private View liveRow(int id) {
        // Null when the shown screen no longer holds the live tab; the loop then runs over an
        // empty list and the method returns null.
        ExerciseFragment live = find(shown(), ExerciseFragment.class);
        for (Fragment tab : live == null ? java.util.List.<Fragment>of() : live.getChildFragmentManager().getFragments()) {
            // Skips tabs of other types and tabs whose view is not yet created or already
            // destroyed.
            if (!(tab instanceof AllFragment) || tab.getView() == null) continue;
            RecyclerView list = ((AllFragment) tab).getBinding().recyclerView;
            for (int i = 0; i < list.getChildCount(); i++) {
                // Only the rows currently laid out are children, so each child is mapped to its
                // adapter position to find its item.
                int position = list.getChildAdapterPosition(list.getChildAt(i));
                Object item = ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().get(position);
                if (((LiveSpecResponse) item).getId() == id) return list.getChildAt(i);
            }
        }
        return null;
    }

    private Fragment shown() {
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** The fragment of [type] below the shown screen (its pages and their pages). */
    private <T extends Fragment> T child(Class<T> type) {
        // Searches depth first through find; a miss fails the test at once with the type's name
        // instead of returning null.
        T found = find(shown(), type);
        if (found == null) throw new AssertionError("no page " + type.getSimpleName());
        return found;
    }

    /**
     * Pre-order, depth-first walk: each child is tested, then its own children, before the next
     * sibling. The first match wins, and null means no fragment of the type lies below parent.
     */
    private static <T extends Fragment> T find(Fragment parent, Class<T> type) {
        for (Fragment page : parent.getChildFragmentManager().getFragments()) {
            if (type.isInstance(page)) return type.cast(page);
            T found = find(page, type);
            if (found != null) return found;
        }
        return null;
    }

    /** Waits out the navigation's double-tap interval. */
    private static void pause() {
        try {
            // 600 ms is longer than the 500 ms within which navigation ignores a second step.
            Thread.sleep(600);
        } catch (InterruptedException e) {
            // An interruption fails the test as an AssertionError, so callers need no throws
            // clause.
            throw new AssertionError(e);
        }
    }

    private static void idle() {
        // Advances the paused main looper's clock by 50 ms and runs every task due by then.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }
}
