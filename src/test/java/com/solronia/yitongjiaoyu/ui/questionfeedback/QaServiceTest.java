/*
 * Robolectric tests of the Q&A screens, driven through their real layouts against the StubServer
 * that TestServer returns. Before each test, logIn saves the credentials, fixes ANDROID_ID and
 * writes the device id that CommonUtils.getImei derives into the user's server record, so the
 * stored macid matches this device. The test chains the screens itself: next waits for the intent
 * an activity started, and the test then builds the target activity from that intent. tap and
 * position find list rows by the text in R.id.tittle, because the rows arrive asynchronously.
 */
package com.solronia.yitongjiaoyu.ui.questionfeedback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.solronia.yitongjiaoyu.R;
import com.solronia.yitongjiaoyu.baselibrary.util.CommonUtils;
import com.solronia.yitongjiaoyu.baselibrary.util.SharedpreferencesUtil;

import java.io.ByteArrayInputStream;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;
import stubserver.TestServer;

/** The Q&A service: asking in a chosen subject with a picture, my questions, rating and following up an answer. */
@RunWith(RobolectricTestRunner.class)
public class QaServiceTest {

    /**
     * Shared by all tests; logIn writes into its user records, so changes made by one test remain
     * for later ones.
     */
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = TestServer.get();
    }

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    @Before
    public void logIn() {
        SharedpreferencesUtil.saveUserName(app(), "13800000001");
        SharedpreferencesUtil.savePassword(app(), "yt123456");
        // A fixed ANDROID_ID gives getImei a stable value, which is then stored as the user's
        // macid.
        Settings.Secure.putString(app().getContentResolver(), Settings.Secure.ANDROID_ID, "qa-test-device");
        server.user("13800000001").put("macid", CommonUtils.getImei(app()));
    }

    /**
     * Idles the main looper after the click, so work the click posted runs before the test goes
     * on.
     */
    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Intent next(Activity activity, Class<?> type) {
        // A one-element array lets the lambda keep the intent it polled. getNextStartedActivity
        // removes the intent it returns, so a second call would not see it again.
        Intent[] started = new Intent[1];
        TestServer.waitFor(type.getSimpleName(), () -> (started[0] = shadowOf(activity).getNextStartedActivity()) != null);
        assertEquals(type.getName(), started[0].getComponent().getClassName());
        return started[0];
    }

    /** Taps the row of the list that shows this text (once the list holds it). */
    private static void tap(ListView list, String text) {
        TestServer.waitFor(text, () -> position(list, text) >= 0);
        int position = position(list, text);
        // A fresh row view is built from the adapter, and position is passed as both position and
        // id, so the click reaches the list's item click listener.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
    }

    /**
     * Builds each row view anew and reads its R.id.tittle text; returns -1 when no row matches,
     * which includes an adapter that is still empty.
     */
    private static int position(ListView list, String text) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            TextView row = list.getAdapter().getView(i, null, list).findViewById(R.id.tittle);
            if (text.equals(row.getText().toString())) return i;
        }
        return -1;
    }

    @Test
    public void aQuestionWithAPictureIsAskedInTheChosenSubjectAndListed() {
        QuestionActivity entry = Robolectric.buildActivity(QuestionActivity.class).setup().get();
        TestServer.assertShown(entry.findViewById(R.id.back_iv), entry.findViewById(R.id.toolbar_title),
                entry.findViewById(R.id.now_ask), entry.findViewById(R.id.my_question), entry.findViewById(R.id.feedback_crash),
                entry.findViewById(R.id.feedback_idea), entry.findViewById(R.id.feedback_other));
        click(entry, R.id.now_ask);
        Activity choose = Robolectric.buildActivity(QuestionAnswerActivity.class, next(entry, QuestionAnswerActivity.class)).setup().get();
        // The subject list is used only after the groups have loaded with the first group at row
        // 0.
        TestServer.waitFor("the groups", () -> position(choose.findViewById(R.id.class_list), "法律硕士") == 0);
        tap(choose.findViewById(R.id.subject_list), "建设工程经济");
        Intent edit = next(choose, QuestionEditActivity.class);
        // Tapping the subject hands its id and the user's score to the edit screen as extras, here
        // 101 and 30.
        assertEquals("101", edit.getStringExtra("subjectid"));
        assertEquals(30, edit.getIntExtra("myscore", 0));

        QuestionEditActivity ask = Robolectric.buildActivity(QuestionEditActivity.class, edit).setup().get();
        Uri picture = Uri.parse("content://media/external/images/media/7");
        // Bytes are registered under the content URI so the activity can open the picked picture
        // from the content resolver.
        shadowOf(app().getContentResolver()).registerInputStream(picture, new ByteArrayInputStream("a picture".getBytes()));
        click(ask, R.id.question_photo_iv);
        // The picker request is answered with that URI as its data, as if the gallery had returned
        // it.
        shadowOf(ask).receiveResult(shadowOf(ask).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(picture));
        assertEquals(View.VISIBLE, ask.findViewById(R.id.question_photo_iv2).getVisibility());
        ((EditText) ask.findViewById(R.id.question_titlle_et)).setText("利率和折现率");
        ((EditText) ask.findViewById(R.id.question_content_et)).setText("两者有什么区别？");
        // Two taps on the reward field bring the offered score to 10 points.
        click(ask, R.id.question_usescore_tv);
        click(ask, R.id.question_usescore_tv);
        assertEquals("悬赏积分：10", ((TextView) ask.findViewById(R.id.question_usescore_tv)).getText().toString());
        click(ask, R.id.ask_question_btn);
        // The edit screen finishing itself is taken as the sign that the question was sent.
        TestServer.waitFor("the question sent", ask::isFinishing);

        // The entry activity is still alive, so its my-question button starts the list screen.
        click(entry, R.id.my_question);
        Activity mine = Robolectric.buildActivity(QuestionListActivity.class, next(entry, QuestionListActivity.class)).setup().get();
        // Row 0 is required, so the new question must come first in the list.
        TestServer.waitFor("my new question", () -> position(mine.findViewById(R.id.my_question_list), "利率和折现率") == 0);
    }

    @Test
    public void anAnswerIsRatedAndFollowedUpAndBothAreKept() {
        Activity mine = Robolectric.buildActivity(QuestionListActivity.class).setup().get();
        // Depends on the logged-in user already having a question with this title on the server.
        tap(mine.findViewById(R.id.my_question_list), "现值怎么算");
        Activity detail = Robolectric.buildActivity(QuestionFeedbackDetailActivity.class, next(mine, QuestionFeedbackDetailActivity.class)).setup().get();
        assertEquals("用 100 除以 (1+10%)。", ((TextView) detail.findViewById(R.id.question_answer_tv)).getText().toString());

        ((RadioGroup) detail.findViewById(R.id.group)).check(R.id.satisfaction);
        click(detail, R.id.evaluate_btn);
        // The rating label is waited on by visibility, because the rating is saved asynchronously.
        TestServer.waitFor("the rating", () -> detail.findViewById(R.id.pj_tv).isShown());
        assertEquals("评价：满意", ((TextView) detail.findViewById(R.id.pj_tv)).getText().toString());
        click(detail, R.id.reply_btn);
        ((EditText) detail.findViewById(R.id.question_add_et)).setText("n 按年还是按月算？");
        click(detail, R.id.add_sub_btn);
        ListView replies = detail.findViewById(R.id.replay_list);
        // One row in the reply list means the follow-up was posted and listed.
        TestServer.waitFor("the follow-up", () -> replies.getAdapter().getCount() == 1);

        // A fresh list screen loads again from the server, so its extras show what was stored. The
        // satisfied choice comes back as pjscore "2" and the follow-up text as content2.
        Activity again = Robolectric.buildActivity(QuestionListActivity.class).setup().get();
        tap(again.findViewById(R.id.my_question_list), "现值怎么算");
        Intent reopened = next(again, QuestionFeedbackDetailActivity.class);
        assertEquals("2", reopened.getStringExtra("pjscore"));
        assertEquals("n 按年还是按月算？", reopened.getStringExtra("content2"));
        Activity shown = Robolectric.buildActivity(QuestionFeedbackDetailActivity.class, reopened).setup().get();
        // With a rating stored, the rating controls stay hidden and the follow-up list is shown.
        assertEquals(View.GONE, shown.findViewById(R.id.pingjia_ll).getVisibility());
        assertTrue(shown.findViewById(R.id.replay_list).isShown());
    }
}
