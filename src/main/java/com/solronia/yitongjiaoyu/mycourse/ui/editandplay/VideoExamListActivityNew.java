/*
 * Shows a lesson's saved practice questions as a list, either the full practice record or only the
 * wrong answers, chosen by the isNeedGetAllPractice intent extra. The list is fetched with the
 * lessionid extra and the stored user name. Each result is parsed into QuestionsBean items that
 * fill the list the adapter shares. Each row shows the question, the choices through
 * MyRecyclerAdapter in review mode or the user's written answer, the correct answer, an
 * explanation that can be toggled, and a delete button. The request code, built from TAG plus a
 * suffix, routes each HTTP response. A successful delete triggers a fresh fetch of the same list.
 */
package com.solronia.yitongjiaoyu.mycourse.ui.editandplay;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import com.solronia.yitongjiaoyu.baselibrary.ui.BaseActivity;
import com.solronia.yitongjiaoyu.baselibrary.ui.CommonConfig;
import com.solronia.yitongjiaoyu.baselibrary.util.CommonUtils;
import com.solronia.yitongjiaoyu.baselibrary.util.SharedpreferencesUtil;
import com.solronia.yitongjiaoyu.mycourse.widge.URLImageGetter;

import java.util.ArrayList;
import java.util.List;

public class VideoExamListActivityNew extends BaseActivity implements HttpUtils.ICommonResult {
    /**
     * The timestamp makes TAG unique per instance, so responses meant for another screen are
     * filtered out; suffixes 1, 2 and 3 mark the wrong-answer fetch and the two delete calls.
     */
    private String TAG = "com.solronia.yitongjiaoyu.com.ksyt.yitongjiaoyu.mycourse.ui.editandplay.VideoExamListActivityNew" + System.currentTimeMillis();
    private TextView tollbar_title;
    private View back_iv = null;
    private View back_tv = null;

    /**
     * True shows all practice records and false shows only wrong answers; the delete button reads
     * it again to pick the matching delete call.
     */
    private boolean isNeedGetAllPractice = true;
    private String lessionid = "";
    private LinearLayoutManager linearLayoutManager = null;
    private RecyclerView video_exam_recyclerview;
    private MyAdapter myAdapter = null;
    private List<QuestionsBean> questions = null;
    private TextView no_tip;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_exam_list_new);

        CommonUtils.setStatusBarFontIconDark(true, this);
        CommonUtils.setColor(this, CommonConfig.colorTitlebar);

        no_tip = (TextView) findViewById(R.id.no_tip);

        tollbar_title = (TextView) findViewById(R.id.toolbar_title);
        back_tv = findViewById(R.id.back_tv);
        back_iv = findViewById(R.id.back_iv);

        back_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                VideoExamListActivityNew.this.finish();
            }
        });

        back_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                VideoExamListActivityNew.this.finish();
            }
        });

        linearLayoutManager = new LinearLayoutManager(this);
        video_exam_recyclerview = (RecyclerView) findViewById(R.id.video_exam_recyclerview);
        video_exam_recyclerview.setLayoutManager(linearLayoutManager);
        questions = new ArrayList();
        myAdapter = new MyAdapter(questions, VideoExamListActivityNew.this);
        video_exam_recyclerview.setAdapter(myAdapter);


        // When lessionid is missing or empty no request is sent and the list stays empty, with
        // no_tip left as the layout sets it.
        isNeedGetAllPractice = getIntent().getBooleanExtra("isNeedGetAllPractice", true);

        lessionid = getIntent().getStringExtra("lessionid");
        if (!TextUtils.isEmpty(lessionid) && isNeedGetAllPractice) {
            tollbar_title.setText("做题记录");
            HttpUtils.setICommonResult(this);
            HttpUtils.get_video_lianxi_all(TAG, lessionid, SharedpreferencesUtil.getUserName(getApplicationContext()));
        } else if (!TextUtils.isEmpty(lessionid) && !isNeedGetAllPractice) {
            tollbar_title.setText("错题记录");
            HttpUtils.setICommonResult(this);
            HttpUtils.get_video_lianxi_error(TAG + "1", lessionid, SharedpreferencesUtil.getUserName(getApplicationContext()));
        }

    }

    @Override
    public void getCommonResult(String requestcode, CommonResult commonResult) {
        // contains(TAG) accepts the suffixed codes as well, and the exact equals checks below then
        // pick the branch.
        if (!requestcode.contains(TAG))
            return;
        // A null result means the request failed, so only a toast is shown and the list is left as
        // it was.
        if (commonResult == null) {
            showToast("请求出錯");
        } else if (requestcode.equals(TAG)) {
            String code = commonResult.code;
            if (code.equals("1")) {

                // The list is cleared and refilled in place because the adapter holds the same
                // list object; each array element is parsed into a QuestionsBean.
                JSONArray data = JSON.parseArray(commonResult.data);
                questions.clear();

                for (int i = 0; i < data.size(); i++) {
                    questions.add(JSONObject.parseObject(data.get(i).toString(), QuestionsBean.class));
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
                no_tip.setVisibility(View.VISIBLE);
                video_exam_recyclerview.setVisibility(View.GONE);
            }


        } else if (requestcode.equals(TAG + 1)) {
            String code = commonResult.code;
            if (code.equals("1")) {
                JSONArray data = JSON.parseArray(commonResult.data);
                questions.clear();

                for (int i = 0; i < data.size(); i++) {
                    questions.add(JSONObject.parseObject(data.get(i).toString(), QuestionsBean.class));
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
                no_tip.setVisibility(View.VISIBLE);
                video_exam_recyclerview.setVisibility(View.GONE);
            }
        } else if (requestcode.equals(TAG + 2)) {
            String code = commonResult.code;
            if (code.equals("1")) {
                showToast("删除成功");
                HttpUtils.setICommonResult(this);
                HttpUtils.get_video_lianxi_all(TAG, lessionid, SharedpreferencesUtil.getUserName(getApplicationContext()));
            } else {
                showToast("删除失败");
            }
            myAdapter.notifyDataSetChanged();
        } else if (requestcode.equals(TAG + 3)) {
            String code = commonResult.code;
            if (code.equals("1")) {
                showToast("删除成功");
                HttpUtils.setICommonResult(this);
                HttpUtils.get_video_lianxi_error(TAG + 1, lessionid, SharedpreferencesUtil.getUserName(getApplicationContext()));
            } else {
                showToast("删除失败");
            }
            myAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Binds one card per question on the activity's shared list. Each card creates its own
     * MyRecyclerAdapter in review mode for the choices.
     */
    private class MyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private List<AnswerBean> answerList = null;
        private Context context;
        private List<QuestionsBean> mBeans = new ArrayList<>();
        private LayoutInflater inflater = null;

        public MyAdapter(List<QuestionsBean> beans, Context context) {
            mBeans = beans;
            this.context = context;
            inflater = LayoutInflater.from(context);
            answerList = new ArrayList<>();
        }

        @Override
        public int getItemCount() {
            return mBeans != null ? mBeans.size() : 0;
        }

        @Override
        public long getItemId(int i) {
            return i;
        }


        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            View v = inflater.inflate(R.layout.subject_item3, viewGroup, false);
            return new ViewHolder(v);
        }

        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int i) {
            final ViewHolder viewHolder1 = (ViewHolder) viewHolder;

            QuestionsBean bean = mBeans.get(i);

            // Recycled cards may still hold text from an earlier question, so the answer fields
            // are reset before new data is set.
            clearAnswer(viewHolder1, bean);

            {
                // Types 2, 3 and 5 show the choice list and type 4 shows the written answer; for
                // any other type the visibility of both areas is left as it was.
                if (bean != null && !TextUtils.isEmpty(bean.texttype) && (bean.texttype.equals("2") || bean.texttype.equals("3")|| bean.texttype.equals("5"))) {
                    viewHolder1.jianda_rl.setVisibility(View.GONE);
                    viewHolder1.recyclerView.setVisibility(View.VISIBLE);

                } else if (bean != null && !TextUtils.isEmpty(bean.texttype) && bean.texttype.equals("4")) {
                    viewHolder1.jianda_rl.setVisibility(View.VISIBLE);
                    viewHolder1.recyclerView.setVisibility(View.GONE);
                    viewHolder1.answer_et.setText("你的回答：" + bean.my_answer);

                }
            }


            viewHolder1.del.setVisibility(View.VISIBLE);
            // The delete call uses the position captured at bind time to find the question's
            // textid, and it picks the delete request that matches the record type shown.
            viewHolder1.del.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (isNeedGetAllPractice) {
                        HttpUtils.setICommonResult(VideoExamListActivityNew.this);
                        HttpUtils.del_video_lianxi_all(TAG + 2, mBeans.get(i).textid, SharedpreferencesUtil.getUserName(VideoExamListActivityNew.this));
                    } else {
                        HttpUtils.setICommonResult(VideoExamListActivityNew.this);
                        HttpUtils.del_video_lianxi_error(TAG + 3, mBeans.get(i).textid, SharedpreferencesUtil.getUserName(VideoExamListActivityNew.this));
                    }
                }
            });


            // Each bind sets a new adapter on the inner list, with from set to 1 so that the
            // choices are marked against my_answer and answer.
            setDatas(viewHolder1, bean);
            viewHolder1.recyclerView.setLayoutManager(new LinearLayoutManager(VideoExamListActivityNew.this));
            viewHolder1.recyclerView.setAdapter(new MyRecyclerAdapter(bean, VideoExamListActivityNew.this, i, 1));

            viewHolder1.jeixi_rl.setVerticalGravity(View.VISIBLE);
            viewHolder1.jiexi_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Each tap on the button shows or hides the explanation area.
                    viewHolder1.jeixi_rl.setVisibility(viewHolder1.jeixi_rl.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);


                }
            });


        }

        /**
         * 加载数据
         *
         * @param viewHolder20
         */
        public void setDatas(final ViewHolder viewHolder20, QuestionsBean qb) {
            // The question number and text are rendered as HTML with images, the answer is shown
            // with its tags stripped and trimmed, and the explanation is rendered as HTML.
            viewHolder20.subject_name.setText(Html.fromHtml(qb.textno + "、 " + qb.question, new URLImageGetter(viewHolder20.subject_name), null));

            viewHolder20.answer_tv.setText(CommonUtils.removeAllTag(qb.answer).trim());
            viewHolder20.jiexi_tv.setText(Html.fromHtml(qb.comment, new URLImageGetter(viewHolder20.jiexi_tv), null));
        }

        /**
         * 初始化各个控件的内容
         *
         * @param viewHolder20
         */
        public void clearAnswer(final ViewHolder viewHolder20, QuestionsBean qb) {
            // Resets the text fields to their empty state and puts back the explanation heading.
            viewHolder20.answer_et.setText("");
            viewHolder20.user_answer_tv.setText("");
            viewHolder20.answer_tv.setText("");
            viewHolder20.jiexi_tv.setText("【解析】");
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            public TextView subject_name;
            public TextView answer_et, user_answer_tv, user_daan_tv, answer_tv, jiexi_tv;
            public RecyclerView recyclerView;
            private Button jiexi_btn;
            public RelativeLayout jianda_rl, jeixi_rl;
            public View del;

            /**
             * Looks up every view once per holder so binding does not search the layout again.
             */
            public ViewHolder(View itemView) {
                super(itemView);
                jiexi_btn = itemView.findViewById(R.id.jiexi_btn);
                del = (TextView) itemView.findViewById(R.id.del);
                user_daan_tv = itemView.findViewById(R.id.user_daan_tv);
                subject_name = itemView.findViewById(R.id.subject_name);
                answer_et = itemView.findViewById(R.id.answer_et);
                user_answer_tv = itemView.findViewById(R.id.user_answer_tv);
                answer_tv = itemView.findViewById(R.id.answer_tv);
                jiexi_tv = itemView.findViewById(R.id.jiexi_tv);

                jianda_rl = itemView.findViewById(R.id.jianda_rl);
                jeixi_rl = itemView.findViewById(R.id.jeixi_rl);
                recyclerView = itemView.findViewById(R.id.recyclerview);

            }
        }
    }
}
