/*
 * Shows the signed-in user's questions in a ListView and opens QuestionFeedbackDetailActivity for
 * the tapped item. onStart requests the list through HttpUtils when a password is stored, and
 * registers this activity as the result callback. getCommonResult keeps only results tagged with
 * this class name, checks the device id, parses the JSON array into AskQuestionBean objects and
 * refreshes the adapter. The adapter reads the same list instance as myquestionBeans, so clearing
 * and refilling that list and then calling notifyDataSetChanged is what updates the screen. An
 * item click copies the chosen bean's fields, its first answer, that answer's first follow-up and
 * that follow-up's first reply into Intent extras.
 */
package com.solronia.yitongjiaoyu.ui.questionfeedback;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.solronia.yitongjiaoyu.R;
import com.solronia.yitongjiaoyu.baselibrary.bean.AskQuestionBean;
import com.solronia.yitongjiaoyu.baselibrary.http.CommonResult;
import com.solronia.yitongjiaoyu.baselibrary.http.HttpUtils;
import com.solronia.yitongjiaoyu.baselibrary.ui.BaseActivity;
import com.solronia.yitongjiaoyu.baselibrary.ui.CommonConfig;
import com.solronia.yitongjiaoyu.baselibrary.util.CommonUtils;
import com.solronia.yitongjiaoyu.baselibrary.util.SharedpreferencesUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class QuestionListActivity extends BaseActivity implements HttpUtils.ICommonResult {
    @BindView(R.id.my_question_list)
    ListView my_question_list;
    private MyAdapter myquestionAdapter =null;
    /**
     * The adapter holds this same list object, so it must be changed in place; assigning a new
     * list here would leave the adapter showing the old one.
     */
    private List<AskQuestionBean> myquestionBeans = new ArrayList<>();
    /**
     * Filled in getCommonResult with one map per question under the key "tittle", with "(已回答)"
     * placed before the title when the question has at least one answer.
     */
    private ArrayList<Map<String,String>> myquestionList = new ArrayList<>();
    @BindView(R.id.toolbar_title)
    TextView tollbar_title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_question_list);
        CommonUtils.setStatusBarFontIconDark(true, this);
        CommonUtils.setColor(this, CommonConfig.colorTitlebar);
        // Must run before tollbar_title and my_question_list are used, because the bound fields
        // are null until this call.
        ButterKnife.bind(this);
        tollbar_title.setText("我的问题列表");
        my_question_list.setDividerHeight(0);
        myquestionAdapter = new MyAdapter(myquestionBeans,this);
        my_question_list.setAdapter(myquestionAdapter);
        // position indexes myquestionBeans directly, which holds because the adapter's rows are
        // that same list in the same order.
        my_question_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(QuestionListActivity.this, QuestionFeedbackDetailActivity.class);

                intent.putExtra("questiontitle",myquestionBeans.get(position).questiontitle);
                intent.putExtra("question",myquestionBeans.get(position).question);
                intent.putExtra("creatdate",myquestionBeans.get(position).creatdate);
                intent.putExtra("questionid",myquestionBeans.get(position).id);
                intent.putExtra("subjectid",myquestionBeans.get(position).subjectid);
                intent.putExtra("pjscore",myquestionBeans.get(position).pjscore);
                intent.putExtra("subjectname",myquestionBeans.get(position).subjectname);

                // Only the first element at each level is forwarded. For example, a question with
                // two answers passes only answer_arr.get(0) and that answer's first follow-up.
                // When a list is empty, the extras for that level and for every deeper level are
                // left out.
                if(myquestionBeans.get(position).answer_arr.size()>0){
                    intent.putExtra("teachername",myquestionBeans.get(position).answer_arr.get(0).teachername);
                    intent.putExtra("answerdate",myquestionBeans.get(position).answer_arr.get(0).answerdate);
                    intent.putExtra("content",myquestionBeans.get(position).answer_arr.get(0).content);
                    intent.putExtra("id",myquestionBeans.get(position).answer_arr.get(0).id);
                    //第一条追问反馈
                    if(myquestionBeans.get(position).answer_arr.get(0).answer_arr2.size()>0){
                        intent.putExtra("answerdate2",myquestionBeans.get(position).answer_arr.get(0).answer_arr2.get(0).answerdate);
                        intent.putExtra("answerid2",myquestionBeans.get(position).answer_arr.get(0).answer_arr2.get(0).answerid);
                        intent.putExtra("content2",myquestionBeans.get(position).answer_arr.get(0).answer_arr2.get(0).content);
                        intent.putExtra("id2",myquestionBeans.get(position).answer_arr.get(0).answer_arr2.get(0).id);
                        intent.putExtra("teacherid2",myquestionBeans.get(position).answer_arr.get(0).answer_arr2.get(0).xyid);
                        intent.putExtra("teachername2",myquestionBeans.get(position).answer_arr.get(0).answer_arr2.get(0).xyname);
                        //第一个追问反馈的追问
                        if(myquestionBeans.get(position).answer_arr.get(0).answer_arr2.get(0).answer_arr3.size()>0){
                            intent.putExtra("answerdate3",myquestionBeans.get(position).answer_arr.get(0).answer_arr2.get(0).answer_arr3.get(0).answerdate);
                            intent.putExtra("answerid3",myquestionBeans.get(position).answer_arr.get(0).answer_arr2.get(0).answer_arr3.get(0).answerid);
                            intent.putExtra("content3",myquestionBeans.get(position).answer_arr.get(0).answer_arr2.get(0).answer_arr3.get(0).content);
                            intent.putExtra("id3",myquestionBeans.get(position).answer_arr.get(0).answer_arr2.get(0).answer_arr3.get(0).id);
                            intent.putExtra("teacherid3",myquestionBeans.get(position).answer_arr.get(0).answer_arr2.get(0).answer_arr3.get(0).teacherid);
                            intent.putExtra("teachername3",myquestionBeans.get(position).answer_arr.get(0).answer_arr2.get(0).answer_arr3.get(0).teachername);
                        }
                    }
                }
                startActivity(intent);
            }
        });
    }

    /**
     * Both back views finish the activity.
     */
    @OnClick({R.id.back_tv,R.id.back_iv})
    public void onClick(View view){
       switch (view.getId()){
           case R.id.back_tv:
           case  R.id.back_iv:
               finish();
           break;

       }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // An empty or missing stored password shows the login prompt instead of sending a request.
        if (!TextUtils.isEmpty(SharedpreferencesUtil.getPassword(this))) {
            showProDialog();
            // The callback is registered before the request so that the response is delivered to
            // this activity's getCommonResult.
            HttpUtils.setICommonResult(this);
            // The class name passed as the tag is what getCommonResult later matches against.
            HttpUtils.question_list(getClass().getName(), SharedpreferencesUtil.getUserName(this));
        }else{
            showToLoginTipDialog();
        }
    }

    @Override
    public void getCommonResult(String tag, CommonResult ar) {
        // Results tagged for other screens are dropped, and in that case the progress dialog is
        // left open. A tag passes if it contains this class's full name anywhere.
        if (!tag.contains(getClass().getName())){
            return;
        }
        if (ar != null) {
            String code = ar.getCode();
            String data = ar.getData();
            ar.getMessage();

            //用户登陆的Macid跟登陆的Macid（ Bean.getMacid）对比
            if (TextUtils.isEmpty(ar.getMacid()) || !ar.getMacid().equals(CommonUtils.getImei(QuestionListActivity.this))) {
                showHaveExitDialog(true);
            } else if (code.equals("1")) {
                try {
                    JSONArray jsonArray = JSONArray.parseArray(data);
                    // An empty array dismisses the dialog and returns, leaving the current list
                    // contents as they are.
                    if (jsonArray.size() <= 0) {
                        dismissProDialog();
                        return;
                    }
                    // The list is cleared before refilling, so a request made again on each
                    // onStart replaces the rows instead of appending duplicates.
                    myquestionBeans.clear();
                    for (int j = 0; j < jsonArray.size(); j++) {
                        Object obj = jsonArray.get(j);
                        AskQuestionBean bean = JSONObject.parseObject(obj.toString(), AskQuestionBean.class);
                        myquestionBeans.add(bean);
                        Map<String, String> map = new HashMap<>();
                        if(bean.answer_arr.size()>0){
                            map.put("tittle","(已回答)"+bean.questiontitle);
                        }else{
                            map.put("tittle",bean.questiontitle);
                        }
                        myquestionList.add(map);
                    }
                    myquestionAdapter.notifyDataSetChanged();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        // Reached after a null result, a Macid mismatch, a code other than "1", a parse error or a
        // successful update alike.
        dismissProDialog();
    }

    /**
     * Renders each question as a row with its title and a status image.
     */
    private class MyAdapter  extends BaseAdapter {

        private List<AskQuestionBean> mBeans = new ArrayList<AskQuestionBean>();
        private LayoutInflater inflater = null;

        /**
         * Keeps the caller's list by reference, which is what lets updates made to myquestionBeans
         * show up here.
         */
        public MyAdapter(List<AskQuestionBean> beans,Context mContext) {
            this.mBeans = beans;
            inflater = LayoutInflater.from(mContext); //将inflater与指定Context绑定
        }


        @Override
        public int getCount() {
            return mBeans.size();
        }

        @Override
        public Object getItem(int position) {
            return mBeans.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The row position doubles as the id; the click listener indexes by position and does
            // not use this id.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            // 复用ListView回收的convertView，避免重复创建View
            if(convertView == null) {
                convertView = inflater.inflate(R.layout.question_list_item_withshape, null);
                viewHolder = new ViewHolder();
                viewHolder.titlle = convertView.findViewById(R.id.tittle);
                viewHolder.iv = convertView.findViewById(R.id.item_question_iv);
                convertView.setTag(viewHolder);
            }else {
                viewHolder = (ViewHolder)convertView.getTag();
            }
            viewHolder.titlle.setText(mBeans.get(position).questiontitle);
            // Status "1" shows orange only when the question has answers. Status "2" shows yellow
            // and "3" shows green. No image is set for status "1" without answers or for any other
            // status value.
            if(mBeans.get(position).status.equals("1")){
                if(mBeans.get(position).answer_arr.size()>0){
                    viewHolder.iv.setImageResource(R.drawable.shape_orange);
                }
            }else if(mBeans.get(position).status.equals("2")){
               viewHolder.iv.setImageResource(R.drawable.shape_yellow);
            }else if(mBeans.get(position).status.equals("3")){
                viewHolder.iv.setImageResource(R.drawable.shape_green);
            }
            return convertView;
        }

        /**
         * Caches the two child views of a row so they are looked up once per inflated view.
         */
        private class ViewHolder{
            TextView titlle;
            ImageView iv;
        }
    }
}
