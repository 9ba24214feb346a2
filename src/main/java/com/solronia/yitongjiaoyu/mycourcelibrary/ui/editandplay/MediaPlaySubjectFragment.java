/*
 * Shows a lesson's practice questions in a scrolling list and sends the learner's chosen options
 * back to the server. The fragment requests the questions for lessonId under its own TAG.
 * getCoomonResult then parses the JSON array into the questions list, which the inner adapter also
 * holds, and resets the per-question answer strings. The adapter shows one header row, one row per
 * question and one footer row. Taps on option rows write letters into the shared thisAnswers
 * array, and the footer's submit button turns that array into AnswerBean objects and posts them
 * under TAG plus "1". Both replies come back through the same callback and are told apart by tag,
 * so each request registers this fragment as the result listener just before it is sent.
 */
package com.solronia.yitongjiaoyu.mycourcelibrary.ui.editandplay;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.solronia.yitongjiaoyu.baselibrary.bean.AnswerBean;
import com.solronia.yitongjiaoyu.baselibrary.bean.QuestionsBean;
import com.solronia.yitongjiaoyu.baselibrary.http.CommonResult;
import com.solronia.yitongjiaoyu.baselibrary.http.HttpUtils;
import com.solronia.yitongjiaoyu.baselibrary.ui.BaseFragment;
import com.solronia.yitongjiaoyu.baselibrary.util.Constants;
import com.solronia.yitongjiaoyu.baselibrary.util.SharedpreferencesUtil;
import com.solronia.yitongjiaoyu.mycourcelibrary.R;

import java.util.ArrayList;
import java.util.List;

import org.feezu.liuli.timeselector.Utils.TextUtil;

public class MediaPlaySubjectFragment extends BaseFragment implements HttpUtils.ICommonResult {

    /**
     * Base address put in front of each image path before Glide loads it. A path "/a.png" becomes
     * this string followed by "/a.png".
     */
    public static final String URL = "http://www.edu-site.example";
    /**
     * Request tag for this fragment instance: the class name plus the creation time in
     * milliseconds. The load request uses it as is, the submit request appends "1", and
     * getCoomonResult ignores any result whose tag does not contain it.
     */
    private String TAG = MediaPlaySubjectFragment.class.getName()+System.currentTimeMillis();
    /**
     * Lesson whose questions are loaded and submitted. It starts empty and is set by refresh or
     * from the "id" argument. The header's history buttons also read it, at click time.
     */
    private String lessonId ="";

    private RecyclerView recycler_view;
    private TextView no_tip;
    /**
     * The list the adapter shows. onCreateView hands this same instance to MyAdapter, so load
     * results are written into it in place rather than replacing it.
     */
    private List<QuestionsBean>questions;
    private LinearLayoutManager linearManager = null;
    private MyAdapter myAdapter = null;
    /**
     * Stores a layout resource id under "layoutId" and the lesson id under "id". onCreateView
     * reads "id" back and shows an error toast instead of loading when it is null or empty.
     */
    public static MediaPlaySubjectFragment newInstance(String id){
        MediaPlaySubjectFragment  fragment = new  MediaPlaySubjectFragment();
        Bundle bundle =new Bundle();
        bundle.putInt("layoutId", R.layout.fragment_mediaplay_subject);
        bundle.putString("id",id);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Wires the RecyclerView to a new adapter over an empty list, then starts the question load.
     * The list fills later, when getCoomonResult handles the reply.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The base call's return value is not used. Views are looked up in the inherited rootView,
        // which this method also returns.
        super.onCreateView(inflater, container, savedInstanceState);
        recycler_view = rootView.findViewById(R.id.recycler_view);
        no_tip = rootView.findViewById(R.id.no_tip);

        // The adapter is built over an empty list, so its answer array has length zero until a
        // successful load calls setAnswerStringLength.
        questions = new ArrayList<>();
        myAdapter = new MyAdapter(questions,getActivity());
        linearManager = new LinearLayoutManager(getActivity());
        recycler_view.setHasFixedSize(false);
        recycler_view.setFocusableInTouchMode(false);
        recycler_view.requestFocus();

        recycler_view.setLayoutManager(linearManager);
        recycler_view.setAdapter(myAdapter);

        // Without a lesson id, no request is sent and no progress dialog is shown, so the list
        // holds only the header and footer rows.
        if (TextUtils.isEmpty(getArguments().getString("id"))) {
            showToast("练习题获取失败");
        }else {
            showProDialog();
            // Keeps an id already set by refresh. The argument id is used only when lessonId is still
            // empty.
            if(TextUtils.isEmpty(lessonId))
            lessonId = getArguments().getString("id");
            // The result listener is set on HttpUtils right before each request so that the reply
            // reaches getCoomonResult on this fragment.
            HttpUtils.setICommonResult(this);
            HttpUtils.getDataFromVideo(TAG, lessonId);
        }

        return rootView;
    }

    /**
     * Stores the new id and starts the same load as onCreateView. The progress dialog stays up
     * until getCoomonResult receives a reply with a matching tag.
     */
    public void refresh(String id){
        showProDialog();
        this.lessonId = id;
        HttpUtils.setICommonResult(this);
        HttpUtils.getDataFromVideo(TAG, lessonId);
    }

    /**
     * Handles both replies of this fragment. A tag equal to TAG is a question load and TAG plus
     * "1" is a submit. A tag not containing TAG returns before the dialog is touched, while either
     * matching tag dismisses the dialog before any parsing.
     */
    @Override
    public void getCoomonResult(String tag, CommonResult result) {
        if(TextUtils.isEmpty(tag)||!tag.contains(TAG))
            return;
        dismissProDialog();
        if(tag.equals(TAG)){
            // Only code "1" replaces the list. On any other code or a null result the old
            // questions stay, and the visibility step below still runs on them.
            if(result!=null&&result.code.equals("1")){
                    // data is parsed as a JSON array, and each element is converted to a
                    // QuestionsBean through its string form. A null or empty array leaves the list
                    // empty.
                    JSONArray array = JSON.parseArray(result.data);
                    // Clearing instead of assigning a new list keeps the adapter's mBeans pointing
                    // at the same object, so notifyDataSetChanged shows the new questions.
                    if(questions!=null){
                        questions.clear();
                    }else{
                        questions = new ArrayList<>();
                    }
                    if(array!=null&&array.size()>0){
                        for(int i=0;i<array.size();i++){
                            questions.add(JSONObject.parseObject(array.get(i).toString(),QuestionsBean.class));
                        }
                    }
                if(myAdapter!=null){
                    // Answers are reset to one empty string per question, so choices made before a
                    // reload are dropped. This has to happen before notifyDataSetChanged, because
                    // binding reads thisAnswers by question index.
                    myAdapter.setAnswerStringLength(questions!=null?questions.size():0);
                    myAdapter.notifyDataSetChanged();
                }
            }
            // With no questions the list is hidden and no_tip is shown. Otherwise the reverse is
            // done, for example after a refresh that brings questions back.
            if(questions==null||questions.size()==0){
                if(recycler_view!=null)
                recycler_view.setVisibility(View.GONE);
                if(no_tip!=null)
                no_tip.setVisibility(View.VISIBLE);
            }else{
                if(no_tip!=null&&no_tip.getVisibility()==View.VISIBLE)
                no_tip.setVisibility(View.GONE);
                if(recycler_view!=null&&no_tip.getVisibility()==View.GONE)
                recycler_view.setVisibility(View.VISIBLE);
            }
        }else if(tag.equals(TAG+"1")){
            // Submit reply: only code "1" counts as success. A null result or any other code shows
            // the same error toast.
            if(result==null) {
                showToast("请求出错");
            }
            else if(result.code.equals("1")){
                showToast("提交成功");
            }else{
                showToast("请求出错");
            }
        }
    }


    /**
     * Adapter over the question list, with the header at position 0, questions at positions 1 to n
     * and the footer at n+1. It owns thisAnswers, one answer string per question indexed by
     * position minus 1. Option taps write to it, initAnswer reads it back when a row is bound
     * again, and initAnswerList turns it into the submit payload.
     */
    private class MyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

        private List<QuestionsBean>mBeans = new ArrayList<>();

        /**
         * Keeps the caller's list rather than a copy, so the fragment's later changes show after
         * notifyDataSetChanged. thisAnswers is sized to the list at this moment, which is 0 when
         * called from onCreateView.
         */
        public MyAdapter(List<QuestionsBean> mBeans,Context context) {
            this.mBeans = mBeans;
            this.context = context;
            inflater = LayoutInflater.from(this.context);
            thisAnswers = new String[mBeans.size()];
            answerList = new ArrayList<>();
        }

        public int getBodySize(){
            return mBeans.size();
        }

        /**
         * Distinct view type ids returned by getItemViewType and matched in onCreateViewHolder.
         * Their values carry no other meaning.
         */
        public final int BODY =300000;
        public final int FOOT = 200000;
        public final int HEAD = 100000;

        /**
         * With headCount 1, only position 0 is the header.
         */
        public boolean ishead(int position){
            return headCount != 0 && position < headCount;
        }

        /**
         * Positions from body size plus headCount onward are the footer. With 3 questions and one
         * header, position 4 is the footer and positions 1 to 3 are questions.
         */
        public boolean isfoot(int position){
            return footerCount != 0 && position >= (getBodySize()+ headCount);
        }

        /**
         * The header is checked before the footer, so with no questions position 0 is the header
         * and position 1 is the footer.
         */
        @Override
        public int getItemViewType(int position) {
            if(ishead(position)){
                return HEAD;
            }

            if(isfoot(position)){
                return FOOT;
            }
            return BODY;
        }

        /**
         * Always counts the header and footer, so the list has 2 rows even before any question has
         * loaded.
         */
        @Override
        public int getItemCount() {
            return getBodySize()+footerCount+headCount;
        }

        /**
         * Submission payload, rebuilt by initAnswerList each time submit is tapped.
         */
        private List<AnswerBean>answerList = null;
        /**
         * Builds one AnswerBean per question from thisAnswers, the question's standanswer and its
         * classid, and sends an empty or null answer as "". If one question throws, for example
         * through a null standanswer or an index past thisAnswers, the exception is caught and
         * that question is left out, so the result can be shorter than mBeans.
         */
        public void initAnswerList(){
            if(answerList==null){
                answerList = new ArrayList<>();
            }else{
                answerList.clear();
            }
            int len = mBeans.size();

            for (int i=0;i<len;i++){
                AnswerBean bean = new AnswerBean();
                try {
                    bean.answer = TextUtils.isEmpty(thisAnswers[i])?"":thisAnswers[i];
                    String standardAnswer = mBeans.get(i).standanswer.trim();
                    // The standard answer is trimmed first and then cut before its first "(", so
                    // "AC(x)" becomes "AC". A value with no "(" is kept whole after trimming.
                    if(standardAnswer.contains("(")){
                        standardAnswer = standardAnswer.substring(0,standardAnswer.indexOf("("));
                    }
                    bean.standanswer = standardAnswer;
                    // testid takes the question's classid field.
                    bean.testid = mBeans.get(i).classid;
                    answerList.add(bean);
                }catch (Throwable e){
                    e.printStackTrace();
                }

            }
        }

        /**
         * Fixed at one header and one footer. ishead, isfoot and getItemCount use these counts,
         * and onBindViewHolder's position minus 1 assumes headCount is 1.
         */
        private int footerCount =1;
        private int headCount =1;
        private LayoutInflater inflater = null;
        /**
         * Per-question answer letters, indexed by adapter position minus 1. Single-choice rows
         * store one letter, and multiple-choice rows store letters that appendAnswer keeps in A to
         * E order.
         */
        private String[] thisAnswers = null;
        /**
         * Replaces the array with a new one of the given length, treating negatives as 0. Each
         * entry is filled with "" so that the contains and equals calls in initAnswer and
         * appendAnswer find no null entries.
         */
        public void setAnswerStringLength(int length){
            int len = length<0?0:length;
            thisAnswers = new String[len];
            for(int i=0;i<thisAnswers.length;i++){
                thisAnswers[i] = "";
            }
        }

        /**
         * Question rows are inflated against the parent with attachToRoot false. The header and
         * footer use View.inflate with no parent, so the layout attributes on their root views are
         * not applied.
         */
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            switch (viewType){
                case BODY:
                    return new MyAdapter.ViewHolder(inflater.inflate(R.layout.subject_item1,parent,false));
                case HEAD:
                    return new MyAdapter.HeadViewHodler(View.inflate(context,R.layout.media_play_subject_header,null));
                case FOOT:
                    return new MyAdapter.FooterViewHodler(View.inflate(context,R.layout.media_play_subject_footer,null));
                default:
                    return null;
            }
        }

        /**
         * Context given to the constructor. It is used to inflate the header and footer and to
         * build the inflater.
         */
        private Context context = null;
        /**
         * Shared Glide options: test_pic shows while an image loads, and the memory cache is
         * skipped, so each bind loads the image again from disk or network.
         */
        RequestOptions requestOptions = new RequestOptions().placeholder(R.drawable.test_pic).skipMemoryCache(true);
        /**
         * Binds by holder class rather than view type. For a question row it resets the holder,
         * restores saved choices, fills text and images, then attaches the listeners for the
         * question type. Listeners are set on every bind because holders are reused at other
         * positions and each listener captures its index.
         */
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            if(holder instanceof MyAdapter.ViewHolder){
                final MyAdapter.ViewHolder viewHolder1 = (MyAdapter.ViewHolder)holder;
                // Position minus 1 turns the adapter position into the list index, skipping the
                // header.
                final QuestionsBean bean =mBeans.get(position-1);
                // clearAnswer must run before initAnswer. initAnswer paints icons only when the
                // saved answer matches, so a question with no answer relies on this reset to clear
                // marks left by the holder's previous question.
                clearAnswer(viewHolder1);
                initAnswer(viewHolder1,bean,position-1);
                setDatas(viewHolder1,bean);
                viewHolder1.xuanxiang_1_ll.setClickable(true);
                viewHolder1.xuanxiang_2_ll.setClickable(true);
                viewHolder1.xuanxiang_3_ll.setClickable(true);
                viewHolder1.xuanxiang_4_ll.setClickable(true);
                viewHolder1.xuanxiang_5_ll.setClickable(true);
                viewHolder1.jeixi_rl.setVisibility(View.GONE);
                // texttype "2" gets single-choice listeners and "3" or "5" gets multiple-choice
                // listeners. Other types get no option listener in this bind.
                if(bean!=null&&!TextUtils.isEmpty(bean.texttype)&&bean.texttype.equals("2")) {
                    initDanxuanListener(viewHolder1, position-1);
                }else if(bean!=null&&!TextUtils.isEmpty(bean.texttype)&&((bean.texttype.equals("3"))||bean.texttype.equals("5"))){
                    initDuoxuanListener(viewHolder1, position-1);
                }

                // The explanation button toggles jeixi_rl, which every bind hides first.
                viewHolder1.jiexi_btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        viewHolder1.jeixi_rl.setVisibility(viewHolder1.jeixi_rl.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                    }
                });
            }else if(holder instanceof MyAdapter.FooterViewHodler){
                ((MyAdapter.FooterViewHodler)holder).sub.setOnClickListener(new View.OnClickListener() {
                    // Builds answerList from thisAnswers as it is at the moment of the tap, then
                    // sends it with the lesson id and the stored user name under TAG plus "1". The
                    // reply arrives in getCoomonResult, which dismisses the progress dialog.
                    @Override
                    public void onClick(View v) {
                        showProDialog();
                        initAnswerList();
                        HttpUtils.setICommonResult(MediaPlaySubjectFragment.this);
                        HttpUtils.submit_video_lianxi(TAG+"1",lessonId,answerList,
                                SharedpreferencesUtil.getUserName(getActivity().getApplicationContext()));
                    }
                });
            }else if (holder instanceof HeadViewHodler){
                HeadViewHodler headViewHodler =(HeadViewHodler)holder;
                // Both history buttons open VideoExamListActivityNew for the current lessonId. The
                // to_history_all button passes isNeedGetAllPractice true and the to_history_error
                // button passes false.
                headViewHodler.to_history_all.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getActivity().getApplicationContext(), VideoExamListActivityNew.class);
                        intent.putExtra("lessionid",lessonId);
                        intent.putExtra("isNeedGetAllPractice",true);
                        startActivity(intent);
                    }
                });
                headViewHodler.to_history_error.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getActivity().getApplicationContext(), VideoExamListActivityNew.class);
                        intent.putExtra("lessionid",lessonId);
                        intent.putExtra("isNeedGetAllPractice",false);
                        startActivity(intent);
                    }
                });
            }
        }

        /**
         * Multiple-choice listeners. Each of the five rows toggles its own letter in
         * thisAnswers[position], flips its ischooes flag and icon, then calls appendAnswer to put
         * the letters in order. The holder's flag decides whether a tap selects or deselects, so
         * the flag must match the icon; initAnswer keeps them matched on each bind.
         */
        public void initDuoxuanListener(final ViewHolder viewHolder, final int position) {
            viewHolder.xuanxiang_1_ll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (viewHolder.ischooes1) {// 判断是已选中  则点击后是取消选中
                        viewHolder.xuanxiang1_iv.setBackgroundResource(R.drawable.button_weixuan);
                        viewHolder.ischooes1 = false;
                        try {
                            // Deselecting uses replace, which removes every copy of the letter
                            // from the answer string.
                            if(!TextUtils.isEmpty(thisAnswers[position])&&thisAnswers[position].contains("A")){
                                thisAnswers[position] = thisAnswers[position].replace("A","");
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }else{// 点击选中
                        viewHolder.xuanxiang1_iv.setBackgroundResource(R.drawable.button_xuandui);
                        viewHolder.ischooes1 = true;
                        try {
                            if(TextUtils.isEmpty(thisAnswers[position])||!thisAnswers[position].contains("A")){
                                // A is put in front while B to E are appended, so the string can
                                // be out of order until appendAnswer runs.
                                thisAnswers[position] = "A" + (thisAnswers[position]!=null?thisAnswers[position]:"");
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                    appendAnswer(position);
                }
            });
            viewHolder.xuanxiang_2_ll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (viewHolder.ischooes2) {// 判断是已选中  则点击后是取消选中
                        viewHolder.xuanxiang2_iv.setBackgroundResource(R.drawable.button_weixuan);
                        viewHolder.ischooes2 = false;
                        try {
                            if(!TextUtils.isEmpty(thisAnswers[position])&&thisAnswers[position].contains("B")){
                                thisAnswers[position] = thisAnswers[position].replace("B","");
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }else{// 点击选中
                        viewHolder.xuanxiang2_iv.setBackgroundResource(R.drawable.button_xuandui);
                        viewHolder.ischooes2 = true;

                        try {
                            if(TextUtils.isEmpty(thisAnswers[position])||!thisAnswers[position].contains("B")){
                                // Choosing D and then B gives "DB" here, which appendAnswer turns
                                // into "BD".
                                thisAnswers[position]  = (thisAnswers[position]!=null?thisAnswers[position]:"") + "B";
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }

                    appendAnswer(position);
                }
            });
            viewHolder.xuanxiang_3_ll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (viewHolder.ischooes3) {// 判断是已选中  则点击后是取消选中
                        viewHolder.xuanxiang3_iv.setBackgroundResource(R.drawable.button_weixuan);
                        viewHolder.ischooes3 = false;
                        try {
                            if(!TextUtils.isEmpty(thisAnswers[position])&&thisAnswers[position].contains("C")){
                                thisAnswers[position] = thisAnswers[position].replace("C","");
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }else{// 点击选中
                        viewHolder.xuanxiang3_iv.setBackgroundResource(R.drawable.button_xuandui);
                        viewHolder.ischooes3 = true;
                        try {
                            if(TextUtils.isEmpty(thisAnswers[position])||!thisAnswers[position].contains("C")){
                                thisAnswers[position] = (thisAnswers[position]!=null?thisAnswers[position]:"") + "C";
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                    appendAnswer(position);
                }
            });
            viewHolder.xuanxiang_4_ll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (viewHolder.ischooes4) {// 判断是已选中  则点击后是取消选中
                        viewHolder.xuanxiang4_iv.setBackgroundResource(R.drawable.button_weixuan);
                        viewHolder.ischooes4 = false;
                        try {
                            if(!TextUtils.isEmpty(thisAnswers[position])&&thisAnswers[position].contains("D")){
                                thisAnswers[position] = thisAnswers[position].replace("D","");
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }else{// 点击选中
                        viewHolder.xuanxiang4_iv.setBackgroundResource(R.drawable.button_xuandui);
                        viewHolder.ischooes4 = true;
                        try {
                            if(TextUtils.isEmpty(thisAnswers[position])||!thisAnswers[position].contains("D")){
                                thisAnswers[position] = (thisAnswers[position]!=null?thisAnswers[position]:"") + "D";
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                    appendAnswer(position);
                }
            });

            viewHolder.xuanxiang_5_ll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (viewHolder.ischooes5) {// 判断是已选中  则点击后是取消选中
                        viewHolder.xuanxiang5_iv.setBackgroundResource(R.drawable.button_weixuan);
                        viewHolder.ischooes5 = false;
                        try {
                            if(!TextUtils.isEmpty(thisAnswers[position])&&thisAnswers[position].contains("E")){
                                thisAnswers[position] = thisAnswers[position].replace("E","");
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }else{// 点击选中
                        viewHolder.xuanxiang5_iv.setBackgroundResource(R.drawable.button_xuandui);
                        viewHolder.ischooes5 = true;
                        try {
                            if(TextUtils.isEmpty(thisAnswers[position])||!thisAnswers[position].contains("E")){
                                thisAnswers[position] = (thisAnswers[position]!=null?thisAnswers[position]:"") + "E";
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                    appendAnswer(position);
                }
            });
        }

        /**
         * Single-choice listeners. A tap on any row marks that row's icon, clears the other four
         * and stores the row's letter as the whole answer. The ischooes flags are not changed
         * here; for single choice the state lives only in thisAnswers and the icons.
         */
        public void initDanxuanListener(final ViewHolder viewHolder, final int position) {
            viewHolder.xuanxiang_1_ll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                        viewHolder.xuanxiang1_iv.setBackgroundResource(R.drawable.button_xuandui);
                        viewHolder.xuanxiang2_iv.setBackgroundResource(R.drawable.button_weixuan);
                        viewHolder.xuanxiang3_iv.setBackgroundResource(R.drawable.button_weixuan);
                        viewHolder.xuanxiang4_iv.setBackgroundResource(R.drawable.button_weixuan);
                        viewHolder.xuanxiang5_iv.setBackgroundResource(R.drawable.button_weixuan);
                        try {
                            thisAnswers[position] = "A";
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                }
            });
            viewHolder.xuanxiang_2_ll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                        viewHolder.xuanxiang1_iv.setBackgroundResource(R.drawable.button_weixuan);
                        viewHolder.xuanxiang2_iv.setBackgroundResource(R.drawable.button_xuandui);
                        viewHolder.xuanxiang3_iv.setBackgroundResource(R.drawable.button_weixuan);
                        viewHolder.xuanxiang4_iv.setBackgroundResource(R.drawable.button_weixuan);
                        viewHolder.xuanxiang5_iv.setBackgroundResource(R.drawable.button_weixuan);
                        try {
                            thisAnswers[position] = "B";
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                }
            });
            viewHolder.xuanxiang_3_ll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                        viewHolder.xuanxiang1_iv.setBackgroundResource(R.drawable.button_weixuan);
                        viewHolder.xuanxiang2_iv.setBackgroundResource(R.drawable.button_weixuan);
                        viewHolder.xuanxiang3_iv.setBackgroundResource(R.drawable.button_xuandui);
                        viewHolder.xuanxiang4_iv.setBackgroundResource(R.drawable.button_weixuan);
                        viewHolder.xuanxiang5_iv.setBackgroundResource(R.drawable.button_weixuan);
                        try {
                            thisAnswers[position] = "C";
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                }
            });
            viewHolder.xuanxiang_4_ll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                        viewHolder.xuanxiang1_iv.setBackgroundResource(R.drawable.button_weixuan);
                        viewHolder.xuanxiang2_iv.setBackgroundResource(R.drawable.button_weixuan);
                        viewHolder.xuanxiang3_iv.setBackgroundResource(R.drawable.button_weixuan);
                        viewHolder.xuanxiang4_iv.setBackgroundResource(R.drawable.button_xuandui);
                        viewHolder.xuanxiang5_iv.setBackgroundResource(R.drawable.button_weixuan);
                        try {
                            thisAnswers[position] = "D";
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                }
            });

            viewHolder.xuanxiang_5_ll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    viewHolder.xuanxiang1_iv.setBackgroundResource(R.drawable.button_weixuan);
                    viewHolder.xuanxiang2_iv.setBackgroundResource(R.drawable.button_weixuan);
                    viewHolder.xuanxiang3_iv.setBackgroundResource(R.drawable.button_weixuan);
                    viewHolder.xuanxiang4_iv.setBackgroundResource(R.drawable.button_weixuan);
                    viewHolder.xuanxiang5_iv.setBackgroundResource(R.drawable.button_xuandui);
                    try {
                        thisAnswers[position] = "E";
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            });
        }

        /**
         * Rewrites thisAnswers[position] to contain only the letters A to E it holds, each once
         * and in that order, so "DB" becomes "BD" and "AAC" becomes "AC". A null entry or an index
         * past the array throws inside the try, and the entry is left unchanged.
         */
        public void appendAnswer(int position) {
            String answers = "";
            try {
                if(thisAnswers[position].contains("A")){
                    answers = answers+"A";
                }
                if(thisAnswers[position].contains("B")){
                    answers = answers+"B";
                }
                if(thisAnswers[position].contains("C")){
                    answers = answers+"C";
                }
                if(thisAnswers[position].contains("D")){
                    answers = answers+"D";
                }
                if(thisAnswers[position].contains("E")){
                    answers = answers+"E";
                }
                thisAnswers[position] = answers;
            }catch (Exception e){
                e.printStackTrace();
            }
        }

        /**
         * Fills a question row from the bean: the number and question as HTML, the question and
         * comment images, five option texts with their images, the standard answer and the
         * explanation. Each image slot with no path is cleared through Glide, so a reused holder
         * does not keep the previous question's picture.
         */
        @SuppressLint("SetTextI18n")
        public void setDatas(MyAdapter.ViewHolder viewHolder, QuestionsBean bean) {

            if(bean.textno!=null&&bean.question!=null&& !TextUtil.isEmpty(bean.textno)&&!TextUtil.isEmpty(bean.question)){
                // The title is only updated when both textno and question are non-empty.
                viewHolder.subject_name.setText(Html.fromHtml(bean.textno+"、 "+bean.question));
            }

            // Only the first entry of each image list is loaded, with URL put in front of it.
            if(bean.qus!=null&&bean.qus.size()>0){
                loadPic(URL+bean.qus.get(0),viewHolder.qusimg);
            }else{
                clearPic(viewHolder.qusimg);
            }

            if(bean.com!=null&&bean.com.size()>0){
                loadPic(URL+bean.com.get(0),viewHolder.comimg);
            }else{
                clearPic(viewHolder.comimg);
            }

            if(bean.choose1 != null || !TextUtil.isEmpty(bean.choose1))
            {
                viewHolder.xuanxiang1_tv.setText(Html.fromHtml(bean.choose1));
            }else{
                viewHolder.xuanxiang1_tv.setText("");
            }
            if(bean.img1 != null&&bean.img1.size()>0)
            {
                loadPic(URL+bean.img1.get(0),viewHolder.img1);
            }else{
                clearPic(viewHolder.img1);
            }

            if(bean.choose2 != null || !TextUtil.isEmpty(bean.choose2))
            {
                viewHolder.xuanxiang2_tv.setText(Html.fromHtml(bean.choose2));
            }else{
                viewHolder.xuanxiang2_tv.setText("");
            }
            if(bean.img2 != null&&bean.img2.size()>0)
            {
                loadPic(URL+bean.img2.get(0),viewHolder.img2);
            }else{
                clearPic(viewHolder.img2);
            }

            if(bean.choose3 != null || !TextUtil.isEmpty(bean.choose3))
            {
                viewHolder.xuanxiang3_tv.setText(Html.fromHtml(bean.choose3));
            }else{
                viewHolder.xuanxiang3_tv.setText("");
            }
            if(bean.img3 != null&&bean.img3.size()>0)
            {
                loadPic(URL+bean.img3.get(0),viewHolder.img3);
            }else{
                clearPic(viewHolder.img3);
            }

            if(bean.choose4 != null || !TextUtil.isEmpty(bean.choose4))
            {
                viewHolder.xuanxiang4_tv.setText(Html.fromHtml(bean.choose4));
            }else{
                viewHolder.xuanxiang4_tv.setText("");
            }
            if(bean.img4 != null&&bean.img4.size()>0)
            {
                loadPic(URL+bean.img4.get(0),viewHolder.img4);
            }else{
                clearPic(viewHolder.img4);
            }
            if(bean.choose5 != null || !TextUtil.isEmpty(bean.choose5))
            {
                viewHolder.xuanxiang5_tv.setText(Html.fromHtml(bean.choose5));
            }else{
                viewHolder.xuanxiang5_tv.setText("");
            }
            if(bean.img5 != null&&bean.img5.size()>0)
            {
                loadPic(URL+bean.img5.get(0),viewHolder.img5);
            }else{
                clearPic(viewHolder.img5);
            }
            if(bean.standanswer != null || !TextUtil.isEmpty(bean.standanswer))
            {
                viewHolder.answer_tv.setText(Html.fromHtml(bean.standanswer));
            }
            if(  bean.comment != null|| !TextUtil.isEmpty(bean.comment))
            {
                // The explanation is appended to the text already in jiexi_tv. clearAnswer sets
                // that text back to the 【解析】 label on each bind, so the label stays first and
                // explanations do not pile up across binds.
                viewHolder.jiexi_tv.setText(viewHolder.jiexi_tv.getText().toString()+Html.fromHtml(bean.comment));
            }

        }
        /**
         * Loads through the application context, so Glide ties the request to the application
         * lifecycle rather than to this fragment.
         */
        private void loadPic(String url,ImageView imageView){
            Glide.with(getActivity().getApplicationContext()).load(url).apply(requestOptions).into(imageView);
        }

        /**
         * Cancels any pending Glide load into the view before removing its drawable, so a late
         * load for an earlier question does not fill the slot afterward.
         */
        private void clearPic(ImageView imageView){
            Glide.with(getActivity().getApplicationContext()).clear(imageView);
            imageView.setImageDrawable(null);
        }

        /**
         * Restores a question's saved choice onto a holder that clearAnswer has just reset. For
         * single choice it marks the one row whose letter equals the stored answer and sets that
         * row's flag. For multiple choice it clears all five rows and marks each letter the answer
         * contains. An exception in the single-choice part, such as a null entry, makes the method
         * return with the holder as clearAnswer left it.
         */
        private void initAnswer(ViewHolder viewHolder, QuestionsBean bean, int position) {
            try {

                // An answer of "" matches none of the branches, so no icon or flag changes.
                if(bean!=null&&!TextUtils.isEmpty(bean.texttype)&&bean.texttype.equals("2")) {
                    if(thisAnswers[position].equals("A")){
                        viewHolder.xuanxiang1_iv.setBackgroundResource(R.drawable.button_xuandui);
                        viewHolder.xuanxiang2_iv.setBackgroundResource(R.drawable.button_weixuan);
                        viewHolder.xuanxiang3_iv.setBackgroundResource(R.drawable.button_weixuan);
                        viewHolder.xuanxiang4_iv.setBackgroundResource(R.drawable.button_weixuan);
                        viewHolder.xuanxiang5_iv.setBackgroundResource(R.drawable.button_weixuan);

                        viewHolder.ischooes1 = true;
                        viewHolder.ischooes2 = false;
                        viewHolder.ischooes3 = false;
                        viewHolder.ischooes4 = false;
                        viewHolder.ischooes5 = false;

                    }else if(thisAnswers[position].equals("B")){
                        viewHolder.xuanxiang2_iv.setBackgroundResource(R.drawable.button_xuandui);
                        viewHolder.xuanxiang1_iv.setBackgroundResource(R.drawable.button_weixuan);
                        viewHolder.xuanxiang3_iv.setBackgroundResource(R.drawable.button_weixuan);
                        viewHolder.xuanxiang4_iv.setBackgroundResource(R.drawable.button_weixuan);
                        viewHolder.xuanxiang5_iv.setBackgroundResource(R.drawable.button_weixuan);

                        viewHolder.ischooes2 = true;
                        viewHolder.ischooes1 = false;
                        viewHolder.ischooes3 = false;
                        viewHolder.ischooes4 = false;
                        viewHolder.ischooes5 = false;
                    }else if(thisAnswers[position].equals("C")){
                        viewHolder.xuanxiang3_iv.setBackgroundResource(R.drawable.button_xuandui);
                        viewHolder.xuanxiang1_iv.setBackgroundResource(R.drawable.button_weixuan);
                        viewHolder.xuanxiang2_iv.setBackgroundResource(R.drawable.button_weixuan);
                        viewHolder.xuanxiang4_iv.setBackgroundResource(R.drawable.button_weixuan);
                        viewHolder.xuanxiang5_iv.setBackgroundResource(R.drawable.button_weixuan);

                        viewHolder.ischooes3 = true;
                        viewHolder.ischooes2 = false;
                        viewHolder.ischooes1 = false;
                        viewHolder.ischooes4 = false;
                        viewHolder.ischooes5 = false;
                    }else if(thisAnswers[position].equals("D")){
                        viewHolder.xuanxiang4_iv.setBackgroundResource(R.drawable.button_xuandui);
                        viewHolder.xuanxiang1_iv.setBackgroundResource(R.drawable.button_weixuan);
                        viewHolder.xuanxiang2_iv.setBackgroundResource(R.drawable.button_weixuan);
                        viewHolder.xuanxiang3_iv.setBackgroundResource(R.drawable.button_weixuan);
                        viewHolder.xuanxiang5_iv.setBackgroundResource(R.drawable.button_weixuan);

                        viewHolder.ischooes4 = true;
                        viewHolder.ischooes2 = false;
                        viewHolder.ischooes3 = false;
                        viewHolder.ischooes1 = false;
                        viewHolder.ischooes5 = false;
                    }else if(thisAnswers[position].equals("E")){
                        viewHolder.xuanxiang5_iv.setBackgroundResource(R.drawable.button_xuandui);
                        viewHolder.xuanxiang4_iv.setBackgroundResource(R.drawable.button_weixuan);
                        viewHolder.xuanxiang1_iv.setBackgroundResource(R.drawable.button_weixuan);
                        viewHolder.xuanxiang2_iv.setBackgroundResource(R.drawable.button_weixuan);
                        viewHolder.xuanxiang3_iv.setBackgroundResource(R.drawable.button_weixuan);

                        viewHolder.ischooes4 = false;
                        viewHolder.ischooes2 = false;
                        viewHolder.ischooes3 = false;
                        viewHolder.ischooes1 = false;
                        viewHolder.ischooes5 = true;
                    }
                }
            }catch (Exception e){
                return;
            }
            // Multiple-choice restore: a stored "BD" marks rows 2 and 4 and sets ischooes2 and
            // ischooes4, so the next tap on either row deselects it.
            if(bean!=null&&!TextUtils.isEmpty(bean.texttype)&&((bean.texttype.equals("3"))||bean.texttype.equals("5"))){


                viewHolder.xuanxiang1_iv.setBackgroundResource(R.drawable.button_weixuan);
                viewHolder.xuanxiang2_iv.setBackgroundResource(R.drawable.button_weixuan);
                viewHolder.xuanxiang3_iv.setBackgroundResource(R.drawable.button_weixuan);
                viewHolder.xuanxiang4_iv.setBackgroundResource(R.drawable.button_weixuan);
                viewHolder.xuanxiang5_iv.setBackgroundResource(R.drawable.button_weixuan);

                viewHolder.ischooes4 = false;
                viewHolder.ischooes2 = false;
                viewHolder.ischooes3 = false;
                viewHolder.ischooes1 = false;
                viewHolder.ischooes5 = false;

                if(thisAnswers[position].contains("A")){
                    viewHolder.xuanxiang1_iv.setBackgroundResource(R.drawable.button_xuandui);
                    viewHolder.ischooes1 = true;
                }
                if(thisAnswers[position].contains("B")){
                    viewHolder.xuanxiang2_iv.setBackgroundResource(R.drawable.button_xuandui);
                    viewHolder.ischooes2 = true;
                }
                if(thisAnswers[position].contains("C")){
                    viewHolder.xuanxiang3_iv.setBackgroundResource(R.drawable.button_xuandui);
                    viewHolder.ischooes3 = true;
                }
                if(thisAnswers[position].contains("D")){
                    viewHolder.xuanxiang4_iv.setBackgroundResource(R.drawable.button_xuandui);
                    viewHolder.ischooes4 = true;
                }
                if(thisAnswers[position].contains("E")){
                    viewHolder.xuanxiang5_iv.setBackgroundResource(R.drawable.button_xuandui);
                    viewHolder.ischooes5 = true;
                }
            }
        }

        /**
         * Resets a question row to no selection: all icons unselected, all flags false, the
         * explanation hidden, the user and standard answer texts emptied, and the explanation text
         * back to its label.
         */
        public void clearAnswer(MyAdapter.ViewHolder viewHolder) {
            viewHolder.xuanxiang1_iv.setBackgroundResource(R.drawable.button_weixuan);
            viewHolder.xuanxiang2_iv.setBackgroundResource(R.drawable.button_weixuan);
            viewHolder.xuanxiang3_iv.setBackgroundResource(R.drawable.button_weixuan);
            viewHolder.xuanxiang4_iv.setBackgroundResource(R.drawable.button_weixuan);
            viewHolder.xuanxiang5_iv.setBackgroundResource(R.drawable.button_weixuan);

            viewHolder.ischooes1 = false;
            viewHolder.ischooes2 = false;
            viewHolder.ischooes3 = false;
            viewHolder.ischooes4 = false;
            viewHolder.ischooes5 = false;
            viewHolder.jeixi_rl.setVisibility(View.GONE);
            viewHolder.user_answer_tv.setText("");
            viewHolder.answer_tv.setText("");
            viewHolder.jiexi_tv.setText("【解析】");
        }

        /**
         * Uses the adapter position as the item id.
         */
        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Footer holding the submit button. The button is hidden when Constants.cn_com equals
         * Constants.WEB_CN and shown otherwise, so in that setting options can still be chosen but
         * not sent from this screen.
         */
        class FooterViewHodler extends RecyclerView.ViewHolder{
            public Button sub = null;
            public FooterViewHodler(View itemView) {
                super(itemView);
                sub = (Button)itemView.findViewById(R.id.sub);
                if(Constants.cn_com.equals(Constants.WEB_CN)){
                    sub.setVisibility(View.GONE);
                }else{
                    sub.setVisibility(View.VISIBLE);
                }
            }

        }
        /**
         * Header with the two history buttons, hidden or shown under the same Constants check as
         * the footer's submit button.
         */
        class HeadViewHodler extends RecyclerView.ViewHolder{
            public Button to_history_all = null;
            public Button to_history_error = null;
            public HeadViewHodler(View itemView) {
                super(itemView);
                to_history_error = itemView.findViewById(R.id.to_history_error);
                to_history_all = itemView.findViewById(R.id.to_history_all);
                if(Constants.cn_com.equals(Constants.WEB_CN)) {
                    to_history_error.setVisibility(View.GONE);
                    to_history_all.setVisibility(View.GONE);
                }else {
                    to_history_error.setVisibility(View.VISIBLE);
                    to_history_all.setVisibility(View.VISIBLE);
                }

            }
        }
        /**
         * Views of one question row. The five ischooes flags record which options are selected on
         * a multiple-choice question and decide whether the next tap selects or deselects. They
         * live on the holder rather than per question, so they are rebuilt from thisAnswers each
         * time the holder is bound.
         */
        public class ViewHolder extends RecyclerView.ViewHolder{
            public boolean ischooes1 = false;
            public boolean ischooes2 = false;
            public boolean ischooes3 = false;
            public boolean ischooes4 = false;
            public boolean ischooes5 = false;
            private Button jiexi_btn;
            public TextView xuanxiang1_tv;
            public TextView xuanxiang2_tv;
            public TextView  xuanxiang3_tv;
            public TextView xuanxiang4_tv;
            public TextView xuanxiang5_tv;

            public ImageView img1;
            public ImageView img2;
            public ImageView img3;
            public ImageView img4;
            public ImageView img5;
            public ImageView qusimg;
            public ImageView comimg;

            public TextView user_daan_tv;
            public TextView subject_name;
            public TextView user_answer_tv;
            public TextView answer_tv;
            public TextView jiexi_tv;

            public ImageView xuanxiang1_iv;
            public ImageView xuanxiang2_iv;
            public ImageView xuanxiang3_iv;
            public ImageView xuanxiang4_iv;
            public ImageView xuanxiang5_iv;

            public RelativeLayout danxuan_duoxuan_rl;
            public RelativeLayout jeixi_rl;
            /**
             * The five option rows that receive taps. Their icons are xuanxiang1_iv to
             * xuanxiang5_iv and their texts are xuanxiang1_tv to xuanxiang5_tv, numbered to match
             * the letters A to E.
             */
            public View xuanxiang_1_ll;
            public View xuanxiang_2_ll;
            public View xuanxiang_3_ll;
            public View xuanxiang_4_ll;
            public View xuanxiang_5_ll;

            public ViewHolder(View itemView){
                super(itemView);

                jiexi_btn = (Button) itemView.findViewById(R.id.jiexi_btn);
                xuanxiang1_tv = (TextView) itemView.findViewById(R.id.xuanxiang1_tv);
                xuanxiang2_tv = (TextView) itemView.findViewById(R.id.xuanxiang2_tv);
                xuanxiang3_tv = (TextView) itemView.findViewById(R.id.xuanxiang3_tv);
                xuanxiang4_tv = (TextView) itemView.findViewById(R.id.xuanxiang4_tv);
                xuanxiang5_tv = (TextView) itemView.findViewById(R.id.xuanxiang5_tv);

                img1 = (ImageView) itemView.findViewById(R.id.img1);
                img2 = (ImageView) itemView.findViewById(R.id.img2);
                img3 = (ImageView) itemView.findViewById(R.id.img3);
                img4 = (ImageView) itemView.findViewById(R.id.img4);
                img5 = (ImageView) itemView.findViewById(R.id.img5);
                qusimg = (ImageView) itemView.findViewById(R.id.qus_img);
                comimg = (ImageView) itemView.findViewById(R.id.com_img);

                user_daan_tv = (TextView) itemView.findViewById(R.id.user_daan_tv);
                subject_name = (TextView) itemView.findViewById(R.id.subject_name);
                user_daan_tv = (TextView) itemView.findViewById(R.id.user_daan_tv);
                user_answer_tv = (TextView) itemView.findViewById(R.id.user_answer_tv);
                answer_tv = (TextView) itemView.findViewById(R.id.answer_tv);
                jiexi_tv = (TextView) itemView.findViewById(R.id.jiexi_tv);

                xuanxiang1_iv = (ImageView) itemView.findViewById(R.id.xuanxiang1_iv);
                xuanxiang2_iv = (ImageView) itemView.findViewById(R.id.xuanxiang2_iv);
                xuanxiang3_iv = (ImageView) itemView.findViewById(R.id.xuanxiang3_iv);
                xuanxiang4_iv = (ImageView) itemView.findViewById(R.id.xuanxiang4_iv);
                xuanxiang5_iv = (ImageView) itemView.findViewById(R.id.xuanxiang5_iv);

                danxuan_duoxuan_rl = (RelativeLayout) itemView.findViewById(R.id.danxuan_duoxuan_rl);
                jeixi_rl = (RelativeLayout) itemView.findViewById(R.id.jeixi_rl);
                xuanxiang_1_ll = itemView.findViewById(R.id.xuanxiang_1_ll);
                xuanxiang_2_ll = itemView.findViewById(R.id.xuanxiang_2_ll);
                xuanxiang_3_ll = itemView.findViewById(R.id.xuanxiang_3_ll);
                xuanxiang_4_ll = itemView.findViewById(R.id.xuanxiang_4_ll);
                xuanxiang_5_ll = itemView.findViewById(R.id.xuanxiang_5_ll);
            }

        }
    }




}
