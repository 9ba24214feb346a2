/*
 * Binds the title TextView and the question ListView of QuestionListActivity, and sends clicks on
 * the two back views to its onClick, which finishes the activity. unbind clears these fields and
 * listeners, and a second call throws because the target is already null.
 */
package com.solronia.yitongjiaoyu.ui.questionfeedback;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solronia.yitongjiaoyu.R;

public class QuestionListActivity_ViewBinding implements Unbinder {
    private QuestionListActivity target;

    private View view7f0900be;

    private View view7f0900bd;

    /**
     * Searches from the window's decor view, so the activity's content view must already be set
     * before binding.
     */
    public QuestionListActivity_ViewBinding(QuestionListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public QuestionListActivity_ViewBinding(final QuestionListActivity target, View source) {
        this.target = target;

        View view;
        target.tollbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'tollbar_title'", TextView.class);
        target.my_question_list = Utils.findRequiredViewAsType(source, R.id.my_question_list, "field 'my_question_list'", ListView.class);
        // back_tv and back_iv are looked up only for their click listeners. The fields below keep
        // them so unbind can detach those listeners.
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

    @Override
    public void unbind() {
        QuestionListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tollbar_title = null;
        target.my_question_list = null;

        // Detaching the listeners removes the views' references to the activity through the
        // anonymous listener classes.
        view7f0900be.setOnClickListener(null);
        view7f0900be = null;
        view7f0900bd.setOnClickListener(null);
        view7f0900bd = null;
    }
}
