/*
 * Shows one lesson's practice questions with the user's recorded answers, in either the
 * all-records mode or the error-records mode chosen by an intent boolean. onCreate requests the
 * list through HttpUtils, and getCoomonResult receives every reply, picking a branch by the flag
 * suffix appended to TAG. MyAdapter renders each QuestionsBean read-only and marks the chosen
 * options. The row delete button sends a delete request, and on success the callback fetches the
 * list again. The activity and the adapter share one questions list instance, so the callback
 * fills it in place and then notifies the adapter.
 */
package com.solronia.yitongjiaoyu.mycourcelibrary.ui.editandplay;

import android.content.Context;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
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
import com.solronia.yitongjiaoyu.baselibrary.bean.AnswerBean;
import com.solronia.yitongjiaoyu.baselibrary.bean.QuestionsBean;
import com.solronia.yitongjiaoyu.baselibrary.http.CommonResult;
import com.solronia.yitongjiaoyu.baselibrary.http.HttpUtils;
import com.solronia.yitongjiaoyu.baselibrary.ui.BaseActivity;
import com.solronia.yitongjiaoyu.baselibrary.ui.CommonConfig;
import com.solronia.yitongjiaoyu.baselibrary.util.CommonUtils;
import com.solronia.yitongjiaoyu.baselibrary.util.SharedpreferencesUtil;
import com.solronia.yitongjiaoyu.mycourcelibrary.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 课程练习的做题记录 / 错题记录列表
 */

public class VideoExamListActivityNew extends BaseActivity implements HttpUtils.ICommonResult {
    /**
     * Each instance gets its own prefix from the class name plus the creation time. Requests are
     * tagged TAG, TAG+"1", TAG+"2" or TAG+"3", so a TAG of "…New123" yields flags such as
     * "…New1231", and the callback can ignore replies that were meant for other instances.
     */
    private String TAG = VideoExamListActivityNew.class.getName() + System.currentTimeMillis();
    private View back_iv = null;
    private View back_tv = null;
    /**
     * True selects all practice records and false selects error records; it defaults to true when
     * the extra is absent. The adapter's delete listener also reads it to choose which delete call
     * to send.
     */
    private boolean isNeedGetAllPractice = true;
    /**
     * When this extra is missing or empty, onCreate sends no request, so the list stays empty and
     * the title keeps its layout value.
     */
    private String lessionid = "";
    private LinearLayoutManager linearLayoutManager = null;
    private MyAdapter myAdapter = null;
    /**
     * This same instance is handed to MyAdapter as mBeans, so clearing or adding here changes what
     * the adapter shows, and notifyDataSetChanged must follow each change.
     */
    private List<QuestionsBean> questions = null;
    private RecyclerView video_exam_recyclerview = null;
    private TextView tollbar_title = null;
    private TextView no_tip = null;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_exam_list_new);
        CommonUtils.setStatusBarFontIconDark(true, this);
        CommonUtils.setColor(this, CommonConfig.colorTitlebar);
        no_tip = findViewById(R.id.no_tip);
        tollbar_title = findViewById(R.id.tollbar_title);
        back_tv = findViewById(R.id.back_tv);
        back_iv = findViewById(R.id.back_iv);
        back_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        back_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        linearLayoutManager = new LinearLayoutManager(this);
        video_exam_recyclerview = findViewById(R.id.video_exam_recyclerview);
        video_exam_recyclerview.setLayoutManager(linearLayoutManager);
        questions = new ArrayList<QuestionsBean>();
        // The adapter is attached with the still-empty list, so the RecyclerView has an adapter
        // before any reply arrives.
        myAdapter = new MyAdapter(questions, this);
        video_exam_recyclerview.setAdapter(myAdapter);
        isNeedGetAllPractice = this.getIntent().getBooleanExtra("isNeedGetAllPractice", true);
        lessionid = this.getIntent().getStringExtra("lessionid");
        if (!TextUtils.isEmpty(lessionid) && isNeedGetAllPractice) {
            //做题记录
            tollbar_title.setText("做题记录");
            // setICommonResult is a static call on HttpUtils that registers this activity as the
            // reply receiver. It is repeated before every request in this class, including deletes
            // and refetches.
            HttpUtils.setICommonResult(VideoExamListActivityNew.this);
            HttpUtils.get_video_lianxi_all(TAG, lessionid, SharedpreferencesUtil.getUserName(getApplicationContext()));
        } else if (!TextUtils.isEmpty(lessionid) && !isNeedGetAllPractice) {
            //错题记录
            tollbar_title.setText("错题记录");
            HttpUtils.setICommonResult(VideoExamListActivityNew.this);
            // The "1" suffix routes the reply to the error-records branch of getCoomonResult
            // instead of the all-records branch.
            HttpUtils.get_video_lianxi_error(TAG + "1", lessionid, SharedpreferencesUtil.getUserName(getApplicationContext()));
        }
    }

    /**
     * Binds QuestionsBean rows into subject_item3 views for read-only review; mBeans is the
     * activity's questions list itself, not a copy.
     */
    private class MyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private List<QuestionsBean> mBeans = new ArrayList<QuestionsBean>();
        private List<AnswerBean> answerList = null;
        private LayoutInflater inflater = null;
        private Context context = null;

        @Override
        public int getItemCount() {
            // Guards against a null list, which would make the row count 0 instead of throwing.
            if (mBeans != null) {
                return mBeans.size();
            } else {
                return 0;
            }
        }

        public MyAdapter(List<QuestionsBean> mBeans, Context context) {
            this.mBeans = mBeans;
            this.context = context;
            inflater = LayoutInflater.from(context);
            this.answerList = new ArrayList<>();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            RecyclerView.ViewHolder holder;
            // There is a single view type, so viewType is ignored and every row inflates the same
            // layout.
            holder = new MyAdapter.ViewHolder(inflater.inflate(R.layout.subject_item3, parent, false));
            return holder;
        }

        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
            final MyAdapter.ViewHolder finalHolder = (MyAdapter.ViewHolder) holder;
            QuestionsBean mBean = mBeans.get(position);
            // Holders are reused across rows, so without this reset the option marks and texts of
            // an earlier bound question would stay on the new one.
            clearAnswer(finalHolder, mBean);
            // A texttype of "2", "3" or "5" shows danxuan_duoxuan_rl and hides jianda_rl, while
            // "4" does the reverse. A null bean or any other texttype leaves both panels as the
            // layout or the previous bind left them.
            if (mBean != null && !TextUtils.isEmpty(mBean.texttype) && (mBean.texttype.equals("2") || mBean.texttype.equals("3") || mBean.texttype.equals("5"))) {
                finalHolder.jianda_rl.setVisibility(View.GONE);
                finalHolder.danxuan_duoxuan_rl.setVisibility(View.VISIBLE);
            } else if (mBean != null && !TextUtils.isEmpty(mBean.texttype) && mBean.texttype.equals("4")) {
                finalHolder.jianda_rl.setVisibility(View.VISIBLE);
                finalHolder.danxuan_duoxuan_rl.setVisibility(View.GONE);
            }
            finalHolder.del.setVisibility(View.VISIBLE);
            // The listener captures the bind-time position and reads that bean's textid when
            // clicked. It sends it with the current user name, using flag TAG+"2" in all-records
            // mode or TAG+"3" in error-records mode.
            finalHolder.del.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isNeedGetAllPractice) {
                        //做题记录 删除
                        HttpUtils.setICommonResult(VideoExamListActivityNew.this);
                        HttpUtils.del_video_lianxi_all(TAG + "2", mBeans.get(position).textid, SharedpreferencesUtil.getUserName(VideoExamListActivityNew.this));
                    } else {
                        //错题记录 删除
                        HttpUtils.setICommonResult(VideoExamListActivityNew.this);
                        HttpUtils.del_video_lianxi_error(TAG + "3", mBeans.get(position).textid, SharedpreferencesUtil.getUserName(VideoExamListActivityNew.this));
                    }
                }
            });
            // initAnswer runs after clearAnswer, so it only has to set the marks for the chosen
            // options; every other option keeps the unselected drawable.
            initAnswer(finalHolder, mBean, position);
            setDatas(finalHolder, mBean);
            // The five option rows are made unclickable so the stored answers can be viewed but
            // not changed here.
            finalHolder.xuanxiang_1_ll.setClickable(false);
            finalHolder.xuanxiang_2_ll.setClickable(false);
            finalHolder.xuanxiang_3_ll.setClickable(false);
            finalHolder.xuanxiang_4_ll.setClickable(false);
            finalHolder.xuanxiang_5_ll.setClickable(false);
            finalHolder.jeixi_rl.setVerticalGravity(0);
            // Each tap flips jeixi_rl between VISIBLE and GONE. The click only reads the view's
            // current visibility, so no per-row state is kept for it.
            finalHolder.jiexi_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finalHolder.jeixi_rl.setVisibility(finalHolder.jeixi_rl.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                }
            });
        }

        /**
         * Fills the question, the five options and the answer after passing each through
         * CommonUtils.removeAllTag and trim. The subject line is built as textno + "、 " +
         * question, so textno "3" with question "abc" shows "3、 abc".
         */
        public void setDatas(MyAdapter.ViewHolder finalHolder, QuestionsBean mBean) {
            finalHolder.subject_name.setText(mBean.textno + "、 " + CommonUtils.removeAllTag(mBean.question).trim());
            finalHolder.xuanxiang1_tv.setText(CommonUtils.removeAllTag(mBean.choose1).trim());
            finalHolder.xuanxiang2_tv.setText(CommonUtils.removeAllTag(mBean.choose2).trim());
            finalHolder.xuanxiang3_tv.setText(CommonUtils.removeAllTag(mBean.choose3).trim());
            finalHolder.xuanxiang4_tv.setText(CommonUtils.removeAllTag(mBean.choose4).trim());
            finalHolder.xuanxiang5_tv.setText(CommonUtils.removeAllTag(mBean.choose5).trim());
            finalHolder.answer_tv.setText(CommonUtils.removeAllTag(mBean.answer).trim());
            // The comment is appended to whatever jiexi_tv currently holds, and clearAnswer has
            // just set that to "【解析】". The label therefore prefixes the comment once per bind, and
            // calling this without a preceding clearAnswer would keep appending.
            finalHolder.jiexi_tv.setText(CommonUtils.removeAllTag(CommonUtils.getStringWithNoBR(finalHolder.jiexi_tv.getText().toString() + mBean.comment)).trim());
        }

        /**
         * For texttype "2", my_answer is compared exactly against "A" to "E", and only the
         * matching option is marked: button_xuandui if answer equals my_answer, otherwise
         * button_cuoxuan. For example, my_answer "B" with answer "C" marks option 2 with
         * button_cuoxuan and leaves option 3 unselected. An exception there, such as a null
         * my_answer, returns early and skips the branch below.
         */
        private void initAnswer(MyAdapter.ViewHolder viewHolder, QuestionsBean mDatas, int position) {
            try {
                if (mDatas != null && !TextUtils.isEmpty(mDatas.texttype) && mDatas.texttype.equals("2")) {
                    //单选
                    if (mDatas.my_answer.equals("A")) {
                        if (mDatas.answer.equals(mDatas.my_answer)) {
                            viewHolder.xuanxiang1_iv.setBackgroundResource(R.drawable.button_xuandui);
                        } else {
                            viewHolder.xuanxiang1_iv.setBackgroundResource(R.drawable.button_cuoxuan);
                        }
                        viewHolder.ischooes1 = true;
                    } else if (mDatas.my_answer.equals("B")) {
                        if (mDatas.answer.equals(mDatas.my_answer)) {
                            viewHolder.xuanxiang2_iv.setBackgroundResource(R.drawable.button_xuandui);
                        } else {
                            viewHolder.xuanxiang2_iv.setBackgroundResource(R.drawable.button_cuoxuan);
                        }
                        viewHolder.ischooes2 = true;
                    } else if (mDatas.my_answer.equals("C")) {
                        if (mDatas.answer.equals(mDatas.my_answer)) {
                            viewHolder.xuanxiang3_iv.setBackgroundResource(R.drawable.button_xuandui);
                        } else {
                            viewHolder.xuanxiang3_iv.setBackgroundResource(R.drawable.button_cuoxuan);
                        }
                        viewHolder.ischooes3 = true;
                    } else if (mDatas.my_answer.equals("D")) {
                        if (mDatas.answer.equals(mDatas.my_answer)) {
                            viewHolder.xuanxiang4_iv.setBackgroundResource(R.drawable.button_xuandui);
                        } else {
                            viewHolder.xuanxiang4_iv.setBackgroundResource(R.drawable.button_cuoxuan);
                        }
                        viewHolder.ischooes4 = true;
                    } else if (mDatas.my_answer.equals("E")) {
                        if (mDatas.answer.equals(mDatas.my_answer)) {
                            viewHolder.xuanxiang5_iv.setBackgroundResource(R.drawable.button_xuandui);
                        } else {
                            viewHolder.xuanxiang5_iv.setBackgroundResource(R.drawable.button_cuoxuan);
                        }
                        viewHolder.ischooes4 = true;
                    }
                }
            } catch (Exception e) {
                return;
            }
            // For texttype "3" or "5", null fields are checked up front, and each letter is tested
            // independently with contains. For example, my_answer "AB" with answer "AC" marks A
            // correct and B wrong, and leaves C unmarked.
            if (mDatas != null && mDatas.my_answer != null && mDatas.answer != null && !TextUtils.isEmpty(mDatas.texttype) && (mDatas.texttype.equals("3") || mDatas.texttype.equals("5"))) {
                //多选
                if (mDatas.my_answer.contains("A")) {
                    if (mDatas.answer.contains("A")) {
                        viewHolder.xuanxiang1_iv.setBackgroundResource(R.drawable.button_xuandui);
                    } else {
                        viewHolder.xuanxiang1_iv.setBackgroundResource(R.drawable.button_cuoxuan);
                    }
                    viewHolder.ischooes1 = true;
                }
                if (mDatas.my_answer.contains("B")) {
                    if (mDatas.answer.contains("B")) {
                        viewHolder.xuanxiang2_iv.setBackgroundResource(R.drawable.button_xuandui);
                    } else {
                        viewHolder.xuanxiang2_iv.setBackgroundResource(R.drawable.button_cuoxuan);
                    }
                    viewHolder.ischooes2 = false;
                }
                if (mDatas.my_answer.contains("C")) {
                    if (mDatas.answer.contains("C")) {
                        viewHolder.xuanxiang3_iv.setBackgroundResource(R.drawable.button_xuandui);
                    } else {
                        viewHolder.xuanxiang3_iv.setBackgroundResource(R.drawable.button_cuoxuan);
                    }
                    viewHolder.ischooes3 = false;
                }
                if (mDatas.my_answer.contains("D")) {
                    if (mDatas.answer.contains("D")) {
                        viewHolder.xuanxiang4_iv.setBackgroundResource(R.drawable.button_xuandui);
                    } else {
                        viewHolder.xuanxiang4_iv.setBackgroundResource(R.drawable.button_cuoxuan);
                    }
                    viewHolder.ischooes4 = false;
                }
                if (mDatas.my_answer.contains("E")) {
                    if (mDatas.answer.contains("E")) {
                        viewHolder.xuanxiang5_iv.setBackgroundResource(R.drawable.button_xuandui);
                    } else {
                        viewHolder.xuanxiang5_iv.setBackgroundResource(R.drawable.button_cuoxuan);
                    }
                    viewHolder.ischooes5 = false;
                }
            }
        }

        /**
         * Restores a row to its unmarked state: all five option images are set to button_weixuan,
         * the ischooes flags are cleared, and the answer fields are set to "" or "0". jiexi_tv is
         * reset to the "【解析】" label that setDatas appends to.
         */
        public void clearAnswer(MyAdapter.ViewHolder viewHolder, QuestionsBean mDatas) {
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
            viewHolder.answer_et.setText("");
            viewHolder.btzgf_tv.setText("0");
            viewHolder.zpf_et.setText("0");
            viewHolder.user_answer_tv.setText("");
            viewHolder.answer_tv.setText("");
            viewHolder.jiexi_tv.setText("【解析】");
        }

        @Override
        public long getItemId(int position) {
            // The item id is simply the adapter position, so ids change whenever rows shift.
            return position;
        }

        /**
         * Looks each child view up once per inflated row so binding does not repeat findViewById.
         * The ischooes flags are per-row values that clearAnswer resets on every bind.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {
            private Button jiexi_btn;
            public View del;
            public TextView xuanxiang1_tv;
            public TextView xuanxiang2_tv;
            public TextView xuanxiang3_tv;
            public TextView xuanxiang4_tv;
            public TextView xuanxiang5_tv;
            public TextView user_daan_tv;
            public TextView subject_name;
            public TextView answer_et;
            public TextView btzgf_tv;
            public TextView zpf_et;
            public TextView user_answer_tv;
            public TextView answer_tv;
            public TextView jiexi_tv;
            public ImageView xuanxiang1_iv;
            public ImageView xuanxiang2_iv;
            public ImageView xuanxiang3_iv;
            public ImageView xuanxiang4_iv;
            public ImageView xuanxiang5_iv;
            public RelativeLayout jianda_rl;
            public RelativeLayout danxuan_duoxuan_rl;
            public RelativeLayout jeixi_rl;
            public View xuanxiang_1_ll;
            public View xuanxiang_2_ll;
            public View xuanxiang_3_ll;
            public View xuanxiang_4_ll;
            public View xuanxiang_5_ll;
            public boolean ischooes1 = false;
            public boolean ischooes2 = false;
            public boolean ischooes3 = false;
            public boolean ischooes4 = false;
            public boolean ischooes5 = false;

            public ViewHolder(View convertView) {
                super(convertView);
                jiexi_btn = convertView.findViewById(R.id.jiexi_btn);
                // The delete view is found through a TextView cast but stored as a plain View,
                // since only visibility and a click listener are used.
                del = ((TextView) convertView.findViewById(R.id.del));
                xuanxiang1_tv = convertView.findViewById(R.id.xuanxiang1_tv);
                xuanxiang2_tv = convertView.findViewById(R.id.xuanxiang2_tv);
                xuanxiang3_tv = convertView.findViewById(R.id.xuanxiang3_tv);
                xuanxiang4_tv = convertView.findViewById(R.id.xuanxiang4_tv);
                xuanxiang5_tv = convertView.findViewById(R.id.xuanxiang5_tv);
                user_daan_tv = convertView.findViewById(R.id.user_daan_tv);
                subject_name = convertView.findViewById(R.id.subject_name);
                user_daan_tv = convertView.findViewById(R.id.user_daan_tv);
                answer_et = convertView.findViewById(R.id.answer_et);
                btzgf_tv = convertView.findViewById(R.id.btzgf_tv);
                zpf_et = convertView.findViewById(R.id.zpf_et);
                user_answer_tv = convertView.findViewById(R.id.user_answer_tv);
                answer_tv = convertView.findViewById(R.id.answer_tv);
                jiexi_tv = convertView.findViewById(R.id.jiexi_tv);
                xuanxiang1_iv = convertView.findViewById(R.id.xuanxiang1_iv);
                xuanxiang2_iv = convertView.findViewById(R.id.xuanxiang2_iv);
                xuanxiang3_iv = convertView.findViewById(R.id.xuanxiang3_iv);
                xuanxiang4_iv = convertView.findViewById(R.id.xuanxiang4_iv);
                xuanxiang5_iv = convertView.findViewById(R.id.xuanxiang5_iv);
                jianda_rl = convertView.findViewById(R.id.jianda_rl);
                danxuan_duoxuan_rl = convertView.findViewById(R.id.danxuan_duoxuan_rl);
                jeixi_rl = convertView.findViewById(R.id.jeixi_rl);
                xuanxiang_1_ll = convertView.findViewById(R.id.xuanxiang_1_ll);
                xuanxiang_2_ll = convertView.findViewById(R.id.xuanxiang_2_ll);
                xuanxiang_3_ll = convertView.findViewById(R.id.xuanxiang_3_ll);
                xuanxiang_4_ll = convertView.findViewById(R.id.xuanxiang_4_ll);
                xuanxiang_5_ll = convertView.findViewById(R.id.xuanxiang_5_ll);
            }
        }
    }

    @Override
    public void getCoomonResult(String flag, CommonResult result) {
        if (!flag.contains(TAG)) {
            return;
        }
        if (result == null) {
            showToast("請求出錯");
        } else {
            // Exact equality is required here because TAG+"1", TAG+"2" and TAG+"3" all contain TAG
            // as well.
            if (flag.equals(TAG)) {
                //---------------做题记录
                if (result.code.equals("1")) {
                    //有数据
                    JSONArray item = JSON.parseArray(result.data);
                    // The list is cleared before the parsed rows are added, so a refetch after a
                    // delete replaces the rows instead of appending. Each array element is
                    // converted to a string and parsed again into a QuestionsBean.
                    questions.clear();
                    for (int i = 0; i < item.size(); i++) {
                        QuestionsBean bean = JSONObject.parseObject(item.get(i).toString(), QuestionsBean.class);
                        questions.add(bean);
                    }
                    myAdapter.notifyDataSetChanged();
                    // A success code with an empty array still shows no_tip and hides the list.
                    if (questions != null && questions.size() == 0) {
                        no_tip.setVisibility(View.VISIBLE);
                        video_exam_recyclerview.setVisibility(View.GONE);
                    } else {
                        video_exam_recyclerview.setVisibility(View.VISIBLE);
                        no_tip.setVisibility(View.GONE);
                    }
                } else {
                    //无数据
                    no_tip.setVisibility(View.VISIBLE);
                    // Any code other than "1" shows no_tip and hides the list, but the old rows
                    // stay in questions.
                    video_exam_recyclerview.setVisibility(View.GONE);
                }
            } else if (flag.equals(TAG + "1")) {
                //---------------错题记录
                if (result.code.equals("1")) {
                    //有数据
                    JSONArray item = JSON.parseArray(result.data);
                    // Same replace-in-place parsing as the all-records branch, so switching flags
                    // never mixes the two kinds of record in one list.
                    questions.clear();
                    for (int i = 0; i < item.size(); i++) {
                        QuestionsBean qBean = JSONObject.parseObject(item.get(i).toString(), QuestionsBean.class);
                        questions.add(qBean);
                    }
                    myAdapter.notifyDataSetChanged();
                    if (questions != null && questions.size() == 0) {
                        no_tip.setVisibility(View.VISIBLE);
                        video_exam_recyclerview.setVisibility(View.GONE);
                    } else {
                        video_exam_recyclerview.setVisibility(View.VISIBLE);
                        no_tip.setVisibility(View.GONE);
                    }
                } else {
                    //无数据
                    no_tip.setVisibility(View.VISIBLE);
                    video_exam_recyclerview.setVisibility(View.GONE);
                }
            } else if (flag.equals(TAG + "2")) {
                //---------------删除做题记录
                if (result.code.equals("1")) {
                    showToast("删除成功");
                    HttpUtils.setICommonResult(VideoExamListActivityNew.this);
                    // After a successful delete, the all-records list is requested again with flag
                    // TAG, so the reply lands in the first branch and rebuilds the rows.
                    HttpUtils.get_video_lianxi_all(TAG, lessionid, SharedpreferencesUtil.getUserName(getApplicationContext()));
                } else {
                    showToast("删除失败");
                }
                // This redraws the unchanged list right away; the removed row only disappears once
                // the refetch reply replaces questions.
                myAdapter.notifyDataSetChanged();
            } else if (flag.equals(TAG + "3")) {
                //---------------删除错题记录
                if (result.code.equals("1")) {
                    showToast("删除成功");
                    HttpUtils.setICommonResult(VideoExamListActivityNew.this);
                    // The error-records list is refetched with flag TAG+"1", so its reply replaces
                    // the rows through the error-records branch.
                    HttpUtils.get_video_lianxi_error(TAG + "1", lessionid, SharedpreferencesUtil.getUserName(getApplicationContext()));
                } else {
                    showToast("删除失败");
                }
                // As in the other delete branch, this redraws the current rows, and the refetch
                // reply brings the updated list.
                myAdapter.notifyDataSetChanged();
            }
        }
    }

}
