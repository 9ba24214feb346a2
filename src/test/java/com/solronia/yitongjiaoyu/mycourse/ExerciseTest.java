/*
 * Covers a lesson's exercises under Robolectric: answering and submitting questions, the
 * all-records and wrong-only lists, deleting a wrong answer, saving the lecture PDF to MediaStore
 * Downloads, and the PDF document picker. Each test builds its screens fresh. Assertions read the
 * server's "exercise" store directly, so they check what the server kept as well as what is
 * displayed. The find helper here is package-visible and is also imported by DownloadTest.
 */
package com.solronia.yitongjiaoyu.mycourse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.fastjson.JSONObject;
import com.solronia.yitongjiaoyu.R;
import com.solronia.yitongjiaoyu.baselibrary.util.SharedpreferencesUtil;
import com.solronia.yitongjiaoyu.mycourse.ui.editandplay.MediaPlayJiangyiFragment;
import com.solronia.yitongjiaoyu.mycourse.ui.editandplay.VideoExamListActivityNew;
import com.solronia.yitongjiaoyu.mycourse.ui.editandplay.newSubjectActivity;
import com.solronia.yitongjiaoyu.ui.setting.PdfFindActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

import stubserver.StubServer;
import stubserver.TestServer;
import static stubserver.TestServer.waitFor;

/** A lesson's exercises, the records and wrong answers, and the lecture PDF, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class ExerciseTest {

    /**
     * Shared by every test; the "exercise" section of its store holds the answer records.
     */
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = TestServer.get();
    }

    /**
     * Runs before each test so every screen starts with the same saved account.
     */
    @Before
    public void signIn() {
        Context context = RuntimeEnvironment.getApplication();
        SharedpreferencesUtil.saveUserName(context, "13800000001");
        SharedpreferencesUtil.savePassword(context, "yt123456");
    }

    /** The shown text view below root whose text contains text. */
    static View find(View root, String text) {
        if (root instanceof TextView && ((TextView) root).getText().toString().contains(text) && root.isShown()) {
            return root;
        }
        // The instanceof test sits in the loop condition, so a plain View skips the loop and falls
        // through to null.
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = find(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * all true lists every record and false lists only the wrong ones, as the two lists in the
     * first test show; "lessionid" is the extra name as spelled.
     */
    private static VideoExamListActivityNew records(boolean all) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoExamListActivityNew.class)
                .putExtra("lessionid", "801").putExtra("isNeedGetAllPractice", all);
        return Robolectric.buildActivity(VideoExamListActivityNew.class, intent).setup().get();
    }

    @Test
    public void answersAreMarkedByTheServerKeptAsRecordsAndAWrongOneDeleted() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), newSubjectActivity.class).putExtra("id", "801");
        newSubjectActivity activity = Robolectric.buildActivity(newSubjectActivity.class, intent).setup().get();
        View root = activity.getWindow().getDecorView();
        // Options arrive from the server, so the test waits for the last option of the first
        // question before clicking anything.
        waitFor("the questions", () -> find(root, "C.公序良俗原则") != null);
        assertTrue(find(root, "1、 (单选题)民法的基本原则不包括") != null);
        ((View) find(root, "D.罪刑法定原则").getParent()).performClick();
        ((View) find(root, "A.出生").getParent()).performClick();
        ((View) find(root, "C.天气晴朗").getParent()).performClick();
        // Three option rows are ticked above: D for question 1 and A and C for question 2.
        activity.findViewById(R.id.submit).performClick();
        // peek leaves the intent in place so the next line can still consume it.
        waitFor("the records opened", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getBooleanExtra("isNeedGetAllPractice", false));

        VideoExamListActivityNew all = records(true);
        waitFor("both records", () -> find(all.getWindow().getDecorView(), "2、 下列属于民事法律事实的有") != null);
        assertTrue(find(all.getWindow().getDecorView(), "1、 民法的基本原则不包括") != null);

        // The wrong-only list is opened fresh, not filtered from the first one.
        VideoExamListActivityNew wrong = records(false);
        View list = wrong.getWindow().getDecorView();
        waitFor("the wrong answer", () -> find(list, "2、 下列属于民事法律事实的有") != null);
        // Question 1 was answered with D, so its record must not be listed as wrong.
        assertNull(find(list, "民法的基本原则不包括"));
        // Index 1 is question 2's record; its my_answer "AC" joins the two ticked options in
        // order. The object is held so the later check sees the delete.
        JSONObject record = server.store.getJSONObject("exercise").getJSONArray("records").getJSONObject(1);
        assertEquals("AC", record.getString("my_answer"));

        ((View) find(list, "2、 下列属于").getParent()).findViewById(R.id.del).performClick();
        waitFor("the wrong list emptied", () -> wrong.findViewById(R.id.no_tip).isShown());
        // Deleting from the wrong list clears the flag only; the count check below confirms both
        // records are still kept.
        assertFalse(record.getBooleanValue("wrong"));
        assertEquals(2, server.store.getJSONObject("exercise").getJSONArray("records").size());
    }

    @Test
    public void theLecturePdfIsDownloadedIntoTheDownloadFolder() throws Exception {
        // Collects whatever the fragment writes to the registered Downloads row.
        ByteArrayOutputStream saved = new ByteArrayOutputStream();
        // Robolectric's resolver hands this stream out for Downloads row "1", so the bytes land in
        // saved rather than on disk.
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver())
                .registerOutputStream(Uri.withAppendedPath(MediaStore.Downloads.EXTERNAL_CONTENT_URI, "1"), saved);
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, MediaPlayJiangyiFragment.newInstance("/uploads/handout/801.pdf", true)).commitNow();
        // ISO_8859_1 maps each byte to one char, so binary PDF bytes compare as text; waiting on
        // the trailer means the whole file has been written.
        waitFor("the PDF saved", () -> saved.toString(StandardCharsets.ISO_8859_1).endsWith("%%EOF\n"));
        assertTrue(saved.toString(StandardCharsets.ISO_8859_1).startsWith("%PDF-1.4"));
        // The viewer is shown and the empty tip hidden once the file is saved.
        assertTrue(host.findViewById(R.id.pdfView).isShown());
        assertFalse(host.findViewById(R.id.no_tip).isShown());
    }

    @Test
    public void aPdfPickedInTheDocumentPickerIsOpened() {
        PdfFindActivity activity = Robolectric.buildActivity(PdfFindActivity.class).setup().get();
        TestServer.assertShown(activity.findViewById(R.id.back), activity.findViewById(R.id.content),
                activity.findViewById(R.id.fileName), activity.findViewById(R.id.textView24));
        // Tapping the file name starts the system picker rather than opening a file.
        activity.findViewById(R.id.fileName).performClick();
        Intent picker = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker.getAction());
        assertEquals("application/pdf", picker.getType());
        Uri chosen = Uri.parse("content://com.android.externalstorage.documents/document/primary%3A801.pdf");
        // Feeds the chosen Uri back as the picker's result, as the system would after a pick.
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(chosen));
        // The picked document must be handed on unchanged in an ACTION_VIEW intent.
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(chosen, view.getData());
    }
}
