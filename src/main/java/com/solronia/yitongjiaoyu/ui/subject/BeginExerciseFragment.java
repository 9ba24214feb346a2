/*
 * Shows the tiku type names in one list and a three-level tree of subjects and exams in another.
 * Selections and the two bean lists come from the hosting SubjectActivity, which must be the
 * context. Each list reload, group change or tree click sends a request through HttpUtils and then
 * shows the progress dialog. The reply comes back in getCommonResult, tagged TAG+"5" for the
 * subject/exam tree or TAG+"6" for an exam paper. A paper reply is turned into a QuestionsBean
 * list, stored in QuestionBeanUtils.questionBean, and ChoiceActivity is opened on its first
 * question.
 */
package com.solronia.yitongjiaoyu.ui.subject;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.solronia.yitongjiaoyu.R;
import com.solronia.yitongjiaoyu.adapter.bean.Level0Item;
import com.solronia.yitongjiaoyu.adapter.bean.Level1Item;
import com.solronia.yitongjiaoyu.adapter.bean.Level2Item;
import com.solronia.yitongjiaoyu.adapter.bean.Type;
import com.solronia.yitongjiaoyu.baselibrary.bean.QuestionBean;
import com.solronia.yitongjiaoyu.baselibrary.bean.QuestionsBean;
import com.solronia.yitongjiaoyu.baselibrary.http.CommonResult;
import com.solronia.yitongjiaoyu.baselibrary.http.HttpUtils;
import com.solronia.yitongjiaoyu.baselibrary.ui.BaseFragment;
import com.solronia.yitongjiaoyu.baselibrary.util.SharedpreferencesUtil;
import com.solronia.yitongjiaoyu.ui.subject.bean.AnswerBeanListData;
import com.solronia.yitongjiaoyu.ui.subject.bean.ExamNameBean;
import com.solronia.yitongjiaoyu.ui.subject.bean.GrouptypeBean;
import com.solronia.yitongjiaoyu.ui.subject.bean.SubjectBeanNew;
import com.solronia.yitongjiaoyu.ui.subject.bean.TikutypeBean;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class BeginExerciseFragment extends BaseFragment implements HttpUtils.ICommonResult{

    /**
     * Prefix of every request tag sent here: the suffix "5" marks the subject/exam list and "6"
     * marks an exam paper, and getCommonResult ignores any reply whose tag does not contain this
     * prefix.
     */
    private static String TAG = "com.solronia.yitongjiaoyu.ui.subject.BeginExerciseFragment";

    @BindView(R.id.beginexercise_recyclerview)
    RecyclerView beginexercise_recyclerview;

    @BindView(R.id.main_recyclerview)
    RecyclerView main_recyclerview;

    /**
     * Top-level nodes of the tree in main_recyclerview, cleared and rebuilt on each "5" reply.
     */
    private List<BaseNode> list;
    private ExpandableItemAdapter expandableItemAdapter;

    /**
     * The three node providers are built with Type.Begin, and their click callbacks are set before
     * they are handed to ExpandableItemAdapter.
     */
    private Level0Item level0Item;
    private Level1Item level1Item;
    private Level2Item level2Item;

    /**
     * The same list instance is held by MyAdapter as mBeans, so it is cleared and refilled in
     * place and never reassigned.
     */
    private List<String> datas = new ArrayList<>();
    private MyAdapter myAdapter;
    private Context mContext;

    /**
     * Replaced by the activity's lists in initData and in the spinner callback, so they are shared
     * with the activity rather than copied.
     */
    private List<TikutypeBean> tikutypeBeanList = new ArrayList<>();
    private List<GrouptypeBean> grouptypeBeanList = new ArrayList<>();
    /**
     * Index into grouptypeBeanList for the selected group, taken from the activity or from
     * onClickSpinner.
     */
    private int spinnerPosition;

    private List<ExamNameBean> examNameBeanList = new ArrayList<>();
    private List<SubjectBeanNew> subjectBeanList = new ArrayList<>();

    /**
     * These four values are captured on a tree click and passed as extras to ChoiceActivity when
     * the paper arrives.
     */
    private String subjectname;
    private String timuname;
    /**
     * Holds the selected group's grouptype id at click time, not the id of the clicked node.
     */
    private String subjectid;
    private String examid;

    /**
     * Index into tikutypeBeanList of the selected tiku type. MyAdapter highlights the row at this
     * index and sends changes back to the activity.
     */
    private int tikuPositiion;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Later code casts this to SubjectActivity, so a different host would throw
        // ClassCastException.
        mContext = context;
    }

    public BeginExerciseFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Runs before the bound RecyclerView fields and rootView, which this method returns, are
        // used below.
        super.onCreateView(inflater, container, savedInstanceState);

        myAdapter = new MyAdapter(datas, mContext);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        beginexercise_recyclerview.setLayoutManager(layoutManager);
        beginexercise_recyclerview.setHasFixedSize(true);
        beginexercise_recyclerview.setAdapter(myAdapter);

        list = new ArrayList<>();
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        level0Item = new Level0Item(Type.Begin);
        level1Item = new Level1Item(Type.Begin);
        level2Item = new Level2Item(Type.Begin);
         //初始化回调方法
        initLevelCallBack();

        // The adapter receives the three providers after initLevelCallBack has attached their
        // callbacks, so tree clicks reach this fragment.
        expandableItemAdapter = new ExpandableItemAdapter(level0Item, level1Item, level2Item);
        main_recyclerview.setHasFixedSize(true);
        main_recyclerview.setAdapter(expandableItemAdapter);
        main_recyclerview.setLayoutManager(manager);

        //初始化网络请求数据
        initData();
        //初始化弹窗刷新方法
        initActivityCallBack();

        return rootView;
    }

    /**
     * Restores the activity's lists and both positions, fills the tiku name list and requests the
     * tree for the stored tiku type and group. Nothing is requested while either list is empty,
     * and the restored positions must be valid indices into their lists.
     */
    private void initData() {

        // Only get() is used right away, so this amounts to a cast of mContext; a host that is not
        // SubjectActivity throws here.
        WeakReference<SubjectActivity> weakReference = new WeakReference<>((SubjectActivity) mContext);
        SubjectActivity activity = weakReference.get();
        if (activity != null){
            tikutypeBeanList = activity.getTikutypeBeanList();
            grouptypeBeanList = activity.getGrouptypeBeanList();
            spinnerPosition = activity.getSpinnerPosition();
            tikuPositiion = activity.getTikuPosition();
            if (tikutypeBeanList.size() > 0 && grouptypeBeanList.size() > 0){
                datas.clear();
                for (TikutypeBean tikutypeBean : tikutypeBeanList){
                    datas.add(tikutypeBean.getTikuname());
                }
                myAdapter.notifyDataSetChanged();
                String tikutypeid = tikutypeBeanList.get(tikuPositiion).getTikutypeid();
                String subjectid = grouptypeBeanList.get(spinnerPosition).getGrouptypeid();
                // The listener is set before every request in this class so the reply is delivered
                // to getCommonResult.
                HttpUtils.setICommonResult(this);
                showProDialog();
                HttpUtils.subject_list1(TAG+"5",tikutypeid,subjectid,SharedpreferencesUtil.getUserName(mContext));
            }
        }
    }

    /**
     * 注册题库类型与分组切换时的刷新回调
     */
    private void initActivityCallBack(){

        // Registers the two refresh callbacks. getSpinnerData only refreshes the tiku names, while
        // onClickSpinner reloads the tree for the new group with the current tiku position.
        WeakReference<SubjectActivity> weakReference = new WeakReference<>((SubjectActivity) mContext);
        SubjectActivity activity = weakReference.get();
        if (activity != null){
            activity.setSpinnerCallBack(new SubjectActivity.SpinnerCallBack() {
                @Override
                public void getSpinnerData(List<TikutypeBean> tikutypeBeans, List<GrouptypeBean> grouptypeBeans) {
                    // The lists are taken by reference, and neither position is reset here.
                    tikutypeBeanList = tikutypeBeans;
                    grouptypeBeanList = grouptypeBeans;
                    datas.clear();
                    for (TikutypeBean tikutypeBean : tikutypeBeanList){
                        datas.add(tikutypeBean.getTikuname());
                    }
                    myAdapter.notifyDataSetChanged();
                }

                @Override
                public void onClickSpinner(int position) {
                    // The new position must index grouptypeBeanList, which is read right away.
                    spinnerPosition = position;
                    String tikutypeid = tikutypeBeanList.get(tikuPositiion).getTikutypeid();
                    String subjectid = grouptypeBeanList.get(spinnerPosition).getGrouptypeid();
                    HttpUtils.setICommonResult(BeginExerciseFragment.this);
                    showProDialog();
                    HttpUtils.subject_list1(TAG+"5",tikutypeid,subjectid,SharedpreferencesUtil.getUserName(mContext));
                }
            });
        }

    }

    /**
     * 初始化回调方法（3级）
     *
     */
    private void initLevelCallBack(){
        // Clicking a top-level node only records its name for the ChoiceActivity extras.
        level0Item.setOnClickCallback(new Level0Item.ClickCallback() {
            @Override
            public void onClick(String s) {
                subjectname = s;
            }
        });
        // The cast assumes the node is a Level1Item.SecondNode. The node's id becomes examid, and
        // the paper is requested for the current tiku type and group.
        level1Item.setOnClickCallback(new Level1Item.ClickCallback() {
            @Override
            public void onClick(BaseNode baseNode, int type) {
                Level1Item.SecondNode secondNode = (Level1Item.SecondNode) baseNode;
                timuname = secondNode.title;
                subjectid = grouptypeBeanList.get(spinnerPosition).getGrouptypeid();
                examid = secondNode.id;
                String tikutypeid = tikutypeBeanList.get(tikuPositiion).getTikutypeid();
                String grouptypeid = grouptypeBeanList.get(spinnerPosition).getGrouptypeid();
                showProDialog();
                HttpUtils.setICommonResult(BeginExerciseFragment.this);
                // The TAG+"6" suffix routes the reply to the exam paper branch of getCommonResult.
                HttpUtils.get_exam_paper_new(TAG + "6",
                        SharedpreferencesUtil.getUserName(mContext),
                        examid, tikutypeid, grouptypeid);
            }

            @Override
            public void getTitle(String title) {
                subjectname = title;
            }
        });
        // Same request as the second-level click, using a third-level node's title and id.
        level2Item.setOnClickCallback(new Level2Item.ClickCallback() {
            @Override
            public void onClick(BaseNode baseNode) {
                Level2Item.ThirdNode thirdNode = (Level2Item.ThirdNode) baseNode;
                timuname = thirdNode.title;
                subjectid = grouptypeBeanList.get(spinnerPosition).getGrouptypeid();
                examid = thirdNode.id;
                String tikutypeid = tikutypeBeanList.get(tikuPositiion).getTikutypeid();
                String grouptypeid = grouptypeBeanList.get(spinnerPosition).getGrouptypeid();
                showProDialog();
                HttpUtils.setICommonResult(BeginExerciseFragment.this);
                HttpUtils.get_exam_paper_new(TAG + "6",
                        SharedpreferencesUtil.getUserName(mContext),
                        examid, tikutypeid, grouptypeid);
            }
        });
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // MyAdapter's click handler checks mContext for null before calling the activity.
        mContext = null;
    }


    /**
     * Lists the tiku type names and colours the row at tikuPositiion blue and the others black. A
     * click selects that type, tells the activity, and reloads the tree for the current group.
     */
    private class MyAdapter extends RecyclerView.Adapter<MyAdapter.ViewHolder>{

        private List<String> mBeans = new ArrayList<>();
        private LayoutInflater inflater = null;
        private Context context;

        public MyAdapter(List<String> beans, Context context) {
            // Keeps the caller's list itself, so changes to datas appear after
            // notifyDataSetChanged.
            mBeans = beans;
            this.context = context;
            inflater = LayoutInflater.from(context);
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            View view = inflater.inflate(R.layout.multi_item,viewGroup,false);
            ViewHolder viewHolder = new ViewHolder(view);
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(ViewHolder viewHolder, int i) {
            final int position = i;
            final ViewHolder holder = viewHolder;

            holder.mTextView.setText(mBeans.get(i));
            // With tikuPositiion 1, row 1 gets textcolor_blue and every other row Black.
            holder.mTextView.setTextColor(tikuPositiion == i ? getResources().getColor(R.color.textcolor_blue) : getResources().getColor(R.color.Black));
            holder.itemView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Clicks are ignored until both bean lists hold data, since both are indexed
                    // below.
                    if (tikutypeBeanList.size() > 0 && grouptypeBeanList.size() > 0){
                        tikuPositiion = position;
                        if (mContext != null){
                            ((SubjectActivity) mContext).setTikuPosition(tikuPositiion);
                        }
                        // Rebinding all rows moves the highlight from the old row to the new one.
                        notifyDataSetChanged();

                        showProDialog();
                        String grouptypeid = grouptypeBeanList.get(spinnerPosition).getGrouptypeid();
                        String tikutypeid = tikutypeBeanList.get(position).getTikutypeid();
                        HttpUtils.setICommonResult(BeginExerciseFragment.this);
                        HttpUtils.subject_list1(TAG+"5",tikutypeid,grouptypeid,SharedpreferencesUtil.getUserName(mContext));
                    }
                }
            });
        }

        public class ViewHolder extends RecyclerView.ViewHolder{
            public TextView mTextView;
            public ViewHolder(View itemView) {
                super(itemView);
                mTextView = itemView.findViewById(R.id.tittle);
            }
        }

        @Override
        public int getItemCount() {
            return mBeans.size();
        }

        @Override
        public long getItemId(int position) {
            return position;
        }
    }

    /**
     * 创建实例
     */
    public static BeginExerciseFragment newInstance() {
        // The layout resource is passed as the "layoutId" argument rather than inflated here.
        BeginExerciseFragment fragment = new BeginExerciseFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("layoutId", R.layout.fragment_subject_beginexercise);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Handles replies whose tag contains TAG. "5" rebuilds the tree and "6" builds the question
     * list and opens ChoiceActivity. A null result or a code other than "1" shows a toast, and the
     * progress dialog is dismissed after any reply that reaches this method.
     */
    @Override
    public void getCommonResult(String requestTag, CommonResult commonResult) {
        if (requestTag.contains(TAG)){
            if (commonResult != null){
                String code = commonResult.getCode();
                String data = commonResult.getData();
                String data1= commonResult.getData1();
                commonResult.getMessage();

                if (code.equals("1")){
                    if (requestTag.equals(TAG+"5")){
                        Gson gson = new Gson();
                        // Gson returns the parsed lists, which may be null, so both are checked
                        // before use.
                        examNameBeanList = gson.fromJson(data,new TypeToken<List<ExamNameBean>>(){}.getType());
                        subjectBeanList= gson.fromJson(data1,new TypeToken<List<SubjectBeanNew>>(){}.getType());
                        // The list is cleared before rebuilding and handed to the adapter even
                        // when empty, so no earlier selection's tree stays.
                        list.clear();
                        // Builds subject, child subject and exam nodes. For example, subject S1
                        // with exam E1 and child D1 with exam E2 becomes FirstNode S1 holding
                        // SecondNode E1 and SecondNode D1, and D1 holds ThirdNode E2. A subject
                        // with no exam at any level is left out.
                        if (subjectBeanList != null && subjectBeanList.size() > 0){
                            if (examNameBeanList != null && examNameBeanList.size() > 0){
                                for (SubjectBeanNew subjectBean : subjectBeanList){
                                    List<BaseNode> list1 = new ArrayList<>();
                                    for (ExamNameBean examNameBean : examNameBeanList){
                                        if (examNameBean.getSubjectid().equals(subjectBean.getId())){
                                            // An exam directly under a subject becomes a childless
                                            // second-level node, whose click requests that exam's
                                            // paper.
                                            Level1Item.SecondNode secondNode = new Level1Item.SecondNode(null,examNameBean.getExamname(),examNameBean.getId());
                                            list1.add(secondNode);
                                        }
                                    }
                                    List<SubjectBeanNew.DataBean> twoSubjectBeanList = subjectBean.getData();
                                    if (twoSubjectBeanList != null && twoSubjectBeanList.size() > 0){
                                        for (SubjectBeanNew.DataBean dataBean : twoSubjectBeanList){
                                            List<BaseNode> list2 = new ArrayList<>();
                                            for (ExamNameBean examNameBean : examNameBeanList){
                                                if (examNameBean.getSubjectid().equals(dataBean.getId())){
                                                    Level2Item.ThirdNode thirdNode = new Level2Item.ThirdNode(examNameBean.getExamname(),examNameBean.getId());
                                                    list2.add(thirdNode);
                                                }
                                            }
                                            // Child subjects without exams are dropped, so every
                                            // second-level node with children has at least one
                                            // exam.
                                            if (list2.size() > 0){
                                                Level1Item.SecondNode secondNode = new Level1Item.SecondNode(list2,dataBean.getSubjectname(),dataBean.getId());
                                                list1.add(secondNode);
                                            }
                                        }
                                    }
                                    if (list1.size() > 0){
                                        Level0Item.FirstNode firstNode = new Level0Item.FirstNode(list1,subjectBean.getSubjectname(),subjectBean.getId());
                                        list.add(firstNode);
                                    }
                                }
                            }
                        }
                        // Set even when empty, so an empty reply clears the tree.
                        expandableItemAdapter.setList(list);
                    }else if (requestTag.equals(TAG+"6")){

                        JSONArray array = JSON.parseArray(data);
                        if (array != null && array.size() > 0) {
                            // Replaces the shared QuestionBean in QuestionBeanUtils. Its code is
                            // the parsed reply code, which is 1 on this branch.
                            QuestionBeanUtils.questionBean = new QuestionBean();
                            QuestionBeanUtils.questionBean.setCode(Integer.parseInt(code));
                            JSONArray questions = JSON.parseArray(data);
                            List<QuestionsBean> questionsBeanList = new ArrayList<>();
                            // 分数为"0"的"A"选项题是题干，拼接到下一道题的题目前
                            String stem = "";
                            for (int i = 0; i < questions.size(); i++) {
                                // Entries with an empty or missing textid are skipped entirely.
                                if (!TextUtils.isEmpty(questions.getJSONObject(i).getString("textid"))) {
                                    QuestionsBean bean = new QuestionsBean();
                                    bean.classid = questions.getJSONObject(i).getString("textid");
                                    bean.textno = questions.getJSONObject(i).getString("textno");
                                    bean.texttype = questions.getJSONObject(i).getString("texttype");
                                    bean.score = questions.getJSONObject(i).getString("score");
                                    bean.question = questions.getJSONObject(i).getString("question_new");
                                    bean.choose1 = questions.getJSONObject(i).getString("choose1");
                                    bean.choose2 = questions.getJSONObject(i).getString("choose2");
                                    bean.choose3 = questions.getJSONObject(i).getString("choose3");
                                    bean.choose4 = questions.getJSONObject(i).getString("choose4");
                                    bean.choose5 = questions.getJSONObject(i).getString("choose5");
                                    bean.img1 = questions.getJSONObject(i).getJSONArray("img1");
                                    bean.img2 = questions.getJSONObject(i).getJSONArray("img2");
                                    bean.img3 = questions.getJSONObject(i).getJSONArray("img3");
                                    bean.img4 = questions.getJSONObject(i).getJSONArray("img4");
                                    bean.img5 = questions.getJSONObject(i).getJSONArray("img5");
                                    bean.qus = questions.getJSONObject(i).getJSONArray("qus");
                                    bean.sta = questions.getJSONObject(i).getJSONArray("sta");
                                    bean.com = questions.getJSONObject(i).getJSONArray("com");
                                    bean.choose = questions.getJSONObject(i).getJSONArray("choose_new");
                                    bean.comment = questions.getJSONObject(i).getString("comment_new");
                                    bean.iscollect = questions.getJSONObject(i).getString("iscollect");
                                    bean.standanswer = questions.getJSONObject(i).getString("standanswer");
                                    // Example: "1.Read the text", with choose1 "A" and score "0",
                                    // saves the stem "Read the text" (the first two characters are
                                    // dropped). The next added question "2.What is X" becomes "2."
                                    // + stem + "\n" + "What is X". The stem item is never added,
                                    // and questions must be at least two characters long.
                                    if ("A".equals(bean.choose1)) {
                                        if (bean.score.equals("0")) {
                                            stem = bean.question.substring(2, bean.question.length());
                                        } else {
                                            if (!TextUtils.isEmpty(stem)) {
                                                bean.question = bean.question.substring(0, 2) + stem + "\n" + bean.question.substring(2, bean.question.length());
                                                stem = "";
                                            }
                                            questionsBeanList.add(bean);
                                        }
                                    } else {
                                        // Questions whose first choice is not "A" take a pending
                                        // stem the same way, and the stem is cleared after one
                                        // use.
                                        if (!TextUtils.isEmpty(stem)) {
                                            bean.question = bean.question.substring(0, 2) + stem + "\n" + bean.question.substring(2, bean.question.length());
                                            stem = "";
                                        }
                                        questionsBeanList.add(bean);
                                    }

                                }
                            }


                            // If every entry was a stem or had no textid, no activity is started
                            // and a toast is shown.
                            if (questionsBeanList.size() > 0) {
                                QuestionBeanUtils.questionBean.setQuestions(questionsBeanList);
                                // Clears the shared answer store so the new exam starts with no
                                // recorded answers.
                                AnswerBeanListData.setTextids(new ArrayList<>());
                                AnswerBeanListData.setAnswerList(new ArrayList<>());
                                // The reply can arrive after the fragment has left its activity,
                                // and then nothing is started.
                                if (getActivity() != null) {
                                    Intent intent = new Intent(getActivity(), ChoiceActivity.class);
                                    intent.putExtra("from", "1");
                                    intent.putExtra("subjectname", subjectname);
                                    intent.putExtra("timuname", timuname);
                                    intent.putExtra("subjectid", subjectid);
                                    intent.putExtra("examid", examid);
                                    // ChoiceActivity opens at the first question.
                                    intent.putExtra("index", 0);
                                    startActivity(intent);
                                }
                            } else {
                                showToast("服务器错误!");
                            }
                        }
                    }
                }else {
                    // Any code other than "1" is reported as a server error.
                    showToast("服务器错误");
                }
            }else {
                showToast("服务器错误");
            }

            // Runs for every reply to this fragment's tags, including error and empty cases, so
            // the dialog shown before the request is closed.
            dismissProDialog();
        }
    }
}
