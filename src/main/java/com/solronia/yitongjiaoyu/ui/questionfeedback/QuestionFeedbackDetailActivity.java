/*
 * Shows one answered question and its thread from Intent extras, lets the user rate the teacher's
 * answer, and lets them send one follow-up question. The three server requests are tagged TAG plus
 * "1" (status update), "2" (rating) or "3" (follow-up), and getCommonResult routes each response
 * by that suffix. pjscore is shared by the radio group listener, the evaluate button and the
 * initial setup. The follow-up thread lives in list, which the inner adapter reads directly, so
 * any change to list must be followed by notifyDataSetChanged.
 */
package com.solronia.yitongjiaoyu.ui.questionfeedback;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solronia.yitongjiaoyu.R;
import com.solronia.yitongjiaoyu.baselibrary.bean.QuestionReplyBean;
import com.solronia.yitongjiaoyu.baselibrary.http.CommonResult;
import com.solronia.yitongjiaoyu.baselibrary.http.HttpUtils;
import com.solronia.yitongjiaoyu.baselibrary.ui.BaseActivity;
import com.solronia.yitongjiaoyu.baselibrary.ui.CommonConfig;
import com.solronia.yitongjiaoyu.baselibrary.util.CommonUtils;
import com.solronia.yitongjiaoyu.baselibrary.util.SharedpreferencesUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class QuestionFeedbackDetailActivity extends BaseActivity implements HttpUtils.ICommonResult{
    @BindView(R.id.toolbar_title)
    TextView tollbar_title;

    @BindView(R.id.question_subname_tv)
    TextView question_subname_tv;
    @BindView(R.id.question_subtime_tv)
    TextView question_subtime_tv;
    @BindView(R.id.question_content_tv)
    TextView question_content_tv;
    @BindView(R.id.question_answer_tv)
    TextView question_answer_tv;
    @BindView(R.id.question_answertime_tv)
    TextView question_answertime_tv;
    @BindView(R.id.question_teacher_tv)
    TextView question_teacher_tv;

    @BindView(R.id.replay_list)
    ListView replay_list;
    @BindView(R.id.laoshihuifu_rl)
    RelativeLayout laoshihuifu_rl;

    @BindView(R.id.group)
    RadioGroup group;
    @BindView(R.id.evaluate_btn)
    Button evaluate_btn;
    @BindView(R.id.pingjia_ll)
    View pingjia_ll;

    @BindView(R.id.reply_btn)
    Button reply_btn;
    @BindView(R.id.reply_ll)
    View reply_ll;
    @BindView(R.id.pj_tv)
    TextView pj_tv;
    @BindView(R.id.add_ll)
    View add_ll;
    @BindView(R.id.add_cancel_btn)
    Button add_cancel_btn;
    @BindView(R.id.add_sub_btn)
    Button add_sub_btn;
    @BindView(R.id.verysatisfaction)
    RadioButton verysatisfaction;
    @BindView(R.id.satisfaction)
    RadioButton satisfaction;
    @BindView(R.id.yawp)
    RadioButton yawp;

    @BindView(R.id.question_add_et)
    EditText question_add_et;


    private String questionid = "";                  //问题id
    /**
     * Sent with both the rating request and the follow-up request.
     */
    private String subjectid = "";
    /**
     * "1", "2" and "3" map to the very satisfied, satisfied and unsatisfied labels; an empty value
     * or "0" is treated as not yet rated.
     */
    private String pjscore = "0";                      //评价分数

    /**
     * adapter and list share one ArrayList instance; items are appended to list and the adapter is
     * then notified.
     */
    private MyAdapter adapter = null;
    private List<QuestionReplyBean> list = null;
    private SimpleDateFormat format = null;

    /**
     * Prefix for every request tag, so getCommonResult can ignore responses that belong to other
     * screens.
     */
    private String TAG = QuestionFeedbackDetailActivity.class.getCanonicalName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_question_mdetail2);
        CommonUtils.setStatusBarFontIconDark(true, this);
        CommonUtils.setColor(this, CommonConfig.colorTitlebar);

        // Must run before any @BindView field is used; every field is null until then.
        ButterKnife.bind(this);
        tollbar_title.setText("答疑详情");

        list = new ArrayList<>();
        adapter = new MyAdapter(this,list);
        replay_list.setAdapter(adapter);

        // Used only to timestamp a follow-up locally once the server accepts it.
        format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Intent intent = getIntent();
        question_subname_tv.setText(intent.getStringExtra("subjectname"));
        question_subtime_tv.setText(intent.getStringExtra("creatdate"));
        question_content_tv.setText(intent.getStringExtra("question"));

        question_answer_tv.setText(intent.getStringExtra("content"));
        questionid = intent.getStringExtra("questionid");
        subjectid = intent.getStringExtra("subjectid");
        // A non-empty answerdate means the teacher has answered; without it the teacher panel is
        // never made visible here, and pjscore is not read from the extras.
        if(!TextUtils.isEmpty(intent.getStringExtra("answerdate"))){
            pjscore = intent.getStringExtra("pjscore");
            question_answertime_tv.setText(intent.getStringExtra("answerdate"));
            question_teacher_tv.setText(intent.getStringExtra("teachername"));

            laoshihuifu_rl.setVisibility(View.VISIBLE);
            // Already rated: the rating controls are hidden and locked, the saved rating is shown
            // as a label, and the follow-up area is offered.
            if(!TextUtils.isEmpty(pjscore) && !"0".equals(pjscore)){
                pingjia_ll.setVisibility(View.GONE);
                evaluate_btn.setVisibility(View.GONE);

                verysatisfaction.setClickable(false);
                satisfaction.setClickable(false);
                yawp.setClickable(false);

                reply_ll.setVisibility(View.VISIBLE);
                pj_tv.setVisibility(View.VISIBLE);
                // For example, pjscore "2" sets the label to "评价：满意"; any value other than 1 to 3
                // leaves pj_tv with its previous text.
                if(pjscore.equals("1")){
                    pj_tv.setText("评价：非常满意");
                }else if(pjscore.equals("2")){
                    pj_tv.setText("评价：满意");
                }else if(pjscore.equals("3")){
                    pj_tv.setText("评价：不满意");
                }

                // A non-empty answerdate2 means a follow-up already exists, so the thread list is
                // shown and reply_ll is hidden, which prevents a second follow-up.
                if(!TextUtils.isEmpty(intent.getStringExtra("answerdate2"))){
                    replay_list.setVisibility(View.VISIBLE);
                    reply_ll.setVisibility(View.GONE);
                }


            }else{
                // Answered but not rated: the default rating "1" matches the radio button checked
                // further below.
                pjscore = "1";
            }
        }
        // A single thread item is built from the extras but added only when a follow-up exists;
        // the teacher's reply fields are filled only when answerdate3 is also present.
        QuestionReplyBean bean = new QuestionReplyBean();
        if(!TextUtils.isEmpty(intent.getStringExtra("answerdate2"))){
            bean.addContent = intent.getStringExtra("content2");
            bean.addtime = intent.getStringExtra("answerdate2");
            bean.username = SharedpreferencesUtil.getUserName(this);
            if(!TextUtils.isEmpty(intent.getStringExtra("answerdate3"))){
                bean.replycontent = intent.getStringExtra("content3");
                bean.replytime = intent.getStringExtra("answerdate3");
                bean.teachername = intent.getStringExtra("teachername3");
            }
            list.add(bean);
            adapter.notifyDataSetChanged();
        }

        // The listener is registered before group.check so that, if the check changes the
        // selection, pjscore follows it.
        group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId){
                    case R.id.verysatisfaction:
                        pjscore = "1";
                        break;
                    case R.id.satisfaction:
                        pjscore = "2";
                        break;
                    case R.id.yawp:
                        pjscore = "3";
                        break;

                }
            }
        });
        group.check(R.id.verysatisfaction);

        // The activity registers itself as the result receiver before each HttpUtils request, and
        // getCommonResult then keeps only tags that start with TAG.
        HttpUtils.setICommonResult(this);
        // The status-update response (tag "1") triggers nothing except the shared dismissProDialog
        // call.
        HttpUtils.question_upadteStatus(TAG+"1",SharedpreferencesUtil.getUserName(this),questionid);

    }

    @OnClick({R.id.back_tv,R.id.back_iv,R.id.evaluate_btn,R.id.reply_btn,R.id.add_cancel_btn,R.id.add_sub_btn})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.back_tv:
            case R.id.back_iv:
                finish();
                break;
            case R.id.evaluate_btn:
                // The label is set before the request so that it already holds the right text when
                // a successful response makes pj_tv visible.
                if(pjscore.equals("1")){
                    pj_tv.setText("评价：非常满意");
                }else if(pjscore.equals("2")){
                    pj_tv.setText("评价：满意");
                }else if(pjscore.equals("3")){
                    pj_tv.setText("评价：不满意");
                }
                hideSoftWare();
                // The dialog is dismissed at the end of getCommonResult.
                showProDialog();
                HttpUtils.setICommonResult(this);
                HttpUtils.question_evaluate(TAG+"2",questionid,subjectid,pjscore);
                break;
            case R.id.reply_btn:
                // The reply button and the input area swap visibility; add_cancel_btn swaps them
                // back and clears the text.
                reply_btn.setVisibility(View.GONE);
                add_ll.setVisibility(View.VISIBLE);
                break;
            case R.id.add_cancel_btn:
                hideSoftWare();
                reply_btn.setVisibility(View.VISIBLE);
                add_ll.setVisibility(View.GONE);
                question_add_et.setText("");
                break;
            case R.id.add_sub_btn://追问
                hideSoftWare();
                // TextUtils.isEmpty checks only the length, so input made only of spaces still
                // passes.
                if(TextUtils.isEmpty(question_add_et.getText().toString())){
                    showToast("追问内容不能为空");
                    return;
                }
                HttpUtils.setICommonResult(this);
                // No progress dialog is shown for this request, but its response still ends with
                // dismissProDialog.
                HttpUtils.askquestion(TAG+"3",SharedpreferencesUtil.getUserName(this),subjectid,
                        getIntent().getStringExtra("questiontitle"),
                        question_add_et.getText().toString(),
                        "0","",getIntent().getStringExtra("id"),
                        questionid);
                break;

        }

    }

    @Override
    public void getCommonResult(String requestTag, CommonResult commonResult) {
        // Tags from other screens are ignored, and no dialog is dismissed for them.
        if(!requestTag.contains(TAG)){
            return;
        }
        if(commonResult != null){
            String code = commonResult.getCode();
            String message = commonResult.getMessage();
            Object object = commonResult.getData();
            // The suffix digit decides the branch, checked in order 1, 2, 3. For example, TAG+"2"
            // does not contain "1" (the class name has no digits), so it reaches the rating
            // branch.
            if(requestTag.contains("1")){
            }else if(requestTag.contains("2")){
                if(code.equals("1")){
                    showToast("评价成功");
                    evaluate_btn.setVisibility(View.GONE);

                    verysatisfaction.setClickable(false);
                    satisfaction.setClickable(false);
                    yawp.setClickable(false);

                    reply_ll.setVisibility(View.VISIBLE);
                    pingjia_ll.setVisibility(View.GONE);
                    pj_tv.setVisibility(View.VISIBLE);
                }else{
                    showToast("评价失败");
                }
            }else if(requestTag.contains("3")){
                if(code.equals("1")){
                    // The new item reads the text still in question_add_et, so clearing the field
                    // must stay after this read.
                    QuestionReplyBean bean = new QuestionReplyBean();
                    bean.username = SharedpreferencesUtil.getUserName(this);
                    bean.addContent = question_add_et.getText().toString();
                    try {
                        bean.addtime = format.format(new Date());
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    list.add(bean);
                    // The list is still GONE when this is the first follow-up shown on this
                    // screen.
                    if(replay_list.getVisibility() == View.GONE){
                        replay_list.setVisibility(View.VISIBLE);
                    }
                    adapter.notifyDataSetChanged();
                    add_ll.setVisibility(View.GONE);
                    question_add_et.setText("");

                    // Hiding reply_btn allows only one follow-up to be submitted from this screen.
                    reply_btn.setVisibility(View.GONE);
                }else{
                    showToast("追问提交失败");
                }
            }
        }
        // Runs for every response tagged with TAG, including a null result.
        dismissProDialog();
    }


    /**
     * Renders the follow-up thread from the list it shares with the activity.
     */
    private class MyAdapter extends BaseAdapter {

        public List<QuestionReplyBean> lists = null;
        private LayoutInflater layoutInflater = null;
        public Context context;

        public MyAdapter(Context context, List<QuestionReplyBean> list){
            this.context=context;
            this.lists = list;
            layoutInflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            // Returns 0 for a null list so the ListView treats it as empty.
            if(lists != null){
                return lists.size();
            }
            return 0;
        }

        @Override
        public Object getItem(int i) {
            if(lists != null){
                return lists.get(i);
            }
            return null;
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View convertView, ViewGroup viewGroup) {
            HolderView holderView = null;
            // A new row is inflated and its subviews are looked up only when no recycled view is
            // available; otherwise the cached holder is reused.
            if (convertView == null) {
                convertView = layoutInflater.inflate(R.layout.question_reply_list_item, null);
                holderView = new HolderView();
                holderView.username = (TextView) convertView.findViewById(R.id.username);
                holderView.addtime = (TextView) convertView.findViewById(R.id.addtime);

                holderView.content = (TextView) convertView.findViewById(R.id.content);

                holderView.teachername = (TextView)convertView.findViewById(R.id.teachername);
                holderView.replytime = (TextView)convertView.findViewById(R.id.replytime);
                holderView.reply_content = (TextView)convertView.findViewById(R.id.reply_content);
                holderView.teacher_reply_rl = convertView.findViewById(R.id.teacher_reply_rl);

                convertView.setTag(holderView);
            } else {
                holderView = (HolderView) convertView.getTag();
            }
            holderView.addtime.setText(lists.get(i).addtime);
            holderView.content.setText(lists.get(i).addContent);
            // The teacher reply block is made visible and filled only for items with a non-empty
            // replycontent.
            if(!TextUtils.isEmpty(lists.get(i).replycontent)){
                holderView.teacher_reply_rl.setVisibility(View.VISIBLE);
                holderView.teachername.setText(lists.get(i).teachername);
                holderView.reply_content.setText(lists.get(i).replycontent);
                holderView.replytime.setText(lists.get(i).replytime);
            }

            return convertView;
        }

        /**
         * Caches the row's subviews in the view's tag so that getView avoids repeated findViewById
         * calls.
         */
        public class HolderView {
            TextView username;
            TextView addtime;

            TextView content;

            TextView teachername;
            TextView reply_content;
            TextView replytime;
            View teacher_reply_rl;
        }
    }
}
