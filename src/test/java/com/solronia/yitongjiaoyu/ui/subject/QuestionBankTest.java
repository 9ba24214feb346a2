/*
 * Robolectric tests of the question bank, run in name order because later tests read the server
 * state that a_ leaves: a handed-in paper, one wrong answer and one favourite. Every test uses
 * user 13800000001 on subject 1. centre opens MainActivity's 题库 tab, taps an entry, builds
 * QuestionCenterActivity by hand and waits until the 历年真题 bank's first page has rows. next polls
 * for the intent an activity started and checks its class, so each further screen is built from
 * that intent. choose and page reach into the question pager's fragments by their "index"
 * argument.
 */
package com.solronia.yitongjiaoyu.ui.subject;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;
import com.solronia.yitongjiaoyu.MainActivity;
import com.solronia.yitongjiaoyu.R;
import com.solronia.yitongjiaoyu.adapter.bean.Type;
import com.solronia.yitongjiaoyu.baselibrary.util.SharedpreferencesUtil;
import com.solronia.yitongjiaoyu.ui.HistoryOfSubjectStudy;
import com.solronia.yitongjiaoyu.ui.subject.bean.AnswerBeanListData;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import stubserver.TestServer;
import static stubserver.TestServer.waitFor;

/**
 * The question bank against the stand-in server: a paper practised from the question centre,
 * handed in with one right and one wrong answer and marked so; then its record, wrong answer and
 * favourite in the question centre, the Q&A list and the practice history.
 */
@RunWith(RobolectricTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class QuestionBankTest {

    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.get();
    }

    /**
     * Replaced by each bankTab call and read by next in centre and c_, so it always holds the
     * latest main screen.
     */
    private static MainActivity main;

    /** The main screen's 题库 tab with the four banks of subject 1 loaded. */
    private static View bankTab() {
        Context context = RuntimeEnvironment.getApplication();
        SharedpreferencesUtil.saveUserName(context, "13800000001");
        SharedpreferencesUtil.savePassword(context, "yt123456");
        // Subject 1 is saved before the main screen is built, so the bank tab loads that subject's
        // banks.
        SharedpreferencesUtil.saveSubjectID(context, "1");
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomNavigationView) main.findViewById(R.id.navigation)).setSelectedItemId(R.id.navigation_live);
        View bank = main.getFragmentList().get(3).getView();
        // text1 is filled only once the banks arrive from the server, which is the sign the tab is
        // ready.
        waitFor(() -> ((TextView) bank.findViewById(R.id.text1)).getText().length() > 0);
        return bank;
    }

    /**
     * Opens the question centre as a user does: the main screen's 题库 tab, a bank card (a paper
     * to practise) or an entry (records, wrong answers, favourites: the first bank, then the
     * paper's bank 历年真题 chosen at the top), on the paper's subject tab 建设工程法规.
     */
    private static RecyclerView centre(Type type) throws InterruptedException {
        View bank = bankTab();
        // Test, Error and Favorite pick the record, wrong-answer and favourite entries; any other
        // type, Begin here, picks the bank card cardView6.
        View entry = bank.findViewById(type == Type.Test ? R.id.question_center : type == Type.Error ? R.id.wrong_center
                : type == Type.Favorite ? R.id.collect_center : R.id.cardView6);
        TestServer.assertShown(entry, bank.findViewById(R.id.text1), bank.findViewById(R.id.subject));
        entry.performClick();
        QuestionCenterActivity centre = Robolectric.buildActivity(QuestionCenterActivity.class,
                next(main, QuestionCenterActivity.class)).setup().get();
        TabLayout tabs = centre.findViewById(R.id.tabLayout);
        waitFor(() -> tabs.getTabCount() > 0);
        // The dialogs already shown are counted so that the final check looks only at dialogs this
        // centre opened.
        int before = ShadowDialog.getShownDialogs().size();
        // The entries open on another bank, so the bank is switched to 历年真题 through the popup at
        // the top; Begin's card needs no switch.
        if (type != Type.Begin) {
            centre.findViewById(R.id.subject).performClick();
            View popup = ShadowDialog.getLatestDialog().getWindow().getDecorView();
            ArrayList<View> rows = new ArrayList<>();
            popup.findViewsWithText(rows, "历年真题", View.FIND_VIEWS_WITH_TEXT);
            rows.get(0).performClick();
        }
        // Ready only when the label reads 历年真题 and exactly one subject tab, 建设工程法规, exists.
        waitFor(() -> "历年真题".contentEquals(((TextView) centre.findViewById(R.id.subject)).getText())
                && tabs.getTabCount() == 1 && "建设工程法规".contentEquals(tabs.getTabAt(0).getText()));
        TestServer.assertShown(centre.findViewById(R.id.back), centre.findViewById(R.id.label),
                centre.findViewById(R.id.subject), tabs, centre.findViewById(R.id.viewPager2));
        Fragment[] page = new Fragment[1];
        // ViewPager2's fragment adapter tags its pages "f" plus the item id, so with default ids
        // the first page is "f0"; it must be resumed before its view is read.
        waitFor(() -> (page[0] = centre.getSupportFragmentManager().findFragmentByTag("f0")) != null && page[0].isResumed());
        RecyclerView recycler = page[0].getView().findViewById(R.id.recycler);
        waitFor(() -> recycler.getAdapter().getItemCount() > 0 && recycler.findViewHolderForAdapterPosition(0) != null);
        TestServer.assertShown(recycler.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.content));
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        // Every dialog shown since the count above, such as a loading dialog, must be closed by
        // now.
        for (Dialog loading : dialogs.subList(before, dialogs.size())) assertFalse("a loading left open", loading.isShowing());
        return recycler;
    }

    /**
     * Always reads from the first row, the only one these tests check.
     */
    private static String text(RecyclerView recycler, int id) {
        return ((TextView) recycler.findViewHolderForAdapterPosition(0).itemView.findViewById(id)).getText().toString();
    }

    private static void choose(ChoiceActivity activity, int question, int option) throws InterruptedException {
        // Waits until the question's fragment has a view, then sets the letter directly; option 1
        // gives 'A' + 1, that is "B".
        waitFor(() -> page(activity, question) != null && page(activity, question).getView() != null);
        // the letter a tap on the option sets
        ((SubjectNewFragment) page(activity, question)).thisanswer = String.valueOf((char) ('A' + option));
    }

    private static Fragment page(ChoiceActivity activity, int index) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            // Pages are matched by their "index" argument; the default of -1 keeps fragments
            // without one from matching any real index.
            if (f.getArguments() != null && f.getArguments().getInt("index", -1) == index) return f;
        }
        return null;
    }

    private static Intent next(Activity activity, Class<?> type) throws InterruptedException {
        Intent[] started = new Intent[1];
        // getNextStartedActivity removes the intent it returns, so a second call would not see the
        // same start.
        waitFor(() -> (started[0] = shadowOf(activity).getNextStartedActivity()) != null);
        assertEquals(type.getName(), started[0].getComponent().getClassName());
        return started[0];
    }

    @Test
    public void a_paperPractisedAndHandedInComesBackMarked() throws Exception {
        RecyclerView papers = centre(Type.Begin);
        assertEquals("法规真题一", text(papers, R.id.content));
        // "0/2": none of the paper's two questions done yet.
        assertEquals("0/2", text(papers, R.id.progress));
        papers.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.content).performClick();
        Intent paper = next((Activity) papers.getContext(), ChoiceActivity.class);

        ChoiceActivity choice = Robolectric.buildActivity(ChoiceActivity.class, paper).setup().get();
        assertEquals("2", ((TextView) choice.findViewById(R.id.totalcount_tv)).getText().toString());
        TestServer.assertShown(choice.findViewById(R.id.back_iv), choice.findViewById(R.id.favorite_iv),
                choice.findViewById(R.id.question), choice.findViewById(R.id.menu), choice.findViewById(R.id.totalcount_tv),
                choice.findViewById(R.id.viewpager), choice.findViewById(R.id.shangyiti_bt), choice.findViewById(R.id.datika_bt),
                choice.findViewById(R.id.daan_bt), choice.findViewById(R.id.jiaojuan_bt), choice.findViewById(R.id.xiayiti_bt));
        // nothing answered: the paper is not handed in
        choice.findViewById(R.id.jiaojuan_bt).performClick();
        // Idling 500 ms lets any delayed work from the hand-in tap run before the test checks that
        // nothing was started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertNull(shadowOf(choice).getNextStartedActivity());

        choose(choice, 0, 1);                                   // B: right
        View first = page(choice, 0).getView();
        TestServer.assertShown(first.findViewById(R.id.subject_name), first.findViewById(R.id.danxuan_duoxuan_rl));
        // in practice the right answer shows only from the answer button on
        assertFalse(first.findViewById(R.id.answer_tv).isShown());
        choice.findViewById(R.id.daan_bt).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        TestServer.assertShown(first.findViewById(R.id.answer_tv));
        choice.findViewById(R.id.favorite_iv).performClick();   // collect question 1
        // The favourite is confirmed by the server's reply setting iscollect to "1" on the first
        // question in the static holder.
        waitFor(() -> "1".equals(QuestionBeanUtils.questionBean.getQuestions().get(0).iscollect));
        choice.findViewById(R.id.xiayiti_bt).performClick();
        shadowOf(Looper.getMainLooper()).idle();                // ButterKnife's click debounce
        choose(choice, 1, 0);                                   // A: wrong, C is right
        choice.findViewById(R.id.jiaojuan_bt).performClick();
        Intent result = next(choice, JiaoJuanActivity.class);

        assertEquals("true", AnswerBeanListData.getAnswerList().get(0).isError);
        assertEquals("false", AnswerBeanListData.getAnswerList().get(1).isError);
        Activity score = Robolectric.buildActivity(JiaoJuanActivity.class, result).setup().get();
        // The marked paper shows a score of 2, one question right and one wrong.
        assertEquals("2", ((TextView) score.findViewById(R.id.csdf_number_tv)).getText().toString());
        assertEquals("1", ((TextView) score.findViewById(R.id.zuodui_number_tv)).getText().toString());
        assertEquals("1", ((TextView) score.findViewById(R.id.zc_number_tv)).getText().toString());
        TestServer.assertShown(score.findViewById(R.id.csdf_number_tv), score.findViewById(R.id.zuodui_number_tv),
                score.findViewById(R.id.zc_number_tv), score.findViewById(R.id.dx_gl), score.findViewById(R.id.view_answer),
                score.findViewById(R.id.repeat_question));

        score.findViewById(R.id.view_answer).performClick();   // 查看解析: the question's text, 答案: its analysis
        // The review is built from the intent 查看解析 started, and its first page must show the
        // paper's first question.
        ChoiceActivity review = Robolectric.buildActivity(ChoiceActivity.class, next(score, ChoiceActivity.class)).setup().get();
        waitFor(() -> page(review, 0) != null && page(review, 0).getView() != null);
        View question = page(review, 0).getView();
        assertEquals("建设工程合同应当采用什么形式？", ((TextView) question.findViewById(R.id.subject_name)).getText().toString());
        review.findViewById(R.id.daan_bt).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        TestServer.assertShown(question.findViewById(R.id.subject_name), question.findViewById(R.id.jiexi_tv));
        // The answer button reveals that question's analysis text.
        assertEquals("应当采用书面形式。", ((TextView) question.findViewById(R.id.jiexi_tv)).getText().toString());
    }

    @Test
    public void b_recordWrongAnswerAndFavouriteAreListed() throws Exception {
        // Relies on a_ having run first: the record shows the score 2, and the wrong-answer and
        // favourite lists count the one question each.
        assertEquals("分数：2", text(centre(Type.Test), R.id.right));
        assertEquals("错题数：1", text(centre(Type.Error), R.id.right));
        assertEquals("收藏数：1", text(centre(Type.Favorite), R.id.right));
    }

    @Test
    public void c_answeredQuestionsOfTheSubjectAreListed() throws Exception {
        View entry = bankTab().findViewById(R.id.qa);
        TestServer.assertShown(entry);
        entry.performClick();
        // The Q&A entry starts QaActivity, which is built from that intent and polled until its
        // first row is bound.
        Activity qa = Robolectric.buildActivity(QaActivity.class, next(main, QaActivity.class)).setup().get();
        RecyclerView list = qa.findViewById(R.id.recycler);
        waitFor(() -> list.getAdapter().getItemCount() > 0 && list.findViewHolderForAdapterPosition(0) != null);
        TestServer.assertShown(qa.findViewById(R.id.back), qa.findViewById(R.id.label),
                list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.topic));
        assertEquals("年利率 10%，一年后 100 元的现值约为多少？", text(list, R.id.topic));
        assertEquals("【参考答案】A", text(list, R.id.answer));
        // Only the end of the reply is compared, so any longer text before it still passes.
        assertTrue(text(list, R.id.reply).endsWith("n 是计息期数。"));
    }

    @Test
    public void d_practisedPaperIsInTheHistoryAndReopens() throws Exception {
        // The history screen is built on its own, without bankTab, so the user name is saved here
        // for its request.
        SharedpreferencesUtil.saveUserName(RuntimeEnvironment.getApplication(), "13800000001");
        Activity history = Robolectric.buildActivity(HistoryOfSubjectStudy.class).setup().get();
        android.widget.ListView list = history.findViewById(R.id.history_video_list);
        waitFor(() -> list.getChildCount() > 0);
        View row = list.getChildAt(0);
        TestServer.assertShown(row.findViewById(R.id.title_tv), row.findViewById(R.id.subject_tv),
                row.findViewById(R.id.time_tv), row.findViewById(R.id.process_tv));
        // The first history row is the paper practised in a_.
        assertEquals("法规真题一", ((TextView) row.findViewById(R.id.subject_tv)).getText().toString());
        row.performClick();
        Intent again = next(history, ChoiceActivity.class);
        // Reopening from the history starts ChoiceActivity with isHistory set to true.
        assertTrue(again.getBooleanExtra("isHistory", false));
    }
}
