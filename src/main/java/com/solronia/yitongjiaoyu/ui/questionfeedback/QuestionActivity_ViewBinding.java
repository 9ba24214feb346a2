/*
 * Connects QuestionActivity's fields to views found under a source view, and sends clicks on eight
 * views to the activity's single onClick method. The constructor looks up each view by id and
 * stores five of them in activity fields. It keeps every clickable view in a private field and
 * gives each one a debouncing listener that passes the clicked view on. unbind may run only once;
 * it clears the activity fields, removes the listeners and drops its own references.
 */
package com.solronia.yitongjiaoyu.ui.questionfeedback;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solronia.yitongjiaoyu.R;

public class QuestionActivity_ViewBinding implements Unbinder {
  /**
   * The activity being filled. unbind sets it to null, and a second unbind call detects this.
   */
  private QuestionActivity target;

  /**
   * Each clickable view is held only so that unbind can remove its listener. back_tv, back_iv and
   * btn are not stored in the activity, so these fields are the only references kept to them.
   */
  private View nowAskView;
  private View myQuestionView;
  private View feedbackCrashView;
  private View feedbackIdeaView;
  private View feedbackOtherView;
  private View backTvView;
  private View backIvView;
  private View btnView;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set or
   * the required lookups fail.
   */
  public QuestionActivity_ViewBinding(QuestionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public QuestionActivity_ViewBinding(final QuestionActivity target, View source) {
    this.target = target;

    // The lookup throws if the id is missing or the view is not a TextView; the description string
    // names the field in that error.
    target.tollbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'tollbar_title'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.now_ask, "field 'now_ask' and method 'onClick'");
    target.now_ask = view;
    nowAskView = view;
    // Every listener passes on the clicked view itself, so onClick must use the view id to tell
    // the eight sources apart. The debouncing base class drops rapid repeated clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_question, "field 'my_question' and method 'onClick'");
    target.my_question = view;
    myQuestionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.feedback_crash, "field 'feedback_crash' and method 'onClick'");
    target.feedback_crash = view;
    feedbackCrashView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.feedback_idea, "field 'feedback_idea' and method 'onClick'");
    target.feedback_idea = view;
    feedbackIdeaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.feedback_other, "field 'feedback_other' and method 'onClick'");
    target.feedback_other = view;
    feedbackOtherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // back_tv, back_iv and btn get only a listener, so their description mentions only the method.
    view = Utils.findRequiredView(source, R.id.back_tv, "method 'onClick'");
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
    view = Utils.findRequiredView(source, R.id.btn, "method 'onClick'");
    btnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    QuestionActivity target = this.target;
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tollbar_title = null;
    target.now_ask = null;
    target.my_question = null;
    target.feedback_crash = null;
    target.feedback_idea = null;
    target.feedback_other = null;

    // Each listener is removed before its reference is dropped, so the view stops calling into the
    // activity even if it outlives this binding.
    nowAskView.setOnClickListener(null);
    nowAskView = null;
    myQuestionView.setOnClickListener(null);
    myQuestionView = null;
    feedbackCrashView.setOnClickListener(null);
    feedbackCrashView = null;
    feedbackIdeaView.setOnClickListener(null);
    feedbackIdeaView = null;
    feedbackOtherView.setOnClickListener(null);
    feedbackOtherView = null;
    backTvView.setOnClickListener(null);
    backTvView = null;
    backIvView.setOnClickListener(null);
    backIvView = null;
    btnView.setOnClickListener(null);
    btnView = null;
  }
}
