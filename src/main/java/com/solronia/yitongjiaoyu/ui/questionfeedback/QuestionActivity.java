package com.solronia.yitongjiaoyu.ui.questionfeedback;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solronia.yitongjiaoyu.R;
import com.solronia.yitongjiaoyu.baselibrary.ui.BaseActivity;

/**
 * The home page's question entry: asking now, my questions and the three kinds of feedback, as
 * QuestionActivity_ViewBinding binds them. The back views close it.
 */
public class QuestionActivity extends BaseActivity {
    TextView tollbar_title;
    View now_ask;
    View my_question;
    View feedback_crash;
    View feedback_idea;
    View feedback_other;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_question);
        ButterKnife.bind(this);
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_tv:
            case R.id.back_iv:
                finish();
                break;
        }
    }
}
