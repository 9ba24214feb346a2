/*
 * Robolectric test of QuestionFragment. It hosts the fragment for id "301" in a bare
 * AppCompatActivity with saved credentials and waits for the server's questions to fill its
 * RecyclerView. It checks the first row, then asks a new question through the dialog and reopens
 * the fragment to see the count grow by one. await polls a condition while draining the main
 * looper, because answers come from other threads and are posted back to that looper.
 */
package com.solronia.yitongjiaoyu.ui.live;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.solronia.yitongjiaoyu.R;
import com.solronia.yitongjiaoyu.baselibrary.util.SharedpreferencesUtil;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import stubserver.TestServer;

/** The questions before a live class: the user's questions from the stand-in, and asking one. */
@RunWith(RobolectricTestRunner.class)
public class QuestionFragmentTest {

    @BeforeClass
    public static void startServer() throws Exception {
        // Fetched once before any test in the class, so the server is there before open() adds the
        // fragment.
        TestServer.get();
    }

    /**
     * Polls done up to 500 times, 20 ms apart (about 10 s at most), idling the main looper each
     * round so posted callbacks run. It returns quietly on timeout, so every caller asserts
     * afterwards.
     */
    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static RecyclerView open() throws InterruptedException {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // The credentials are stored before commitNow, so they are already saved when the fragment
        // is attached.
        SharedpreferencesUtil.saveUserName(host, "13800000001");
        SharedpreferencesUtil.savePassword(host, "yt123456");
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, QuestionFragment.newInstance("301")).commitNow();
        RecyclerView list = host.findViewById(R.id.recycler);
        await(() -> list.getAdapter().getItemCount() > 0);
        // RecyclerView creates its row views only during layout, and no layout pass reaches it
        // here, so it is measured and laid out by hand; without this getChildAt(0) would be null.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        return list;
    }

    @Test
    public void showsTheAnsweredQuestionAndKeepsANewOne() throws Exception {
        RecyclerView list = open();
        int asked = list.getAdapter().getItemCount(); // 1, and 2 after LiveDetailActivityTest asked in the same run
        assertEquals("[icon] 刑法总论讲到哪一章？", ((TextView) list.getChildAt(0).findViewById(R.id.question)).getText().toString());
        assertEquals("[icon] 讲到犯罪构成。", ((TextView) list.getChildAt(0).findViewById(R.id.reply)).getText().toString());

        ((android.view.View) list.getParent()).findViewById(R.id.ask).performClick();
        // The dialog's root view is taken so both the text box and the submit button can be looked
        // up from it.
        android.view.View popup = ShadowDialog.getLatestDialog().findViewById(R.id.editTextTextMultiLine).getRootView();
        ((EditText) popup.findViewById(R.id.editTextTextMultiLine)).setText("直播有回放吗？");
        popup.findViewById(R.id.button).performClick();
        // Waits for this exact toast text, so an earlier toast does not end the wait.
        await(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());

        // A second open builds a new activity and fragment, so the count comes from a fresh
        // request and shows that the server kept the question.
        RecyclerView again = open();
        await(() -> again.getAdapter().getItemCount() > asked);
        assertEquals(asked + 1, again.getAdapter().getItemCount());
    }
}
