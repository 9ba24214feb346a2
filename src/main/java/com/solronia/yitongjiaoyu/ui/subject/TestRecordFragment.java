/*
 * Shows a user's past test records for a chosen question bank and exam group, and reopens the
 * questions of one record. The host SubjectActivity supplies the bank and group lists and the
 * selected positions. The bank row list, the activity's spinner callback and clicks on tree nodes
 * each send a request, registering this fragment as the result receiver first. Responses arrive in
 * getCommonResult and are told apart by request code. A record-list response is merged with the
 * subject structure into a three-level expandable tree. A record-log response becomes a question
 * set stored in QuestionBeanUtils and opened in ChoiceActivity.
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
import com.solronia.yitongjiaoyu.ui.subject.bean.GrouptypeBean;
import com.solronia.yitongjiaoyu.ui.subject.bean.SubjectBeanNew;
import com.solronia.yitongjiaoyu.ui.subject.bean.TestRecordBean;
import com.solronia.yitongjiaoyu.ui.subject.bean.TikutypeBean;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class TestRecordFragment extends BaseFragment implements HttpUtils.ICommonResult {// 测试记录

    /**
     * Flat list of bank names. Tapping a row switches the bank and reloads the records.
     */
    @BindView(R.id.testrecord_recyclerview)
    RecyclerView testrecord_recyclerview;
    /**
     * Expandable tree of records grouped by subject and sub-subject.
     */
    @BindView(R.id.main_recyclerview)
    RecyclerView main_recyclerview;
    private ExpandableItemAdapter expandableItemAdapter;
    private Level0Item level0Item;
    private Level1Item level1Item;
    private Level2Item level2Item;
    //题库名集合
    private List<String> datas = new ArrayList<>();
    private MyAdapter myAdapter;

    /**
     * Request codes are this tag plus a suffix: "4" for the record list and "5" for one record's
     * questions. getCommonResult ignores any code that does not contain it.
     */
    private static String TAG = "com.solronia.yitongjiaoyu.ui.subject.TestRecordFragment";
    private List<TikutypeBean> tikutypeBeanList = new ArrayList<>();
    private List<GrouptypeBean> grouptypeBeanList = new ArrayList<>();
    /**
     * Index into grouptypeBeanList. It is set from the activity and then by the spinner callback,
     * and it picks the group id for every record-list request.
     */
    private int spinnerPosition;//考试类型的位置
    /**
     * Index into tikutypeBeanList. It picks the bank id for record-list requests and marks which
     * row MyAdapter paints blue.
     */
    private int tikuPositiion;
    private Context mContext;
    /**
     * subjectname, examid and timuname are written by the tree click callbacks and passed to
     * ChoiceActivity when the questions open.
     */
    private String subjectname;//卷名
    private String examid;//请求题目的id
    private String timuname;

    /**
     * The layout is handed over as the "layoutId" argument rather than inflated here.
     */
    public static TestRecordFragment newInstance() {

        TestRecordFragment baseFragment = new TestRecordFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("layoutId", R.layout.fragment_subject_testrecord);
        baseFragment.setArguments(bundle);
        return baseFragment;

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept from attach until onDestroy. It is used for the adapters, the user-name lookup and
        // as the host SubjectActivity.
        mContext = context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mContext = null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The bound RecyclerViews are used right after this call, so it has to come first.
        super.onCreateView(inflater, container, savedInstanceState);
        // The list passed to MyAdapter is datas itself, so refilling datas and notifying is enough
        // to refresh the rows.
        datas.clear();
        myAdapter = new MyAdapter(datas, mContext);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        testrecord_recyclerview.setLayoutManager(layoutManager);
        testrecord_recyclerview.setHasFixedSize(true);
        testrecord_recyclerview.setAdapter(myAdapter);
        // Must exist before any response arrives, because the record-list branch clears and
        // refills it.
        list = new ArrayList<>();
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        level0Item = new Level0Item(Type.Test);
        level1Item = new Level1Item(Type.Test);
        level2Item = new Level2Item(Type.Test);
        // The click callbacks go onto the level items before the items are handed to the tree
        // adapter.
        initLevelCallBack();
        expandableItemAdapter = new ExpandableItemAdapter(level0Item, level1Item, level2Item);
        main_recyclerview.setHasFixedSize(true);
        main_recyclerview.setAdapter(expandableItemAdapter);
        main_recyclerview.setLayoutManager(manager);
        // Runs after both adapters exist: initData notifies myAdapter, and the response it
        // triggers fills expandableItemAdapter.
        initData();
        initActivityCallBack();

        return rootView;
    }

    private void initData() {
        // The host must be a SubjectActivity, or this cast throws.
        SubjectActivity activity = (SubjectActivity) new WeakReference<Context>(mContext).get();
        if (activity != null) {
            tikutypeBeanList = activity.getTikutypeBeanList();
            grouptypeBeanList = activity.getGrouptypeBeanList();
            spinnerPosition = activity.getSpinnerPosition();
            tikuPositiion = activity.getTikuPosition();
            // The saved positions index into both lists, so nothing is requested unless both have
            // entries.
            if (tikutypeBeanList.size() > 0 && grouptypeBeanList.size() > 0) {
                datas.clear();
                for (TikutypeBean bean : tikutypeBeanList) {
                    datas.add(bean.getTikuname());
                }
                myAdapter.notifyDataSetChanged();

                String tikuleixin = tikutypeBeanList.get(tikuPositiion).getTikutypeid();
                String spinnerid = grouptypeBeanList.get(spinnerPosition).getGrouptypeid();
                //请求数据
                HttpUtils.setICommonResult(this);
                showProDialog();
                // The record-list request takes the user name, the selected bank id and the
                // selected group id. The result comes back under code TAG+"4".
                HttpUtils.subexam_list(TAG + "4", SharedpreferencesUtil.getUserName(mContext), tikuleixin, spinnerid);
            }
        }
    }

    /*
     *获取activityCallBack
     */
    private void initActivityCallBack() {
        SubjectActivity activity = (SubjectActivity) new WeakReference<Context>(mContext).get();
        if (activity != null) {
            activity.setSpinnerCallBack(new SubjectActivity.SpinnerCallBack() {
                @Override
                public void onClickSpinner(int position) {
                    // Only the group changes here; the bank stays at the current tikuPositiion.
                    spinnerPosition = position;
                    showProDialog();
                    String gid = grouptypeBeanList.get(spinnerPosition).getGrouptypeid();
                    String tikid = tikutypeBeanList.get(tikuPositiion).getTikutypeid();
                    //请求数据
                    HttpUtils.setICommonResult(TestRecordFragment.this);
                    showProDialog();
                    HttpUtils.subexam_list(TAG + "4", SharedpreferencesUtil.getUserName(mContext), tikid, gid);

                }

                // Unused here; the lists are read from the activity in initData instead.
                @Override
                public void getSpinnerData(List<TikutypeBean> tikutypebean, List<GrouptypeBean> gtbean) {
                }
            });
        }
    }

    /*
     * 获取级别controller 试卷名
     */
    private void initLevelCallBack() {
        level0Item.setOnClickCallback(new Level0Item.ClickCallback() {
            @Override
            public void onClick(String titlename) {
                //卷名 subjectname
                subjectname = titlename;

            }
        });
        level1Item.setOnClickCallback(new Level1Item.ClickCallback() {

            @Override
            public void onClick(BaseNode baseNode, int id) {

                // Every second-level node is assumed to be a SecondNode. Its id becomes the exam
                // id that the log request and ChoiceActivity both receive.
                Level1Item.SecondNode node = (Level1Item.SecondNode) baseNode;
                examid = node.id;
                timuname = node.title;

                showProDialog();
                //请求数据
                HttpUtils.setICommonResult(TestRecordFragment.this);
                // Loads the questions of the chosen record. They return under code TAG+"5".
                HttpUtils.exam_log(TAG + "5", SharedpreferencesUtil.getUserName(mContext), examid);

            }

            @Override
            public void getTitle(String titlename) {
                //卷名（试卷）
                subjectname = titlename;
            }
        });
        // Third-level nodes lead to the same log request as second-level ones, using the
        // ThirdNode's id and title.
        level2Item.setOnClickCallback(baseNode -> {
            Level2Item.ThirdNode node = (Level2Item.ThirdNode) baseNode;
            timuname = node.title;
            examid = node.id;

            showProDialog();
            //请求数据
            HttpUtils.setICommonResult(TestRecordFragment.this);
            HttpUtils.exam_log(TAG + "5", SharedpreferencesUtil.getUserName(mContext), examid);
        });

    }

    /*
     *题库名称适配器
     */
    private class MyAdapter extends RecyclerView.Adapter<MyAdapter.ViewHolder> {
        /**
         * Holds a reference to the list it was given, not a copy, so changes the fragment makes to
         * datas show up after a notify.
         */
        private List<String> mBeans = new ArrayList<String>();

        private LayoutInflater inflater = null;
        private Context context;


        public MyAdapter(List<String> list, Context context) {
            this.mBeans = list;
            this.context = context;
            inflater = LayoutInflater.from(this.context);
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            public TextView mTextView;

            public ViewHolder(View view) {
                super(view);
                mTextView = (TextView) view.findViewById(R.id.tittle);
            }
        }

        @Override
        public MyAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            View view = inflater.inflate(R.layout.multi_item, viewGroup, false);
            ViewHolder viewHolder = new ViewHolder(view);

            return viewHolder;
        }

        @Override
        public void onBindViewHolder(final MyAdapter.ViewHolder viewHolder, final int i) {
            viewHolder.mTextView.setText(mBeans.get(i));
            // The highlighted row follows tikuPositiion. For example, with positions 0 to 2 and
            // tikuPositiion 1, only row 1 is blue.
            viewHolder.mTextView.setTextColor(tikuPositiion == i ? getResources().getColor(R.color.textcolor_blue) : getResources().getColor(R.color.Black));
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Ignores taps until both lists are loaded, since the request below indexes
                    // into them.
                    if (tikutypeBeanList.size() > 0 && grouptypeBeanList.size() > 0) {
                        tikuPositiion = i;
                        //设置数据
                        SubjectActivity activity = (SubjectActivity) new WeakReference<Context>(mContext).get();
                        if (activity != null) {
                            // Sends the new bank choice back to the activity so it survives the
                            // fragment being recreated.
                            activity.setTikuPosition(tikuPositiion);
                        }
                        // Rebinds every row so the blue highlight moves to the tapped bank.
                        notifyDataSetChanged();
                        showProDialog();
                        String gid = grouptypeBeanList.get(spinnerPosition).getGrouptypeid();
                        String tid = tikutypeBeanList.get(tikuPositiion).getTikutypeid();
                        HttpUtils.setICommonResult(TestRecordFragment.this);
                        HttpUtils.subexam_list(TAG + "4", SharedpreferencesUtil.getUserName(mContext), tid, gid);
                    }

                }
            });
        }

        @Override
        public long getItemId(int i) {
            // The id is just the row position.
            return i;
        }

        @Override
        public int getItemCount() {
            return mBeans.size();
        }
    }


    /**
     * Nodes of the record tree. The record-list branch rebuilds it on each response and hands it
     * to the tree adapter.
     */
    private List<BaseNode> list;

    @Override
    public void getCommonResult(String requestCode, CommonResult commonResult) {
        try {
            // A null requestCode makes contains throw; the catch turns that into an ignored call.
            if (!requestCode.contains(TAG)) {
                return;
            }
        } catch (Throwable ex) {
            return;
        }
        if (commonResult != null) {
            String code = commonResult.getCode();
            String data = commonResult.getData();
            String data1 = commonResult.getData1();
            String msg = commonResult.getMessage();

            // Only code "1" counts as success; any other code shows the server message.
            if (code.equals("1")) {
                if (requestCode.equals(TAG + "4")) {

                    Gson gson = new Gson();
                    // data holds the user's records and data1 the subject structure that groups
                    // them.
                    List<TestRecordBean> trbList = gson.fromJson(data, new TypeToken<List<TestRecordBean>>() {
                    }.getType());
                    List<SubjectBeanNew> subjectBeanList = gson.fromJson(data1, new TypeToken<List<SubjectBeanNew>>() {
                    }.getType());
                    // Cleared first so a new bank or group replaces the old tree instead of adding
                    // to it.
                    list.clear();

                    //Level0
                    if (subjectBeanList != null && subjectBeanList.size() > 0) {
                        if (trbList != null && trbList.size() > 0) {
                            for (SubjectBeanNew SB : subjectBeanList) {
                                //Level1
                                List<BaseNode> levelList = new ArrayList<>();
                                for (TestRecordBean trb : trbList) {
                                    // A record whose subject id equals the top subject's own id
                                    // becomes a direct second-level node, with no children.
                                    if (trb.getSubjectid().equals(SB.getId())) {
                                        Level1Item.SecondNode secondNode = new Level1Item.SecondNode(null, trb.getName(), trb.getId(), trb.getScore(), trb.getOperdate());
                                        levelList.add(secondNode);

                                    }
                                }
                                //Level2
                                List<SubjectBeanNew.DataBean> dbList = SB.getData();
                                if (dbList != null && dbList.size() > 0) {
                                    for (SubjectBeanNew.DataBean db : dbList) {
                                        List<BaseNode> levelList2 = new ArrayList<>();
                                        for (TestRecordBean trb : trbList) {
                                            // Records matching a sub-subject's id become
                                            // third-level nodes under that sub-subject. For
                                            // example, with subject 10 and sub-subjects 11 and 12,
                                            // a record for 10 sits directly under 10, a record for
                                            // 11 sits under the node for 11, and 12 gets no node
                                            // if no record matches it.
                                            if (trb.getSubjectid().equals(db.getId())) {
                                                Level2Item.ThirdNode thirdNode = new Level2Item.ThirdNode(trb.getName(), trb.getId(), trb.getScore(), trb.getOperdate());
                                                levelList2.add(thirdNode);
                                            }
                                        }
                                        // Sub-subjects with no records are left out.
                                        if (levelList2.size() > 0) {
                                            Level1Item.SecondNode secondNode2 = new Level1Item.SecondNode(levelList2, db.getSubjectname(), db.getId());
                                            levelList.add(secondNode2);
                                        }
                                    }
                                }
                                //Level0
                                if (levelList.size() > 0) {
                                    Level0Item.FirstNode firstNode = new Level0Item.FirstNode(levelList, SB.getSubjectname(), SB.getId());
                                    list.add(firstNode);
                                }
                            }
                        }
                    }

                    // Handed over even when empty, so no earlier bank's records stay.
                    expandableItemAdapter.setList(list);
                }
                if (requestCode.equals(TAG + "5")) {
                    // Replaces the shared question set before parsing. For example, code "1" is
                    // stored as the number 1.
                    QuestionBeanUtils.questionBean = new QuestionBean();
                    QuestionBeanUtils.questionBean.setCode(Integer.parseInt(code));
                    JSONArray jsonArray = JSON.parseArray(data);
                    if (jsonArray == null) return;
                    // This local list shadows the tree field and collects only questions.
                    List<QuestionsBean> list = new ArrayList<>();
                    for (int i = 0; i < jsonArray.size(); i++) {
                        String answer = jsonArray.getJSONObject(i).getString("answer");

                        // Entries with an empty answer are skipped, so they never reach
                        // ChoiceActivity.
                        if (!TextUtils.isEmpty(answer)) {
                            QuestionsBean bean = new QuestionsBean();
                            bean.textno = jsonArray.getJSONObject(i).getString("textno");
                            bean.texttype = jsonArray.getJSONObject(i).getString("texttype");
                            bean.answer = jsonArray.getJSONObject(i).getString("answer");
                            bean.question = jsonArray.getJSONObject(i).getString("question_new");
                            bean.classid = jsonArray.getJSONObject(i).getString("textid");
                            bean.choose1 = jsonArray.getJSONObject(i).getString("choose1");
                            bean.choose2 = jsonArray.getJSONObject(i).getString("choose2");
                            bean.choose3 = jsonArray.getJSONObject(i).getString("choose3");
                            bean.choose4 = jsonArray.getJSONObject(i).getString("choose4");
                            bean.choose5 = jsonArray.getJSONObject(i).getString("choose5");
                            bean.img1 = jsonArray.getJSONObject(i).getJSONArray("img1");
                            bean.img2 = jsonArray.getJSONObject(i).getJSONArray("img2");
                            bean.img3 = jsonArray.getJSONObject(i).getJSONArray("img3");
                            bean.img4 = jsonArray.getJSONObject(i).getJSONArray("img4");
                            bean.img5 = jsonArray.getJSONObject(i).getJSONArray("img5");
                            bean.qus = jsonArray.getJSONObject(i).getJSONArray("qus");
                            bean.sta = jsonArray.getJSONObject(i).getJSONArray("sta");
                            bean.com = jsonArray.getJSONObject(i).getJSONArray("com");
                            bean.choose = jsonArray.getJSONObject(i).getJSONArray("choose_new");
                            bean.comment = jsonArray.getJSONObject(i).getString("comment_new");
                            bean.iscollect = jsonArray.getJSONObject(i).getString("iscollect");
                            bean.standanswer = jsonArray.getJSONObject(i).getString("standanswer");
                            list.add(bean);
                        }
                    }
                    // ChoiceActivity opens only if at least one entry had an answer. It starts at
                    // question 0, with "from" set to "2" and the paper name, exam id and record
                    // title.
                    if (list.size() > 0) {
                        QuestionBeanUtils.questionBean.setQuestions(list);

                        Intent in = new Intent(getContext(), ChoiceActivity.class);
                        in.putExtra("index", 0);
                        in.putExtra("from", "2");
                        in.putExtra("subjectname", subjectname);
                        in.putExtra("examid", examid);
                        in.putExtra("timuname", timuname);
                        startActivity(in);
                    } else showToast("服务器错误");
                }
            } else {
                // The request itself failed; the server's message is shown as is.
                showToast(msg);
            }
        } else {
            showToast("服务器错误");
        }
        // Reached after every handled response, success or error, and closes the progress dialog
        // opened before the request.
        dismissProDialog();
    }


}
