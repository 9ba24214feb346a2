/*
 * Entry screen for questions and feedback: it shows its layout, binds its views with ButterKnife,
 * and sends each tap through onClick, which picks the next screen by the tapped view's id. Asking
 * opens QuestionAnswerActivity and the question list opens QuestionListActivity. All three
 * feedback views open the same FeedBackActivity with no extras. Both back views close this screen.
 */
package com.solronia.yitongjiaoyu.ui.questionfeedback;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solronia.yitongjiaoyu.R;
import com.solronia.yitongjiaoyu.baselibrary.ui.BaseActivity;
import com.solronia.yitongjiaoyu.ui.setting.FeedBackActivity;

/**
 * The home page's question entry: asking now, my questions and the three kinds of feedback, as
 * QuestionActivity_ViewBinding binds them: asking picks a group and subject first
 * (QuestionAnswerActivity), my questions lists them (QuestionListActivity), each kind of feedback
 * opens the feedback screen. The back views close it.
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
        // Binding must follow setContentView, since it looks the views up in the layout just set.
        ButterKnife.bind(this);
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_tv:
            case R.id.back_iv:
                finish();
                break;
            case R.id.now_ask:
                startActivity(new Intent(this, QuestionAnswerActivity.class));
                break;
            case R.id.my_question:
                startActivity(new Intent(this, QuestionListActivity.class));
                break;
            case R.id.feedback_crash:
            case R.id.feedback_idea:
            case R.id.feedback_other:
                startActivity(new Intent(this, FeedBackActivity.class));
                break;
        }
    }
}
