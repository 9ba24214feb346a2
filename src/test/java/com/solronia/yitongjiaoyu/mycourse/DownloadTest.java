/*
 * Exercises the lesson download path under Robolectric against the server from TestServer.get(),
 * in two independent tests. The first signs in, opens the player in download mode and taps a
 * lesson's download button. It then walks the offline cache fragment, the level screen and the
 * per-level download list, checks the saved file, and replays it from that list. The second starts
 * a download directly through AliyunDownloadManager, then ticks and deletes it, checking the list,
 * DatabaseManager and the disk. Both tests write the static GlobalPlayerConfig path fields before
 * opening any screen, so those fields are shared state between them.
 */
package com.solronia.yitongjiaoyu.mycourse;

import static com.solronia.yitongjiaoyu.mycourse.ExerciseTest.find;
import static stubserver.TestServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.aliyun.player.alivcplayerexpand.constants.GlobalPlayerConfig;
import com.aliyun.player.alivcplayerexpand.util.database.DatabaseManager;
import com.aliyun.player.alivcplayerexpand.util.download.AliyunDownloadManager;
import com.aliyun.player.alivcplayerexpand.util.download.AliyunDownloadMediaInfo;
import com.solronia.yitongjiaoyu.R;
import com.solronia.yitongjiaoyu.baselibrary.Global;
import com.solronia.yitongjiaoyu.baselibrary.util.SharedpreferencesUtil;
import com.solronia.yitongjiaoyu.mycourse.ui.down.DownloadSpinner;
import com.solronia.yitongjiaoyu.mycourse.ui.editandplay.AliVideoPlayerActivity;
import com.solronia.yitongjiaoyu.mycourse.ui.editandplay.DownloadAliplayActivity;
import com.solronia.yitongjiaoyu.ui.study.OfflineCacheFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import stubserver.StubServer;
import stubserver.TestServer;

/** Downloading a lesson, the offline cache and playing the download, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class DownloadTest {

    /**
     * Shared by both tests; its store is a JSON object that tests edit before a screen loads and
     * read back after.
     */
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = TestServer.get();
    }

    /**
     * Retargets the intent at type with setClass, which changes and returns the same intent. That
     * lets a caller pass an intent captured from another screen. setup() runs the activity through
     * create, start and resume before it is returned.
     */
    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent.setClass(RuntimeEnvironment.getApplication(), type)).setup().get();
    }

    @Test
    public void aDownloadedLessonIsFoundInTheOfflineCacheAndPlaysFromItsFile() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The account is saved before any screen is built, so it is already in place when their
        // setup runs.
        SharedpreferencesUtil.saveUserName(context, "13800000001");
        SharedpreferencesUtil.savePassword(context, "yt123456");
        // Pushes the first course's finishtime far ahead; the "valid" extra asserted after the
        // cache click depends on this.
        server.store.getJSONObject("player").getJSONArray("courses").getJSONObject(0).put("finishtime", "2099-12-31");
        // The same four strings later show up as the cache entry (mPath1), the level title
        // (mPath3) and its subject row (mPath4); the second test passes them to setPaths in the
        // same order.
        GlobalPlayerConfig.mPath1 = "法硕联考全程班";
        GlobalPlayerConfig.mPath2 = "2025";
        GlobalPlayerConfig.mPath3 = "基础精讲";
        GlobalPlayerConfig.mPath4 = "民法精讲";
        // Preset because the player is opened directly here, skipping the my-course click that
        // fills this key in PlayerTest.
        GlobalPlayerConfig.mStsAccessKeyId = "STS.test";
        AliVideoPlayerActivity player = open(AliVideoPlayerActivity.class, new Intent().putExtra("classid", "501")
                .putExtra("classtype", "31").putExtra("subid", "11").putExtra("gClassID", "401").putExtra("topClassID", "201")
                .putExtra("isDownload", true).putExtra("from", AliVideoPlayerActivity.From.MySpinner));
        View list = player.findViewById(R.id.listView);
        waitFor("the lessons", () -> find(list, "第一讲 民法基本原则") != null);
        // find returns the title TextView, so its parent row is searched for that lesson's own
        // download button.
        View download = ((View) find(list, "第一讲 民法基本原则").getParent()).findViewById(R.id.buttonToDownload);
        // performClick fires even on a hidden view, so visibility is asserted first to keep the
        // click honest.
        TestServer.assertShown(download);
        download.performClick();

        // A bare AppCompatActivity hosts the fragment; commitNow attaches it synchronously so the
        // recycler can be searched at once.
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new OfflineCacheFragment()).commitNow();
        waitFor("the course of the download, still valid", () -> find(host.findViewById(R.id.recycler), "法硕联考全程班") != null);
        ((View) find(host.findViewById(R.id.recycler), "法硕联考全程班").getParent()).performClick();
        // getNextStartedActivity consumes the intent, so it can be read only once.
        Intent levels = shadowOf(host).getNextStartedActivity();
        assertTrue(levels.getBooleanExtra("valid", false));

        DownloadSpinner spinner = open(DownloadSpinner.class, levels);
        waitFor("the subject level", () -> find(spinner.findViewById(R.id.recyclerview), "民法精讲") != null);
        // The title shows mPath3 while the rows list mPath4 entries.
        assertEquals("基础精讲", ((android.widget.TextView) spinner.findViewById(R.id.title)).getText().toString());
        TestServer.assertShown(find(spinner.findViewById(R.id.recyclerview), "民法精讲"));
        find(spinner.findViewById(R.id.recyclerview), "民法精讲").performClick();

        DownloadAliplayActivity downloads = open(DownloadAliplayActivity.class, shadowOf(spinner).getNextStartedActivity());
        // The two spaces before the suffix are part of the row text; because find matches with
        // contains, the suffix only matches once the download is complete.
        waitFor("the download finished", () -> find(downloads.getWindow().getDecorView(), "第一讲 民法基本原则  已缓存") != null);
        find(downloads.getWindow().getDecorView(), "第一讲 民法基本原则  已缓存").performClick();

        // Index 0 is the only download this test started, so its save path is the file just
        // written.
        File file = new File(Global.mDownloadMediaLists.get(0).getSavePath());
        assertEquals(new File(context.getExternalCacheDir(), "video/vid801.mp4"), file);
        // Exact size, 256 * 1024 = 262144 bytes, so a truncated or partial file fails here.
        assertEquals(256 * 1024, file.length());
        AliVideoPlayerActivity offline = open(AliVideoPlayerActivity.class, shadowOf(downloads).getNextStartedActivity());
        waitFor("played offline", () -> find(offline.findViewById(R.id.aliyunVodPlayerView), "\u25B6 第一讲 民法基本原则") != null);
    }

    @Test
    public void aDownloadTickedAndDeletedIsGoneFromTheListTheStoreAndTheDisk() {
        Context context = RuntimeEnvironment.getApplication();
        // Built by hand so this test skips the player UI and needs no course record in the store.
        AliyunDownloadMediaInfo info = new AliyunDownloadMediaInfo();
        info.setVid("vid802");
        info.setTitle("第二讲 民事法律关系");
        info.setPaths(new String[]{"法硕联考全程班", "2025", "基础精讲", "民法精讲"});
        // The directory is set before startDownload so the save path lands under the same
        // external-cache video folder as in the first test.
        AliyunDownloadManager.getInstance(context).setDownloadDir(context.getExternalCacheDir() + "/video");
        AliyunDownloadManager.getInstance(context).startDownload(info);
        GlobalPlayerConfig.mPath1 = "法硕联考全程班";
        GlobalPlayerConfig.mPath2 = "2025";
        GlobalPlayerConfig.mPath3 = "基础精讲";
        GlobalPlayerConfig.mPath4 = "民法精讲";
        DownloadAliplayActivity downloads = open(DownloadAliplayActivity.class, new Intent().putExtra("isShowComplete", true));
        View root = downloads.getWindow().getDecorView();
        waitFor("the download finished", () -> find(root, "第二讲 民事法律关系  已缓存") != null);
        // Read only after the completed row appears, since the existence check needs the finished
        // file.
        File file = new File(info.getSavePath());
        assertTrue(file.exists());

        ((ViewGroup) find(root, "第二讲 民事法律关系  已缓存").getParent()).getChildAt(0).performClick();
        // Delete acts on the ticked rows; the row's first child is clicked above, and the
        // confirmation dialog is then accepted.
        downloads.findViewById(R.id.alivc_tv_delete).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor("gone from the list", () -> find(root, "第二讲 民事法律关系") == null);
        // noneMatch also passes on an empty store, so this only proves vid802 was removed, not
        // that anything else remains.
        assertTrue(DatabaseManager.getInstance().selectAll().stream().noneMatch(d -> "vid802".equals(d.getVid())));
        assertFalse(file.exists());
    }
}
