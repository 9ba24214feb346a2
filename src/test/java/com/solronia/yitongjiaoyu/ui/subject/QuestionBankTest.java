package com.solronia.yitongjiaoyu.ui.subject;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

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

import java.time.Duration;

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

    private static RecyclerView centre(Type type) throws InterruptedException {
        SharedpreferencesUtil.saveUserName(RuntimeEnvironment.getApplication(), "13800000001");
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, QuestionCenterFragment.newInstance("102", "12", type)).commitNow();
        RecyclerView recycler = host.findViewById(R.id.recycler);
        waitFor(() -> recycler.getAdapter().getItemCount() > 0 && recycler.findViewHolderForAdapterPosition(0) != null);
        return recycler;
    }

    private static String text(RecyclerView recycler, int id) {
        return ((TextView) recycler.findViewHolderForAdapterPosition(0).itemView.findViewById(id)).getText().toString();
    }

    private static void choose(ChoiceActivity activity, int question, int option) throws InterruptedException {
        waitFor(() -> page(activity, question) != null && page(activity, question).getView() != null);
        // the letter a tap on the option sets
        ((SubjectNewFragment) page(activity, question)).thisanswer = String.valueOf((char) ('A' + option));
    }

    private static Fragment page(ChoiceActivity activity, int index) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f.getArguments() != null && f.getArguments().getInt("index", -1) == index) return f;
        }
        return null;
    }

    private static Intent next(Activity activity, Class<?> type) throws InterruptedException {
        Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = shadowOf(activity).getNextStartedActivity()) != null);
        assertEquals(type.getName(), started[0].getComponent().getClassName());
        return started[0];
    }

    @Test
    public void a_paperPractisedAndHandedInComesBackMarked() throws Exception {
        RecyclerView papers = centre(Type.Begin);
        assertEquals("法规真题一", text(papers, R.id.content));
        assertEquals("0/2", text(papers, R.id.progress));
        papers.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.content).performClick();
        Intent paper = next((Activity) papers.getContext(), ChoiceActivity.class);

        ChoiceActivity choice = Robolectric.buildActivity(ChoiceActivity.class, paper).setup().get();
        assertEquals("2", ((TextView) choice.findViewById(R.id.totalcount_tv)).getText().toString());
        // nothing answered: the paper is not handed in
        choice.findViewById(R.id.jiaojuan_bt).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertNull(shadowOf(choice).getNextStartedActivity());

        choose(choice, 0, 1);                                   // B: right
        choice.findViewById(R.id.favorite_iv).performClick();   // collect question 1
        waitFor(() -> "1".equals(QuestionBeanUtils.questionBean.getQuestions().get(0).iscollect));
        choice.findViewById(R.id.xiayiti_bt).performClick();
        shadowOf(Looper.getMainLooper()).idle();                // ButterKnife's click debounce
        choose(choice, 1, 0);                                   // A: wrong, C is right
        choice.findViewById(R.id.jiaojuan_bt).performClick();
        Intent result = next(choice, JiaoJuanActivity.class);

        assertEquals("true", AnswerBeanListData.getAnswerList().get(0).isError);
        assertEquals("false", AnswerBeanListData.getAnswerList().get(1).isError);
        Activity score = Robolectric.buildActivity(JiaoJuanActivity.class, result).setup().get();
        assertEquals("2", ((TextView) score.findViewById(R.id.csdf_number_tv)).getText().toString());
        assertEquals("1", ((TextView) score.findViewById(R.id.zuodui_number_tv)).getText().toString());
        assertEquals("1", ((TextView) score.findViewById(R.id.zc_number_tv)).getText().toString());
    }

    @Test
    public void b_recordWrongAnswerAndFavouriteAreListed() throws Exception {
        assertEquals("分数：2", text(centre(Type.Test), R.id.right));
        assertEquals("错题数：1", text(centre(Type.Error), R.id.right));
        assertEquals("收藏数：1", text(centre(Type.Favorite), R.id.right));
    }

    @Test
    public void c_answeredQuestionsOfTheSubjectAreListed() throws Exception {
        SharedpreferencesUtil.saveUserName(RuntimeEnvironment.getApplication(), "13800000001");
        SharedpreferencesUtil.saveSubjectID(RuntimeEnvironment.getApplication(), "1");
        Activity qa = Robolectric.buildActivity(QaActivity.class).setup().get();
        RecyclerView list = qa.findViewById(R.id.recycler);
        waitFor(() -> list.getAdapter().getItemCount() > 0 && list.findViewHolderForAdapterPosition(0) != null);
        assertEquals("年利率 10%，一年后 100 元的现值约为多少？", text(list, R.id.topic));
        assertEquals("【参考答案】A", text(list, R.id.answer));
        assertTrue(text(list, R.id.reply).endsWith("n 是计息期数。"));
    }

    @Test
    public void d_practisedPaperIsInTheHistoryAndReopens() throws Exception {
        SharedpreferencesUtil.saveUserName(RuntimeEnvironment.getApplication(), "13800000001");
        Activity history = Robolectric.buildActivity(HistoryOfSubjectStudy.class).setup().get();
        android.widget.ListView list = history.findViewById(R.id.history_video_list);
        waitFor(() -> list.getAdapter().getCount() > 0);
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("法规真题一", ((TextView) row.findViewById(R.id.subject_tv)).getText().toString());
        row.performClick();
        Intent again = next(history, ChoiceActivity.class);
        assertTrue(again.getBooleanExtra("isHistory", false));
    }
}
