/*
 * Hosts HomeFragment in a plain AppCompatActivity after saving a user and subject in preferences,
 * then checks what its requests to the StubServer put on screen. openHome waits for the exam
 * countdown banner, the last answer in the fragment's request chain, so later asserts can read the
 * rest directly. The tests cover the home content and the daily check-in, kept both on the device
 * and on the server. They also cover the entries that start other screens, and the online-time
 * service with study time sent and read back through HttpUtils.
 */
package com.solronia.yitongjiaoyu.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.solronia.yitongjiaoyu.R;
import com.solronia.yitongjiaoyu.Service.MyOnlineTimeService;
import com.solronia.yitongjiaoyu.baselibrary.http.HttpUtils;
import com.solronia.yitongjiaoyu.baselibrary.util.CommonUtils;
import com.solronia.yitongjiaoyu.baselibrary.util.SharedpreferencesUtil;
import com.solronia.yitongjiaoyu.ui.MessageActivity;
import com.solronia.yitongjiaoyu.ui.TestPasswordActivity;
import com.solronia.yitongjiaoyu.ui.live.LiveActivity;
import com.solronia.yitongjiaoyu.ui.questionfeedback.QuestionActivity;
import com.youth.banner.Banner;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;



import stubserver.StubServer;
import stubserver.TestServer;
import static stubserver.TestServer.waitFor;

/** The classic home tab in a host activity, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = TestServer.get();
    }

    /** Logs the user in as LoginActivity keeps it, opens the home tab and waits for its chain of requests. */
    private static AppCompatActivity openHome(String user, String subjectId, String subjectName) throws InterruptedException {
        Context context = RuntimeEnvironment.getApplication();
        SharedpreferencesUtil.saveUserName(context, user);
        SharedpreferencesUtil.savePassword(context, "x");
        SharedpreferencesUtil.saveSubjectID(context, subjectId);
        SharedpreferencesUtil.saveSubjectIDName(context, subjectName);
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // commitNow adds the fragment synchronously, so its view exists when home_content is
        // looked up on the next line.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, HomeFragment.newInstance(null)).commitNow();
        View home = host.findViewById(R.id.home_content);
        // the exam countdown is the chain's last answer
        waitFor(() -> ((Banner<?, ?>) home.findViewById(R.id.marqueeBanner)).getRealCount() > 0);
        return host;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void homeShowsBannerProjectLivesCoursesAndExamCountdown() throws Exception {
        View home = openHome("13800000001", "1", "旧的考试").findViewById(R.id.home_content);
        // the subject chosen on the stand-in wins over the one kept on the device
        assertEquals("法律硕士", text(home, R.id.project));
        // These counts are what the server's data for this user and subject 1 yield: two banner
        // items, three in recycler_view, one free course and one countdown entry.
        assertEquals(2, ((Banner<?, ?>) home.findViewById(R.id.banner)).getRealCount());
        assertEquals(View.VISIBLE, home.findViewById(R.id.live_al).getVisibility());
        assertEquals(3, ((RecyclerView) home.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
        assertEquals(1, ((RecyclerView) home.findViewById(R.id.home_freecourse_recyclerview)).getAdapter().getItemCount());
        assertEquals(1, ((Banner<?, ?>) home.findViewById(R.id.marqueeBanner)).getRealCount());
    }

    @Test
    public void checkInOnceADay() throws Exception {
        String user = "13800000002";
        View home = openHome(user, "2", "教师资格").findViewById(R.id.home_content);
        home.findViewById(R.id.qiandao).performClick();
        waitFor(() -> "已签到".equals(text(home, R.id.qiandaotv)));
        Context context = RuntimeEnvironment.getApplication();
        // The check-in date is stored under the user name, and the second open below reads it to
        // show the same-day state.
        assertTrue(CommonUtils.isSameDayOfMillis(System.currentTimeMillis(), SharedpreferencesUtil.getQianDaoDate(context, user)));
        assertEquals(1, server.user(user).getIntValue("total_sign"));

        // the same day the home tab shows it checked in and sends nothing more
        View again = openHome(user, "2", "教师资格").findViewById(R.id.home_content);
        assertEquals("已签到", text(again, R.id.qiandaotv));
        // a user without projects had the chosen one added on the stand-in, which now gives it back
        assertEquals("教师资格", text(again, R.id.project));
        again.findViewById(R.id.qiandao).performClick();
        // A second request, if one were sent, gets 300 ms and a looper run to land, so an
        // unchanged total_sign shows none was counted.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, server.user(user).getIntValue("total_sign"));
    }

    @Test
    public void entriesOpenTheirScreens() throws Exception {
        Activity host = openHome("13800000001", "1", "法律硕士");
        View home = host.findViewById(R.id.home_content);
        // Entries and the screens they must start are paired by index.
        int[] entries = {R.id.message, R.id.question_al, R.id.live_more_tv};
        Class<?>[] screens = {MessageActivity.class, QuestionActivity.class, LiveActivity.class};
        for (int i = 0; i < entries.length; i++) {
            shadowOf(Looper.getMainLooper()).idle(); // ButterKnife takes one click a frame
            home.findViewById(entries[i]).performClick();
            assertEquals(screens[i].getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
        }
        // QuestionActivity and TestPasswordActivity are built directly to check that their back
        // and cancel buttons finish them.
        Activity question = Robolectric.buildActivity(QuestionActivity.class).setup().get();
        question.findViewById(R.id.back_iv).performClick();
        assertTrue(question.isFinishing());
        Activity test = Robolectric.buildActivity(TestPasswordActivity.class).setup().get();
        test.findViewById(R.id.cacel).performClick();
        assertTrue(test.isFinishing());
    }

    @Test
    public void onlineTimeServiceReportsAndStudyTimeIsReadBack() throws Exception {
        String user = "13800000001";
        Context context = RuntimeEnvironment.getApplication();
        SharedpreferencesUtil.saveUserName(context, user);
        SharedpreferencesUtil.savePassword(context, "yt123456");
        long online = server.user(user).getLongValue("online_time");
        // Only create is called; the wait expects online_time to grow by exactly 300 and the
        // branch company to be stored.
        ServiceController<MyOnlineTimeService> service = Robolectric.buildService(MyOnlineTimeService.class).create();
        waitFor(() -> "易通教育".equals(SharedpreferencesUtil.getBranchCompany(context))
                && server.user(user).getLongValue("online_time") == online + 300);
        service.destroy(); // its timer would go on into later test classes and take HttpUtils' one callback from their screens

        // MainActivity sends the seconds studied on exit; the my tab reads the record back
        HttpUtils.addStudyTime("MainActivity", user, "7500");
        String[] record = new String[1];
        waitFor(() -> server.user(user).getLongValue("study_length") >= 7500);
        // getStudyTime is given its own callback here, so the answer's data string is captured
        // without the one set through setICommonResult.
        HttpUtils.getStudyTime("MySettingFragment1", user, (tag, result) -> record[0] = result.getData());
        waitFor(() -> record[0] != null);
        // The data JSON is expected to hold study_length as a quoted string.
        assertTrue(record[0], record[0].contains("\"study_length\":\"7500\""));
    }
}
