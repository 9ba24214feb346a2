/*
 * Robolectric tests for the course catalogue, the course detail, buying a course and free trial
 * courses, all run against the shared TestServer. Before each test the user is logged in with
 * branch and subject 1. Each test builds a screen, polls with waitFor until server data has filled
 * its views, and idles the looper so layout is done. It then checks what is shown and what a click
 * starts, reading server outcomes from toasts and started intents.
 */
package com.solronia.yitongjiaoyu.ui.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.solronia.yitongjiaoyu.R;
import com.solronia.yitongjiaoyu.baselibrary.ui.OrderInfoSureActivity;
import com.solronia.yitongjiaoyu.baselibrary.util.SharedpreferencesUtil;
import com.solronia.yitongjiaoyu.MainActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.solronia.yitongjiaoyu.mycourse.ui.editandplay.AliVideoPlayerActivity;
import com.solronia.yitongjiaoyu.ui.bean.CourseType;
import com.solronia.yitongjiaoyu.ui.freecourse.FreeCourseActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import stubserver.TestServer;
import static stubserver.TestServer.assertShown;
import static stubserver.TestServer.waitFor;

/** The catalogue, course detail and buying, free trial courses, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class CourseTest {

    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.get();
    }

    @Before
    public void logIn() {
        SharedpreferencesUtil.saveUserName(RuntimeEnvironment.getApplication(), "13800000001");
        SharedpreferencesUtil.savePassword(RuntimeEnvironment.getApplication(), "yt123456");
        SharedpreferencesUtil.saveBranchID(RuntimeEnvironment.getApplication(), "1");
        SharedpreferencesUtil.saveSubjectID(RuntimeEnvironment.getApplication(), "1");
    }

    @Test
    public void catalogueListsTheSubjectsCoursesAndOpensTheDetail() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomNavigationView) main.findViewById(R.id.navigation)).setSelectedItemId(R.id.navigation_course);
        RecyclerView[] list = new RecyclerView[1];
        // The fragment's view and its list exist only after the tab is shown and the reply has
        // arrived, so the lookup is repeated on each poll. The one-element array carries the list
        // found out of the lambda.
        waitFor(() -> (list[0] = main.getFragmentList().get(1).getView().findViewById(R.id.recycler)) != null && list[0].getChildCount() > 0);
        shadowOf(Looper.getMainLooper()).idle();
        View item = list[0].getChildAt(0);
        assertShown(item);
        // Each row must be as wide as the list's parent.
        assertEquals(((View) list[0].getParent()).getWidth(), item.getWidth()); // rows take the page's width
        assertEquals("法硕联考全程班", ((TextView) item.findViewById(R.id.title)).getText().toString());
        item.performClick();
        // Clicking the first row must start the detail screen with that course's lid, 501.
        assertEquals("501", shadowOf(main).getNextStartedActivity().getStringExtra("lid"));
    }

    @Test
    public void buyingACourseCreatesAnOrderThatStaysUnpaid() {
        Activity detail = Robolectric.buildActivity(ClassDetailActivity.class, new Intent().putExtra("lid", "501")).setup().get();
        TextView title = detail.findViewById(R.id.title);
        waitFor(() -> title.getText().length() > 0);
        assertEquals("系统学完法硕联考五门课", title.getText().toString());
        // The picture's height is nonzero only after it has loaded and been laid out.
        waitFor("the course picture", () -> detail.findViewById(R.id.imageView6).getHeight() > 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertShown(title, detail.findViewById(R.id.buy));
        detail.findViewById(R.id.buy).performClick();
        // peek leaves the intent queued for the next line to take.
        waitFor(() -> shadowOf(detail).peekNextStartedActivity() != null);
        Intent order = shadowOf(detail).getNextStartedActivity();
        assertEquals(OrderInfoSureActivity.class.getName(), order.getComponent().getClassName());
        Activity sure = Robolectric.buildActivity(OrderInfoSureActivity.class, order).setup().get();
        ((RadioButton) sure.findViewById(R.id.pay_type_alipay)).setChecked(true);
        sure.findViewById(R.id.sub_sureinfo).performClick();
        // The flow is followed only as far as its cancel message, so no payment completes.
        waitFor(() -> "用户中途取消".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void theChosenSubjectListsItsTrialsAndASevenDayTrialOpensOncePerUser() {
        Activity trials = Robolectric.buildActivity(FreeCourseActivity.class).setup().get();
        TextView open = trials.findViewById(R.id.go);
        // The open button becomes visible only after the trial data has arrived.
        waitFor(() -> open.getVisibility() == View.VISIBLE);
        assertEquals("联考全程七天体验", open.getText().toString());
        waitFor(() -> trials.findViewById(R.id.viewPager2).getVisibility() == View.VISIBLE);
        shadowOf(Looper.getMainLooper()).idle();
        assertShown(open, trials.findViewById(R.id.tabLayout), trials.findViewById(R.id.viewPager2));
        RecyclerView[] list = new RecyclerView[1];
        // The recycler is looked up again on each poll until it exists and has rows.
        waitFor(() -> (list[0] = trials.findViewById(R.id.recycler)) != null && list[0].getChildCount() > 0);
        assertShown(list[0].getChildAt(0));
        assertEquals("刑法总论试听", ((TextView) list[0].getChildAt(0).findViewById(R.id.title)).getText().toString());
        open.performClick();
        waitFor(() -> "开通成功，请去我的课程查看".equals(ShadowToast.getTextOfLatestToast()));
        // The second click on the same trial must be refused. This relies on the first click
        // having succeeded.
        open.performClick();
        waitFor(() -> "已经开通了，不要点了哦".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void aTrialRowPlaysItsTrialLesson() {
        Activity trials = Robolectric.buildActivity(FreeCourseActivity.class).setup().get();
        RecyclerView[] list = new RecyclerView[1];
        waitFor(() -> (list[0] = trials.findViewById(R.id.recycler)) != null && list[0].getChildCount() > 0);
        list[0].getChildAt(0).performClick();
        // The row's click leads to the player only asynchronously, so the started intent is waited
        // for.
        waitFor("the player opened", () -> shadowOf(trials).peekNextStartedActivity() != null);
        Activity player = Robolectric.buildActivity(AliVideoPlayerActivity.class, shadowOf(trials).getNextStartedActivity()).setup().get();
        ArrayList<View> playing = new ArrayList<>();
        waitFor("the trial lesson plays", () -> {
            // findViewsWithText appends every view whose text contains the lesson title after the
            // ▶ mark, ignoring case. A non-empty list means the player shows that lesson as
            // playing.
            player.findViewById(R.id.aliyunVodPlayerView).findViewsWithText(playing, "\u25B6 刑法总论试听", View.FIND_VIEWS_WITH_TEXT);
            return !playing.isEmpty();
        });
    }
}
