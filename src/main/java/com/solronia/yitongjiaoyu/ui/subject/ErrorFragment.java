/*
 * Shows the user's wrong-answer records for the question bank and group that the host
 * SubjectActivity has selected. A flat list of bank names lets the user switch banks, and an
 * expandable three-level tree groups the error records by subject and sub-subject. Each selection
 * change (bank, spinner group, or a tree node) sends a request through HttpUtils, registering this
 * fragment as the result listener first. getCommonResult tells the two request kinds apart by tag
 * suffix: "4" rebuilds the tree, and "5" loads the questions of one record and opens
 * ChoiceActivity. Selection indices and the bank/group lists are copied from the host activity,
 * which must be a SubjectActivity.
 */
package com.solronia.yitongjiaoyu.ui.subject;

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
import com.solronia.yitongjiaoyu.ui.subject.bean.ErrorBean;
import com.solronia.yitongjiaoyu.ui.subject.bean.GrouptypeBean;
import com.solronia.yitongjiaoyu.ui.subject.bean.SubjectBeanNew;
import com.solronia.yitongjiaoyu.ui.subject.bean.TikutypeBean;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class ErrorFragment extends BaseFragment implements HttpUtils.ICommonResult {

    /**
     * Prefix of every request tag sent from here. Suffix "4" marks the wrong-center tree request
     * and "5" the wrong-list question request, and getCommonResult ignores any result whose tag
     * does not contain this prefix.
     */
    private static String TAG = "com.solronia.yitongjiaoyu.ui.subject.ErrorFragment";
    /**
     * Set in onAttach and cleared in onDestroy. It is cast to SubjectActivity in several places,
     * so a different host would throw ClassCastException.
     */
    private Context mContext;

    @BindView(R.id.error_recyclerview)
    RecyclerView error_recyclerview;
    @BindView(R.id.main_recyclerview)
    RecyclerView main_recyclerview;

    private Level0Item level0Item;
    private Level1Item level1Item;
    private Level2Item level2Item;
    private ExpandableItemAdapter expandableItemAdapter;
    private MyAdapter myAdapter;

    /**
     * Passed by reference to MyAdapter, so it is cleared and refilled in place and then followed
     * by notifyDataSetChanged, never replaced.
     */
    private List<String> datas = new ArrayList<>();
    /**
     * Root nodes of the error tree. It is rebuilt from scratch on every successful "4" result.
     */
    private List<BaseNode> list;
    private List<TikutypeBean> tikutypeBeanList = new ArrayList<>();
    private List<GrouptypeBean> grouptypeBeanList = new ArrayList<>();

    /**
     * examid, subjectname and timuname are filled by tree clicks and sent to ChoiceActivity as
     * extras.
     */
    private String examid;
    private String subjectname;
    private String timuname;

    /**
     * Index into grouptypeBeanList, taken from the activity's spinner and updated by
     * onClickSpinner.
     */
    private int spinnerPosition;
    /**
     * Index into tikutypeBeanList. MyAdapter also reads it to highlight the selected bank.
     */
    private int tikuPositiion;

    /**
     * Puts the layout resource into the arguments under "layoutId".
     */
    public static ErrorFragment newInstance() {
        ErrorFragment newsFragment = new ErrorFragment();
        Bundle arguments = new Bundle();
        arguments.putInt("layoutId", R.layout.fragment_subject_error);
        newsFragment.setArguments(arguments);
        return newsFragment;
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
     * The two recycler fields are used right after the super call, so they must already be bound
     * by then. The level item callbacks are attached before the items reach ExpandableItemAdapter,
     * and initData runs only after both adapters exist because it notifies myAdapter.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        myAdapter = new MyAdapter(datas, mContext);
        LinearLayoutManager layoutmanager = new LinearLayoutManager(mContext);
        error_recyclerview.setLayoutManager(layoutmanager);
        error_recyclerview.setHasFixedSize(true);
        error_recyclerview.setAdapter(myAdapter);

        list = new ArrayList<>();

        LinearLayoutManager layout = new LinearLayoutManager(mContext);
        level0Item = new Level0Item(Type.Error);
        level1Item = new Level1Item(Type.Error);
        level2Item = new Level2Item(Type.Error);
        initLevelCallBack();
        expandableItemAdapter = new ExpandableItemAdapter(level0Item, level1Item, level2Item);
        main_recyclerview.setHasFixedSize(true);
        main_recyclerview.setAdapter(expandableItemAdapter);
        main_recyclerview.setLayoutManager(layout);

        // Loads the current selection first, then registers for later spinner changes.
        initData();
        initActivityCallBack();
        return rootView;
    }

    /**
     * Copies the activity's bank and group lists and its two selected indices, shows the bank
     * names, and requests the error tree. Nothing is requested unless both lists are non-empty.
     * The weak reference is read at once, so it holds the activity only for the length of this
     * call.
     */
    private void initData() {
        WeakReference<SubjectActivity> reference;
        reference = new WeakReference<>((SubjectActivity) mContext);
        SubjectActivity activity = reference.get();
        if (activity != null) {
            tikutypeBeanList = activity.getTikutypeBeanList();
            grouptypeBeanList = activity.getGrouptypeBeanList();
            spinnerPosition = activity.getSpinnerPosition();
            tikuPositiion = activity.getTikuPosition();
            if (tikutypeBeanList.size() > 0 && grouptypeBeanList.size() > 0) {
                datas.clear();
                for (TikutypeBean tikutypeBean : tikutypeBeanList) {
                    datas.add(tikutypeBean.getTikuname());
                }
                myAdapter.notifyDataSetChanged();
                // Both stored indices must be valid positions in their lists, otherwise get throws
                // IndexOutOfBoundsException.
                String tikuid = tikutypeBeanList.get(tikuPositiion).getTikutypeid();
                String grouptypeid = grouptypeBeanList.get(spinnerPosition).getGrouptypeid();
                HttpUtils.setICommonResult(this);
                showProDialog();
                // The "4" suffix routes the result to the tree-building branch of getCommonResult.
                HttpUtils.wrongcenter(TAG + "4", SharedpreferencesUtil.getUserName(mContext), tikuid, grouptypeid);
            }

        }
    }

    /**
     * Subscribes to the activity's spinner. A new group position reloads the tree for the
     * currently selected bank. getSpinnerData is left empty, so list updates pushed through it do
     * not reach this fragment.
     */
    private void initActivityCallBack() {
        WeakReference<SubjectActivity> reference;
        reference = new WeakReference<>((SubjectActivity) mContext);
        SubjectActivity activity = reference.get();
        if (activity != null) {
          activity.setSpinnerCallBack(new SubjectActivity.SpinnerCallBack() {
            @Override
            public void getSpinnerData(List<TikutypeBean> tikutypeBeans, List<GrouptypeBean> grouptypeBeans) {

            }

            @Override
            public void onClickSpinner(int position) {
              spinnerPosition = position;
              String tikuid = tikutypeBeanList.get(tikuPositiion).getTikutypeid();
              String grouptypeid = grouptypeBeanList.get(spinnerPosition).getGrouptypeid();
              // HttpUtils is re-pointed at this fragment before every request, so the latest
              // caller receives the result.
              HttpUtils.setICommonResult(ErrorFragment.this);
              showProDialog();
              HttpUtils.wrongcenter(TAG + "4", SharedpreferencesUtil.getUserName(mContext), tikuid, grouptypeid);
            }
          });
        }
    }

    /**
     * Wires the tree rows. A level-0 row only records the subject name. Level-1 and level-2 rows
     * record the record's id and title and request its questions under the "5" tag.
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
            public void onClick(BaseNode level1Node, int position) {
                // The cast assumes the level-1 provider only reports SecondNode instances.
                Level1Item.SecondNode secondNode = (Level1Item.SecondNode) level1Node;
                examid = secondNode.id;
                timuname = secondNode.title;
                showProDialog();
                HttpUtils.setICommonResult(ErrorFragment.this);
                HttpUtils.wrong_list(TAG + "5", SharedpreferencesUtil.getUserName(mContext), examid);
            }

            @Override
            public void getTitle(String title) {
                subjectname = title;
            }
        });
        level2Item.setOnClickCallback(node -> {
            Level2Item.ThirdNode thirdNode = (Level2Item.ThirdNode) node;
            timuname = thirdNode.title;
            examid = thirdNode.id;
            showProDialog();
            HttpUtils.setICommonResult(this);
            HttpUtils.wrong_list(TAG + "5", SharedpreferencesUtil.getUserName(mContext), examid);
        });
    }

    /**
     * Handles both request kinds. A tag without TAG returns at once and leaves the progress dialog
     * showing. A null result and a non-"1" code fall through to the final dismiss, the latter
     * after toasting the server message.
     */
    @Override
    public void getCommonResult(String url, CommonResult commonResult) {
        if (!url.contains(TAG)) return;
        if (commonResult != null) {
            String code = commonResult.getCode();
            String data = commonResult.getData();
            String data1 = commonResult.getData1();
            String message = commonResult.getMessage();

            if (code.equals("1")) {
                if (url.equals(TAG + "4")) {
                    final Gson gson = new Gson();
                    // data holds the flat error records; data1 holds the subject hierarchy they
                    // are attached to by subject id.
                    List<ErrorBean> errorBeans = gson.fromJson(data, new TypeToken<List<ErrorBean>>() {
                    }.getType());

                    List<SubjectBeanNew> subjectbeannew = gson.fromJson(data1, new TypeToken<List<SubjectBeanNew>>() {
                    }.getType());
                    // The tree is cleared first and handed to the adapter even when either list
                    // comes back empty, so no earlier tiku's nodes stay.
                    list.clear();

                    // Builds the tree only when both lists are non-empty. Example: subject A with
                    // id "10" has one data entry B with id "11"; record r1 with subjectid "10"
                    // becomes a childless second-level row under A, and record r2 with subjectid
                    // "11" becomes a third-level row under a second-level row titled with B's
                    // subjectname. A subject with no matching record gets no root node.
                    if (subjectbeannew != null && subjectbeannew.size() > 0 && errorBeans != null && errorBeans.size() > 0) {

                        for (SubjectBeanNew subjectBeanNew : subjectbeannew) {
                            List<BaseNode> secord_levels = new ArrayList<>();
                            //1级
                            for (ErrorBean errorBean : errorBeans) {
                                // Records matched directly to the subject become second-level rows
                                // with a null child list.
                                if (errorBean.getSubjectid().equals(subjectBeanNew.getId())){
                                    Level1Item.SecondNode secondNode = new Level1Item.SecondNode(null, errorBean.getName(), errorBean.getId(), errorBean.getCountnum(), errorBean.getOperdate());
                                    secord_levels.add(secondNode);
                                }
                            }
                            List<SubjectBeanNew.DataBean> dataList = subjectBeanNew.getData();
                            if (dataList != null && dataList.size() > 0) {
                                for (SubjectBeanNew.DataBean dataBean : dataList) {
                                    //2级
                                    List<BaseNode> ThirdNodelist = new ArrayList<>();
                                    for (ErrorBean errorBean : errorBeans) {
                                        if (errorBean.getSubjectid().equals(dataBean.getId())){
                                            Level2Item.ThirdNode thirdNode = new Level2Item.ThirdNode(errorBean.getName(), errorBean.getId(), errorBean.getCountnum(), errorBean.getOperdate());
                                            ThirdNodelist.add(thirdNode);
                                        }
                                    }
                                    // A sub-subject with no matching records is left out rather
                                    // than shown as an empty group.
                                    if (ThirdNodelist.size() > 0) {
                                        //1级
                                        Level1Item.SecondNode secondNode = new Level1Item.SecondNode(ThirdNodelist, dataBean.getSubjectname(), dataBean.getId());
                                        secord_levels.add(secondNode);
                                    }

                                }
                            }

                            if (secord_levels.size()>0){
                                //0级
                                Level0Item.FirstNode firstNode = new Level0Item.FirstNode(secord_levels, subjectBeanNew.getSubjectname(), subjectBeanNew.getId());
                                list.add(firstNode);
                            }
                        }
                    }
                    // Runs even when the lists were empty, so an empty result clears the displayed
                    // tree.
                    expandableItemAdapter.setList(list);
                } else if (url.equals(TAG + "5")) {
                    // The question set is placed in the static QuestionBeanUtils.questionBean,
                    // which the intent below does not carry; each "5" result replaces it.
                    QuestionBeanUtils.questionBean = new QuestionBean();
                    // The success branch is reached only when code is "1", so this stores 1.
                    QuestionBeanUtils.questionBean.setCode(Integer.parseInt(code));
                    // A missing or empty array ends here with the server message. These early
                    // returns dismiss the dialog themselves, because they skip the dismiss at the
                    // end.
                    JSONArray jsonArray = JSON.parseArray(data);
                    if (jsonArray != null) {
                        if (jsonArray.size() == 0) {
                            dismissProDialog();
                            showToast(message);
                            return;
                        }
                    } else {
                        dismissProDialog();
                        showToast(message);
                        return;
                    }
                    List<QuestionsBean> questions = new ArrayList<>();
                    for (int i = 0; i < jsonArray.size(); i++) {
                        QuestionsBean qb = new QuestionsBean();
                        // Field mapping from the server keys: question_new goes to question,
                        // textid to classid, choose_new to choose and comment_new to comment. The
                        // img, qus, sta and com entries stay JSON arrays.
                        qb.textno = jsonArray.getJSONObject(i).getString("textno");//编号
                        qb.texttype = jsonArray.getJSONObject(i).getString("texttype");
                        qb.answer = jsonArray.getJSONObject(i).getString("answer");
                        qb.question = jsonArray.getJSONObject(i).getString("question_new");
                        qb.classid = jsonArray.getJSONObject(i).getString("textid");
                        qb.choose1 = jsonArray.getJSONObject(i).getString("choose1");//选项1
                        qb.choose2 = jsonArray.getJSONObject(i).getString("choose2");//选项2
                        qb.choose3 = jsonArray.getJSONObject(i).getString("choose3");
                        qb.choose4 = jsonArray.getJSONObject(i).getString("choose4");
                        qb.choose5 = jsonArray.getJSONObject(i).getString("choose5");
                        qb.img1 = jsonArray.getJSONObject(i).getJSONArray("img1");//选项1图片
                        qb.img2 = jsonArray.getJSONObject(i).getJSONArray("img2");//选项2图片
                        qb.img3 = jsonArray.getJSONObject(i).getJSONArray("img3");
                        qb.img4 = jsonArray.getJSONObject(i).getJSONArray("img4");
                        qb.img5 = jsonArray.getJSONObject(i).getJSONArray("img5");
                        qb.qus = jsonArray.getJSONObject(i).getJSONArray("qus");
                        qb.sta = jsonArray.getJSONObject(i).getJSONArray("sta");
                        qb.com = jsonArray.getJSONObject(i).getJSONArray("com");
                        qb.choose = jsonArray.getJSONObject(i).getJSONArray("choose_new");
                        qb.comment = jsonArray.getJSONObject(i).getString("comment_new");
                        qb.iscollect = jsonArray.getJSONObject(i).getString("iscollect");
                        qb.standanswer = jsonArray.getJSONObject(i).getString("standanswer");
                        questions.add(qb);
                    }
                    if (questions.size() > 0) {
                        QuestionBeanUtils.questionBean.setQuestions(questions);
                        // Opens the question screen at index 0, with "3" as the from marker and
                        // the names and exam id of the clicked record.
                        Intent intent = new Intent(getContext(), ChoiceActivity.class);
                        intent.putExtra("index", 0);
                        intent.putExtra("from", "3");
                        intent.putExtra("subjectname", subjectname);
                        intent.putExtra("timuname", timuname);
                        intent.putExtra("examid", examid);
                        startActivity(intent);
                    } else {
                        showToast("服务器错误!");
                    }
                }

            } else {
                // Any code other than "1" shows the server's message, for both request kinds.
                showToast(message);
            }
        }
        // Reached on every path except the foreign-tag return and the early returns of the "5"
        // branch.
        dismissProDialog();
    }

    /**
     * Lists the bank names and colours the row at tikuPositiion blue, all others black. A tap
     * selects that bank, reports it to the activity and reloads the error tree with the current
     * group.
     */
    private class MyAdapter extends RecyclerView.Adapter<MyAdapter.ViewHolder> {

        /**
         * The empty initial list is replaced in the constructor by the caller's list, which is the
         * fragment's datas.
         */
        private List<String> mBeans = new ArrayList<>();
        private LayoutInflater inflater = null;
        private Context context;

        public MyAdapter(List<String> beans, Context context) {
            mBeans = beans;
            this.context = context;
            inflater = LayoutInflater.from(context);
        }

        @Override
        public MyAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            View view = inflater.inflate(R.layout.multi_item, viewGroup, false);
            MyAdapter.ViewHolder viewHolder = new MyAdapter.ViewHolder(view);
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(final MyAdapter.ViewHolder viewHolder, final int i) {
            viewHolder.mTextView.setText(mBeans.get(i));
            if (tikuPositiion == i) {
                viewHolder.mTextView.setTextColor(getResources().getColor(R.color.textcolor_blue));
            } else {
                viewHolder.mTextView.setTextColor(getResources().getColor(R.color.Black));
            }
            // The listener captures the bind position i. notifyDataSetChanged after every tap
            // rebinds all rows, so each listener is renewed with its current position.
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Guards the index lookups below; with either list empty a tap does nothing.
                    if (tikutypeBeanList.size() > 0 && grouptypeBeanList.size() > 0) {
                        tikuPositiion = i;
                        WeakReference<SubjectActivity> reference;
                        reference = new WeakReference<>((SubjectActivity) mContext);
                        SubjectActivity activity = reference.get();
                        if (activity != null) {
                            // Writes the choice back to the activity, so the next initData reads
                            // the same bank position.
                            activity.setTikuPosition(tikuPositiion);
                        }
                        // Rebinds all rows so the blue highlight moves to the tapped bank.
                        MyAdapter.this.notifyDataSetChanged();
                        showProDialog();
                        String grouptypeid = grouptypeBeanList.get(spinnerPosition).getGrouptypeid();
                        // Uses i directly, which equals the tikuPositiion just stored.
                        String tikuid = tikutypeBeanList.get(i).getTikutypeid();

                        HttpUtils.setICommonResult(ErrorFragment.this);
                        HttpUtils.wrongcenter(TAG + "4", SharedpreferencesUtil.getUserName(mContext), tikuid, grouptypeid);

                    }

                }
            });
        }


        @Override
        public int getItemCount() {
            return mBeans.size();
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        public class ViewHolder extends RecyclerView.ViewHolder {

            public TextView mTextView;

            public ViewHolder(View itemView) {
                super(itemView);
                // Row text lives in the view with id tittle inside multi_item.
                mTextView = (TextView) itemView.findViewById(R.id.tittle);
            }
        }
    }

}
