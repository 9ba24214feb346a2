/*
 * Lists practice-history records stored in the local Realm database and, when a record with a
 * subject id is tapped, fetches that exam paper from the server and opens it in ChoiceActivity.
 * onCreate opens Realm, builds the list, creates the change listener and only then starts the
 * async query, because the query step registers that listener. The listener refills
 * historyVideoBeans, the same list object the adapter reads, and refreshes the adapter. A tap
 * stores the record's subjectid, examid and timuname in activity fields, registers this activity
 * for HTTP results and sends the request. getCommonResult later rebuilds the questions into the
 * shared QuestionBeanUtils.questionBean and passes those stored fields to ChoiceActivity.
 */
package com.solronia.yitongjiaoyu.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.solronia.yitongjiaoyu.R;
import com.solronia.yitongjiaoyu.baselibrary.bean.HistorySubjectBean;
import com.solronia.yitongjiaoyu.baselibrary.bean.QuestionBean;
import com.solronia.yitongjiaoyu.baselibrary.bean.QuestionsBean;
import com.solronia.yitongjiaoyu.baselibrary.http.CommonResult;
import com.solronia.yitongjiaoyu.baselibrary.http.HttpUtils;
import com.solronia.yitongjiaoyu.baselibrary.ui.BaseActivity;
import com.solronia.yitongjiaoyu.baselibrary.ui.CommonConfig;
import com.solronia.yitongjiaoyu.baselibrary.util.CommonUtils;
import com.solronia.yitongjiaoyu.baselibrary.util.SharedpreferencesUtil;
import com.solronia.yitongjiaoyu.ui.subject.ChoiceActivity;
import com.solronia.yitongjiaoyu.ui.subject.QuestionBeanUtils;
import com.solronia.yitongjiaoyu.ui.subject.bean.AnswerBeanListData;
import com.solronia.yitongjiaoyu.ui.subject.bean.TextListBean;

import io.realm.Realm;
import io.realm.RealmChangeListener;
import io.realm.RealmResults;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Receives both view clicks and HTTP results, so getCommonResult has to filter by request id.
 */
public class HistoryOfSubjectStudy extends BaseActivity implements View.OnClickListener, HttpUtils.ICommonResult {
    private TextView tollbar_title;

    private ListView history_video_list = null;
    private View back_tv = null, back_iv = null;
    private Realm realm = null;
    /**
     * Passed by reference to MyAdapter, so it must be changed in place (clear/addAll) rather than
     * reassigned, or the adapter would keep showing the old list.
     */
    private List<HistorySubjectBean> historyVideoBeans = new ArrayList<>();
    private MyAdapter madapter = null;
    /**
     * Built in initRealmListener, which must run before initData, or addChangeListener would be
     * handed null.
     */
    RealmChangeListener<RealmResults<HistorySubjectBean>> realmResultsRealmChangeListener;
    RealmResults<HistorySubjectBean> results;
    /**
     * Used as the request id; responses whose id does not contain it are ignored, and only an
     * exact match is turned into questions.
     */
    private static String TAG = "com.solronia.yitongjiaoyu.ui.HistoryOfSubjectStudy";
    List<TextListBean> textListBeanList=new ArrayList<>();
    private TextView back_home;
    /**
     * Set by the item click just before the request, then read when the response arrives to fill
     * the ChoiceActivity extras.
     */
    String subjectid,examid,timuname;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history_of_video_study);
        //状态栏采用黑色文字
        CommonUtils.setStatusBarFontIconDark(true,this);
        CommonUtils.setColor(HistoryOfSubjectStudy.this, CommonConfig.colorTitlebar);
        // Closed again in onDestroy.
        realm = Realm.getDefaultInstance();
        initView();
        initRealmListener();
        initData();
    }

    private void initData() {
        // findAllAsync returns at once with results that are not yet loaded; the rows reach the
        // list only through the change listener registered next.
        results = realm.where(HistorySubjectBean.class).findAllAsync();
        results.addChangeListener(realmResultsRealmChangeListener);
    }

    public void initView() {
        tollbar_title = (TextView) findViewById(R.id.toolbar_title);
        tollbar_title.setText("刷题记录");
        back_tv = findViewById(R.id.back_tv);
        back_iv = findViewById(R.id.back_iv);
        history_video_list = (ListView)findViewById(R.id.history_video_list);
        madapter = new MyAdapter(this, historyVideoBeans);
        history_video_list.setAdapter(madapter);
        //去掉listview item之间的分隔线
        history_video_list.setDividerHeight(0);
        back_tv.setOnClickListener(this);
        back_iv.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    public void initRealmListener(){
        realmResultsRealmChangeListener = new RealmChangeListener<RealmResults<HistorySubjectBean>>() {
            @Override
            public void onChange(RealmResults<HistorySubjectBean> results) {
                // Replaces the whole snapshot on each change, so deleted records also disappear
                // from the list.
                historyVideoBeans.clear();
                historyVideoBeans.addAll(results);
                // initView has already created madapter, so normally only the refresh branch runs.
                if (madapter==null){
                    madapter = new MyAdapter(HistoryOfSubjectStudy.this, historyVideoBeans);
                } else {
                    madapter.notifyDataSetChanged();
                }
            }
        };
    }

    @Override
    public void onClick(View v) {
        if (v.getId()==R.id.back_iv 
         || v.getId()==R.id.back_tv) {
            finish();
        }
    }

    @Override
    public void getCommonResult(String id, CommonResult commonResult) {
        // Other screens share the same HttpUtils callback, so their results are dropped here
        // before the progress dialog is touched.
        if (!id.contains(TAG)) return;
        if (commonResult!=null){
            String code = commonResult.getCode();
            String msg = commonResult.getMessage();
            String data = commonResult.getData();
            String rows = commonResult.getData1();
            if (code.equals("1")){
                if (id.equals(TAG)) {
                    textListBeanList =new Gson().fromJson(data,new TypeToken<List<TextListBean>>() {}.getType());
                    JSONArray jsonArray = JSON.parseArray(data);
                    if (jsonArray!=null && jsonArray.size()>0){
                        // Replaces the static question container that ChoiceActivity reads,
                        // discarding any earlier paper.
                        QuestionBeanUtils.questionBean = new QuestionBean();
                        QuestionBeanUtils.questionBean.setCode(Integer.parseInt(code));
                        JSONArray jsonArray1 = JSON.parseArray(data);
                        List<QuestionsBean> questionsBeans = new ArrayList<>();
                        String navigation = "";
                        for (int i = 0; i < jsonArray1.size(); i++) {
                            // Entries without a textid are skipped entirely and never become
                            // questions.
                            if (TextUtils.isEmpty(jsonArray1.getJSONObject(i).getString("textid"))){
                                continue;
                            }
                            QuestionsBean questionsBean = new QuestionsBean();
                            questionsBean.classid = jsonArray1.getJSONObject(i).getString("textid");
                            questionsBean.textno = jsonArray1.getJSONObject(i).getString("textno");
                            questionsBean.texttype = jsonArray1.getJSONObject(i).getString("texttype");
                            questionsBean.score = jsonArray1.getJSONObject(i).getString("score");
                            questionsBean.question = jsonArray1.getJSONObject(i).getString("question_new");
                            questionsBean.choose1 = jsonArray1.getJSONObject(i).getString("choose1");
                            questionsBean.choose2 = jsonArray1.getJSONObject(i).getString("choose2");
                            questionsBean.choose3 = jsonArray1.getJSONObject(i).getString("choose3");
                            questionsBean.choose4 = jsonArray1.getJSONObject(i).getString("choose4");
                            questionsBean.choose5 = jsonArray1.getJSONObject(i).getString("choose5");
                            questionsBean.img1 = jsonArray1.getJSONObject(i).getJSONArray("img1");
                            questionsBean.img2 = jsonArray1.getJSONObject(i).getJSONArray("img2");
                            questionsBean.img3 = jsonArray1.getJSONObject(i).getJSONArray("img3");
                            questionsBean.img4 = jsonArray1.getJSONObject(i).getJSONArray("img4");
                            questionsBean.img5 = jsonArray1.getJSONObject(i).getJSONArray("img5");
                            questionsBean.qus = jsonArray1.getJSONObject(i).getJSONArray("qus");
                            questionsBean.sta = jsonArray1.getJSONObject(i).getJSONArray("sta");
                            questionsBean.com = jsonArray1.getJSONObject(i).getJSONArray("com");
                            questionsBean.choose = jsonArray1.getJSONObject(i).getJSONArray("choose_new");
                            questionsBean.comment = jsonArray1.getJSONObject(i).getString("comment_new");
                            questionsBean.iscollect = jsonArray1.getJSONObject(i).getString("iscollect");
                            questionsBean.standanswer = jsonArray1.getJSONObject(i).getString("standanswer");
                            // An entry whose first choice is "A" (spaces ignored) and whose score
                            // is "0" is treated as a heading and not added. Its text after the
                            // first two characters is held and inserted into the next real
                            // question after that question's first two characters, followed by a
                            // newline. For example a heading "1.Read the text" and a next question
                            // "2.Why..." give "2.Read the text\nWhy...". Both strings are assumed
                            // to be at least two characters long.
                            if (questionsBean.choose1.replace(" ", "").equals("A") && questionsBean.score.equals("0")){
                                navigation = questionsBean.question.substring(2,questionsBean.question.length());
                            }else {
                                if (!TextUtils.isEmpty(navigation)){
                                    String questionNew = questionsBean.question.substring(0,2)+navigation+"\n"+questionsBean.question.substring(2,questionsBean.question.length());
                                    questionsBean.question = questionNew;
                                    navigation = "";
                                }
                                questionsBeans.add(questionsBean);
                            }

                        }
                        // If every entry was skipped or was a heading, no activity is opened and a
                        // server-error toast is shown.
                        if (questionsBeans.size() > 0){
                            QuestionBeanUtils.questionBean.setQuestions(questionsBeans);
                            // Clears the recorded answers so the opened paper starts with none.
                            AnswerBeanListData.setTextids(new ArrayList<>());
                            AnswerBeanListData.setAnswerList(new ArrayList<>());
                            Intent intent1=new Intent(this,ChoiceActivity.class);
                            intent1.putExtra("from","1");
                            intent1.putExtra("subjectname",timuname);
                            intent1.putExtra("timuname",timuname);
                            intent1.putExtra("subjectid",subjectid);
                            intent1.putExtra("examid",examid);
                            // Opens the paper at its first question.
                            intent1.putExtra("index",0);
                            intent1.putExtra("isHistory",true);
                            startActivity(intent1);
                        } else {
                            showToast("服务器错误!");
                        }
                    }
                }
            }
        }
        // Runs for every result that passed the id filter, including failure codes and null
        // results.
        dismissProDialog();
    }

    /**
     * Inner class so the click handler can write the activity's subjectid, examid and timuname
     * fields.
     */
    public class MyAdapter extends BaseAdapter {
        private List<HistorySubjectBean> mdatas = null;
        private LayoutInflater inflater = null;

        public MyAdapter(Context context, List<HistorySubjectBean> mdatas) {
            this.mdatas = mdatas;
            inflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            // Treats a missing list as empty.
            if (mdatas==null){
                return 0;
            } else {
                return mdatas.size();
            }
        }

        @Override
        public Object getItem(int position) {
            if (mdatas==null){
                return null;
            }
            return mdatas.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Ids are just positions, so they are not stable across data changes.
            return position;
        }

        @Override
        public View getView(final int position, View itemView, ViewGroup parent) {
            // View-holder pattern: child views are looked up once per inflated row and reused
            // through the tag.
            Holder holder = null;
            if (itemView==null){
                itemView = inflater.inflate(R.layout.history_subject_list_item, null);
                holder = new Holder();
                holder.title_tv = (TextView) itemView.findViewById(R.id.title_tv);
                holder.subject_tv = (TextView) itemView.findViewById(R.id.subject_tv);
                holder.time_tv = (TextView) itemView.findViewById(R.id.time_tv);
                holder.process_tv = (TextView) itemView.findViewById(R.id.process_tv);
                holder.todo = (ImageView) itemView.findViewById(R.id.todo);
                itemView.setTag(holder);
            } else {
                holder = (Holder) itemView.getTag();
            }

            holder.title_tv.setText(mdatas.get(position).getSubjectname());
            holder.subject_tv.setText(mdatas.get(position).getTimuname());
            holder.time_tv.setText(formateTimeDate(mdatas.get(position).getCreatedate()));
            holder.process_tv.setText(mdatas.get(position).getStudyProPercent());
            // The arrow icon is shown exactly when the row is clickable, matching the check in the
            // click handler.
            if (TextUtils.isEmpty( mdatas.get(position).getSubjectid())) {
                holder.todo.setVisibility(View.GONE);
            } else {
                holder.todo.setVisibility(View.VISIBLE);
            }
            // Replaced on every bind because rows are recycled, so the listener always uses this
            // row's current position.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if ( !TextUtils.isEmpty( mdatas.get(position).getSubjectid()) ) {
                        // Stored before the request so getCommonResult can pass them on once the
                        // paper arrives.
                        subjectid = mdatas.get(position).getSubjectid();
                        examid = mdatas.get(position).getExerBeanId();
                        timuname = mdatas.get(position).getTimuname();
                        showProDialog();
                        // Registered right before each request, since another screen may have
                        // taken over the shared callback.
                        HttpUtils.setICommonResult(HistoryOfSubjectStudy.this);
                        HttpUtils.get_exam_paper_new(TAG, SharedpreferencesUtil.getUserName(HistoryOfSubjectStudy.this), examid,"","");

                    }
                }
            });
            return itemView;
        }
        private class Holder {
            public TextView title_tv,subject_tv,time_tv,process_tv;
            public ImageView todo;
        }
    }

    /**
     * Formats with the pattern "yyyy/MM/dd HH:mm:ss" in the default locale and time zone. A new
     * formatter is created on every call.
     */
    public String formateTimeDate(Date date) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
        dateFormat.applyPattern("yyyy/MM/dd HH:mm:ss");
        String time = dateFormat.format(date);
        return time;
    }

    @Override
    protected void onDestroy() {
        // Realm is closed before super.onDestroy, releasing the instance opened in onCreate.
        if (realm!=null){
            realm.close();
        }
        super.onDestroy();
    }
}
