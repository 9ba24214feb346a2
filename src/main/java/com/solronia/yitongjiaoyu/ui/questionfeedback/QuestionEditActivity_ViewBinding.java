/*
 * Wires the views of a question-editing screen into fields of a QuestionEditActivity and sends
 * taps on seven of them to that activity's single onClick method. The constructor finds each
 * required view under a root view, stores it on the target, and attaches a debouncing click
 * listener. References to the clickable views are kept here so that unbind can detach their
 * listeners later. unbind must run at most once and clears every field it set, both here and on
 * the target.
 */
package com.solronia.yitongjiaoyu.ui.questionfeedback;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solronia.yitongjiaoyu.R;

public class QuestionEditActivity_ViewBinding implements Unbinder {
  private QuestionEditActivity target;

  /**
   * Each of these view fields holds one clickable view only so that unbind can remove its
   * listener; the target keeps its own references separately.
   */
  private View view7f0903ca;

  private View view7f0903c1;

  private View view7f0900ad;

  private View view7f0903c2;

  private View view7f0903c3;

  private View view7f0900be;

  private View view7f0900bd;

  public QuestionEditActivity_ViewBinding(QuestionEditActivity target) {
    // Uses the activity's window decor view as the search root, so every id below must be
    // somewhere in the activity's current content.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Per ButterKnife's Utils, a missing id or a view of the wrong class fails here with an
   * exception whose message names the field or method given in the description string.
   */
  public QuestionEditActivity_ViewBinding(final QuestionEditActivity target, View source) {
    this.target = target;

    View view;
    target.tollbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'tollbar_title'", TextView.class);
    target.question_titlle_et = Utils.findRequiredViewAsType(source, R.id.question_titlle_et, "field 'question_titlle_et'", EditText.class);
    target.question_content_et = Utils.findRequiredViewAsType(source, R.id.question_content_et, "field 'question_content_et'", EditText.class);
    target.question_myscore_tv = Utils.findRequiredViewAsType(source, R.id.question_myscore_tv, "field 'question_myscore_tv'", TextView.class);
    // The lookup and the cast are split so that the same View object can be stored on the target,
    // kept in view7f0903ca for unbind, and given a listener.
    view = Utils.findRequiredView(source, R.id.question_usescore_tv, "field 'question_usescore_tv' and method 'onClick'");
    target.question_usescore_tv = Utils.castView(view, R.id.question_usescore_tv, "field 'question_usescore_tv'", TextView.class);
    view7f0903ca = view;
    // DebouncingOnClickListener drops a tap that arrives before the previous tap has finished
    // being dispatched, so quick double taps reach target.onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.question_photo_iv, "field 'question_photo_iv' and method 'onClick'");
    target.question_photo_iv = Utils.castView(view, R.id.question_photo_iv, "field 'question_photo_iv'", ImageView.class);
    view7f0903c1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ask_question_btn, "field 'ask_question_btn' and method 'onClick'");
    target.ask_question_btn = Utils.castView(view, R.id.ask_question_btn, "field 'ask_question_btn'", Button.class);
    view7f0900ad = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.question_photo_iv2, "field 'question_photo_iv2' and method 'onClick'");
    target.question_photo_iv2 = Utils.castView(view, R.id.question_photo_iv2, "field 'question_photo_iv2'", ImageView.class);
    view7f0903c2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.question_photo_iv3, "field 'question_photo_iv3' and method 'onClick'");
    target.question_photo_iv3 = Utils.castView(view, R.id.question_photo_iv3, "field 'question_photo_iv3'", ImageView.class);
    view7f0903c3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // back_tv and back_iv have no field on the target; they are looked up only so that a click
    // listener can be attached.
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
    // The target is copied to a local variable because this.target is set to null before the
    // fields are cleared.
    QuestionEditActivity target = this.target;
    // A second call to unbind throws here instead of failing with a null pointer on the cleared
    // view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tollbar_title = null;
    target.question_titlle_et = null;
    target.question_content_et = null;
    target.question_myscore_tv = null;
    target.question_usescore_tv = null;
    target.question_photo_iv = null;
    target.ask_question_btn = null;
    target.question_photo_iv2 = null;
    target.question_photo_iv3 = null;

    // Removing each listener drops the anonymous listener's reference to the target, so the views
    // no longer keep the activity reachable.
    view7f0903ca.setOnClickListener(null);
    view7f0903ca = null;
    view7f0903c1.setOnClickListener(null);
    view7f0903c1 = null;
    view7f0900ad.setOnClickListener(null);
    view7f0900ad = null;
    view7f0903c2.setOnClickListener(null);
    view7f0903c2 = null;
    view7f0903c3.setOnClickListener(null);
    view7f0903c3 = null;
    view7f0900be.setOnClickListener(null);
    view7f0900be = null;
    view7f0900bd.setOnClickListener(null);
    view7f0900bd = null;
  }
}
