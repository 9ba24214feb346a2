/*
 * Binds QuestionAnswerActivity's toolbar title and its two ListViews from a source view. Clicks on
 * back_tv and back_iv go to the activity's onClick, which finishes it. unbind clears those fields
 * and listeners and may be called only once.
 */
package com.solronia.yitongjiaoyu.ui.questionfeedback;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solronia.yitongjiaoyu.R;

public class QuestionAnswerActivity_ViewBinding implements Unbinder {
  private QuestionAnswerActivity target;

  private View backTvView;
  private View backIvView;

  public QuestionAnswerActivity_ViewBinding(QuestionAnswerActivity target) {
    // Searches from the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public QuestionAnswerActivity_ViewBinding(final QuestionAnswerActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has the wrong type, and names the field
    // in the message.
    target.tollbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'tollbar_title'", TextView.class);
    target.class_list = Utils.findRequiredViewAsType(source, R.id.class_list, "field 'class_list'", ListView.class);
    target.subject_list = Utils.findRequiredViewAsType(source, R.id.subject_list, "field 'subject_list'", ListView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.back_tv, "method 'onClick'");
    // The two back views are kept only so that unbind can detach their listeners.
    backTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'onClick'");
    backIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    QuestionAnswerActivity target = this.target;
    // target also serves as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tollbar_title = null;
    target.class_list = null;
    target.subject_list = null;

    backTvView.setOnClickListener(null);
    backTvView = null;
    backIvView.setOnClickListener(null);
    backIvView = null;
  }
}
