/*
 * Binds the widgets of a QuestionFeedbackDetailActivity layout to the activity's fields and routes
 * clicks on six views to the activity's single onClick method. The constructor searches the given
 * root view for each id and casts the result to the field's widget type. Each clickable view is
 * also kept in a private field so that unbind can detach its listener later. unbind nulls every
 * bound field and listener, and it may run only once because a second call throws.
 */
package com.solronia.yitongjiaoyu.ui.questionfeedback;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solronia.yitongjiaoyu.R;

public class QuestionFeedbackDetailActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled; it is set to null by unbind, and that null is how a
     * repeated unbind is detected.
     */
    private QuestionFeedbackDetailActivity target;

    /**
     * Holds the evaluate button as a plain View only so that unbind can remove its click listener;
     * each of the view fields below serves the same purpose for its own clickable view.
     */
    private View view7f0901ce;

    private View view7f0903f6;

    private View view7f090053;

    private View view7f090055;

    private View view7f0900be;

    private View view7f0900bd;

    /**
     * Uses the window's decor view as the search root, so the activity's content view must already
     * be set when this runs, or the required lookups fail.
     */
    public QuestionFeedbackDetailActivity_ViewBinding(QuestionFeedbackDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Every findRequired call throws an exception that quotes its description string when the id
     * is absent from source or the view has the wrong type, so a layout missing any of these ids
     * cannot be bound.
     */
    public QuestionFeedbackDetailActivity_ViewBinding(final QuestionFeedbackDetailActivity target,
            View source) {
        this.target = target;

        // Reused as a scratch variable for each view that needs both a field and a click listener.
        View view;
        target.tollbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'tollbar_title'", TextView.class);
        target.question_subname_tv = Utils.findRequiredViewAsType(source, R.id.question_subname_tv, "field 'question_subname_tv'", TextView.class);
        target.question_subtime_tv = Utils.findRequiredViewAsType(source, R.id.question_subtime_tv, "field 'question_subtime_tv'", TextView.class);
        target.question_content_tv = Utils.findRequiredViewAsType(source, R.id.question_content_tv, "field 'question_content_tv'", TextView.class);
        target.question_answer_tv = Utils.findRequiredViewAsType(source, R.id.question_answer_tv, "field 'question_answer_tv'", TextView.class);
        target.question_teacher_tv = Utils.findRequiredViewAsType(source, R.id.question_teacher_tv, "field 'question_teacher_tv'", TextView.class);
        target.question_answertime_tv = Utils.findRequiredViewAsType(source, R.id.question_answertime_tv, "field 'question_answertime_tv'", TextView.class);
        target.group = Utils.findRequiredViewAsType(source, R.id.group, "field 'group'", RadioGroup.class);
        // The description names both the field and the method, so a lookup failure message shows
        // which binding needed the view.
        view = Utils.findRequiredView(source, R.id.evaluate_btn, "field 'evaluate_btn' and method 'onClick'");
        target.evaluate_btn = Utils.castView(view, R.id.evaluate_btn, "field 'evaluate_btn'", Button.class);
        view7f0901ce = view;
        // DebouncingOnClickListener ignores further clicks until the click being handled has
        // finished, so a fast double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.replay_list = Utils.findRequiredViewAsType(source, R.id.replay_list, "field 'replay_list'", ListView.class);
        // Bound as a plain View with no cast, unlike the typed lookups around it.
        target.reply_ll = Utils.findRequiredView(source, R.id.reply_ll, "field 'reply_ll'");
        view = Utils.findRequiredView(source, R.id.reply_btn, "field 'reply_btn' and method 'onClick'");
        target.reply_btn = Utils.castView(view, R.id.reply_btn, "field 'reply_btn'", Button.class);
        view7f0903f6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.add_ll = Utils.findRequiredView(source, R.id.add_ll, "field 'add_ll'");
        target.question_add_et = Utils.findRequiredViewAsType(source, R.id.question_add_et, "field 'question_add_et'", EditText.class);
        view = Utils.findRequiredView(source, R.id.add_cancel_btn, "field 'add_cancel_btn' and method 'onClick'");
        target.add_cancel_btn = Utils.castView(view, R.id.add_cancel_btn, "field 'add_cancel_btn'", Button.class);
        view7f090053 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.add_sub_btn, "field 'add_sub_btn' and method 'onClick'");
        target.add_sub_btn = Utils.castView(view, R.id.add_sub_btn, "field 'add_sub_btn'", Button.class);
        view7f090055 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.pj_tv = Utils.findRequiredViewAsType(source, R.id.pj_tv, "field 'pj_tv'", TextView.class);
        target.verysatisfaction = Utils.findRequiredViewAsType(source, R.id.verysatisfaction, "field 'verysatisfaction'", RadioButton.class);
        target.satisfaction = Utils.findRequiredViewAsType(source, R.id.satisfaction, "field 'satisfaction'", RadioButton.class);
        target.yawp = Utils.findRequiredViewAsType(source, R.id.yawp, "field 'yawp'", RadioButton.class);
        target.laoshihuifu_rl = Utils.findRequiredViewAsType(source, R.id.laoshihuifu_rl, "field 'laoshihuifu_rl'", RelativeLayout.class);
        target.pingjia_ll = Utils.findRequiredView(source, R.id.pingjia_ll, "field 'pingjia_ll'");
        // back_tv is bound only for its click; no field in the activity receives this view.
        view = Utils.findRequiredView(source, R.id.back_tv, "method 'onClick'");
        view7f0900be = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.back_iv, "method 'onClick'");
        view7f0900bd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Clears all references from the activity to its views and from the views back to the
     * activity.
     */
    @Override
    public void unbind() {
        QuestionFeedbackDetailActivity target = this.target;
        // A second call throws here, because the first call already set this.target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tollbar_title = null;
        target.question_subname_tv = null;
        target.question_subtime_tv = null;
        target.question_content_tv = null;
        target.question_answer_tv = null;
        target.question_teacher_tv = null;
        target.question_answertime_tv = null;
        target.group = null;
        target.evaluate_btn = null;
        target.replay_list = null;
        target.reply_ll = null;
        target.reply_btn = null;
        target.add_ll = null;
        target.question_add_et = null;
        target.add_cancel_btn = null;
        target.add_sub_btn = null;
        target.pj_tv = null;
        target.verysatisfaction = null;
        target.satisfaction = null;
        target.yawp = null;
        target.laoshihuifu_rl = null;
        target.pingjia_ll = null;

        // Removing each listener drops the anonymous listener's reference to target, so the views
        // no longer keep the activity reachable.
        view7f0901ce.setOnClickListener(null);
        view7f0901ce = null;
        view7f0903f6.setOnClickListener(null);
        view7f0903f6 = null;
        view7f090053.setOnClickListener(null);
        view7f090053 = null;
        view7f090055.setOnClickListener(null);
        view7f090055 = null;
        view7f0900be.setOnClickListener(null);
        view7f0900be = null;
        view7f0900bd.setOnClickListener(null);
        view7f0900bd = null;
    }
}
