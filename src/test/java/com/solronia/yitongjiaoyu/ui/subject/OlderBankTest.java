/*
 * Robolectric tests that drive the older subject screens and the shake screen against a stub
 * server shared by the whole class. Each test first adds its own user straight to the server's
 * store and saves the same name and password in preferences. It then builds an activity and polls
 * with TestServer.waitFor until the views filled from the server's responses appear. open taps
 * down the tree by title and returns the ChoiceActivity intent the last tap starts, and
 * emptyKindEmptiesTheTree then switches kinds and back. The record test seeds a hand-in and a
 * favourite through HttpUtils before it opens any tab.
 */
package com.solronia.yitongjiaoyu.ui.subject;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.jaredrummler.materialspinner.MaterialSpinner;
import com.solronia.yitongjiaoyu.R;
import com.solronia.yitongjiaoyu.baselibrary.bean.AnswerBean;
import com.solronia.yitongjiaoyu.baselibrary.http.HttpUtils;
import com.solronia.yitongjiaoyu.baselibrary.util.SharedpreferencesUtil;
import com.solronia.yitongjiaoyu.baselibrary.widget.CustomTabView;

import java.lang.ref.Reference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

import stubserver.StubServer;
import stubserver.TestServer;

/** The older question bank (SubjectActivity and its tabs) and shake for a question, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class OlderBankTest {

    /**
     * Set once in startServer and shared by all tests; logIn adds one user per call to its users
     * array, so each test passes a username no other test uses.
     */
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = TestServer.get();
    }

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** A new user of the stand-in, logged in on the app's side. */
    private static String logIn(String username) {
        JSONObject user = new JSONObject();
        user.put("username", username);
        user.put("passwd", "pw123456");
        user.put("macid", "");
        // The user is written into the server's data directly rather than registered through the
        // app, so it exists before any screen asks for it.
        server.store.getJSONArray("users").add(user);
        // Storing the same name and password on the app's side pairs the activities' requests with
        // the record just added to the server.
        SharedpreferencesUtil.saveUserName(app(), username);
        SharedpreferencesUtil.savePassword(app(), "pw123456");
        return username;
    }

    private static SubjectActivity subjects() {
        Intent intent = new Intent("com.solronia.yitongjiaoyu.ui.subject.SubjectActivity");
        // Checks that the action string resolves through the manifest to SubjectActivity, so the
        // action the app uses to open the screen still reaches this class.
        assertEquals(SubjectActivity.class.getName(), app().getPackageManager().resolveActivity(intent, 0).activityInfo.name);
        // setup() runs create, start and resume, which is what starts the screen's requests.
        SubjectActivity activity = Robolectric.buildActivity(SubjectActivity.class, intent).setup().get();
        MaterialSpinner spinner = activity.findViewById(R.id.material_spinner);
        // The spinner's items come from a response, so this polls until the list is non-empty; the
        // first subject shown must then be 法律硕士.
        TestServer.waitFor("the exam subjects", () -> spinner.getItems() != null && !spinner.getItems().isEmpty());
        assertEquals("法律硕士", spinner.getText().toString());
        return activity;
    }

    /** The row of the tree showing this title. */
    private static View row(RecyclerView tree, String title) {
        // Only the attached child views are scanned, so a row not yet bound gives null, and the
        // waitFor callers simply poll again.
        for (int i = 0; i < tree.getChildCount(); i++) {
            TextView text = tree.getChildAt(i).findViewById(R.id.title);
            if (text != null && title.equals(text.getText().toString())) return tree.getChildAt(i);
        }
        return null;
    }

    /** Taps down the tree of the tab's fragment and answers the questions screen it starts. */
    private static Intent open(Activity activity, String... titles) {
        RecyclerView tree = activity.findViewById(R.id.main_recyclerview);
        for (String title : titles) {
            // Each tap expands a level whose rows may arrive later, so every title is awaited,
            // checked as shown, clicked, and the main looper idled so the click's posted work runs
            // before the next title is looked for.
            TestServer.waitFor(title, () -> row(tree, title) != null);
            TestServer.assertShown(row(tree, title).findViewById(R.id.title));
            row(tree, title).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        // A one-element array lets the lambda keep the intent it polled; getNextStartedActivity
        // hands each intent out once, so the one from the successful poll must be stored.
        Intent[] started = new Intent[1];
        TestServer.waitFor("the questions", () -> (started[0] = shadowOf(activity).getNextStartedActivity()) != null);
        // The last title is a paper, so its tap must start ChoiceActivity.
        assertEquals(ChoiceActivity.class.getName(), started[0].getComponent().getClassName());
        return started[0];
    }

    /**
     * Chooses 模拟试卷, a kind of bank with no papers, in the tab's row of kinds: its empty tree takes
     * the place of the last one; then 章节练习 again.
     */
    private static void emptyKindEmptiesTheTree(Activity activity) {
        RecyclerView tree = activity.findViewById(R.id.main_recyclerview);
        for (String kind : new String[]{"模拟试卷", "章节练习"}) {
            ArrayList<View> found = new ArrayList<>();
            activity.getWindow().getDecorView().findViewsWithText(found, kind, View.FIND_VIEWS_WITH_TEXT);
            // findViewsWithText returns the label; climbing parents until the direct child of a
            // RecyclerView reaches the row item, which is the view clicked.
            View row = found.get(0);
            while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
            row.performClick();
            shadowOf(Looper.getMainLooper()).idle();
            // For 模拟试卷 the condition reads false == (count > 0), so it holds only once the tree is
            // empty; for 章节练习 it holds once the tree has rows again.
            TestServer.waitFor(kind, () -> kind.equals("章节练习") == (tree.getAdapter().getItemCount() > 0));
        }
    }

    @Test
    public void aPaperOfTheChosenExamSubjectOpensForPractice() {
        logIn("13800000019");
        SubjectActivity activity = subjects();
        Intent paper = open(activity, "建设工程经济", "第一章 工程经济", "资金时间价值练习");
        // from "1" is what the first tab passes, and the paper's two questions are read from the
        // static QuestionBeanUtils holder the paper screen fills.
        assertEquals("501", paper.getStringExtra("examid"));
        assertEquals("1", paper.getStringExtra("from"));
        assertEquals(2, QuestionBeanUtils.questionBean.getQuestions().size());
        emptyKindEmptiesTheTree(activity);
    }

    private static AnswerBean answer(String testid, String answer, String standanswer) {
        // Every answer built here is worth score "2" with texttype "2"; only the given answer and
        // the standard answer vary.
        AnswerBean bean = new AnswerBean();
        bean.testid = testid;
        bean.score = "2";
        bean.answer = answer;
        bean.standanswer = standanswer;
        bean.texttype = "2";
        return bean;
    }

    @Test
    public void recordWrongAnswersAndFavouritesOpenTheirQuestions() {
        String user = logIn("13800000029");
        // a paper handed in with one right and one wrong answer, the wrong one collected
        List<String> tags = Collections.synchronizedList(new ArrayList<>());
        // Each result is recorded as tag plus code, so a hand-in answered with code 1 is recorded
        // as "hand-in1", the string waited for below.
        HttpUtils.ICommonResult callback = (tag, result) -> tags.add(tag + result.getCode());
        HttpUtils.setICommonResult(callback);
        List<AnswerBean> answers = new ArrayList<>();
        answers.add(answer("9001", "A", "A"));
        answers.add(answer("9002", "A", "C"));
        // 9001 is answered A against standard A (right), and 9002 is answered A against C (wrong);
        // 9002 is then collected.
        HttpUtils.submit_paper("hand-in", "501", "1", new ArrayList<>(), answers, user);
        TestServer.waitFor("the hand-in", () -> tags.contains("hand-in1"));
        HttpUtils.collect_add("collect", user, "501", "9002");
        TestServer.waitFor("the favourite", () -> tags.contains("collect1"));
        Reference.reachabilityFence(callback); // HttpUtils holds its callback softly

        SubjectActivity activity = subjects();
        CustomTabView tabs = activity.findViewById(R.id.subject_tab_container);
        // Tabs 1 to 3 must pass from 2, 3 and 4; the record tab lists both handed-in questions,
        // while the wrong-answer and favourite tabs list only 9002.
        String[] from = {"2", "3", "4"};
        int[] questions = {2, 1, 1};
        for (int tab = 1; tab <= 3; tab++) {
            // Child 0 is the practice tab the first test covers, so the loop starts at child 1.
            tabs.getChildAt(tab).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            Intent paper = open(activity, "建设工程经济", "第一章 工程经济", "资金时间价值练习");
            assertEquals(from[tab - 1], paper.getStringExtra("from"));
            assertEquals(questions[tab - 1], QuestionBeanUtils.questionBean.getQuestions().size());
            emptyKindEmptiesTheTree(activity);
        }
        // The last paper opened is the favourite tab's, whose single question carries the user's
        // answer A.
        assertEquals("A", QuestionBeanUtils.questionBean.getQuestions().get(0).answer);
    }

    @Test
    public void aShakeDrawsAQuestionThatOpensWithItsAnswer() {
        logIn("13800000039");
        ActivityController<ShakeSubjectActivity> controller = Robolectric.buildActivity(ShakeSubjectActivity.class);
        SensorManager sensors = (SensorManager) app().getSystemService(Context.SENSOR_SERVICE);
        // The shadow manager starts with no accelerometer, so one is added before setup, while the
        // activity can still find it when it registers.
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        shadowOf(sensors).addSensor(accelerometer);
        ShakeSubjectActivity activity = controller.setup().get();
        // A reading of 20 on the x axis, about twice standard gravity alone, is sent to every
        // registered listener as the shake.
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, new float[]{20, 0, 0}).build());
        TextView question = activity.findViewById(R.id.sub_content);
        // The drawn question comes from the server, so this waits until its text is non-empty and
        // checks that the result area is visible.
        TestServer.waitFor("the drawn question", () -> question.length() > 0);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.result_layout).getVisibility());

        activity.findViewById(R.id.todothis).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // The question's text travels as the subject_name extra and must reappear as the title of
        // the OnlyChoiceActivity built from that intent.
        assertEquals(question.getText().toString(), intent.getStringExtra("subject_name"));
        Activity choice = Robolectric.buildActivity(OnlyChoiceActivity.class, intent).setup().get();
        assertEquals(question.getText().toString(), ((TextView) choice.findViewById(R.id.subject_name)).getText().toString());
        choice.findViewById(R.id.daan_bt).performClick();
        assertEquals(View.VISIBLE, choice.findViewById(R.id.jeixi_rl).getVisibility());
        // After the answer button, the analysis area is visible and the answer field holds a
        // single letter from A to D.
        assertTrue(((TextView) choice.findViewById(R.id.answer_tv)).getText().toString().matches("[A-D]"));
    }
}
