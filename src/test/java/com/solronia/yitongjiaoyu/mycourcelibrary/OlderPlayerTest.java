/*
 * Exercises the older lesson player against the StubServer. The pickers lead from exam type and
 * class to a year's lessons and start AliPlayActivity. The player is covered with its study
 * records, back handling, and the download offered by its more panel. The download list, level
 * picker and lesson list then play or delete a downloaded file. signIn runs before every test so
 * the signed-in user, device id and server macid agree, and find locates views by text to reach
 * adapter rows and dialog items that have no known id.
 */
package com.solronia.yitongjiaoyu.mycourcelibrary;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static stubserver.TestServer.waitFor;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.aliyun.vodplayer.downloader.AliyunDownloadManager;
import com.aliyun.vodplayer.downloader.AliyunDownloadMediaInfo;
import com.aliyun.vodplayerview.constants.PlayParameter;
import com.aliyun.vodplayerview.view.download.DownloadDataProvider;
import com.aliyun.vodplayerview.widget.AliyunVodPlayerView;
import com.solronia.yitongjiaoyu.baselibrary.util.CommonUtils;
import com.solronia.yitongjiaoyu.baselibrary.util.SharedpreferencesUtil;
import com.solronia.yitongjiaoyu.mycourcelibrary.ui.Video3Activity;
import com.solronia.yitongjiaoyu.mycourcelibrary.ui.classchoose.MySpinnerActivity;
import com.solronia.yitongjiaoyu.mycourcelibrary.ui.down.DownloadSpinner;
import com.solronia.yitongjiaoyu.mycourse.bean.SubjectBean;
import com.solronia.yitongjiaoyu.mycourcelibrary.ui.down.service.DownloadAliPlayService;
import com.solronia.yitongjiaoyu.mycourcelibrary.ui.editandplay.AliPlayActivity;
import com.solronia.yitongjiaoyu.mycourcelibrary.ui.editandplay.DownloadAliplayActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.time.Duration;

import stubserver.StubServer;
import stubserver.TestServer;

/** The older player generation: lesson pickers, the player and downloads, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class OlderPlayerTest {

    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = TestServer.get();
    }

    @Before
    public void signIn() {
        Context context = RuntimeEnvironment.getApplication();
        SharedpreferencesUtil.saveUserName(context, "13800000001");
        SharedpreferencesUtil.savePassword(context, "yt123456");
        // After ANDROID_ID is fixed, the user's macid on the server is set to what
        // CommonUtils.getImei then returns, so both sides hold the same value for the whole test.
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ANDROID_ID, "older-player-device");
        server.user("13800000001").put("macid", CommonUtils.getImei(context));
    }

    /**
     * Depth-first in child order: returns the first TextView whose text contains the given text,
     * or null. It matches substrings, so a search for 下载 can also hit 查看下载, and the first match in
     * tree order wins.
     */
    private static View find(View root, String text) {
        if (root instanceof TextView && ((TextView) root).getText().toString().contains(text)) {
            return root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = find(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        // setClass replaces any component already in the intent, so intents taken from
        // getNextStartedActivity can be opened as the given type.
        return Robolectric.buildActivity(type, intent.setClass(RuntimeEnvironment.getApplication(), type)).setup().get();
    }

    @Test
    public void pickersLeadFromExamTypeToTheLessonsOfAYearAndOpenThePlayer() {
        MySpinnerActivity spinner = open(MySpinnerActivity.class, new Intent());
        View root = spinner.getWindow().getDecorView();
        // The year's title shows only after the exam type, class and year requests have all
        // answered.
        waitFor("exam type, class and the subject's year", () -> find(root, "2025 民法精讲") != null);
        assertTrue(find(root.findViewById(R.id.spinner), "法硕联考全程班") != null);
        assertTrue(find(root.findViewById(R.id.spinner1), "基础精讲") != null);
        ListView list = root.findViewById(R.id.mycourse_list);
        // The list order is not assumed; the row whose title starts with 2025 is the one tapped.
        int row = ((SubjectBean.Data) list.getItemAtPosition(0)).title.startsWith("2025") ? 0 : 1;
        list.performItemClick(list.getChildAt(row), row, row);
        // peek waits without consuming; getNextStartedActivity then takes the intent for the
        // checks.
        waitFor("the player started", () -> shadowOf(spinner).peekNextStartedActivity() != null);
        Intent player = shadowOf(spinner).getNextStartedActivity();
        assertEquals(AliPlayActivity.class.getName(), player.getComponent().getClassName());
        // The player receives every lesson's video id and lesson id for that year, in order.
        assertArrayEquals(new String[]{"vid801", "vid802", "vid803"}, player.getStringArrayExtra("videoIds"));
        assertArrayEquals(new String[]{"801", "802", "803"}, player.getStringArrayExtra("Ids"));
        // PlayParameter holds the access key id statically; it must begin with STS. by the time
        // the player is opened.
        assertTrue(PlayParameter.PLAY_PARAM_AK_ID.startsWith("STS."));
    }

    @Test
    public void theLessonsOfEveryYearAndTypeOfferedPlay() {
        MySpinnerActivity spinner = open(MySpinnerActivity.class, new Intent());
        View root = spinner.getWindow().getDecorView();
        waitFor("the year 2024", () -> find(root, "2024 刑法精讲") != null);
        ListView list = root.findViewById(R.id.mycourse_list);
        int row = ((SubjectBean.Data) list.getItemAtPosition(0)).title.startsWith("2024") ? 0 : 1;
        list.performItemClick(list.getChildAt(row), row, row);
        waitFor("the player of 2024", () -> shadowOf(spinner).peekNextStartedActivity() != null);
        Intent of2024 = shadowOf(spinner).getNextStartedActivity();
        assertArrayEquals(new String[]{"vid804"}, of2024.getStringArrayExtra("videoIds"));

        ((Spinner) root.findViewById(R.id.spinner1)).setSelection(1); // 冲刺串讲
        // Requiring a count of exactly 1 makes sure the tap below lands on the only row of the new
        // type.
        waitFor("the type 冲刺串讲", () -> find(root, "2025 民法冲刺") != null && list.getCount() == 1);
        list.performItemClick(list.getChildAt(0), 0, 0);
        waitFor("the player of 冲刺串讲", () -> shadowOf(spinner).peekNextStartedActivity() != null);
        Intent ofSprint = shadowOf(spinner).getNextStartedActivity();
        assertArrayEquals(new String[]{"vid805"}, ofSprint.getStringArrayExtra("videoIds"));
        handoutOpens(of2024, "804.pdf");
        handoutOpens(ofSprint, "805.pdf");
    }

    /** The player opened as the pickers open it fetches its lesson's handout for the handout tab. */
    private static void handoutOpens(Intent intent, String name) {
        ActivityController<AliPlayActivity> player = Robolectric.buildActivity(AliPlayActivity.class, intent).setup();
        // The handout is expected as a PDF named after the lesson id, under
        // yitongjiaoyu/jiangyiPDF on external storage; any non-zero length means it was written.
        File pdf = new File(Environment.getExternalStorageDirectory(), "yitongjiaoyu/jiangyiPDF/" + name);
        waitFor("the handout " + name, () -> pdf.length() > 0);
        // Each player is destroyed so it does not keep running into the next handout check or
        // later tests.
        player.pause().stop().destroy();
    }

    @Test
    public void thePlayerPlaysALessonAndRecordsHowFarItWasPlayedWhenAnotherIsChosen() {
        // length 90 is passed in as the played length; switching away from lesson 801 must record
        // it as playlength 90 with topclassid 201.
        AliPlayActivity player = open(AliPlayActivity.class, new Intent().putExtra("type", "vidsts")
                .putExtra("videoIds", new String[]{"vid801", "vid802"}).putExtra("Ids", new String[]{"801", "802"})
                .putExtra("titles", new String[]{"第一讲 民法基本原则", "第二讲 民事法律关系"})
                .putExtra("topClassid", "201").putExtra("classid", "501").putExtra("length", "90"));
        View root = player.getWindow().getDecorView();
        // The player view shows the vid as text once that lesson plays, and the waits look for
        // that text.
        waitFor("the first lesson playing", () -> find(root.findViewById(R.id.video_view), "vid801") != null);
        ListView lessons = root.findViewById(R.id.mediaplay_videolist);
        lessons.performItemClick(lessons.getChildAt(1), 1, 1);
        waitFor("the second lesson playing", () -> find(root.findViewById(R.id.video_view), "vid802") != null);
        waitFor("the study record", () -> server.store.getJSONObject("player").getJSONArray("studylog").stream()
                .anyMatch(r -> "801".equals(((JSONObject) r).getString("lessionid"))
                        && "90".equals(((JSONObject) r).getString("playlength"))
                        && "201".equals(((JSONObject) r).getString("topclassid"))));
    }

    /** A lesson of course 501 as the lesson pickers open it in the player. */
    private static Intent lesson(String vid, String id) {
        return new Intent(RuntimeEnvironment.getApplication(), AliPlayActivity.class).putExtra("type", "vidsts")
                .putExtra("videoIds", new String[]{vid}).putExtra("Ids", new String[]{id})
                .putExtra("titles", new String[]{vid}).putExtra("topClassid", "201").putExtra("classid", "501");
    }

    /** The signed-in user's study record of the lesson on the stand-in. */
    private static JSONObject studyRecord(String lessonId) {
        // Filters the studylog array by lesson id and this user, returning the first match or null
        // when none exists yet.
        return (JSONObject) server.store.getJSONObject("player").getJSONArray("studylog").stream()
                .filter(r -> lessonId.equals(((JSONObject) r).getString("lessionid"))
                        && "13800000001".equals(((JSONObject) r).getString("username"))).findFirst().orElse(null);
    }

    @Test
    public void aLessonPlayedForSomeSecondsAndLeftIsRecordedThereAndResumesThere() {
        ActivityController<AliPlayActivity> played = Robolectric.buildActivity(AliPlayActivity.class, lesson("vid803", "803")).setup();
        View video = played.get().findViewById(R.id.video_view);
        waitFor("the lesson playing", () -> find(video, "\u25B6 vid803") != null);
        // Advancing the main looper clock by seven seconds lets the player count seven seconds
        // played.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7));
        played.pause().stop().destroy();
        // The record is written as the player closes, so the wait needs a playlength of at least
        // 7.
        waitFor("the study record", () -> studyRecord("803") != null && Integer.parseInt(studyRecord("803").getString("playlength")) >= 7);

        String seconds = studyRecord("803").getString("playlength"); // the study history hands it to the player
        ActivityController<AliPlayActivity> again = Robolectric.buildActivity(AliPlayActivity.class, lesson("vid803", "803").putExtra("length", seconds)).setup();
        AliyunVodPlayerView view = again.get().findViewById(R.id.video_view);
        waitFor("the lesson playing again", () -> find(view, "\u25B6 vid803") != null);
        // getCurrentPosition is in milliseconds, so a recorded 7 seconds requires a position of at
        // least 7000.
        assertTrue(view.getCurrentPosition() >= Integer.parseInt(seconds) * 1000);
        again.pause().stop().destroy(); // a player left open would take the next test's lesson switches
    }

    @Test
    public void backLeavesThePlayer() {
        ActivityController<AliPlayActivity> player = Robolectric.buildActivity(AliPlayActivity.class, lesson("vid801", "801")).setup();
        // Both key down and key up are sent, as a real back press produces them; the activity must
        // finish from the pair.
        player.get().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        player.get().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(player.get().isFinishing());
        player.pause().stop().destroy();
    }

    @Test
    public void moreOpensThePanelWhoseDownloadStartsADownloadShownInMyDownloads() {
        // Storage permissions are granted up front because the download is saved to external
        // storage.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        SharedpreferencesUtil.saveLevelName1(RuntimeEnvironment.getApplication(), "法硕联考全程班"); // the levels of the lesson, as its pickers keep them
        SharedpreferencesUtil.saveLevelName2(RuntimeEnvironment.getApplication(), "基础精讲");
        SharedpreferencesUtil.saveLevelName4(RuntimeEnvironment.getApplication(), "2025 民法精讲");
        ActivityController<AliPlayActivity> player = Robolectric.buildActivity(AliPlayActivity.class, lesson("vid803", "803")).setup();
        View video = player.get().findViewById(R.id.video_view);
        waitFor("the lesson playing", () -> find(video, "\u25B6 vid803") != null);
        find(video, "更多").performClick();
        View panel = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // The more panel must offer the 1.25x speed option.
        assertTrue(find(panel, "1.25x") != null);
        // The first 下载 is the panel's entry; the second, in the dialog it opens, starts the
        // download.
        find(panel, "下载").performClick();
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "下载").performClick();

        DownloadAliplayActivity downloads = open(DownloadAliplayActivity.class, new Intent());
        // A row in the download list shows the title and the progress together as one text.
        waitFor("the download in my downloads", () -> find(downloads.getWindow().getDecorView(), "第三讲 物权变动  Complete 100%") != null);
        // The saved file must be exactly 262144 bytes, which is 256 * 1024.
        assertEquals(256 * 1024, new File(DownloadDataProvider.getSingleton(downloads).getAllDownloadMediaInfo().stream()
                .filter(i -> "vid803".equals(i.getVid())).findFirst().get().getSavePath()).length());
        // After reopening the panel, its 查看下载 dialog must list the same finished download.
        find(video, "更多").performClick();
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "下载").performClick();
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "查看下载").performClick();
        assertTrue(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "第三讲 物权变动  Complete 100%") != null);
        downloads.findViewById(R.id.btn).performClick();
        // btn leads to the level picker; open runs its started intent as DownloadSpinner, and the
        // chosen level then opens Video3Activity the same way.
        DownloadSpinner levels = open(DownloadSpinner.class, shadowOf(downloads).getNextStartedActivity());
        find(levels.findViewById(R.id.recyclerview), "2025 民法精讲").performClick();
        Video3Activity videos = open(Video3Activity.class, shadowOf(levels).getNextStartedActivity());
        assertTrue(find(videos.findViewById(R.id.video_list), "第三讲 物权变动") != null);
        ((View) find(videos.findViewById(R.id.video_list), "第三讲 物权变动").getParent().getParent()).performLongClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // A long click on the row's grandparent followed by the confirm button deletes the
        // download; the looper run applies the removal before the row is searched for.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(find(videos.findViewById(R.id.video_list), "第三讲 物权变动") == null);
        player.pause().stop().destroy();
    }

    @Test
    public void aWaitingDownloadIsFetchedFromTheServerWhenTapped() {
        Context context = RuntimeEnvironment.getApplication();
        // The download is registered with both the download manager and DownloadDataProvider, so
        // it is listed as waiting.
        AliyunDownloadMediaInfo info = new AliyunDownloadMediaInfo();
        info.setVid("vid802");
        info.setTitle("第二讲 民事法律关系");
        info.setSavePath(new File(context.getExternalCacheDir(), "old/vid802.mp4").getPath());
        AliyunDownloadManager.getInstance(context).addDownloadMedia(info);
        DownloadDataProvider.getSingleton(context).addDownloadMediaInfo(info);
        DownloadAliplayActivity downloads = open(DownloadAliplayActivity.class, new Intent());
        View root = downloads.getWindow().getDecorView();
        ((View) find(root, "第二讲 民事法律关系").getParent()).performClick();
        // Tapping the waiting row fetches it from the server until the row reads Complete 100%.
        waitFor("the download complete", () -> find(root, "第二讲 民事法律关系  Complete 100%") != null);
        assertEquals(256 * 1024, new File(info.getSavePath()).length());

        // This preferences JSON records the finished vid with its three levels, which the level
        // picker and lesson list read.
        SharedpreferencesUtil.saveDownCompleteVideo(context, "[{\"vid\":\"vid802\",\"lev1\":\"法硕联考全程班\","
                + "\"lev2\":\"基础精讲\",\"lev4\":\"2025 民法精讲\",\"id\":1}]");
        root.findViewById(R.id.btn).performClick();
        DownloadSpinner levels = open(DownloadSpinner.class, shadowOf(downloads).getNextStartedActivity());
        waitFor("the lesson list level", () -> find(levels.findViewById(R.id.recyclerview), "2025 民法精讲") != null);
        find(levels.findViewById(R.id.recyclerview), "2025 民法精讲").performClick();
        Video3Activity videos = open(Video3Activity.class, shadowOf(levels).getNextStartedActivity());
        ((View) find(videos.findViewById(R.id.video_list), "第二讲 民事法律关系").getParent().getParent()).performClick();
        // The play intent is taken from the application's shadow; its url must be the local save
        // path.
        Intent play = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(info.getSavePath(), play.getStringExtra("url"));
    }

    @Test
    public void theServiceDownloadsAVideoAndKeepsItAmongTheFinishedOnes() {
        Context context = RuntimeEnvironment.getApplication();
        // startCommand(0, 1) delivers the intent with no flags and start id 1; downloadvid names
        // the lesson to fetch.
        Robolectric.buildService(DownloadAliPlayService.class, new Intent().putExtra("downloadvid", "vid803"))
                .create().startCommand(0, 1);
        // The service lists the finished vid in getDownPlay, and the file itself is saved in the
        // external cache as video/vid803_HD.mp4.
        waitFor("the download kept", () -> SharedpreferencesUtil.getDownPlay(context).contains("vid803"));
        assertEquals(256 * 1024, new File(context.getExternalCacheDir(), "video/vid803_HD.mp4").length());
    }
}
