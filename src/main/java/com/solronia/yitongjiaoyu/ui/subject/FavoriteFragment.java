/*
 * Shows the user's favourite entries for one question bank as a three-level tree, and opens a
 * chosen node's questions in ChoiceActivity. A flat list at the top names each bank taken from
 * SubjectActivity. Picking a bank, or the first load in onCreateView, sends a collect request
 * tagged TAG + 4. Its reply becomes subject, group and entry nodes for ExpandableItemAdapter.
 * Tapping a level-1 or level-2 node sends collect_question tagged TAG + 5, whose reply is stored
 * in QuestionBeanUtils.questionBean before the question screen starts. Both replies reach
 * getCommonResult, which tells them apart by tag.
 */
package com.solronia.yitongjiaoyu.ui.subject;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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
import com.solronia.yitongjiaoyu.ui.subject.bean.CollectBean;
import com.solronia.yitongjiaoyu.ui.subject.bean.GrouptypeBean;
import com.solronia.yitongjiaoyu.ui.subject.bean.SubjectBeanNew;
import com.solronia.yitongjiaoyu.ui.subject.bean.TikutypeBean;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Describe:  收藏\错题功能
 */
public class FavoriteFragment extends BaseFragment implements HttpUtils.ICommonResult {
    /**
     * Prefix of every request tag. A number is appended, so TAG + 4 is this string followed by
     * "4", and getCommonResult drops any tag that does not contain it.
     */
    private static String TAG = "com.solronia.yitongjiaoyu.ui.subject.FavoriteFragment";
    /**
     * Set in onAttach and cleared in onDestroy. It is cast to SubjectActivity, so the host must be
     * a SubjectActivity.
     */
    private Context mContext;
    @BindView(R.id.favorite_recyclerview)
    RecyclerView favorite_recyclerview;

    @BindView(R.id.main_recyclerview)
    RecyclerView main_recyclerview;

    private MyAdapter myAdapter;
    private ExpandableItemAdapter expandableItemAdapter;
    private Level0Item level0Item;
    private Level1Item level1Item;
    private Level2Item level2Item;
    /**
     * Level-0 nodes, rebuilt on each TAG + 4 reply and handed to expandableItemAdapter.
     */
    private List<BaseNode> list = new ArrayList<>();
    /**
     * Bank names. MyAdapter holds this same list object, so initData fills it in place and then
     * notifies the adapter.
     */
    private List<String> datas = new ArrayList<>();
    /**
     * Index into grouptypeBeanList. It is read from SubjectActivity in initData and sent with
     * every collect request.
     */
    private int spinnerPosition;
    /**
     * Title recorded by the last level-0 click or level-1 getTitle callback, and passed on to
     * ChoiceActivity.
     */
    private String subjectname;
    /**
     * Title of the last clicked level-1 or level-2 node, passed on to ChoiceActivity.
     */
    private String timuname;
    /**
     * Id of the last clicked level-1 or level-2 node. It is sent to collect_question and passed on
     * to ChoiceActivity.
     */
    private String examid = "";
    /**
     * Index of the selected bank in tikutypeBeanList, and also the row MyAdapter shows in blue.
     */
    private int tikuPositiion;
    /**
     * Both lists are replaced by SubjectActivity's lists in initData, and both must be non-empty
     * before any request is sent.
     */
    private List<TikutypeBean> tikutypeBeanList = new ArrayList<>();
    private List<GrouptypeBean> grouptypeBeanList = new ArrayList<>();

    /**
     * Only the layout id goes into the arguments, under "layoutId". The bank and group data come
     * from the host activity in initData.
     */
    public static FavoriteFragment newInstance() {
        Bundle args = new Bundle();
        FavoriteFragment fragment = new FavoriteFragment();
        args.putInt("layoutId", R.layout.fragment_subject_favorite);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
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

    /**
     * Both lists and adapters are set up before initData, so its notifyDataSetChanged call and the
     * later TAG + 4 reply find myAdapter and expandableItemAdapter in place. The three providers
     * get Type.Favorite and their click callbacks before being registered with the adapter.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        myAdapter = new MyAdapter(datas, mContext);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        favorite_recyclerview.setLayoutManager(linearLayoutManager);
        favorite_recyclerview.setHasFixedSize(true);
        favorite_recyclerview.setAdapter(myAdapter);

        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(mContext);

        level0Item = new Level0Item(Type.Favorite);
        level1Item = new Level1Item(Type.Favorite);
        level2Item = new Level2Item(Type.Favorite);
        initLevelCallBack();
        expandableItemAdapter = new ExpandableItemAdapter(level0Item, level1Item, level2Item);
        main_recyclerview.setHasFixedSize(true);
        main_recyclerview.setAdapter(expandableItemAdapter);
        main_recyclerview.setLayoutManager(linearLayoutManager1);

        initData();
        initActivityCallBack();
        return rootView;
    }

    /**
     * Copies the bank and group lists and both positions from SubjectActivity, lists the bank
     * names, and requests the favourites for the selected bank and group. If either list is empty,
     * nothing is listed or requested. Both positions must be valid indices of their lists.
     */
    private void initData() {
        WeakReference<Activity> weak = new WeakReference<>((Activity) mContext);
        Activity activity = weak.get();
        if ((activity != null)) {
            SubjectActivity sa = (SubjectActivity) activity;
            tikutypeBeanList = sa.getTikutypeBeanList();
            grouptypeBeanList = sa.getGrouptypeBeanList();
            spinnerPosition = sa.getSpinnerPosition();
            tikuPositiion = sa.getTikuPosition();
            if (tikutypeBeanList.size() > 0 && grouptypeBeanList.size() > 0) {
                datas.clear();
                for (TikutypeBean tkb : tikutypeBeanList) {
                    datas.add(tkb.getTikuname());
                }
                myAdapter.notifyDataSetChanged();
                // Example: tikuPositiion 1 and spinnerPosition 0 send the second bank's id
                // together with the first group's id.
                String tikutypeid = tikutypeBeanList.get(tikuPositiion).getTikutypeid();
                String grouptypeid = grouptypeBeanList.get(spinnerPosition).getGrouptypeid();
                // Registers this fragment with HttpUtils as the result receiver before the
                // request. The reply returns through getCommonResult carrying the same tag.
                HttpUtils.setICommonResult(this);
                HttpUtils.collect(TAG + 4, SharedpreferencesUtil.getUserName(mContext), tikutypeid,grouptypeid);
            }
        }
    }

    /**
     * A level-0 click only records the subject title. Level-1 and level-2 clicks record the node's
     * title and id, show the progress dialog and request that node's questions with tag TAG + 5.
     * The dialog is closed at the end of getCommonResult.
     */
    private void initLevelCallBack() {

        level0Item.setOnClickCallback(new Level0Item.ClickCallback() {
            @Override
            public void onClick(String title) {
                subjectname = title;
            }
        });
        level1Item.setOnClickCallback(new Level1Item.ClickCallback() {
            @Override
            public void onClick(BaseNode data, int position) {
                // The level-1 provider passes its node as a BaseNode, and the cast relies on it
                // being a SecondNode.
                Level1Item.SecondNode secondNode = (Level1Item.SecondNode) data;
                timuname = secondNode.title;
                examid = secondNode.id;
                showProDialog();
                HttpUtils.setICommonResult(FavoriteFragment.this);
                HttpUtils.collect_question(TAG + 5, SharedpreferencesUtil.getUserName(mContext), examid);
            }

            @Override
            public void getTitle(String title) {
                subjectname = title;
            }
        });
        level2Item.setOnClickCallback(baseNode -> {
            Level2Item.ThirdNode thirdNode = (Level2Item.ThirdNode) baseNode;
            timuname = thirdNode.title;
            examid = thirdNode.id;
            showProDialog();
            HttpUtils.setICommonResult(FavoriteFragment.this);
            HttpUtils.collect_question(TAG + 5, SharedpreferencesUtil.getUserName(mContext), examid);
        });
    }

    @Override
    public void getCommonResult(String tag, CommonResult commonResult) {
        // Results tagged by other callers return here, before the dialog is dismissed.
        if (!tag.contains(TAG)) {
            return;
        }
        if (commonResult != null) {
            String code = commonResult.getCode();
            String data = commonResult.getData();
            String data1 = commonResult.getData1();
            String message = commonResult.getMessage();
            // Code "1" means success. Any other code shows the server's message as a toast.
            if (code.equals("1")) {
                if (tag.equals(TAG + 4)) {
                    Gson gson = new Gson();
                    // data holds the favourite entries, each naming the subject id it belongs to.
                    // data1 holds the subjects, each with its child groups in getData().
                    List<CollectBean> collectList = gson.fromJson(data, new TypeToken<List<CollectBean>>() {
                    }.getType());

                    //获取科目
                    List<SubjectBeanNew> subjectBeanNewList = gson.fromJson(data1, new TypeToken<List<SubjectBeanNew>>() {
                    }.getType());

                    // The list is cleared and handed to the adapter even when either array is
                    // empty, so no earlier bank's favourites stay.
                    list.clear();
                    if (subjectBeanNewList != null && subjectBeanNewList.size() > 0 &&
                            collectList != null && collectList.size() > 0) {
                        // Each subject becomes a level-0 node. It first holds leaf level-1 nodes
                        // for entries whose subject id equals the subject's own id. Then it holds
                        // one level-1 node per child group that has matching entries, with those
                        // entries as level-2 nodes. Example: subject A with group A1, and entries
                        // q1 in A, q2 in A1 and q3 in B, gives A the children [q1, A1 with child
                        // q2]. q3 appears only if some subject or group has id B.
                        for (SubjectBeanNew sbn : subjectBeanNewList) {
                            List<BaseNode> secondNodeList = new ArrayList<>();
                            for (CollectBean collectBean : collectList) {
                                if (collectBean.getSubjectid().equals(sbn.getId())) {
                                    secondNodeList.add(new Level1Item.SecondNode(null,
                                            collectBean.getName(),
                                            collectBean.getId()));
                                }
                            }

                            //level2
                            List<SubjectBeanNew.DataBean> level2List = sbn.getData();
                            if (level2List != null && level2List.size() > 0) {
                                for (SubjectBeanNew.DataBean dataBean : level2List) {
                                    List<BaseNode> thirdNodeList = new ArrayList<>();
                                    for (CollectBean collectBean : collectList) {
                                        if (collectBean.getSubjectid().equals(dataBean.getId())) {
                                            thirdNodeList.add(new Level2Item.ThirdNode(collectBean.getName(),
                                                    collectBean.getId()));
                                        }
                                    }
                                    if (thirdNodeList.size() > 0) {
                                        secondNodeList.add(new Level1Item.SecondNode(thirdNodeList,
                                                dataBean.getSubjectname(),
                                                dataBean.getId()));
                                    }
                                }
                            }

                            // Subjects with no matching entry, directly or through a group, get no
                            // row.
                            if (secondNodeList.size() > 0) {
                                Level0Item.FirstNode firstNode = new Level0Item.FirstNode(secondNodeList,
                                        sbn.getSubjectname(),
                                        sbn.getId());
                                list.add(firstNode);
                            }
                        }
                    }
                    expandableItemAdapter.setList(list);


                } else if (tag.equals(TAG + 5)) {
                    // The question set reaches ChoiceActivity through
                    // QuestionBeanUtils.questionBean rather than the intent, and it is replaced on
                    // every TAG + 5 reply. The code parsed here is always 1, since this branch
                    // runs only for "1".
                    QuestionBeanUtils.questionBean = new QuestionBean();
                    QuestionBeanUtils.questionBean.setCode(Integer.parseInt(code));

                    // Each JSON object is copied field by field. Four server keys differ from the
                    // field names: question_new goes to question, id to classid, choose_new to
                    // choose and comment_new to comment.
                    JSONArray jsonArray = JSON.parseArray(data);
                    List<QuestionsBean> questionsBeans = new ArrayList<>();
                    for (int i = 0; i < jsonArray.size(); i++) {
                        QuestionsBean questionsBean = new QuestionsBean();
                        questionsBean.textno = jsonArray.getJSONObject(i).getString("textno");
                        questionsBean.texttype = jsonArray.getJSONObject(i).getString("texttype");
                        questionsBean.answer = jsonArray.getJSONObject(i).getString("answer");
                        questionsBean.question = jsonArray.getJSONObject(i).getString("question_new");
                        questionsBean.classid = jsonArray.getJSONObject(i).getString("id");
                        questionsBean.choose1 = jsonArray.getJSONObject(i).getString("choose1");
                        questionsBean.choose2 = jsonArray.getJSONObject(i).getString("choose2");
                        questionsBean.choose3 = jsonArray.getJSONObject(i).getString("choose3");
                        questionsBean.choose4 = jsonArray.getJSONObject(i).getString("choose4");
                        questionsBean.choose5 = jsonArray.getJSONObject(i).getString("choose5");
                        questionsBean.img1 = jsonArray.getJSONObject(i).getJSONArray("img1");
                        questionsBean.img2 = jsonArray.getJSONObject(i).getJSONArray("img2");
                        questionsBean.img3 = jsonArray.getJSONObject(i).getJSONArray("img3");
                        questionsBean.img4 = jsonArray.getJSONObject(i).getJSONArray("img4");
                        questionsBean.img5 = jsonArray.getJSONObject(i).getJSONArray("img5");
                        questionsBean.qus = jsonArray.getJSONObject(i).getJSONArray("qus");
                        questionsBean.sta = jsonArray.getJSONObject(i).getJSONArray("sta");
                        questionsBean.com = jsonArray.getJSONObject(i).getJSONArray("com");
                        questionsBean.choose = jsonArray.getJSONObject(i).getJSONArray("choose_new");
                        questionsBean.comment = jsonArray.getJSONObject(i).getString("comment_new");
                        questionsBean.iscollect = jsonArray.getJSONObject(i).getString("iscollect");
                        //标准答案
                        questionsBean.standanswer = jsonArray.getJSONObject(i).getString("standanswer");
                        questionsBeans.add(questionsBean);
                    }
                    // An empty array is reported as a server error and no screen opens. Otherwise
                    // ChoiceActivity starts at question 0 with from set to "4", plus the subject
                    // title, node title and id recorded by the click callbacks.
                    if (questionsBeans.size() > 0) {
                        QuestionBeanUtils.questionBean.setQuestions(questionsBeans);
                        Intent intent = new Intent(getContext(), ChoiceActivity.class);
                        intent.putExtra("index", 0);
                        intent.putExtra("from", "4");
                        intent.putExtra("subjectname", subjectname);
                        intent.putExtra("timuname", timuname);
                        intent.putExtra("examid", examid);
                        startActivity(intent);
                    } else {
                        showToast("服务器错误!");
                    }
                }
            } else {
                showToast(message);
            }
        }
        // Runs for every result carrying this fragment's tag, including a null result. It closes
        // the dialog opened by a node or bank click.
        dismissProDialog();
    }

    /**
     * Lists bank names from the shared datas list and lets the user switch banks.
     */
    private class MyAdapter extends RecyclerView.Adapter<MyAdapter.ViewHolder> {
        private List<String> mBeans = new ArrayList<>();
        private Context context;
        private LayoutInflater inflater = null;

        public MyAdapter(List<String> mBeans, Context context) {
            this.mBeans = mBeans;
            this.context = context;
            inflater = LayoutInflater.from(context);
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = inflater.inflate(R.layout.multi_item, parent, false);
            ViewHolder viewHolder = new ViewHolder(view);
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, final int position) {
            holder.mTextView.setText(mBeans.get(position));
            // Only the row at tikuPositiion is blue, and every other row is black.
            holder.mTextView.setTextColor(tikuPositiion == position ?
                    getResources().getColor(R.color.textcolor_blue) :
                    getResources().getColor(R.color.Black));
                /*
                给子项注册点击事件
                 */
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A click changes bank only when both lists are loaded. The new index is
                    // written back to SubjectActivity, and every row is redrawn so the blue
                    // highlight moves. The favourites are then fetched again for the new bank with
                    // the current group.
                    if (tikutypeBeanList.size() > 0 && grouptypeBeanList.size() > 0) {
                        tikuPositiion = position;
                        // Skipped once onDestroy has set mContext to null.
                        if (mContext != null) {
                            ((SubjectActivity) mContext).setTikuPosition(tikuPositiion);
                        }
                        MyAdapter.this.notifyDataSetChanged();
                        showProDialog();

                        String grouptypeid = grouptypeBeanList.get(spinnerPosition).getGrouptypeid();
                        String tikutypeid = tikutypeBeanList.get(tikuPositiion).getTikutypeid();

                        HttpUtils.setICommonResult(FavoriteFragment.this);
                        HttpUtils.collect(TAG + 4, SharedpreferencesUtil.getUserName(mContext), tikutypeid, grouptypeid);
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return mBeans.size();
        }

        @Override
        public long getItemId(int i) {
            // The row position serves as the item id.
            return i;
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            public TextView mTextView;

            public ViewHolder(View itemView) {
                super(itemView);
                // The bank name is shown in the view with id tittle of the multi_item layout.
                mTextView = (TextView) itemView.findViewById(R.id.tittle);
            }
        }
    }

    private void initActivityCallBack() {
    }
}
