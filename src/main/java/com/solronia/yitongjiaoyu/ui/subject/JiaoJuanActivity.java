/*
 * Shows the result screen after a test is handed in. It puts the answers held by
 * AnswerBeanListData into a new list and splits them into answers shown in a grid and type "4"
 * answers shown as text. It totals score, correct and wrong counts against the question list in
 * the static QuestionBeanUtils.questionBean. onCreate runs initViews, initDatas and setDatas in
 * that order. Two buttons fetch question data from the server, replace
 * QuestionBeanUtils.questionBean with it and open ChoiceActivity: one to review answers, one to
 * take the test again.
 */
package com.solronia.yitongjiaoyu.ui.subject;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.solronia.yitongjiaoyu.R;
import com.solronia.yitongjiaoyu.baselibrary.bean.AnswerBean;
import com.solronia.yitongjiaoyu.baselibrary.bean.QuestionBean;
import com.solronia.yitongjiaoyu.baselibrary.bean.QuestionsBean;
import com.solronia.yitongjiaoyu.baselibrary.http.HttpUtils;
import com.solronia.yitongjiaoyu.baselibrary.ui.BaseActivity;
import com.solronia.yitongjiaoyu.baselibrary.ui.CommonConfig;
import com.solronia.yitongjiaoyu.baselibrary.util.CommonUtils;
import com.solronia.yitongjiaoyu.baselibrary.util.SharedpreferencesUtil;
import com.solronia.yitongjiaoyu.baselibrary.widget.MyGridView;
import com.solronia.yitongjiaoyu.ui.subject.bean.AnswerBeanListData;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public class JiaoJuanActivity extends BaseActivity {
    @BindView(R.id.toolbar_title)
    TextView tollbar_title;
    /**
     * answerList holds every answer of the attempt. dxanswerList holds each answer whose texttype
     * is not "4" and feeds the grid. jdananswerList holds the type "4" answers, which are printed
     * into jda_tv.
     */
    private List<AnswerBean> answerList,dxanswerList,jdananswerList;
    private TextView csdf_number_tv,zuodui_number_tv,zc_number_tv,zhonggong_number_tv,zql_number_tv;
    private TextView jda_tv;
    private MyGridView dx_gl;
    private RelativeLayout djsjj_rl;
    private JiaoJuanAdapter jiaoJuanAdapter;
    //试卷标题
    private String timuname;
    private AnswerBean answerBean;
    private ImageView ckztjl_iv;
    private TextView title,time;
    private TextView subject_name;

    private String examid;

    private int index;
    //试题id
    private List<String> textids;

    private String thisanswer = null;
    //试卷详细统计
    private int manfen=0,csdf=0,zuodui=0;

    /**
     * Counts every answer whose isError is not "true", unanswered ones included; setDatas
     * subtracts the unanswered count before showing it.
     */
    private int zuocuo = 0;

    private String subjectname;
    private String tikuid,subjectid;
    private LinearLayout repeatQuestion;
    private LinearLayout viewAnswer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jiao_juan);
       CommonUtils.setStatusBarFontIconDark(true, JiaoJuanActivity.this);
        CommonUtils.setColor(JiaoJuanActivity.this, CommonConfig.colorTitlebar);//设置状态栏背景颜色
        // Binds tollbar_title and the two back controls through JiaoJuanActivity_ViewBinding, so
        // it must run before tollbar_title is set.
        ButterKnife.bind( this);
        tollbar_title.setText("测试结果");
        // Order matters: initDatas appends to jda_tv, which initViews finds, and setDatas counts
        // over answerList, which initDatas builds.
        initViews();
        initDatas();
        setDatas();
    }

    /**
     * 清除未做答的题目
     *
     */
    public void clearNotDoneQuestions(List<AnswerBean> listData) {
        List<AnswerBean> temp = new ArrayList<>();
        // tempIndex ends as the position of the last answered item, or 0 when nothing is answered.
        int tempIndex = 0;
        for (int i = 0; i < listData.size(); i++) {
            if (!TextUtils.isEmpty(listData.get(i).getAnswer())) {
                tempIndex = i;
            }
        }

        // Collects only unanswered items from that position on, so trailing unanswered questions
        // are dropped while gaps before the last answer stay. Example: answers A, empty, B, empty,
        // empty give tempIndex 2 and remove the last two. With no answers at all, every item is
        // removed.
        for (int j = tempIndex; j < listData.size(); j++) {
            if (TextUtils.isEmpty(listData.get(j).getAnswer())) {
                temp.add(listData.get(j));
            }
        }

        listData.removeAll(temp);
    }


    /**
     * Feeds the grid of question numbers. Each cell shows its 1-based number and a round badge
     * coloured by the answer's isError, and a tap opens ChoiceActivity at that cell's position.
     */
    public class JiaoJuanAdapter extends BaseAdapter {
        private final List<AnswerBean> items;
        private Context context;
        public JiaoJuanAdapter(Context context,List<AnswerBean> items)
        {
            this.context = context;
            this.items=items;
       }
        public int getCount() {

            return items.size();
        }

        public Object getItem(int item) {

            return items.get(item);
        }

        public long getItemId(int id) {
            return id;
        }
        @Override
        public View getView(final int position, View v, ViewGroup arg2) {

            Myitem myitem=null;
            // A recycled cell keeps its holder in its tag, so findViewById runs only when a cell
            // is first inflated.
            if(v==null)
            {

                v=View.inflate(context, R.layout.duicuo_item, null);
                myitem=new Myitem();
                try {
                    myitem.duicuo_number_tv=(TextView) v.findViewById(R.id.duicuo_number_tv);
                    myitem.duicuo_icon_iv=(ImageView) v.findViewById(R.id.duicuo_icon_iv);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                v.setTag(myitem);

            }else
            {
                myitem=(Myitem) v.getTag();
            }
            myitem.duicuo_number_tv.setText((position+1)+"");
            // isError "true" gives the green badge with white text, "weizuo" the plain badge with
            // green text, and any other value the red badge.
            if(items.size()!=0&&items.get(position).getIsError().equals("true"))
            {
                myitem.duicuo_number_tv.setTextColor(Color.WHITE);
                myitem.duicuo_icon_iv.setImageResource(R.drawable.round_shape_green);
            }else if(items.size()!=0&&items.get(position).getIsError().equals("weizuo")){
                myitem.duicuo_number_tv.setTextColor(getResources().getColor(R.color.textcolor_green));
                myitem.duicuo_icon_iv.setImageResource(R.drawable.round_shape);
            }else{
                myitem.duicuo_number_tv.setTextColor(Color.WHITE);
                myitem.duicuo_icon_iv.setImageResource(R.drawable.round_shape_red);
            }
            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent=new Intent(JiaoJuanActivity.this, ChoiceActivity.class);
                    intent.putExtra("subjectname",subjectname);
                    intent.putExtra("timuname",timuname);
                    intent.putExtra("subjectid",subjectid);
                    intent.putExtra("examid",examid);
                    intent.putExtra("from","fromdaan");
                    // position is the index within this adapter's list, which holds only the
                    // answers whose texttype is not "4"; "fromdaan" marks the launch as coming
                    // from this result grid.
                    intent.putExtra("index",position);
                    startActivity(intent);

                }
            });
            return v;
        }

        class Myitem
        {

            TextView duicuo_number_tv;
            ImageView duicuo_icon_iv;

        }
    }

    public void initDatas() {

        // A new list is filled from AnswerBeanListData, so changes to the list itself stay local
        // while the AnswerBean objects are shared.
        answerList = new ArrayList<>();
        answerList.addAll(AnswerBeanListData.getAnswerList());
        textids = AnswerBeanListData.getTextids();
        subjectname = getIntent().getStringExtra("subjectname");
        timuname = getIntent().getStringExtra("timuname");
        index = getIntent().getIntExtra("index",0);
        examid = getIntent().getStringExtra("examid");
        tikuid = getIntent().getStringExtra("tikuid");
        subjectid = getIntent().getStringExtra("subjectid");
        dxanswerList = new ArrayList<>();
        jdananswerList = new ArrayList<>();
        // Splits by texttype: "4" goes to the text block and every other type goes to the grid.
        for (int i = 0; i < answerList.size(); i++) {
            if ("4".equals(answerList.get(i).texttype)) {
                jdananswerList.add(answerList.get(i));
            } else {
                dxanswerList.add(answerList.get(i));
            }
        }
        jiaoJuanAdapter = new JiaoJuanAdapter(JiaoJuanActivity.this,dxanswerList);
        dx_gl = (MyGridView) findViewById(R.id.dx_gl);

        dx_gl.setAdapter(jiaoJuanAdapter);
        // Appends each type "4" answer as a numbered paragraph after any text the layout already
        // holds. Example: answers X and Y give "1.X", a blank line, then "2.Y" and a blank line.
        for(int j=0;j<jdananswerList.size();j++){
            jda_tv.setText(jda_tv.getText().toString()+ (j+1) + "." +jdananswerList.get(j).getAnswer()+"\n\n");
        }
    }

    public void initViews() {
        csdf_number_tv=(TextView) findViewById(R.id.csdf_number_tv);
        zuodui_number_tv=(TextView) findViewById(R.id.zuodui_number_tv);
        zc_number_tv=(TextView) findViewById(R.id.zc_number_tv);
        zhonggong_number_tv=(TextView) findViewById(R.id.zhonggong_number_tv);
        zql_number_tv=(TextView) findViewById(R.id.zql_number_tv);


        jda_tv=(TextView) findViewById(R.id.jda_tv);

        djsjj_rl=(RelativeLayout) findViewById(R.id.djsjj_rl);
        ckztjl_iv=(ImageView) findViewById(R.id.ckztjl_iv);
        title=(TextView)findViewById(R.id.subject);
        time=(TextView)findViewById(R.id.time);
        viewAnswer = (LinearLayout) findViewById(R.id.view_answer);
        repeatQuestion = (LinearLayout) findViewById(R.id.repeat_question);
    }

    public void setDatas() {
        if(!TextUtils.isEmpty(timuname)){
            title.setText(timuname);
        }
        // Formats the current time when this screen is built, not a time from the server, in
        // year.month.day hour:minute:second form.
        @SuppressLint("SimpleDateFormat") SimpleDateFormat simpleDateFormat1 = new SimpleDateFormat("yyyy.MM.dd HH:mm:ss", Locale.CHINA);
        String submitTime = simpleDateFormat1.format(new Date());
        time.setText("交卷时间："+submitTime);
        // Review button: loads the recorded answers for examid, keeps only questions with a
        // non-empty answer, installs them as the shared QuestionBeanUtils.questionBean, and opens
        // ChoiceActivity at the first question with from "2".
        viewAnswer.setOnClickListener(view -> {
            showProDialog();
            HttpUtils.recordDetail("jiaojuan",SharedpreferencesUtil.getUserName(JiaoJuanActivity.this),examid,(type, result) -> {
                // Only a reply tagged "jiaojuan" closes the progress dialog. Code "1" with
                // non-empty data counts as success; any other reply opens nothing.
                if("jiaojuan".equals(type)){
                    dismissProDialog();
                    if(null!=result){
                        String code = result.getCode();
                        String data = result.getData();
                        if ("1".equals(code) && !TextUtils.isEmpty(data)) {
                            List<QuestionsBean> questionsBeans = new Gson().fromJson(data, new TypeToken<List<QuestionsBean>>() {}.getType());
                            if(!questionsBeans.isEmpty()){
                                // Removing through the iterator lets the list be filtered in place
                                // without a ConcurrentModificationException.
                                Iterator<QuestionsBean> iterator = questionsBeans.iterator();
                                while (iterator.hasNext()){
                                    QuestionsBean questionsBean = iterator.next();
                                    if(TextUtils.isEmpty(questionsBean.answer)){
                                        iterator.remove();
                                    }
                                }
                                QuestionBeanUtils.questionBean = new QuestionBean();
                                QuestionBeanUtils.questionBean.setQuestions(questionsBeans);

                                Intent intent = new Intent(JiaoJuanActivity.this, ChoiceActivity.class);
                                intent.putExtra("index", 0);
                                intent.putExtra("from", "2");
                                intent.putExtra("subjectname", subjectname);
                                intent.putExtra("examid", examid);
                                intent.putExtra("timuname", timuname);
                                startActivity(intent);
                            }
                        }
                    }
                }
            });
        });
        // Retake button: loads the questions of examid from tikuid and copies question_new,
        // choose_new and comment_new into question, choose and comment, and textid into classid.
        // It then empties the shared answers and ids, opens ChoiceActivity with from "1" and
        // closes this screen.
        repeatQuestion.setOnClickListener(view -> {
            showProDialog();
            HttpUtils.sujectDetail("jiaojuan", SharedpreferencesUtil.getUserName(JiaoJuanActivity.this), examid,tikuid, (type, result) -> {
                if("jiaojuan".equals(type)){
                    dismissProDialog();
                    if(null!=result){
                        String code = result.getCode();
                        String data = result.getData();
                        if ("1".equals(code) && !TextUtils.isEmpty(data)) {
                            List<QuestionsBean> subjectList = new Gson().fromJson(data, new TypeToken<List<QuestionsBean>>() {
                            }.getType());
                            if(!subjectList.isEmpty()){
                                QuestionBeanUtils.questionBean = new QuestionBean();
                                for (QuestionsBean question : subjectList) {
                                    question.classid = question.textid;
                                    question.question = question.question_new;
                                    question.choose = question.choose_new;
                                    question.comment = question.comment_new;
                                }

                                QuestionBeanUtils.questionBean.setQuestions(subjectList);

                                // The shared answer state starts empty for the new attempt; this
                                // screen's own answerList is a separate list and keeps its values.
                                AnswerBeanListData.setTextids(new ArrayList<String>());
                                AnswerBeanListData.setAnswerList(new ArrayList<AnswerBean>());

                                Intent intent = new Intent(JiaoJuanActivity.this, ChoiceActivity.class);
                                intent.putExtra("index", 0);
                                intent.putExtra("from", "1");
                                intent.putExtra("subjectname", subjectname);
                                intent.putExtra("subjectid", subjectid);
                                intent.putExtra("examid", examid);
                                intent.putExtra("tikuid", tikuid);
                                intent.putExtra("timuname", timuname);
                                startActivity(intent);
                                finish();
                            }
                        }
                    }
                }
            });
        });

        // Statistics need a non-empty shared question list; otherwise the counters and progress
        // bars keep their layout values.
        if ((QuestionBeanUtils.questionBean != null && QuestionBeanUtils.questionBean.getQuestions() != null && QuestionBeanUtils.questionBean.getQuestions().size() >= 1)) {
            // Full marks is the sum of each question's score string; this loop has no catch, so a
            // non-numeric score throws NumberFormatException.
            for (int i = 0; i < QuestionBeanUtils.questionBean.getQuestions().size(); i++) {
                //满份
                manfen = manfen+Integer.parseInt(QuestionBeanUtils.questionBean.getQuestions().get(i).score);
            }
            for(int j=0;j<answerList.size();j++)
            {
                // A missing or non-numeric earned score is skipped, so it adds nothing to csdf.
                try {
                    csdf = csdf+Integer.parseInt(answerList.get(j).getGetscore());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if(answerList.get(j).getIsError().equals("true"))
                {
                    zuodui=zuodui+1;
                }else{

                    zuocuo = zuocuo+1;
                }

            }
            csdf_number_tv.setText(""+csdf);
            zuodui_number_tv.setText(""+zuodui);
            // The wrong count shown excludes unanswered items. Example: 10 answers with 6 marked
            // "true" leave 4 others; if 1 of those has an empty answer, the screen shows 3.
            zc_number_tv.setText(""+(zuocuo-getAnswerNull()));
            // The total comes from the size of the shared question list, not from answerList.
            zhonggong_number_tv.setText(QuestionBeanUtils.questionBean.getQuestions().size()+"");
            // The rate is the earned share of full marks, not the share of correct answers; for
            // example, 45 of 60 shows 75.00%.
            zql_number_tv.setText(myPercent(csdf,manfen));
            ProgressBar pross = (ProgressBar) findViewById(R.id.progressBar);
            ProgressBar pass = (ProgressBar) findViewById(R.id.progressBar1);

            // Progress is in tenths of a percent. For example, 45 of 60 gives 750. When manfen is
            // 0 the progress stays at 0.
            int zql = manfen == 0 ? 0 : csdf*1000/manfen;
            pross.setProgress(zql);
            pass.setProgress(zql);
        }
    }

    private int getAnswerNull(){
        // Counts answers whose answer field is null or empty; a null or empty answerList gives 0.
        int num = 0 ;
        if (answerList != null && answerList.size() > 0) {
            for (AnswerBean answerBean : answerList) {
                if (TextUtils.isEmpty(answerBean.answer)) {
                    num++;
                }
            }
        }

        return num;
    }

    /**
     * 获取做答过的题目数量
     *
     */
    public int getHasDoneNum(List<AnswerBean> listData) {
        // Counts items whose getAnswer is non-empty; a null list gives 0.
        int num = 0;

        if (null != listData) {
            for (int i = 0; i < listData.size(); i++) {
                if (!TextUtils.isEmpty(listData.get(i).getAnswer())) {
                    num++;
                }
            }
        }

        return num;
    }


    //传入两个int,返回百分比
    public String myPercent(int y,int z) {
        // The values go through strings and back to double before the division. The "0.00%"
        // pattern multiplies by 100 and keeps two decimals, so 1 of 3 gives 33.33%.
        double baiy = y*1.0;
        double baiz = z*1.0;
        String Baiy = String.valueOf(baiy);
        String Baiz = String.valueOf(baiz);
        DecimalFormat df1 = new DecimalFormat("0.00%");    //百分比格式，后面不足2位的用0补齐
        Number num = Double.parseDouble(Baiy)/ Double.parseDouble(Baiz);
        String result1 = df1.format(num);
        return result1;
    }


    @OnClick({ R.id.back_tv,R.id.back_iv})
    public void OnClick(View view) {
        // Both back controls close the screen.
        switch (view.getId()) {
            case R.id.back_iv:
            case R.id.back_tv:
                finish();
                break;
            default:
                break;
        }
    }
}
