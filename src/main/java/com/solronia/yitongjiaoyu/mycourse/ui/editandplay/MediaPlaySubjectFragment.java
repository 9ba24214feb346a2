/*
 * Shows the practice questions for a video lesson in a list and submits the typed answers. A load
 * request tagged with TAG fetches the questions for the lesson id. The reply comes back through
 * the shared HttpUtils callback into getCommonResult, which puts the filtered questions into the
 * list MyAdapter also holds, so one notifyDataSetChanged redraws them. MyAdapter wraps the
 * questions with a header row and a footer row, builds answer records on the first bind, and keeps
 * each answer in step with its EditText. A submit request tagged TAG+"1" sends the answers and, on
 * success, opens the practice history for the lesson.
 */
package com.solronia.yitongjiaoyu.mycourse.ui.editandplay;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.solronia.yitongjiaoyu.R;
import com.solronia.yitongjiaoyu.baselibrary.bean.AnswerBean;
import com.solronia.yitongjiaoyu.baselibrary.bean.QuestionsBean;
import com.solronia.yitongjiaoyu.baselibrary.http.CommonResult;
import com.solronia.yitongjiaoyu.baselibrary.http.HttpUtils;
import com.solronia.yitongjiaoyu.baselibrary.ui.AliyunBaseFragment;
import com.solronia.yitongjiaoyu.baselibrary.util.Constants;
import com.solronia.yitongjiaoyu.baselibrary.util.SharedpreferencesUtil;
import com.solronia.yitongjiaoyu.mycourse.bean.AnswerBeanListData;
import com.solronia.yitongjiaoyu.mycourse.widge.URLImageGetter;

import java.util.ArrayList;
import java.util.List;

import org.feezu.liuli.timeselector.Utils.TextUtil;

/**
 * 视频播放界面的试题界面fragment
 */
public class MediaPlaySubjectFragment extends AliyunBaseFragment implements HttpUtils.ICommonResult {
    private static int stemCount = 0;
    /**
     * TAG ends with the creation time in milliseconds, so each fragment instance tags its requests
     * differently and getCommonResult can ignore replies that carry another instance's tag.
     */
    private String TAG = "com.solronia.yitongjiaoyu.com.ksyt.yitongjiaoyu.mycourse.ui.editandplay.MediaPlaySubjectFragment"+System.currentTimeMillis();
    /**
     * Lesson id of the loaded question set; taken from the arguments on first view creation or
     * replaced by refresh, then sent with submit and passed to the history screens.
     */
    private String id = "";
    private LinearLayoutManager linearManager = null;
    private MyAdapter myAdapter = null;
    /**
     * Same list instance handed to MyAdapter in onCreateView; getCommonResult clears and refills
     * it in place so the adapter sees new questions without being recreated.
     */
    private List<QuestionsBean> questions;
    /**
     * Answers sent on submit; re-read from AnswerBeanListData whenever a new question set arrives
     * and filled by MyAdapter.initAnswerList on a later bind.
     */
    private List<AnswerBean> answerList = new ArrayList<>();
    private RecyclerView recycler_view;
    private TextView textView;
    /**
     * Set to true only after a successful question load; submit() does nothing until then.
     */
    private boolean isOK = false;


    /**
     * Stores the layout resource and the lesson id in the arguments; onCreateView reads "id" back
     * and shows a failure toast instead of loading when it is null or empty.
     */
    public static MediaPlaySubjectFragment newInstance(String id) {
        MediaPlaySubjectFragment fragment = new MediaPlaySubjectFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("layoutId", R.layout.fragment_mediaplay_subject);
        bundle.putString("id", id);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // rootView is read only after the superclass call, so the view lookups below must stay
        // after it.
        super.onCreateView(inflater, container, savedInstanceState);
        recycler_view = rootView.findViewById(R.id.recycler_view);
        textView = rootView.findViewById(R.id.text);
        questions = new ArrayList<>();
        myAdapter = new MyAdapter(questions, getActivity());
        linearManager = new LinearLayoutManager(getActivity());
        recycler_view.setLayoutManager(linearManager);
        recycler_view.setAdapter(myAdapter);
        if (TextUtils.isEmpty(getArguments().getString("id"))) {
            if (getContext() != null) {
                Toast.makeText(getContext(), "练习题获取失败", Toast.LENGTH_SHORT).show();
            }
        } else {
            showProDialog();
            // Keeps an id already set by refresh instead of overwriting it with the argument when
            // the view is created again.
            if (TextUtils.isEmpty(id)) {
                id = getArguments().getString("id");
            }
            // HttpUtils holds one result listener, so this fragment registers itself before every
            // request; the reply arrives in getCommonResult.
            HttpUtils.setICommonResult(this);
            HttpUtils.getDataFromVideo(TAG, id);
        }

        return rootView;
    }

    /**
     * Reloads questions for another lesson id; it reuses TAG, so the reply takes the load branch
     * of getCommonResult and replaces the list.
     */
    public void refresh(String mid) {
        showProDialog();
        id = mid;
        HttpUtils.setICommonResult(this);
        HttpUtils.getDataFromVideo(TAG, mid);
    }

    public void submit(){
        // No request is sent until a question set has loaded; the "1" suffix on the tag marks the
        // reply as a submit result.
        if (isOK) {
            showProDialog();
            HttpUtils.setICommonResult(this);
            HttpUtils.submit_video_lianxi(TAG+"1", id, answerList, SharedpreferencesUtil.getUserName(getActivity().getApplicationContext()));
        }
    }

    @Override
    public void getCommonResult(String requestTag, CommonResult commonResult) {
        // Replies whose tag does not contain this instance's TAG still close the progress dialog
        // but are otherwise ignored.
        if (TextUtils.isEmpty(requestTag) || !requestTag.contains(TAG)) {
            dismissProDialog();
            return;
        }
        dismissProDialog();
        // An exact match means the load request. A submit tag contains TAG but is not equal to it:
        // with TAG "…Fragment1700" the submit tag is "…Fragment17001", so it falls through to the
        // submit branch.
        if (requestTag.equals(TAG)) {
            // Only code "1" counts as success; any other code, or a null result, empties the list,
            // hides it and shows the empty-state text.
            if (commonResult != null && commonResult.code.equals("1")) {
                textView.setVisibility(View.GONE);
                JSONArray jsonArray = JSON.parseArray(commonResult.data);
                if (questions != null) {
                    questions.clear();
                } else {
                    questions = new ArrayList<>();
                }
                if (jsonArray != null && jsonArray.size() > 0) {
                    for (int i = 0; i < jsonArray.size(); i++) {
                        QuestionsBean bean = JSONObject.parseObject(jsonArray.get(i).toString(), QuestionsBean.class);
                        // Entries whose texttype or textno equals "0" are dropped, so they are
                        // never shown or answered.
                        if ("0".equals(bean.texttype) || "0".equals(bean.textno)) {
                            continue;
                        }
                        questions.add(bean);
                    }
                }
                if (myAdapter != null) {
                    //每次新一套题时先置空，以前list中的内容
                    AnswerBeanListData.setAnswerList(new ArrayList<>());
                    // answerList is re-read from AnswerBeanListData after the reset; when it comes
                    // back empty, the next bind of a question row calls initAnswerList to fill it
                    // for this set.
                    answerList = AnswerBeanListData.getAnswerList();
                    myAdapter.notifyDataSetChanged();
                }
                isOK = true;
            } else {
                if (questions != null) {
                    questions.clear();
                } else {
                    questions = new ArrayList<>();
                }
                if (recycler_view != null)
                    recycler_view.setVisibility(View.GONE);
                textView.setVisibility(View.VISIBLE);
            }
            // Visibility is decided again from the final list, so a successful reply with no
            // questions left after filtering still hides the list.
            if (questions == null || questions.size() == 0) {
                if (recycler_view != null)
                    recycler_view.setVisibility(View.GONE);
            } else {
                if (recycler_view != null)
                    recycler_view.setVisibility(View.VISIBLE);
            }
        } else {
            // Submit branch: a null result and any code other than "1" both show the same error
            // toast.
            if (commonResult == null) {
                if (getContext() != null) {
                    Toast.makeText(getContext(), "请求出错", Toast.LENGTH_SHORT).show();
                }
            } else if (commonResult.code.equals("1")) {
                if (getContext() != null) {
                    Toast.makeText(getContext(), "提交成功", Toast.LENGTH_SHORT).show();
                }
                if (getActivity() != null) {
                    // Runs only while the activity is attached; the extras are the same ones the
                    // header's "all" button sends.
                    Intent intent = new Intent(getActivity().getApplicationContext(), VideoExamListActivityNew.class);
                    intent.putExtra("lessionid", id);
                    intent.putExtra("isNeedGetAllPractice", true);   //true是请求所有的练习题；false是请求错题
                    startActivity(intent);
                }
            } else {
                if (getContext() != null) {
                    Toast.makeText(getContext(), "请求出错", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    /**
     * 适配化
     */
    private class MyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * View type codes; any distinct ints work as long as getItemViewType and
         * onCreateViewHolder use the same values.
         */
        public final int BODY = 300000;
        public final int FOOT = 200000;
        public final int HEAD = 100000;
        public final int STEM = 400000;
        /**
         * isbody value that marks a stem row, which has no answer of its own.
         */
        public final String _STEM = "1";
        private int footerCount = 1;
        private int headCount = 1;
        private LayoutInflater inflater = null;
        /**
         * Rows map as follows: position 0 is the header, positions 1..n show
         * mBeans.get(position-1), and position n+1 is the footer.
         */
        private List<QuestionsBean> mBeans = new ArrayList<>();
        private Context context;
        public int getBodySize(){
            return mBeans.size();
        }

        public MyAdapter(List<QuestionsBean> list, Context context) {
            this.mBeans = list;
            this.context = context;
            this.inflater = LayoutInflater.from(context);
        }

        /**
         * 判断是否是头部
         * @param postion
         * @return
         */
        public boolean isHead(int postion) {
            return postion == 0;
        }
        /**
         * 判断是否是页脚
         * @param postion
         * @return
         */
        public boolean isFoot(int postion) {
             // With 3 questions the footer sits at position 4, one past the last question row at
             // position 3.
             return postion == getBodySize()+1;
        }

        /**
         * Subtracts one to skip the header; getItemViewType calls it only after ruling out head
         * and foot, so position-1 is a valid index.
         */
        public boolean isStem(int postion) {
            if (mBeans != null && mBeans.size() > 0) {
                return _STEM.equals(this.mBeans.get(postion - 1).isbody);
            }
            return false;
        }

        @Override
        public int getItemViewType(int position) {
            if (isHead(position)) {
                return HEAD;
            } else if (isFoot(position)) {
                return FOOT;
            } else if (isStem(position)) {
                return STEM;
            } else {
                return BODY;
            }
        }
        @Override
        public int getItemCount() {
            // One header plus one footer around the questions; an empty list still yields 2 rows.
            return getBodySize()+headCount+footerCount;
        }



        /**
         * Builds one AnswerBean per non-stem question, in list order, with an empty answer. Stems
         * get no entry, so answer indices count only answerable questions. The standard answer is
         * trimmed and cut before the first "(", so "AB(2分)" becomes "AB".
         */
        public void initAnswerList() {
            if (answerList == null) {
                answerList = new ArrayList<>();
            } else {
                answerList.clear();
            }
            int len = mBeans.size();
            for (int i = 0; i < len; i++) {
                AnswerBean answerBean = new AnswerBean();
                // A malformed question, such as one whose standanswer is null and so fails at
                // trim, is reported with its 1-based position and gets no answer entry.
                try {
                    if (!_STEM.equals(mBeans.get(i).isbody)) {
                        answerBean.answer = "";
                        String standanswer = mBeans.get(i).standanswer.trim();
                        if (standanswer.contains("(")) {
                            standanswer = standanswer.substring(0, standanswer.indexOf("("));
                        }
                        answerBean.standanswer = standanswer;
                        answerBean.testid = mBeans.get(i).classid;
                        answerList.add(answerBean);
                    }
                } catch (Throwable throwable) {
                    if (getContext() != null) {
                        Toast.makeText(getContext(), "第" + (i + 1) + "题数据异常,请联系网校老师!", Toast.LENGTH_LONG).show();
                    }
                    throwable.printStackTrace();
                }
            }
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
            if (viewType == BODY) {
                View view = inflater.inflate(R.layout.subject_item1, viewGroup, false);
                return new ViewHolder(view);
            } else if (viewType == FOOT) {
                View view = inflater.inflate(R.layout.media_play_subject_footer, viewGroup, false);
                return new FooterViewHodler(view);
            } else if (viewType == HEAD) {
                View view = inflater.inflate(R.layout.media_play_subject_header, viewGroup, false);
                return new HeadViewHodler(view);
            } else if (viewType == STEM) {
                // Stem rows use the platform's single-line list item and need no custom layout.
                View view = inflater.inflate(android.R.layout.simple_list_item_1, viewGroup, false);
                return new StemViewHodler(view);
            }
            // Any other view type falls back to a question row.
            View view = inflater.inflate(R.layout.subject_item1, viewGroup, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int i) {
            // index stays 0 when textno cannot be parsed, so such a row reads and writes the first
            // answer slot.
            int index = 0;
            if (viewHolder instanceof ViewHolder) {
                final ViewHolder holder = (ViewHolder) viewHolder;
                QuestionsBean bean = mBeans.get(i - 1);
                // texttype "4" shows the typed-answer area (jianda) instead of the option list.
                if (bean != null && !TextUtils.isEmpty(bean.texttype) && bean.texttype.equals("4")) {
                    holder.recyclerView.setVisibility(View.GONE);
                    holder.jianda.setVisibility(View.VISIBLE);
                } else {
                    holder.recyclerView.setVisibility(View.VISIBLE);
                    holder.jianda.setVisibility(View.GONE);

                }
                try {
                    // The answer slot comes from the question's own number, not from the row
                    // position: textno "3" maps to index 2.
                    index = Integer.parseInt(bean.textno.trim()) - 1;

                } catch (Exception e) {
                    Log.e(TAG, "题号错误");
                }
                // The answer list is built lazily, on the first bind of a question row after a new
                // set arrives.
                if (answerList == null || answerList.size() == 0) {
                    initAnswerList();
                }
                // Must run before setDatas, which appends the analysis to jiexi_tv's current text.
                // Without resetting it to the heading first, a recycled row would pile up analyses
                // from earlier questions.
                clearAnswer(holder);
                setDatas(holder, bean);
                holder.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
                // Each bind creates a new option adapter and passes it the question and its answer
                // index.
                holder.recyclerView.setAdapter(new MyRecyclerAdapter(bean, getActivity(), index, 0));
                holder.jeixi_rl.setVisibility(View.GONE);
                // Toggles the analysis panel, which every bind hides again.
                holder.jiexi_btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        holder.jeixi_rl.setVisibility(holder.jeixi_rl.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                    }
                });

                final int finalIndex1 = index;
                // The previous watcher, kept in the view tag, is removed before setText. Otherwise
                // filling a recycled EditText would write this row's text into the answer of the
                // row it showed before.
                if (holder.answer_et.getTag() instanceof TextWatcher) {
                    holder.answer_et.removeTextChangedListener((TextWatcher) holder.answer_et.getTag());
                }
                // Restores the stored answer when index is within the list, else clears the field.
                holder.answer_et.setText(finalIndex1 >= 0 && finalIndex1 < AnswerBeanListData.getAnswerList().size()
                        ? AnswerBeanListData.getAnswerList().get(finalIndex1).answer : "");
                TextWatcher watcher = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // Writes each edit into the list AnswerBeanListData returns, at this row's
                        // index, so typed text survives scrolling.
                        AnswerBean item = AnswerBeanListData.getAnswerList().get(finalIndex1);
                        item.answer = s.toString();
                    }
                };
                holder.answer_et.addTextChangedListener(watcher);
                // Saved in the tag so the next bind of this holder can detach it.
                holder.answer_et.setTag(watcher);

            } else if (viewHolder instanceof FooterViewHodler) {
                FooterViewHodler footerViewHodler = (FooterViewHodler) viewHolder;
                // The footer button sends the current answers with the TAG+"1" tag, so the reply
                // is handled as a submit result.
                footerViewHodler.sub.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showProDialog();
                        HttpUtils.setICommonResult(MediaPlaySubjectFragment.this);
                        HttpUtils.submit_video_lianxi(TAG+"1", id, answerList, SharedpreferencesUtil.getUserName(getActivity().getApplicationContext()));
                    }
                });
            } else if (viewHolder instanceof HeadViewHodler) {
                HeadViewHodler hodler = (HeadViewHodler) viewHolder;
                // Both header buttons open the history screen for this lesson; "all" passes true
                // and "error" passes false.
                hodler.to_history_all.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getActivity().getApplicationContext(), VideoExamListActivityNew.class);
                        intent.putExtra("lessionid", id);
                        intent.putExtra("isNeedGetAllPractice", true);  //true是请求所有的练习题；false是请求错题
                        startActivity(intent);
                    }
                });
                hodler.to_history_error.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getActivity().getApplicationContext(), VideoExamListActivityNew.class);
                        intent.putExtra("lessionid", id);
                        intent.putExtra("isNeedGetAllPractice", false);   //true是请求所有的练习题；false是请求错题
                        startActivity(intent);
                    }
                });
            } else if (viewHolder instanceof StemViewHodler) {
                Log.d("stem", "StemViewHodler" + i);
                StemViewHodler stemViewHodler = (StemViewHodler) viewHolder;
                // Stem rows show the question text after a stem label, with no number and no
                // answer field.
                stemViewHodler.textView.setText("(题干)" + mBeans.get(i - 1).question);
            }
        }

        /**
         * The title needs textno and question_new to be non-null and textno and question to be
         * non-empty. texttype picks its label: "2" single choice, "3" multiple choice, "5"
         * indeterminate, and no label otherwise. For example, textno "3" with type "2" gives "3、
         * (单选题)" followed by the text.
         */
        public void setDatas(@NonNull final ViewHolder viewHolder, final QuestionsBean qb) {
            //显示题目的题号和题目本身
            if (qb.textno != null && qb.question_new != null &&
                    !TextUtil.isEmpty(qb.textno) && !TextUtil.isEmpty(qb.question)) {
                String s = "";
                if ("2".equals(qb.texttype)) {
                    s = qb.textno + "、 (单选题)" + qb.question_new;
                } else if ("3".equals(qb.texttype)) {
                    s = qb.textno + "、 (多选题)" + qb.question_new;
                } else if ("5".equals(qb.texttype)) {
                    s = qb.textno + "、 (不定项)" + qb.question_new;
                } else {
                    s = qb.textno + "、 " + qb.question_new;
                }
                //使用imagegetter获取富文本数据
                viewHolder.subject_name.setText(Html.fromHtml(s,
                        new URLImageGetter(viewHolder.subject_name), null));
            }

            //设置正确答案
            if (qb.standanswer != null || !TextUtil.isEmpty(qb.standanswer)) {
                // The standard answer is rendered as HTML.
                viewHolder.answer_tv.setText(Html.fromHtml(qb.standanswer));
            }

            //设置解析，使用imagegetter获取富文本数据
            if (qb.comment != null || !TextUtil.isEmpty(qb.comment)) {
                // Appends the comment to the heading that clearAnswer wrote; images in it load
                // through URLImageGetter.
                viewHolder.jiexi_tv.setText(Html.fromHtml(viewHolder.jiexi_tv.getText().toString() + qb.comment,
                        new URLImageGetter(viewHolder.jiexi_tv), null));
            }
        }

        /**
         * Resets every per-question text and hides the analysis panel, so a recycled row starts
         * blank.
         */
        public void clearAnswer(ViewHolder viewHolder) {
            viewHolder.jeixi_rl.setVisibility(View.GONE);
            viewHolder.user_answer_tv.setText("");
            viewHolder.answer_tv.setText("");
            viewHolder.jiexi_tv.setText("【解析】");
        }

        @Override
        public long getItemId(int i) {
            // Uses the row position as the item id.
            return i;
        }



        public class ViewHolder extends RecyclerView.ViewHolder {
            private Button jiexi_btn;
            public TextView user_daan_tv;
            public TextView subject_name;
            public TextView user_answer_tv;
            public TextView answer_tv;
            public TextView jiexi_tv;
            public RelativeLayout chooes_rl;
            public RelativeLayout jeixi_rl;
            public RecyclerView recyclerView;
            public RelativeLayout jianda;
            public EditText answer_et;

            public ViewHolder(@NonNull View view) {

                super(view);
                jiexi_btn = view.findViewById(R.id.jiexi_btn);
                user_daan_tv = view.findViewById(R.id.user_daan_tv);
                subject_name = view.findViewById(R.id.subject_name);
                user_answer_tv = view.findViewById(R.id.user_answer_tv);
                answer_tv = view.findViewById(R.id.answer_tv);
                jiexi_tv = view.findViewById(R.id.jiexi_tv);
                chooes_rl = view.findViewById(R.id.chooes_rl);
                jeixi_rl = view.findViewById(R.id.jeixi_rl);
                recyclerView = view.findViewById(R.id.recyclerview);
                // jianda is the typed-answer area that holds answer_et.
                jianda = view.findViewById(R.id.jianda_rl);
                answer_et = view.findViewById(R.id.answer_et);
            }
        }

        class StemViewHodler extends RecyclerView.ViewHolder {
            public TextView textView;

            public StemViewHodler(View itemView) {
                super(itemView);
                // text1 is the TextView id inside simple_list_item_1; it is restyled bold at size
                // 18.
                textView = itemView.findViewById(android.R.id.text1);
                textView.setTextSize(18);
                textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

            }
        }

        class HeadViewHodler extends RecyclerView.ViewHolder {
            public Button to_history_error;
            public Button to_history_all;

            public HeadViewHodler(View itemView) {
                super(itemView);
                to_history_error = itemView.findViewById(R.id.to_history_error);
                to_history_all = itemView.findViewById(R.id.to_history_all);
                // Both history buttons are hidden when Constants.cn_com equals Constants.WEB_CN,
                // and shown otherwise.
                if (Constants.cn_com .equals(Constants.WEB_CN)){
                    to_history_error.setVisibility(View.GONE);
                    to_history_all.setVisibility(View.GONE);
                }else {
                    to_history_error.setVisibility(View.VISIBLE);
                    to_history_all.setVisibility(View.VISIBLE);
                }

            }
        }

        class FooterViewHodler extends RecyclerView.ViewHolder {
            public Button sub;

            public FooterViewHodler(View itemView) {
                super(itemView);
                sub = itemView.findViewById(R.id.sub);
            }
        }
    }
}
