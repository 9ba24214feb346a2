/*
 * Checks the older list screens against data held by the shared test server. Fragments are hosted
 * in a bare AppCompatActivity, activities are built directly, and TestServer.waitFor polls until
 * network answers have filled the adapters. logIn saves credentials before each test because the
 * screens read them, and list lays a RecyclerView out so its rows exist to be read and clicked.
 * The booking test first edits the server's store, setting the user's macid and removing an
 * existing reservation, and then checks that the tap adds the reservation back.
 */
package com.solronia.yitongjiaoyu.older;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.solronia.yitongjiaoyu.R;
import com.solronia.yitongjiaoyu.baselibrary.util.CommonUtils;
import com.solronia.yitongjiaoyu.baselibrary.util.SharedpreferencesUtil;
import com.solronia.yitongjiaoyu.fragment.CourseFragment;
import com.solronia.yitongjiaoyu.fragment.KechengListFragment;
import com.solronia.yitongjiaoyu.fragment.LiveFragment;
import com.solronia.yitongjiaoyu.ui.BookListActivity;
import com.solronia.yitongjiaoyu.ui.HuodongActivity;
import com.solronia.yitongjiaoyu.ui.ShopClassInfoActivityNew;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;
import stubserver.TestServer;

/** The older course, offer, book and live lists on the stand-in; a tapped course opens its shop info. */
@RunWith(RobolectricTestRunner.class)
public class OlderListsTest {

    /**
     * Saved as the user name; it is also the key the server's user record and reservation list
     * use.
     */
    private static final String USER = "13800000001";
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = TestServer.get();
    }

    @Before
    public void logIn() {
        Context context = RuntimeEnvironment.getApplication();
        SharedpreferencesUtil.saveUserName(context, USER);
        SharedpreferencesUtil.savePassword(context, "yt123456");
    }

    private static AppCompatActivity host(Fragment fragment) {
        // A plain activity is enough to host the fragment. The MaterialComponents theme is set
        // before the fragment is added, so its views, such as TabLayout, inflate under it.
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.setTheme(R.style.Theme_MaterialComponents_Light_NoActionBar);
        // commitNow makes the fragment's view exist by the time host returns, so findViewById
        // works at once.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return host;
    }

    private static RecyclerView list(Activity activity, int id) {
        RecyclerView list = activity.findViewById(id);
        // measure(0, 0) is UNSPECIFIED for both sides; the 480x4000 layout then attaches rows for
        // the adapter's items.
        list.measure(0, 0);
        list.layout(0, 0, 480, 4000);
        return list;
    }

    @Test
    public void coursePageShowsGroupsSubjectsAndTheSubjectsCourses() {
        AppCompatActivity host = host(CourseFragment.newInstance(null));
        RecyclerView courses = host.findViewById(R.id.recycler_course);
        // Waits on the course adapter; the tab and subject counts are asserted only after it has
        // filled.
        TestServer.waitFor("courses", () -> courses.getAdapter().getItemCount() > 0);
        assertEquals(2, ((TabLayout) host.findViewById(R.id.tab_group)).getTabCount());
        assertEquals(2, ((RecyclerView) host.findViewById(R.id.recycler_subject)).getAdapter().getItemCount());
        // Laid out so that getChildAt(0) is a bound row that can be read and tapped.
        RecyclerView shown = list(host, R.id.recycler_course);
        assertEquals(1, shown.getAdapter().getItemCount());
        assertEquals("法硕联考全程班", ((TextView) shown.getChildAt(0).findViewById(R.id.title)).getText().toString());
        shown.getChildAt(0).performClick();
        // The tap starts the shop info screen with clsid 501, the same course ShopInfoTest opens
        // directly.
        Intent shop = shadowOf(host).getNextStartedActivity();
        assertEquals(ShopClassInfoActivityNew.class.getName(), shop.getComponent().getClassName());
        assertEquals("501", shop.getStringExtra("clsid"));
    }

    @Test
    public void courseListTabsShowTheirGroupsClasses() {
        AppCompatActivity host = host(KechengListFragment.newInstance(null));
        RecyclerView classes = host.findViewById(R.id.courselist_rl);
        // The first tab's group shows 2 classes; checking the second radio button reloads the list
        // with the other group's single class.
        TestServer.waitFor("group 8", () -> classes.getAdapter().getItemCount() == 2);
        ((RadioButton) host.findViewById(R.id.rb_bd)).setChecked(true);
        TestServer.waitFor("group 9", () -> classes.getAdapter().getItemCount() == 1);
    }

    @Test
    public void offersAndBooksAreListed() {
        Activity offers = Robolectric.buildActivity(HuodongActivity.class).setup().get();
        RecyclerView classes = offers.findViewById(R.id.courselist_rl);
        // the classes sold below their former price
        TestServer.waitFor("offers", () -> classes.getAdapter().getItemCount() == 2);
        ((HuodongActivity) offers).loadMoreData(); // as the list scrolled to its end does
        // The list is enabled again once the next page's answer has been handled; the count
        // staying at 2 shows that page added nothing.
        TestServer.waitFor("the next page", classes::isEnabled);
        assertEquals(2, classes.getAdapter().getItemCount());
        Activity books = Robolectric.buildActivity(BookListActivity.class).setup().get();
        TestServer.waitFor("books", () -> ((RecyclerView) books.findViewById(R.id.tushutablist_rl)).getAdapter().getItemCount() == 2);
        assertEquals("配套书籍", ((TextView) books.findViewById(R.id.toolbar_title)).getText().toString());
    }

    @Test
    public void liveListBooksAnUpcomingLiveClass() {
        Context context = RuntimeEnvironment.getApplication();
        // With ANDROID_ID fixed, CommonUtils.getImei gives a known device id, which is then stored
        // as the user's macid.
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ANDROID_ID, "device-7");
        // logged in on this device
        server.user(USER).put("macid", CommonUtils.getImei(context));
        // Dropping the user from the first class's reservations makes the later contains check
        // prove a new booking rather than an old one.
        server.store.getJSONArray("liveClasses").getJSONObject(0).getJSONArray("reserved").remove(USER);
        AppCompatActivity host = host(LiveFragment.newInstance(false, null));
        RecyclerView lives = host.findViewById(R.id.livelist_rl);
        TestServer.waitFor("lives", () -> lives.getAdapter().getItemCount() == 3);
        // Runs pending layout work so the first row exists before its status view is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        View status = lives.getChildAt(0).findViewById(R.id.status);
        // The status view must be on screen and shown before it is tapped.
        TestServer.assertShown(status);
        status.performClick();
        TestServer.waitFor("booked", () -> server.store.getJSONArray("liveClasses").getJSONObject(0).getJSONArray("reserved").contains(USER));
    }
}
