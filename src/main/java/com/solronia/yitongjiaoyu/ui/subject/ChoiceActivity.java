/*
 * Runs the answering screen for a paper: a ViewPager holds one page per question, built as
 * SubjectNewFragment or SubjectFragment. The answers live in the shared AnswerBeanListData lists,
 * index for index with the questions. Leaving a page, opening the answer sheet, pausing or handing
 * in pulls the page's answer into that list. When there is an exam id, it also writes progress to
 * Realm, so a later visit with "isHistory" can restore it. Font size and background are stored in
 * preferences and pushed to the pages held in fragments. Favourites, questions to teachers and
 * hand-in go through HttpUtils and return in getCommonResult, told apart by tag.
 */
package com.solronia.yitongjiaoyu.ui.subject;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lxj.xpopup.XPopup;
import com.solronia.yitongjiaoyu.R;
import com.solronia.yitongjiaoyu.baselibrary.bean.AnswerBean;
import com.solronia.yitongjiaoyu.baselibrary.bean.HistorySubjectBean;
import com.solronia.yitongjiaoyu.baselibrary.bean.QuestionsBean;
import com.solronia.yitongjiaoyu.baselibrary.http.CommonResult;
import com.solronia.yitongjiaoyu.baselibrary.http.HttpUtils;
import com.solronia.yitongjiaoyu.baselibrary.ui.BaseActivity;
import com.solronia.yitongjiaoyu.baselibrary.util.SharedpreferencesUtil;
import com.solronia.yitongjiaoyu.ui.subject.bean.AnswerBeanListData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import io.realm.Realm;

/**
 * Answers a paper question by question. The questions come from QuestionBeanUtils.questionBean
 * and the answers are kept in AnswerBeanListData, one per question in the same order. "from" says
 * who opened it: "1" a paper to answer, "2" a handed-in record, "3" wrong questions, "4"
 * favourites (the last three read only), "fromdaan" the review of a paper just handed in.
 */
public class ChoiceActivity extends BaseActivity implements HttpUtils.ICommonResult {

    /** Font sizes in the order of their stored value (SharedpreferencesUtil.getFontSize). */
    public enum FONT_SIZE {
        /**
         * The ordinal is the stored number: 0 DEFAULT, 1 MIN, 2 MAX; reordering would change what
         * stored values mean.
         */
        DEFAULT, MIN, MAX
    }

    /**
     * Prefix of the request tags; as a compile-time constant it lets TAG + "collect" and the like
     * be switch cases.
     */
    private static final String TAG = "ChoiceActivity";

    TextView toolbar_title;
    Toolbar toolbar_main;
    TextView ziti;
    CheckBox favorite_iv;
    ImageView menu;
    Button shangyiti_bt;
    Button daan_bt;
    Button jiaojuan_bt;
    Button xiayiti_bt;
    TextView curcount_tv;
    TextView totalcount_tv;
    ViewPager viewPager;
    RecyclerView recycler;
    CardView cardView;
    ImageView question;
    TextView title;
    RelativeLayout linear;

    /**
     * The paper's questions, non-empty once onCreate passes its check, which showPosition and the
     * page count rely on.
     */
    private List<QuestionsBean> questions;
    private String from, subjectname, subjectid, examid, tikuid, timuname;
    /**
     * Index of the page shown, within 0 to questions.size() - 1 after onCreate's clamp.
     */
    private int current;
    /**
     * The page fragment at each index, or null where no page has been built; pages the pager has
     * removed can remain here with no view.
     */
    private Fragment[] fragments;
    /**
     * Opened in onCreate only after the question check, so it stays null when the screen ends
     * early.
     */
    private Realm realm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choice);
        ButterKnife.bind(this);
        questions = QuestionBeanUtils.questionBean == null ? null : QuestionBeanUtils.questionBean.getQuestions();
        // With no questions the screen ends before Realm or the pager is set up.
        if (questions == null || questions.isEmpty()) {
            showToast("暂无试题");
            finish();
            return;
        }
        Intent intent = getIntent();
        from = intent.getStringExtra("from");
        // A missing extra is treated as a paper to answer.
        if (from == null) from = "1";
        subjectname = intent.getStringExtra("subjectname");
        subjectid = intent.getStringExtra("subjectid");
        examid = intent.getStringExtra("examid");
        tikuid = intent.getStringExtra("tikuid");
        timuname = intent.getStringExtra("timuname");
        current = intent.getIntExtra("index", 0);
        realm = Realm.getDefaultInstance();
        // Runs before the clamp below because a restored history replaces current with the saved
        // index; e.g. a saved index of 12 on a paper now of 10 questions falls back to 0.
        initAnswers(intent.getBooleanExtra("isHistory", false));
        if (current < 0 || current >= questions.size()) current = 0;

        toolbar_title.setText(subjectname);
        title.setText(timuname);
        totalcount_tv.setText(String.valueOf(questions.size()));
        // Only a paper being answered can be handed in
        jiaojuan_bt.setVisibility("1".equals(from) ? View.VISIBLE : View.GONE);
        setBgColor(getCurrentBgColorType());
        favorite_iv.setOnClickListener(v -> collect());

        fragments = new Fragment[questions.size()];
        // With this behaviour only the page shown is resumed; the others stay started.
        viewPager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager(),
                FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                Bundle bundle = new Bundle();
                bundle.putString("from", from);
                bundle.putBoolean("isFromJiaojuan", "fromdaan".equals(from));
                // Checked because in "fromdaan" mode the list is whatever AnswerBeanListData
                // already holds and is not rebuilt to match the questions.
                if (position < AnswerBeanListData.getAnswerList().size()) {
                    AnswerBean answer = AnswerBeanListData.getAnswerList().get(position);
                    bundle.putString("thisanswer", answer.answer);
                    bundle.putString("getscore", answer.getscore);
                }
                // Questions with a list of options use the option list page, the others the
                // page of options A to E
                Fragment fragment = questions.get(position).choose != null
                        ? SubjectNewFragment.newInstance(bundle, position)
                        : SubjectFragment.newInstance(bundle, position);
                // Recorded so the activity can reach the page later for saving, font size and
                // background.
                fragments[position] = fragment;
                return fragment;
            }

            @Override
            public int getCount() {
                return questions.size();
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                // After a restore the pager reuses saved fragments without calling getItem, so
                // this is where such pages get recorded.
                Fragment fragment = (Fragment) super.instantiateItem(container, position);
                fragments[position] = fragment;
                return fragment;
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Saves the page being left before current moves on; swapped, the new page's
                // answer would be saved instead.
                saveAnswer(current);
                current = position;
                showPosition();
            }
        });
        viewPager.setCurrentItem(current, false);
        // Needed when starting at page 0, where setCurrentItem reports no page change and
        // onPageSelected does not run.
        showPosition();
        initCard();
    }

    /** The answer list of this paper: one AnswerBean per question, kept or restored where there is one. */
    private void initAnswers(boolean isHistory) {
        // The review keeps whatever list AnswerBeanListData already holds.
        if ("fromdaan".equals(from)) return;
        List<AnswerBean> answers = new ArrayList<>();
        List<String> textids = new ArrayList<>();
        List<AnswerBean> saved = null;
        if (isHistory) {
            // Every history row is scanned, and the last one whose exam id matches and has stored
            // answers supplies both the answers and the start index.
            for (HistorySubjectBean bean : realm.where(HistorySubjectBean.class).findAll()) {
                if (bean.getExerBeanId().equals(examid) && !TextUtils.isEmpty(bean.getAnswerListString())) {
                    saved = new Gson().fromJson(bean.getAnswerListString(), new TypeToken<List<AnswerBean>>() {}.getType());
                    current = bean.getIndex();
                }
            }
        }
        for (int i = 0; i < questions.size(); i++) {
            QuestionsBean q = questions.get(i);
            AnswerBean answer = new AnswerBean();
            // A question's id is classid when set, else textid; favourites and questions to
            // teachers use the same rule.
            answer.testid = TextUtils.isEmpty(q.classid) ? q.textid : q.classid;
            answer.score = q.score;
            answer.standanswer = q.standanswer;
            answer.texttype = q.texttype;
            answer.answer = "";
            // A saved answer is taken back only when the entry at the same index has the same id,
            // so a paper whose order changed starts that question empty instead of taking
            // another's answer.
            if (saved != null && i < saved.size() && answer.testid != null && answer.testid.equals(saved.get(i).testid)) {
                answer.answer = saved.get(i).answer;
                answer.getscore = saved.get(i).getscore;
            }
            answers.add(answer);
            textids.add(answer.testid);
        }
        AnswerBeanListData.setAnswerList(answers);
        AnswerBeanListData.setTextids(textids);
    }

    private void showPosition() {
        curcount_tv.setText(String.valueOf(current + 1));
        favorite_iv.setChecked("1".equals(questions.get(current).iscollect));
        shangyiti_bt.setEnabled(current > 0);
        // Previous is off on the first page and next on the last, e.g. both off for a one-question
        // paper.
        xiayiti_bt.setEnabled(current < questions.size() - 1);
    }

    /** Takes the answer of the page at this position into the answer list. */
    private void saveAnswer(int position) {
        // Only papers being answered are saved; the index checks cover an empty fragments array
        // before the pager exists and an answer list shorter than the questions.
        if (!"1".equals(from) || fragments == null || position >= fragments.length
                || position >= AnswerBeanListData.getAnswerList().size()) return;
        Fragment fragment = fragments[position];
        AnswerBean answer = AnswerBeanListData.getAnswerList().get(position);
        // Questions of texttype "4" take their answer from getJiandaUserAnswer and their score
        // from getJiandaUserZPF; the others take the page's thisanswer and keep getscore.
        boolean jianda = "4".equals(questions.get(position).texttype);
        // A page whose view is gone is skipped, leaving the stored answer as it was.
        if (fragment instanceof SubjectNewFragment && fragment.getView() != null) {
            SubjectNewFragment page = (SubjectNewFragment) fragment;
            answer.answer = jianda ? page.getJiandaUserAnswer() : page.thisanswer;
            if (jianda) answer.getscore = page.getJiandaUserZPF();
        } else if (fragment instanceof SubjectFragment && fragment.getView() != null) {
            SubjectFragment page = (SubjectFragment) fragment;
            answer.answer = jianda ? page.getJiandaUserAnswer() : page.thisanswer;
            if (jianda) answer.getscore = page.getJiandaUserZPF();
        }
        // History is written even when no page could be read, which still records the current
        // index.
        saveHistory();
    }

    /** Keeps where the user is in this paper, for the history of practice. */
    private void saveHistory() {
        // No history is kept for screens opened without an exam id.
        if (TextUtils.isEmpty(examid) || realm == null) return;
        int done = 0;
        for (AnswerBean answer : AnswerBeanListData.getAnswerList()) {
            // Counts answered questions for the progress text, e.g. 3 answered of 10 gives "3/10".
            if (!TextUtils.isEmpty(answer.answer)) done++;
        }
        HistorySubjectBean bean = new HistorySubjectBean();
        bean.setExerBeanId(examid);
        bean.setTimuname(timuname);
        bean.setSubjectname(subjectname);
        bean.setSubjectid(subjectid);
        bean.setIndex(current);
        bean.setCreatedate(new Date());
        bean.setStudyProPercent(done + "/" + questions.size());
        // The whole answer list is stored as JSON, which initAnswers reads back with the same
        // AnswerBean list type.
        bean.setAnswerListString(new Gson().toJson(AnswerBeanListData.getAnswerList()));
        realm.beginTransaction();
        realm.insertOrUpdate(Collections.singletonList(bean));
        realm.commitTransaction();
    }

    /** The answer sheet: one number per question, a tap goes to it. */
    private void initCard() {
        cardView.setVisibility(View.GONE);
        recycler.setLayoutManager(new GridLayoutManager(this, 6));
        recycler.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                TextView number = new TextView(parent.getContext());
                number.setPadding(20, 20, 20, 20);
                return new RecyclerView.ViewHolder(number) {};
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                TextView number = (TextView) holder.itemView;
                number.setText(String.valueOf(position + 1));
                // Answered numbers get one colour and the rest another, judged by a non-empty
                // answer.
                boolean done = position < AnswerBeanListData.getAnswerList().size()
                        && !TextUtils.isEmpty(AnswerBeanListData.getAnswerList().get(position).answer);
                number.setTextColor(done ? Color.parseColor("#0076FB") : Color.parseColor("#666666"));
                number.setOnClickListener(v -> {
                    cardView.setVisibility(View.GONE);
                    // The adapter position is read at tap time, and selecting the page runs
                    // onPageSelected, which saves the page being left.
                    viewPager.setCurrentItem(holder.getAdapterPosition());
                });
            }

            @Override
            public int getItemCount() {
                return questions.size();
            }
        });
    }

    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.back_tv:
            case R.id.back_iv:
                finish();
                break;
            case R.id.shangyiti_bt:
                if (current > 0) viewPager.setCurrentItem(current - 1);
                break;
            case R.id.xiayiti_bt:
                if (current < questions.size() - 1) viewPager.setCurrentItem(current + 1);
                break;
            case R.id.daan_bt:
                // A page not built yet is null here, both checks fail, and the tap does nothing.
                Fragment fragment = fragments[current];
                if (fragment instanceof SubjectNewFragment) ((SubjectNewFragment) fragment).jiexiShowOrHide();
                if (fragment instanceof SubjectFragment) ((SubjectFragment) fragment).jiexiShowOrHide();
                break;
            case R.id.datika_bt:
                // The shown page's answer is saved first and the sheet rebound, so its colours
                // include it.
                saveAnswer(current);
                recycler.getAdapter().notifyDataSetChanged();
                cardView.setVisibility(cardView.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                break;
            case R.id.ziti:
                // Steps through the sizes: default, small, large
                setFontSize((getCurrentFontSize().ordinal() + 1) % FONT_SIZE.values().length);
                break;
            case R.id.menu:
                new XPopup.Builder(this).atView(view).asCustom(new SubjectMenu(this, code -> {
                    if (code <= 3) {
                        // Codes up to 3 set the font size: 1 gives 0, 2 gives 1, any other gives
                        // 2. Higher codes pick a background, code 5 giving type 1.
                        setFontSize(code == 1 ? 0 : code == 2 ? 1 : 2);
                    } else {
                        SharedpreferencesUtil.saveBg(this, code - 4);
                        setBgColor(code - 4);
                    }
                    // The popup's callback is a Kotlin function, so Java must return Unit.
                    return kotlin.Unit.INSTANCE;
                })).show();
                break;
            case R.id.question:
                ask();
                break;
            case R.id.jiaojuan_bt:
                handIn();
                break;
            default:
                break;
        }
    }

    private void setFontSize(int size) {
        SharedpreferencesUtil.saveFontSize(this, size);
        // Every built page gets the size read back from preferences, so an out-of-range stored
        // value shows as DEFAULT.
        for (Fragment fragment : fragments) {
            if (fragment instanceof SubjectNewFragment) ((SubjectNewFragment) fragment).syncTextSize(getCurrentFontSize());
            if (fragment instanceof SubjectFragment) ((SubjectFragment) fragment).syncTextSize(getCurrentFontSize());
        }
    }

    private void setBgColor(int colorType) {
        // Types 1 and 2 have their own colours and every other value falls to the default; only
        // SubjectNewFragment pages are told the type.
        linear.setBackgroundColor(Color.parseColor(colorType == 1 ? "#B9D9CA" : colorType == 2 ? "#31333F" : "#F2F2F2"));
        // Called from onCreate before the pager exists, when only the layout background is set.
        if (fragments == null) return;
        for (Fragment fragment : fragments) {
            if (fragment instanceof SubjectNewFragment) ((SubjectNewFragment) fragment).syncBgColor(colorType);
        }
    }

    public FONT_SIZE getCurrentFontSize() {
        int size = SharedpreferencesUtil.getFontSize(this);
        // A stored value outside the enum, e.g. 5 or -1, reads as DEFAULT.
        return size >= 0 && size < FONT_SIZE.values().length ? FONT_SIZE.values()[size] : FONT_SIZE.DEFAULT;
    }

    public int getCurrentBgColorType() {
        return SharedpreferencesUtil.getBg(this);
    }

    /** Collects the question shown, or takes it off the favourites when it is collected. */
    private void collect() {
        QuestionsBean q = questions.get(current);
        String testid = TextUtils.isEmpty(q.classid) ? q.textid : q.classid;
        HttpUtils.setICommonResult(this);
        // The checkbox has already toggled when this runs, so checked means the user just asked to
        // collect.
        if (favorite_iv.isChecked()) {
            HttpUtils.collect_add(TAG + "collect", SharedpreferencesUtil.getUserName(this), examid, testid);
        } else {
            HttpUtils.collect_del(TAG + "uncollect", SharedpreferencesUtil.getUserName(this), testid);
        }
    }

    /** Asks the teachers about the question shown; the answer appears in the Q&A list. */
    private void ask() {
        final EditText content = new EditText(this);
        content.setHint("请输入您的问题");
        QuestionsBean q = questions.get(current);
        final String testid = TextUtils.isEmpty(q.classid) ? q.textid : q.classid;
        // An empty question shows a hint, and the dialog still closes, as AlertDialog buttons do.
        new AlertDialog.Builder(this).setTitle("提问").setView(content)
                .setPositiveButton("提交", (dialog, which) -> {
                    if (TextUtils.isEmpty(content.getText().toString().trim())) {
                        showToast("请输入您的问题");
                        return;
                    }
                    showProDialog();
                    HttpUtils.subjectAsk(TAG + "ask", SharedpreferencesUtil.getUserName(this),
                            content.getText().toString().trim(), testid, this);
                })
                .setNegativeButton("取消", null).show();
    }

    /** Hands the paper in; unanswered questions go as empty answers, a paper with none answered does not go. */
    private void handIn() {
        // Saves the page shown first so its answer counts toward the check and the submission.
        saveAnswer(current);
        int done = 0;
        for (AnswerBean answer : AnswerBeanListData.getAnswerList()) {
            if (!TextUtils.isEmpty(answer.answer)) done++;
        }
        if (done == 0) {
            showToast("您还没有答题");
            return;
        }
        showProDialog();
        HttpUtils.setICommonResult(this);
        // The ids and answers come from the parallel lists, so entry i of each belongs to question
        // i.
        HttpUtils.submit_paper(TAG + "submit", examid, subjectid, AnswerBeanListData.getTextids(),
                AnswerBeanListData.getAnswerList(), SharedpreferencesUtil.getUserName(this));
    }

    @Override
    public void getCommonResult(String requestTag, CommonResult result) {
        if (requestTag == null || !requestTag.startsWith(TAG)) return;
        dismissProDialog();
        if (result == null) {
            showToast("网络异常，请稍后重试");
            // For every tag but submit the favourite box is flipped back, which undoes the toggle
            // of a failed favourite request.
            if (!requestTag.equals(TAG + "submit")) favorite_iv.setChecked(!favorite_iv.isChecked());
            return;
        }
        switch (requestTag) {
            case TAG + "collect":
            case TAG + "uncollect":
                if ("1".equals(result.getCode())) {
                    // On success the question's flag changes so showPosition shows the right state
                    // after swiping back; on failure the box is flipped back.
                    questions.get(current).iscollect = requestTag.equals(TAG + "collect") ? "1" : "0";
                } else {
                    favorite_iv.setChecked(!favorite_iv.isChecked());
                }
                showToast(result.getMessage());
                break;
            case TAG + "ask":
                showToast(result.getMessage());
                break;
            case TAG + "submit":
                if (!"1".equals(result.getCode())) {
                    showToast(result.getMessage());
                    return;
                }
                // The server's marking: whether each answer is right and the points it got
                List<AnswerBean> marked = new Gson().fromJson(result.getData(), new TypeToken<List<AnswerBean>>() {}.getType());
                List<AnswerBean> answers = AnswerBeanListData.getAnswerList();
                // Marks are merged by index up to the shorter list, e.g. 10 answers and 8 marks
                // update the first 8.
                for (int i = 0; i < answers.size() && i < marked.size(); i++) {
                    answers.get(i).isError = marked.get(i).isError;
                    answers.get(i).getscore = marked.get(i).getscore;
                }
                Intent intent = new Intent(this, JiaoJuanActivity.class);
                intent.putExtra("subjectname", subjectname);
                intent.putExtra("timuname", timuname);
                intent.putExtra("examid", examid);
                intent.putExtra("tikuid", tikuid);
                intent.putExtra("subjectid", subjectid);
                startActivity(intent);
                // Ends this screen so going back from the result does not return to the handed-in
                // paper.
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onPause() {
        // Saving here keeps the shown page's answer and progress when the screen is left or
        // covered.
        saveAnswer(current);
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Null when onCreate ended early on an empty paper.
        if (realm != null) realm.close();
        super.onDestroy();
    }
}
