/*
 * Shows one question from the shared list in QuestionBeanUtils.questionBean, picked by the "index"
 * argument. It renders the question and explanation as HTML, an optional video for each, the
 * standard answer and, for choice questions, a RecyclerView of lettered options. The "from"
 * argument sets the mode: "2", "3", "4" and "fromdaan" mark the stored answer right or wrong and
 * ignore taps, while other values let the user pick options, building thisanswer as a string of
 * letters. Font size and background follow the hosting ChoiceActivity, read at creation and in
 * onResume or pushed through syncTextSize and syncBgColor.
 */
package com.solronia.yitongjiaoyu.ui.subject;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.aliyun.player.alivcplayerexpand.theme.Theme;
import com.aliyun.player.alivcplayerexpand.widget.AliyunVodPlayerView;
import com.aliyun.player.source.UrlSource;
import com.solronia.yitongjiaoyu.R;
import com.solronia.yitongjiaoyu.baselibrary.bean.AnswerBean;
import com.solronia.yitongjiaoyu.baselibrary.bean.QuestionsBean;
import com.solronia.yitongjiaoyu.baselibrary.ui.BaseFragment;
import com.solronia.yitongjiaoyu.baselibrary.util.Constants;
import com.solronia.yitongjiaoyu.baselibrary.util.SharedpreferencesUtil;
import com.solronia.yitongjiaoyu.mycourse.widge.URLImageGetter;
import com.solronia.yitongjiaoyu.ui.subject.ChoiceActivity.FONT_SIZE;
import com.solronia.yitongjiaoyu.ui.subject.bean.AnswerBeanListData;

import java.util.Arrays;
import java.util.List;

public class SubjectNewFragment extends BaseFragment {

    @BindView(R.id.subject_name)
    TextView subject_name;
    @BindView(R.id.user_daan_tv)
    TextView user_daan_tv;
    @BindView(R.id.user_answer_tv)
    TextView user_answer_tv;
    AliyunVodPlayerView mPlayerView;
    AliyunVodPlayerView mPlayerView1;
    @BindView(R.id.view1)
    RelativeLayout view1;
    @BindView(R.id.view2)
    RelativeLayout view2;
    @BindView(R.id.answer_tv)
    TextView answer_tv;
    @BindView(R.id.daan_tv)
    TextView daan_tv;
    @BindView(R.id.jiexi_tv)
    TextView jiexi_tv;
    @BindView(R.id.danxuan_duoxuan_rl)
    RecyclerView danxuan_duoxuan_rl;
    @BindView(R.id.chooes_rl)
    RelativeLayout chooes_rl;
    @BindView(R.id.jeixi_rl)
    RelativeLayout jeixi_rl;
    @BindView(R.id.linear)
    RelativeLayout linear;
    @BindView(R.id.jianda_rl)
    RelativeLayout jiandaRl;
    @BindView(R.id.answer_et)
    EditText answerEt;
    @BindView(R.id.zgf_tv)
    TextView zgfTv;
    @BindView(R.id.btzgf_tv)
    TextView btzgfTv;
    @BindView(R.id.zpf_et)
    EditText zpfEt;
    @BindView(R.id.zpf_tv)
    TextView zpfTv;
    @BindView(R.id.scrollview)
    ScrollView scrollview;
    private int index;
    /**
     * Maps option position to its letter. Answers are stored as these letters: a single-choice
     * answer is one letter found with indexOf, and a multiple-choice answer is a concatenation
     * tested with contains. getItemCount caps the row count at this array's 26 entries, so ABC[i]
     * in binding stays in range.
     */
    private final String[] ABC = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q",
            "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};

    /**
     * The user's current pick as letters, for example "AC" for a multiple-choice question.
     * initDatas turns a null or empty argument into "".
     */
    public String thisanswer = "";
    public String getscore = "";
    /**
     * Mode from the arguments: "1" hides the explanation, "2"/"3"/"4" review against bean.answer,
     * "fromdaan" reviews against AnswerBeanListData, and any other value, null included, allows
     * answering.
     */
    public String from = "";
    /**
     * One flag per option, created in the adapter constructor and read by the payload-only rebind
     * after a tap.
     */
    private boolean[] isChoose;
    private MyRecyclerAdapter adapter;
    private FONT_SIZE currentFontSize;
    /**
     * Sizes in sp, indexed by the switches below: DEFAULT uses 18, MIN uses 24 and MAX uses 30.
     */
    private float[] fontSize = new float[]{18, 24, 30};
    /**
     * 1 and 2 pick the two alternative backgrounds in setBgColor; any other value gets the
     * default.
     */
    private int colorType = 0;

    /**
     * Writes "layoutId" and "index" into the bundle the caller passes in, then sets that bundle as
     * the arguments.
     */
    public static SubjectNewFragment newInstance(Bundle bundle, int index) {
        SubjectNewFragment fragment = new SubjectNewFragment();
        bundle.putInt("layoutId", R.layout.fragment_subject_new);
        bundle.putInt("index", index);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The superclass result is not used; the fragment returns rootView instead. The steps
        // below touch the bound view fields, so they come after this call. Without arguments the
        // method returns null and no view is shown.
        super.onCreateView(inflater, container, savedInstanceState);
        if (getArguments() != null) {
            // initDatas must run first, because setDatas and initRecyclerView read index and from,
            // and setTextSize reads currentFontSize.
            initDatas(getArguments());
            setDatas();
            initRecyclerView();
            jeixi_rl.setVisibility("1".equals(from) ? View.GONE : View.VISIBLE);
            // DEFAULT is skipped here, which leaves the sizes set by the layout.
            if (currentFontSize != FONT_SIZE.DEFAULT) {
                setTextSize();
            }
            initBgColor();
            return rootView;
        }
        return null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The local starts at the stored size so that, without a host, nothing changes. It then
        // picks up any size or colour changed in the activity since the last sync, and redraws
        // only on a change.
        FONT_SIZE currentFontSize = this.currentFontSize;
        // The cast requires the host to be a ChoiceActivity; any other host throws
        // ClassCastException here.
        ChoiceActivity choiceActivity = (ChoiceActivity) this.getContext();
        if (choiceActivity != null) {
            currentFontSize = choiceActivity.getCurrentFontSize();
            if (this.colorType != choiceActivity.getCurrentBgColorType()) {
                this.colorType = choiceActivity.getCurrentBgColorType();
                this.setBgColor();
            }
        }

        if (currentFontSize != this.currentFontSize) {
            this.currentFontSize = currentFontSize;
            this.setTextSize();
        }
    }

    /**
     * Falls back to DEFAULT when the fragment has no context yet.
     */
    private FONT_SIZE getActivityFontSize() {
        FONT_SIZE currentFontSize = FONT_SIZE.DEFAULT;
        ChoiceActivity choiceActivity = (ChoiceActivity) this.getContext();
        if (choiceActivity != null) {
            currentFontSize = choiceActivity.getCurrentFontSize();
        }
        return currentFontSize;
    }

    /**
     * Returns before creating an adapter when there is no valid question or the question has no
     * options, so adapter stays null. setTextSize checks for that. In the three review modes it
     * also shows the user's stored answer text.
     */
    private void initRecyclerView() {
        if (checkBean())
            return;
        QuestionsBean bean = QuestionBeanUtils.questionBean.getQuestions().get(index);
        if (bean.choose == null) return;
        if ("2".equals(from) || "3".equals(from) || "4".equals(from)) {
            user_daan_tv.setVisibility(View.VISIBLE);
            user_answer_tv.setVisibility(View.VISIBLE);
            user_answer_tv.setText(bean.answer);
        }
        if (getActivity() != null) {
            adapter = new MyRecyclerAdapter(getActivity());
            danxuan_duoxuan_rl.setLayoutManager(new LinearLayoutManager(getActivity()));
            danxuan_duoxuan_rl.setNestedScrollingEnabled(false);
            danxuan_duoxuan_rl.setAdapter(adapter);
        } else {
            adapter = null;
        }
    }

    private void initDatas(Bundle bundle) {
        // getString may return null for from and getscore; only thisanswer is normalized.
        from = bundle.getString("from");
        thisanswer = bundle.getString("thisanswer");
        getscore = bundle.getString("getscore");
        if (TextUtils.isEmpty(thisanswer)) {
            thisanswer = "";
        }
        index = bundle.getInt("index", 0);
        currentFontSize = getActivityFontSize();
    }

    private void initBgColor() {
        if (getContext() == null) return;
        // The saved background choice is read once at creation; later changes arrive through
        // onResume or syncBgColor.
        colorType = SharedpreferencesUtil.getBg(getContext());
        setBgColor();
    }

    private void setBgColor() {
        if (colorType == 1) {
            linear.setBackgroundColor(Color.parseColor("#B9D9CA"));
        } else if (colorType == 2) {
            linear.setBackgroundColor(Color.parseColor("#31333F"));
        } else {
            linear.setBackgroundColor(Color.parseColor("#F2F2F2"));
        }
    }

    /**
     * Called by the activity to push a new background; it does nothing when the type is unchanged.
     */
    public void syncBgColor(int colorType) {
        if (colorType != this.colorType) {
            this.colorType = colorType;
            setBgColor();
        }
    }

    /**
     * Same pattern as syncBgColor, for the font size.
     */
    public void syncTextSize(FONT_SIZE size) {
        if (size != this.currentFontSize) {
            this.currentFontSize = size;
            setTextSize();
        }
    }

    private void setTextSize() {
        // Rebinding every row lets onBindViewHolder apply the new size to option text, which this
        // method does not reach directly.
        if (adapter != null)
            adapter.notifyDataSetChanged();
        int selectedIndex;
        switch (currentFontSize) {
            case MIN:
                selectedIndex = 1;
                break;
            case MAX:
                selectedIndex = 2;
                break;
            default:
                selectedIndex = 0;
                break;
        }
        // Each view is null-checked, so the method tolerates views that are not bound.
        if (subject_name != null)
            subject_name.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize[selectedIndex]);
        if (user_daan_tv != null)
            user_daan_tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize[selectedIndex]);
        if (user_answer_tv != null)
            user_answer_tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize[selectedIndex]);
        if (daan_tv != null)
            daan_tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize[selectedIndex]);
        if (answer_tv != null)
            answer_tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize[selectedIndex]);
        if (jiexi_tv != null)
            jiexi_tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize[selectedIndex]);
    }

    private void setDatas() {
        if (checkBean())
            return;
        QuestionsBean bean = QuestionBeanUtils.questionBean.getQuestions().get(index);
        // Type "4" uses the separate block with HTML rendering for its standard answer; all other
        // types show the standard answer as plain text in answer_tv.
        boolean isJianda = !TextUtils.isEmpty(bean.texttype) && "4".equals(bean.texttype);
        if (!TextUtils.isEmpty(bean.question)) {
            subject_name.setVisibility(View.VISIBLE);
            subject_name.setText(Html.fromHtml(bean.question, new URLImageGetter(subject_name), null));
        } else {
            subject_name.setVisibility(View.GONE);
        }
        // Only the first entry of qus2 is used, prefixed with Constants.URL_BASE_HEAD_B; the same
        // holds for com2 below.
        if (bean.qus2 != null && bean.qus2.size() > 0) {
            questionVideo(Constants.URL_BASE_HEAD_B + bean.qus2.get(0));
        }
        if (!TextUtils.isEmpty(bean.standanswer)) {
            if (isJianda) {
                jiandaRl.setVisibility(View.VISIBLE);
                daan_tv.setText(Html.fromHtml(bean.standanswer, new URLImageGetter(daan_tv), null));
            } else {
                answer_tv.setVisibility(View.VISIBLE);
                answer_tv.setText(bean.standanswer);
            }
        } else {
            answer_tv.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(bean.comment)) {
            jiexi_tv.setVisibility(View.VISIBLE);
            jiexi_tv.setText(Html.fromHtml(bean.comment, new URLImageGetter(jiexi_tv), null));
        } else {
            jiexi_tv.setVisibility(View.GONE);
        }
        if (bean.com2 != null && bean.com2.size() > 0) {
            staVideo(Constants.URL_BASE_HEAD_B + bean.com2.get(0));
        }
    }

    /**
     * Builds a player that fills view1 and loads the URL without starting playback. The player is
     * kept in mPlayerView so onDestroyView can release it.
     */
    private void questionVideo(String url) {
        view1.setVisibility(View.VISIBLE);
        mPlayerView = new AliyunVodPlayerView(getContext());
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        mPlayerView.setLayoutParams(layoutParams);
        view1.addView(mPlayerView);
        if (mPlayerView != null) {
            mPlayerView.setKeepScreenOn(true);
            mPlayerView.setTheme(Theme.Red);
            UrlSource urlSource = new UrlSource();
            urlSource.setUri(url);
            mPlayerView.setLocalSource(urlSource);
            mPlayerView.setAutoPlay(false);
            mPlayerView.hideFullAndBack();
        }
    }

    /**
     * Same setup as questionVideo, for the explanation video in view2, kept in mPlayerView1.
     */
    private void staVideo(String url) {
        view2.setVisibility(View.VISIBLE);
        mPlayerView1 = new AliyunVodPlayerView(getContext());
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        mPlayerView1.setLayoutParams(layoutParams);
        view2.addView(mPlayerView1);
        if (mPlayerView1 != null) {
            mPlayerView1.setKeepScreenOn(true);
            mPlayerView1.setTheme(Theme.Red);
            UrlSource urlSource = new UrlSource();
            urlSource.setUri(url);
            mPlayerView1.setLocalSource(urlSource);
            mPlayerView1.setAutoPlay(false);
            mPlayerView1.hideFullAndBack();
        }
    }

    /**
     * Lists the options of the current question. It seeds isChoose from thisanswer, then in answer
     * mode updates both on each tap.
     */
    private class MyRecyclerAdapter extends RecyclerView.Adapter<MyRecyclerAdapter.ViewHolder> {
        private LayoutInflater layoutInflater;

        /**
         * Seeds the flags from a saved answer. For type "2", thisanswer "C" gives indexOf 2, so
         * only isChoose[2] is true; a value that is not a single letter gives -1 and no flag. For
         * types "3" and "5", "AC" sets flags 0 and 2. Other types leave every flag false.
         */
        public MyRecyclerAdapter(Context context) {
            layoutInflater = LayoutInflater.from(context);
            if (checkBean())
                return;
            QuestionsBean bean = QuestionBeanUtils.questionBean.getQuestions().get(index);
            isChoose = new boolean[bean.choose.size()];
            if (TextUtils.isEmpty(thisanswer)) {
                for (int i = 0; i < bean.choose.size(); i++) {
                    isChoose[i] = false;
                }
            } else {

                switch (bean.texttype) {
                    case "2":
                        int s1 = Arrays.asList(ABC).indexOf(thisanswer);
                        for (int i = 0; i < bean.choose.size(); i++) {
                            isChoose[i] = (i == s1);
                        }
                        break;
                    case "3":
                    case "5":
                        for (int i = 0; i < bean.choose.size(); i++) {
                            isChoose[i] = thisanswer.contains(ABC[i]);
                        }
                        break;
                    default:
                        break;
                }
            }
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            final View inflate = layoutInflater.inflate(R.layout.recycler_subject, viewGroup, false);
            return new ViewHolder(inflate);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position, @NonNull List<Object> payloads) {
            if (payloads.isEmpty()) {
                onBindViewHolder(holder, position);
            } else {
                holder.item.setImageResource(isChoose[position] ? R.drawable.button_xuanze : R.drawable.button_weixuan);
            }
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
            if (checkBean())
                return;
            QuestionsBean questionsBean = QuestionBeanUtils.questionBean.getQuestions().get(index);
            // Rows are recycled, so the icon is reset to unselected before any mode marks it.
            viewHolder.item.setImageResource(R.drawable.button_weixuan);
            // Review modes mark the chosen options as right or wrong against the standard answer
            if ("2".equals(from) || "3".equals(from) || "4".equals(from)) {
                switch (questionsBean.texttype) {
                    // Only the row the user chose is marked: correct if it equals the standard
                    // answer, wrong otherwise. For standard "B" and answer "D", s1=1 and s2=3, so
                    // row 3 gets the wrong icon and row 1 stays unselected. If either letter is
                    // missing, no row is marked.
                    case "2":
                        int s1 = Arrays.asList(ABC).indexOf(questionsBean.standanswer);
                        int s2 = Arrays.asList(ABC).indexOf(questionsBean.answer);
                        if (s2 != -1 && s1 != -1) {
                            if (s1 == s2) {
                                if (s2 == i) {
                                    viewHolder.item.setImageResource(R.drawable.button_xuandui);
                                }
                            } else {
                                if (s2 == i) {
                                    viewHolder.item.setImageResource(R.drawable.button_cuoxuan);
                                }
                            }
                        }
                        break;
                    case "3":
                    // Each row whose letter is in the user's answer is marked correct when the
                    // standard answer has it, else wrong. For answer "AC" and standard "AB", A is
                    // correct, C is wrong and B stays unselected.
                    case "5":
                        if (questionsBean.answer != null) {
                            if (questionsBean.answer.contains(ABC[i])) {
                                if (questionsBean.standanswer != null && questionsBean.standanswer.contains(ABC[i])) {
                                    viewHolder.item.setImageResource(R.drawable.button_xuandui);
                                } else {
                                    viewHolder.item.setImageResource(R.drawable.button_cuoxuan);
                                }
                            }
                        }
                        break;
                }
            } else if ("fromdaan".equals(from)) {
                // Same marking as above, but the user's answer comes from
                // AnswerBeanListData.getAnswerList().get(index), so that list needs an entry at
                // this index.
                switch (questionsBean.texttype) {
                    case "2":
                        int s1 = Arrays.asList(ABC).indexOf(questionsBean.standanswer);
                        AnswerBean bean = AnswerBeanListData.getAnswerList().get(index);
                        int s2 = Arrays.asList(ABC).indexOf(bean.answer);
                        if (s2 != -1 && s1 != -1) {
                            if (s1 == s2) {
                                if (s2 == i) {
                                    viewHolder.item.setImageResource(R.drawable.button_xuandui);
                                }
                            } else {
                                if (s2 == i) {
                                    viewHolder.item.setImageResource(R.drawable.button_cuoxuan);
                                }
                            }
                        }
                        break;
                    case "3":
                    case "5":
                        AnswerBean bean1 = AnswerBeanListData.getAnswerList().get(index);
                        if (bean1.answer != null) {
                            if (bean1.answer.contains(ABC[i])) {
                                if (questionsBean.standanswer != null && questionsBean.standanswer.contains(ABC[i])) {
                                    viewHolder.item.setImageResource(R.drawable.button_xuandui);
                                } else {
                                    viewHolder.item.setImageResource(R.drawable.button_cuoxuan);
                                }
                            }
                        }
                        break;
                }
            } else {
                // Answer mode draws the selection from thisanswer, which the click handler keeps
                // in step with isChoose.
                switch (questionsBean.texttype) {
                    case "2":
                        if (Arrays.asList(ABC).indexOf(thisanswer) == i) {
                            viewHolder.item.setImageResource(R.drawable.button_xuanze);
                        } else {
                            viewHolder.item.setImageResource(R.drawable.button_weixuan);
                        }
                        break;
                    case "3":
                    case "5":
                        if (thisanswer != null && thisanswer.contains(ABC[i])) {
                            viewHolder.item.setImageResource(R.drawable.button_xuanze);
                        } else {
                            viewHolder.item.setImageResource(R.drawable.button_weixuan);
                        }
                        break;
                }
            }
            switch (currentFontSize) {
                case MIN:
                    viewHolder.content.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize[1]);
                    break;
                case MAX:
                    viewHolder.content.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize[2]);
                    break;
                case DEFAULT:
                    viewHolder.content.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize[0]);
                    break;
            }
            // Prefixes the option's HTML with its letter, for example "B." followed by the option
            // text.
            String content = ABC[i] + "." + questionsBean.choose.get(i);
            viewHolder.content.setText(Html.fromHtml(content, new URLImageGetter(viewHolder.content), null));
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Review modes are read-only, so taps are ignored.
                    if ("2".equals(from) || "3".equals(from) || "4".equals(from) || "fromdaan".equals(from)) {
                        return;
                    }
                    if ("2".equals(questionsBean.texttype)) {
                        // Tapping the option already chosen does nothing. Otherwise it records the
                        // letter, finds the previously chosen row and moves the flag, then
                        // refreshes both rows' icons. With B chosen, tapping D gives lastIndex 1
                        // and isChoose[3] true, so rows 3 and 1 are refreshed. With nothing
                        // chosen, lastIndex stays 0 and row 0 is just redrawn unchanged.
                        if (!isChoose[i]) {
                            int lastIndex = 0;
                            thisanswer = ABC[i];
                            for (int j = 0; j < questionsBean.choose.size(); j++) {
                                if (isChoose[j]) {
                                    lastIndex = j;
                                }
                                isChoose[j] = (i == j);
                            }
                            MyRecyclerAdapter.this.notifyItemChanged(i, "1");
                            MyRecyclerAdapter.this.notifyItemChanged(lastIndex, "1");
                        }
                    } else if ("3".equals(questionsBean.texttype) || "5".equals(questionsBean.texttype)) {
                        // Toggles the option and adds or removes its letter. Letters are appended
                        // in tap order, so tapping C then A gives "CA"; readers use contains, not
                        // order.
                        isChoose[i] = !isChoose[i];
                        if (isChoose[i]) {
                            if (thisanswer != null) {
                                if (!thisanswer.contains(ABC[i])) {
                                    thisanswer += ABC[i];
                                }
                            }
                        } else {
                            if (thisanswer != null) {
                                if (thisanswer.contains(ABC[i])) {
                                    thisanswer = thisanswer.replace(ABC[i], "");
                                }
                            }
                        }
                        MyRecyclerAdapter.this.notifyItemChanged(i, "1");
                    }

                }
            });
        }

        @Override
        public int getItemCount() {
            // No valid question means no rows; the count is capped at ABC.length so letters always
            // exist.
            if (checkBean())
                return 0;
            QuestionsBean bean = QuestionBeanUtils.questionBean.getQuestions().get(index);
            return bean.choose == null ? 0 : Math.min(bean.choose.size(), ABC.length);
        }

        /**
         * Holds the selection icon and the option text of one row.
         */
        class ViewHolder extends RecyclerView.ViewHolder {

            ImageView item;
            TextView content;

            ViewHolder(View view) {
                super(view);
                item = (ImageView) view.findViewById(R.id.item);
                content = (TextView) view.findViewById(R.id.content);
            }
        }
    }

    /**
     * Toggles the explanation block. isShown also requires the parents to be visible. Scrolling is
     * posted so it runs after the visibility change has been laid out: hiding scrolls to the top,
     * and showing scrolls to the block's new top. new Handler() uses the calling thread's looper,
     * so this is meant to be called on the main thread.
     */
    public void jiexiShowOrHide() {
        if (jeixi_rl.isShown()) {
            jeixi_rl.setVisibility(View.GONE);
            if (scrollview != null) {
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        scrollview.fullScroll(ScrollView.FOCUS_UP);
                    }
                });
            }
        } else {
            jeixi_rl.setVisibility(View.VISIBLE);
            if (scrollview != null) {
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        scrollview.scrollTo(0, jeixi_rl.getTop());
                    }
                });
            }
        }
    }

    /**
     * Returns the typed answer, or "" when the field is empty; answerEt must already be bound.
     */
    public String getJiandaUserAnswer() {
        return TextUtils.isEmpty(answerEt.getText().toString()) ? "" : answerEt.getText().toString();
    }

    /**
     * Returns the text of zpfEt, or "" when it is empty.
     */
    public String getJiandaUserZPF() {
        return TextUtils.isEmpty(zpfEt.getText().toString()) ? "" : zpfEt.getText().toString();
    }

    @Override
    public void onDestroyView() {
        // Each player is created only when its question has a video, hence the null checks before
        // release.
        if (mPlayerView != null) {
            mPlayerView.onDestroy();
        }
        if (mPlayerView1 != null) {
            mPlayerView1.onDestroy();
        }
        super.onDestroyView();
    }

    /**
     * True when there is nothing to show: no shared bean, no list, an empty list or an index past
     * the end. For example, with 5 questions index 5 gives true. Every method that reads
     * getQuestions().get(index) calls this first.
     */
    private boolean checkBean() {
        return QuestionBeanUtils.questionBean == null || QuestionBeanUtils.questionBean.getQuestions() == null || QuestionBeanUtils.questionBean.getQuestions().size() <= 0 || index >= QuestionBeanUtils.questionBean.getQuestions().size();
    }
}
