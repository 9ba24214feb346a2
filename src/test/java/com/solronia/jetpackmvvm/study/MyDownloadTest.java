/*
 * Seeds Aria download tasks and download records through the app's EventViewModel, opens my
 * downloads from the study tab, and works through the 下载中 page and then the finished page. Two
 * lessons start as real Aria tasks, throttled so that pausing and deleting happen mid-transfer.
 * Two more are seeded as one-byte files already on disk. The speed limit is lifted before
 * resuming, so the remaining lesson completes while its row is shown and must then appear on the
 * finished page exactly once. Login, page lookup and the pause before taps that follow a
 * navigation come from OrderTest.
 */
package com.solronia.jetpackmvvm.study;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.arialyy.aria.core.Aria;
import com.solronia.jetpackmvvm.study.app.AppScopeKt;
import com.solronia.jetpackmvvm.study.app.event.EventViewModel;
import com.solronia.jetpackmvvm.study.data.model.newbean.DownloadBean;
import com.solronia.jetpackmvvm.study.databinding.FragmentCourseBinding;
import com.solronia.jetpackmvvm.study.ui.adapter.DownAdapter;
import com.solronia.jetpackmvvm.study.ui.adapter.DownloadAdapter;
import com.solronia.jetpackmvvm.study.ui.fragment.MainFragment;
import com.solronia.jetpackmvvm.study.ui.fragment.course.CourseFragment;
import com.solronia.jetpackmvvm.study.ui.fragment.download.DownFragment;
import com.solronia.jetpackmvvm.study.ui.fragment.download.DownloadFragment;
import com.solronia.jetpackmvvm.study.ui.fragment.download.FullPlayerFragment;
import com.solronia.jetpackmvvm.study.ui.fragment.download.MyDownloadFragment;
import com.solronia.yitongjiaoyu.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowStatFs;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import download.DownloadRecord;
import stubserver.TestServer;

/**
 * Managing downloads and playing offline (MVVM app): lessons in progress paused, resumed and deleted;
 * an expired lesson is refused and removed, a valid one plays from its file and is left again; a
 * download that completes on the 下载中 page is recorded as done.
 */
@RunWith(RobolectricTestRunner.class)
public class MyDownloadTest {

    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.get();
    }

    @Test
    public void downloadsArePausedResumedDeletedAndAnExpiredOneIsRemoved() throws Exception {
        NavHostFragment host = OrderTest.logIn("student", "123456");
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.INTERNET, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        Aria.get(app).getDownloadConfig().setMaxSpeed(32); // KB/s: a lesson takes seconds
        ShadowStatFs.registerStats(app.getFilesDir(), 1000, 1000, 1000); // 4 MB free for Aria's space check
        EventViewModel events = AppScopeKt.getEventViewModel();
        // Both the Aria target paths and the seeded files live here, and every record's file path
        // must point into it.
        File dir = new File(app.getFilesDir(), "video_aria");
        dir.mkdirs();
        for (int id : new int[] {1001, 1002}) { // lessons of the catalogue
            String url = TestServer.get().url() + "vod/v" + id + ".mp4";
            // The returned task id goes into the record so that the row's buttons act on this Aria
            // task.
            long task = Aria.download(this).load(url).setFilePath(dir + "/" + id + ".mp4").ignoreCheckPermissions().add();
            events.updateDownload(new DownloadRecord(id, "第" + id + "节", url, dir + "/" + id + ".mp4", 0, "", task, "5:00"));
        }
        for (int id : new int[] {2901, 1003}) { // downloaded before: 2901's course has expired
            File file = new File(dir, id + ".mp4");
            // One byte is enough for a file that has to exist; nothing checks its content.
            Files.write(file.toPath(), new byte[] {1});
            // An empty URL and task 0 mean nothing is downloading, and these records appear on the
            // finished page.
            events.updateDownload(new DownloadRecord(id, "第" + id + "节", "", file.getPath(), 0, "", 0, "3:00"));
        }

        Fragment main = host.getChildFragmentManager().getPrimaryNavigationFragment();
        ((MainFragment) main).getMDatabind().navigation.setSelectedItemId(R.id.menu_system);
        TestServer.waitFor("study page", () -> OrderTest.page(main, CourseFragment.class) != null);
        // The next tap navigates soon after the tab switch, so the double-tap interval is waited
        // out first.
        OrderTest.pause();
        ((FragmentCourseBinding) OrderTest.page(main, CourseFragment.class).getBinding()).fun5.performClick();
        TestServer.waitFor("downloads", () -> host.getChildFragmentManager().getPrimaryNavigationFragment() instanceof MyDownloadFragment);
        MyDownloadFragment downloads = (MyDownloadFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
        // Page 1 of the pager is 下载中; page 0 is the finished list used later.
        downloads.getBinding().viewpagerBinding.viewPager.setCurrentItem(1);
        TestServer.waitFor("in progress", () -> OrderTest.page(downloads, DownloadFragment.class) != null
                && OrderTest.page(downloads, DownloadFragment.class).getBinding().recyclerView.getChildCount() == 2);
        RecyclerView running = OrderTest.page(downloads, DownloadFragment.class).getBinding().recyclerView;

        running.getChildAt(0).findViewById(R.id.button).performClick();
        // 暂停 shows from the task's start (Aria states 5, 6) on, but only a running task (4) is stopped by the button
        TestServer.waitFor("running", () -> "暂停".equals(label(running, 0)) && ((DownloadBean) ((DownloadAdapter) running.getAdapter()).getData().get(0)).getStatus() == 4);
        running.getChildAt(0).findViewById(R.id.button).performClick();
        // 恢复 is the label of a stopped task.
        TestServer.waitFor("stopped", () -> "恢复".equals(label(running, 0)));
        running.getChildAt(1).findViewById(R.id.delete).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The row must leave the list and the record for 1002 must leave the view model.
        TestServer.waitFor("deleted", () -> running.getChildCount() == 1 && events.getCoursesByStatus(1002).isEmpty());
        OrderTest.pause(); // the stopped thread ends its last chunk, or the resumed one finds its part file too long
        Aria.get(app).getDownloadConfig().setMaxSpeed(0); // no limit: 1001 completes on this page
        running.getChildAt(0).findViewById(R.id.button).performClick();
        // The row may leave the page as soon as the download finishes, so an empty list also
        // counts as resumed.
        TestServer.waitFor("resumed", () -> running.getChildCount() == 0 || "暂停".equals(label(running, 0)));
        // Completion is recorded as status 2, with progress asserted at 100 next.
        TestServer.waitFor("completed here", () -> events.getCoursesByStatus(1001).get(0).status == 2);
        assertEquals(100, events.getCoursesByStatus(1001).get(0).progress);

        downloads.getBinding().viewpagerBinding.viewPager.setCurrentItem(0);
        DownFragment done = OrderTest.page(downloads, DownFragment.class);
        RecyclerView finished = done.getBinding().recyclerView;
        // Rows arrive asynchronously; row returns -1 until the title is laid out.
        TestServer.waitFor("finished", () -> row(finished, "第2901节") >= 0);
        // Tapping an expired lesson removes its record instead of opening the player.
        finished.getChildAt(row(finished, "第2901节")).performClick();
        TestServer.waitFor("expired lesson removed", () -> events.getCoursesByStatus(2901).isEmpty());
        assertTrue(events.getCoursesByStatus(1003).size() == 1);

        // offline play: a catalogue lesson of a course still valid opens the full player on its file
        OrderTest.pause();
        finished.getChildAt(row(finished, "第1003节")).performClick();
        TestServer.waitFor("player", () -> host.getChildFragmentManager().getPrimaryNavigationFragment() instanceof FullPlayerFragment);
        // The player receives the local file's path, not a URL, as its "path" argument.
        assertEquals(dir + "/1003.mp4", host.getChildFragmentManager().getPrimaryNavigationFragment().requireArguments().getString("path"));
        // after watching a while (navigation ignores a second step within 500 ms), the back arrow,
        // then Back, leave the player for my downloads, which stays
        OrderTest.pause();
        ((FullPlayerFragment) host.getChildFragmentManager().getPrimaryNavigationFragment()).getBinding().videoPlayer.getBackButton().performClick();
        TestServer.waitFor("back arrow", () -> host.getChildFragmentManager().getPrimaryNavigationFragment() instanceof MyDownloadFragment);
        // Runs a second of main-looper time, so any further step the back navigation would take
        // has happened before the screen is checked again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(host.getChildFragmentManager().getPrimaryNavigationFragment() instanceof MyDownloadFragment);
        // The finished page is looked up again because its earlier list view is gone after the
        // trip to the player.
        RecyclerView back = OrderTest.page(downloads, DownFragment.class).getBinding().recyclerView; // the page's new view
        TestServer.waitFor("listed done", () -> row(back, "第1001节") >= 0);
        // The completed lesson is listed once, not once per progress or completion update.
        assertEquals(1, ((DownAdapter) back.getAdapter()).getData().stream().filter(b -> b.getId() == 1001).count());
        back.getChildAt(row(back, "第1001节")).performClick();
        TestServer.waitFor("player again", () -> host.getChildFragmentManager().getPrimaryNavigationFragment() instanceof FullPlayerFragment);
        OrderTest.pause();
        // The same return, this time with the system Back in place of the player's arrow.
        host.requireActivity().getOnBackPressedDispatcher().onBackPressed();
        TestServer.waitFor("Back", () -> host.getChildFragmentManager().getPrimaryNavigationFragment() instanceof MyDownloadFragment);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(host.getChildFragmentManager().getPrimaryNavigationFragment() instanceof MyDownloadFragment);
    }

    private static String label(RecyclerView list, int row) {
        // Reads the label of the action button in a laid-out row.
        return ((TextView) list.getChildAt(row).findViewById(R.id.button)).getText().toString();
    }

    private static int row(RecyclerView list, String title) {
        // Only laid-out children are scanned, so rows off screen count as absent and give -1.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (title.equals(((TextView) list.getChildAt(i).findViewById(R.id.title)).getText().toString())) return i;
        }
        return -1;
    }
}
