/*
 * Shows one choice question taken from intent extras: the stem, four option texts, the answer and
 * an explanation. Each option row toggles its own selection image on and off independently, so any
 * number of rows can be marked, and nothing compares the marks with the answer. The answer button
 * switches the explanation panel between visible and invisible. The scroll view takes focus before
 * its children, so a touch moves focus to it.
 */
package com.solronia.yitongjiaoyu.ui.subject;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solronia.yitongjiaoyu.R;
import com.solronia.yitongjiaoyu.baselibrary.bean.QuestionBean;
import com.solronia.yitongjiaoyu.baselibrary.ui.BaseActivity;
import com.solronia.yitongjiaoyu.baselibrary.ui.CommonConfig;
import com.solronia.yitongjiaoyu.baselibrary.util.CommonUtils;

public class OnlyChoiceActivity extends BaseActivity {
	@BindView(R.id.subject_name)
	TextView subject_name;
    @BindView(R.id.toolbar_title)
    TextView tollbar_title;
	@BindView(R.id.xuanxiang1_iv)
	ImageView xuanxiang1_iv;
	@BindView(R.id.xuanxiang2_iv)
	ImageView xuanxiang2_iv;
    @BindView(R.id.xuanxiang3_iv)
    ImageView xuanxiang3_iv;
    @BindView(R.id.xuanxiang4_iv)
    ImageView xuanxiang4_iv;
	@BindView(R.id.xuanxiang1_tv)
	TextView xuanxiang1_tv;
	@BindView(R.id.xuanxiang2_tv)
	TextView xuanxiang2_tv;
	@BindView(R.id.xuanxiang3_tv)
	TextView xuanxiang3_tv;
	@BindView(R.id.xuanxiang4_tv)
	TextView xuanxiang4_tv;
    @BindView(R.id.jiexi_tv)
    TextView jiexi_tv;
    @BindView(R.id.answer_tv)
    TextView answer_tv;
    @BindView(R.id.scrollView1)
    ScrollView scrollView1;
    @BindView(R.id.daan_bt)
    TextView daan_bt;
    @BindView(R.id.jeixi_rl)
    View jeixi_rl;
    /**
     * One flag per option row, true while that row shows the selected image.
     */
    private boolean ischooes1=false,ischooes2=false,ischooes3=false,ischooes4=false;
    private QuestionBean qb;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
       setContentView(R.layout.activity_only_choice);
        CommonUtils.setStatusBarFontIconDark(true, OnlyChoiceActivity.this);
        CommonUtils.setColor(OnlyChoiceActivity.this, CommonConfig.colorTitlebar);//设置状态栏背景颜色
        ButterKnife.bind( this);
        // Lets the scroll view take focus ahead of its children. The touch listener returns false,
        // so the scroll view still handles the touch after it asks for focus.
        scrollView1.setDescendantFocusability(ViewGroup.FOCUS_BEFORE_DESCENDANTS);     //先于子view获取焦点
        scrollView1.setFocusable(true);
        scrollView1.setFocusableInTouchMode(true);
        scrollView1.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                //触摸模式下请求焦点
                view.requestFocusFromTouch();
                return false;
            }
        });
        tollbar_title.setText("摇一摇中奖题目");
        initDatas();
        daan_bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                jiexiShowOrHide();
            }
        });
    }

    @OnClick({R.id.back_tv,R.id.back_iv,R.id.xuanxiang_1_ll,R.id.xuanxiang_2_ll,R.id.xuanxiang_3_ll,R.id.xuanxiang_4_ll})
    public void OnClick(View view) {
        switch (view.getId()) {
        case R.id.back_iv:
        case R.id.back_tv:
            finish();
            break;
        case R.id.xuanxiang_1_ll:
            // Each tap flips the row: an unselected row shows button_xuandui and sets its flag,
            // and a selected row shows button_weixuan and clears it.
            if(!ischooes1)
            {
                xuanxiang1_iv.setBackgroundResource(R.drawable.button_xuandui);
                ischooes1=true;
            }else{
                xuanxiang1_iv.setBackgroundResource(R.drawable.button_weixuan);
                ischooes1=false;
            }
            break;
        case R.id.xuanxiang_2_ll:
            if(!ischooes2)
            {
                xuanxiang2_iv.setBackgroundResource(R.drawable.button_xuandui);
                ischooes2=true;
            }else{
                xuanxiang2_iv.setBackgroundResource(R.drawable.button_weixuan);
                ischooes2=false;
            }
            break;
        case R.id.xuanxiang_3_ll:
            if(!ischooes3)
            {
                xuanxiang3_iv.setBackgroundResource(R.drawable.button_xuandui);
                ischooes3=true;
            }else{
                xuanxiang3_iv.setBackgroundResource(R.drawable.button_weixuan);
                ischooes3=false;
            }
            break;
        case R.id.xuanxiang_4_ll:
            if(!ischooes4)
            {
                xuanxiang4_iv.setBackgroundResource(R.drawable.button_xuandui);
                ischooes4=true;
            }else{
                xuanxiang4_iv.setBackgroundResource(R.drawable.button_weixuan);
                ischooes4=false;
            }
            break;
        default:
            break;
        }
    }
    public void setDatas() {
        // The subject_name extra must be present, since replace is called on it; each "</br>" tag
        // is removed from the stem. The explanation is appended to any text already in jiexi_tv.
        subject_name.setText(getIntent().getStringExtra("subject_name").replace("</br>", ""));
        xuanxiang1_tv.setText(getIntent().getStringExtra("xuanxiang1"));
        xuanxiang2_tv.setText(getIntent().getStringExtra("xuanxiang2"));
        xuanxiang3_tv.setText(getIntent().getStringExtra("xuanxiang3"));
        xuanxiang4_tv.setText(getIntent().getStringExtra("xuanxiang4"));
        answer_tv.setText(getIntent().getStringExtra("answer"));
        jiexi_tv.setText(jiexi_tv.getText().toString()+getIntent().getStringExtra("jiexi"));
    }
    public void initDatas() {
        
        // qb is read from the serializable extra "qb" before setDatas fills the views from the
        // other extras.
        qb = (QuestionBean) getIntent().getSerializableExtra("qb");
        setDatas();

    }
    public void jiexiShowOrHide(){
        // isShown is false when the panel or any ancestor is not visible. INVISIBLE keeps the
        // panel's space in the layout, so the content below does not move when it is hidden.
        if(jeixi_rl.isShown()){
            jeixi_rl.setVisibility(View.INVISIBLE);
        }else{
            jeixi_rl.setVisibility(View.VISIBLE);

        }
    }

}
