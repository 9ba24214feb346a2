/*
 * Drives the my-course screen, the lesson player and its notes and answers tabs under Robolectric
 * against the server from TestServer.get(). Tests pick a version and year, open the player, and
 * switch lessons, including a locked lesson that must not play. They also write a note, post a
 * follow-up, and ask a question with a photo taken through TestCamera. Assertions read the
 * "player" section of the server store through stored(), so each check confirms what the server
 * kept, not only what the screen shows. Popups are filled by typeInPopup, which needs the main
 * looper idled first so the dialog already exists.
 */
package com.solronia.yitongjiaoyu.mycourse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.alibaba.fastjson.JSONArray;
import com.aliyun.player.alivcplayerexpand.constants.GlobalPlayerConfig;
import com.solronia.yitongjiaoyu.R;
import com.solronia.yitongjiaoyu.baselibrary.util.Constants;
import com.solronia.yitongjiaoyu.baselibrary.util.SharedpreferencesUtil;
import com.solronia.yitongjiaoyu.mycourse.ui.classchoose.MyCourseActivity;
import com.solronia.yitongjiaoyu.mycourse.ui.editandplay.AliVideoPlayerActivity;
import com.solronia.yitongjiaoyu.mycourse.ui.editandplay.AnswerDetailActivity;
import com.solronia.yitongjiaoyu.mycourse.ui.editandplay.AnswerFragment;
import com.solronia.yitongjiaoyu.mycourse.ui.editandplay.NoteFragment;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;

import stubserver.StubServer;
import stubserver.TestCamera;
import stubserver.TestServer;
import static stubserver.TestServer.waitFor;

/** My courses, the lesson player, its notes and answers, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class PlayerTest {

    /**
     * Shared by every test; stored() reads its "player" section.
     */
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = TestServer.get();
    }

    @Before
    public void signIn() {
        // Runs before each test so every screen starts with the same saved account.
        Context context = RuntimeEnvironment.getApplication();
        SharedpreferencesUtil.saveUserName(context, "13800000001");
        SharedpreferencesUtil.savePassword(context, "yt123456");
    }

    /** The views below root that show this text. */
    private static View find(View root, String text) {
        if (root instanceof TextView && ((TextView) root).getText().toString().contains(text) && root.isShown()) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Read afresh on each call, so calls inside waitFor conditions see entries the server has
     * added since.
     */
    private static JSONArray stored(String name) {
        return server.store.getJSONObject("player").getJSONArray(name);
    }

    /**
     * commitNow attaches the fragment synchronously, so its views can be found as soon as this
     * returns.
     */
    private static AppCompatActivity host(Fragment fragment) {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return host;
    }

    /** Typing into the open bottom popup and pressing its button. */
    private static void typeInPopup(String text) {
        Dialog popup = ShadowDialog.getLatestDialog();
        ((EditText) popup.findViewById(R.id.editText)).setText(text);
        popup.findViewById(R.id.button).performClick();
    }

    /** 法硕联考全程班's my-course screen, once the first version and year list their subjects. */
    private static MyCourseActivity openMyCourse() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyCourseActivity.class)
                .putExtra("title", "法硕联考全程班").putExtra("id", "201");
        MyCourseActivity activity = Robolectric.buildActivity(MyCourseActivity.class, intent).setup().get();
        waitFor("the subjects of the first version and year", () -> find(activity.getWindow().getDecorView(), "民法精讲") != null);
        return activity;
    }

    @Test
    public void myCourseShowsItsSubjectsAndOpensThePlayerWithStsCredentials() throws Exception {
        MyCourseActivity activity = openMyCourse();
        View root = activity.getWindow().getDecorView();
        assertEquals("基础精讲", ((TextView) activity.findViewById(R.id.course_title)).getText().toString());
        assertEquals("2025", ((TextView) activity.findViewById(R.id.year)).getText().toString());
        TestServer.assertShown(activity.findViewById(R.id.course_title), activity.findViewById(R.id.year), find(root, "民法精讲"));

        // Cleared so the STS. check after the click proves the click fetched a new key.
        GlobalPlayerConfig.mStsAccessKeyId = null;
        ((View) find(root, "民法精讲").getParent()).performClick();
        // peek leaves the intent in place so the next line can consume it.
        waitFor("the player opened", () -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent player = shadowOf(activity).getNextStartedActivity();
        assertEquals("501", player.getStringExtra("classid"));
        assertEquals(AliVideoPlayerActivity.From.MySpinner, player.getSerializableExtra("from"));
        // The key is set as a side effect of opening the course, not carried in the intent.
        assertTrue(GlobalPlayerConfig.mStsAccessKeyId.startsWith("STS."));
    }

    @Test
    public void anotherVersionChosenAfterAnOlderYearShowsItsOwnFirstYear() throws Exception {
        MyCourseActivity activity = openMyCourse();
        View root = activity.getWindow().getDecorView();
        // The year dialog is the latest one shown, so its 2024 row is searched in that window.
        activity.findViewById(R.id.year).performClick();
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "2024").performClick();
        waitFor("the subjects of 2024", () -> find(root, "刑法精讲") != null);
        activity.findViewById(R.id.course_title).performClick();
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "冲刺串讲").performClick();
        waitFor("the subjects of 冲刺串讲", () -> find(root, "民法冲刺") != null);
        // Choosing another version after picking 2024 resets the year to that version's own first
        // year, 2025, instead of keeping 2024.
        assertEquals("2025", ((TextView) activity.findViewById(R.id.year)).getText().toString());
    }

    @Test
    public void playerListsTheLessonsPlaysTheChosenOneAndRecordsIt() throws Exception {
        // The player is opened directly, so the key and play type are preset here.
        GlobalPlayerConfig.mStsAccessKeyId = "STS.test";
        GlobalPlayerConfig.mCurrentPlayType = GlobalPlayerConfig.PLAYTYPE.STS;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AliVideoPlayerActivity.class)
                .putExtra("classid", "501").putExtra("classtype", "31").putExtra("subid", "11")
                .putExtra("gClassID", "401").putExtra("topClassID", "201")
                .putExtra("from", AliVideoPlayerActivity.From.MySpinner);
        AliVideoPlayerActivity activity = Robolectric.buildActivity(AliVideoPlayerActivity.class, intent).setup().get();
        View player = activity.findViewById(R.id.aliyunVodPlayerView);
        // The first lesson starts without a tap once the lesson list has loaded.
        waitFor("the first lesson plays", () -> find(player, "\u25B6 第一讲 民法基本原则") != null);
        // The quotes around 801 make this match the exact JSON string, not a longer id that merely
        // contains it.
        waitFor("its study record", () -> stored("studylog").toJSONString().contains("\"801\""));

        View list = activity.findViewById(R.id.listView);
        TestServer.assertShown(find(list, "第二讲 民事法律关系"));
        ((View) find(list, "第二讲 民事法律关系").getParent()).performClick();
        // Checked with no wait, so the switch to the tapped lesson is expected to happen within
        // the click.
        assertTrue(find(player, "\u25B6 第二讲 民事法律关系") != null);
        waitFor("the second lesson's study record", () -> stored("studylog").toJSONString().contains("\"802\""));

        ((View) find(list, "第三讲 物权变动").getParent()).performClick();
        // The third lesson is refused with this toast and the second keeps playing, as the next
        // line checks.
        assertEquals("需要购买课程才能播放哦！", ShadowToast.getTextOfLatestToast());
        assertTrue(find(player, "\u25B6 第二讲 民事法律关系") != null);
    }

    @Test
    public void aNoteWrittenIsKeptAndShown() throws Exception {
        AppCompatActivity host = host(NoteFragment.newInstance("501", true));
        View fab = host.findViewById(R.id.floatingActionButton);
        // Clicking before a listener is set would do nothing, so the test waits until the button
        // has one.
        waitFor("no note yet", fab::hasOnClickListeners);
        fab.performClick();
        // Runs the posted work so the popup exists before typeInPopup reads the latest dialog.
        shadowOf(Looper.getMainLooper()).idle();
        typeInPopup("诚信原则是帝王条款");
        waitFor("the note shown", () -> find(host.getWindow().getDecorView(), "诚信原则是帝王条款") != null);
        // The note is stored under the account saved in signIn.
        assertEquals("13800000001", stored("notes").getJSONObject(0).getString("username"));
    }

    @Test
    public void answersListedAFollowUpShownAndAQuestionWithItsPictureKept() throws Exception {
        AppCompatActivity host = host(AnswerFragment.newInstance("501", true));
        View root = host.getWindow().getDecorView();
        waitFor("the answered question", () -> find(root, "诚实信用原则适用于哪些情形") != null);
        TestServer.assertShown(find(root, "诚实信用原则适用于哪些情形"), host.findViewById(R.id.floatingActionButton));
        ((View) find(root, "诚实信用原则适用于哪些情形").getParent()).performClick();
        // The row opens the detail screen for the question's id, 901.
        Intent detail = shadowOf(host).getNextStartedActivity();
        assertEquals("901", detail.getStringExtra("id"));

        AnswerDetailActivity activity = Robolectric.buildActivity(AnswerDetailActivity.class, detail).setup().get();
        waitFor("the teacher's answer", () -> find(activity.getWindow().getDecorView(), "张老师：适用于民事活动的全过程。") != null);
        TestServer.assertShown(activity.findViewById(R.id.toolbar), activity.findViewById(R.id.userContent),
                activity.findViewById(R.id.contentTextView));
        activity.findViewById(R.id.contentTextView).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        typeInPopup("那么合同订立时呢？");
        // The teacher's answer above uses a full-width colon and this follow-up an ASCII one; each
        // must match exactly.
        waitFor("the follow-up shown", () -> find(activity.getWindow().getDecorView(), "王同学:那么合同订立时呢？") != null);

        // a question with a photo (拍照) from the answers page's popup
        TestCamera.install();
        // The answers page's floating button opens the question popup.
        host.findViewById(R.id.floatingActionButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Kept in a local because the photo chooser opened next becomes the latest dialog.
        Dialog popup = ShadowDialog.getLatestDialog();
        popup.findViewById(R.id.imageView).performClick();
        // Item 0 is the photo option of the chooser, as the comment above the camera install says.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        TestCamera.takePhoto(host);
        ((EditText) popup.findViewById(R.id.title)).setText("合同");
        ((EditText) popup.findViewById(R.id.editText)).setText("合同何时成立？");
        popup.findViewById(R.id.button).performClick();
        waitFor("the question kept", () -> stored("questions").toJSONString().contains("合同何时成立？"));
        // The newest question is the last entry; its first picurl is a path fetched under
        // URL_BASE_HEAD_B.
        String url = stored("questions").getJSONObject(stored("questions").size() - 1).getJSONArray("picurl").getString(0);
        try (InputStream in = new URL(Constants.URL_BASE_HEAD_B + url).openStream()) {
            // A 90 px width proves the uploaded photo was stored and can be decoded, not just that
            // its path was recorded.
            assertEquals(90, BitmapFactory.decodeStream(in).getWidth());
        }
    }
}
