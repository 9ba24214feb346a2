/*
 * Wires OnlyChoiceActivity's views to its fields and its clicks to its OnClick method. The
 * constructor looks up fifteen views by id and assigns them to the activity's fields. It then
 * attaches a debouncing click listener to six views: the back text, the back image and the four
 * xuanxiang_N_ll rows. Each listener forwards the clicked view to target.OnClick, so the activity
 * tells them apart by id. Those six views are kept in fields so unbind can detach their listeners,
 * and unbind may run only once.
 */
package com.solronia.yitongjiaoyu.ui.subject;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solronia.yitongjiaoyu.R;

public class OnlyChoiceActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private OnlyChoiceActivity target;

  /**
   * Clickable views are held only so unbind can remove their listeners later.
   */
  private View viewBackTv;

  private View viewBackIv;

  private View viewXuanxiang1;

  private View viewXuanxiang2;

  private View viewXuanxiang3;

  private View viewXuanxiang4;

  public OnlyChoiceActivity_ViewBinding(OnlyChoiceActivity target) {
    // Binds against the window's decor view, so every id must be found in the activity's whole
    // view tree once its content view is set.
    this(target, target.getWindow().getDecorView());
  }

  public OnlyChoiceActivity_ViewBinding(final OnlyChoiceActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has a different type, and the quoted
    // text names the field in that error message.
    target.tollbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'tollbar_title'", TextView.class);
    target.daan_bt = Utils.findRequiredViewAsType(source, R.id.daan_bt, "field 'daan_bt'", TextView.class);
    target.subject_name = Utils.findRequiredViewAsType(source, R.id.subject_name, "field 'subject_name'", TextView.class);
    target.xuanxiang1_iv = Utils.findRequiredViewAsType(source, R.id.xuanxiang1_iv, "field 'xuanxiang1_iv'", ImageView.class);
    target.xuanxiang2_iv = Utils.findRequiredViewAsType(source, R.id.xuanxiang2_iv, "field 'xuanxiang2_iv'", ImageView.class);
    target.xuanxiang3_iv = Utils.findRequiredViewAsType(source, R.id.xuanxiang3_iv, "field 'xuanxiang3_iv'", ImageView.class);
    target.xuanxiang4_iv = Utils.findRequiredViewAsType(source, R.id.xuanxiang4_iv, "field 'xuanxiang4_iv'", ImageView.class);
    target.xuanxiang1_tv = Utils.findRequiredViewAsType(source, R.id.xuanxiang1_tv, "field 'xuanxiang1_tv'", TextView.class);
    target.xuanxiang2_tv = Utils.findRequiredViewAsType(source, R.id.xuanxiang2_tv, "field 'xuanxiang2_tv'", TextView.class);
    target.xuanxiang3_tv = Utils.findRequiredViewAsType(source, R.id.xuanxiang3_tv, "field 'xuanxiang3_tv'", TextView.class);
    target.xuanxiang4_tv = Utils.findRequiredViewAsType(source, R.id.xuanxiang4_tv, "field 'xuanxiang4_tv'", TextView.class);
    target.answer_tv = Utils.findRequiredViewAsType(source, R.id.answer_tv, "field 'answer_tv'", TextView.class);
    target.jiexi_tv = Utils.findRequiredViewAsType(source, R.id.jiexi_tv, "field 'jiexi_tv'", TextView.class);
    // jeixi_rl is bound as a plain View, so no type check is made for it.
    target.jeixi_rl = Utils.findRequiredView(source, R.id.jeixi_rl, "field 'jeixi_rl'");
    target.scrollView1 = Utils.findRequiredViewAsType(source, R.id.scrollView1, "field 'scrollView1'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.back_tv, "method 'OnClick'");
    viewBackTv = view;
    // DebouncingOnClickListener drops further clicks that arrive before the main thread has run
    // again after a click, so a quick double tap calls OnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six listeners call the same method with the clicked view, and the activity branches
        // on that view's id.
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'OnClick'");
    viewBackIv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.xuanxiang_1_ll, "method 'OnClick'");
    viewXuanxiang1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.xuanxiang_2_ll, "method 'OnClick'");
    viewXuanxiang2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.xuanxiang_3_ll, "method 'OnClick'");
    viewXuanxiang3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.xuanxiang_4_ll, "method 'OnClick'");
    viewXuanxiang4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OnlyChoiceActivity target = this.target;
    // A second unbind fails here instead of reaching fields that were already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tollbar_title = null;
    target.daan_bt = null;
    target.subject_name = null;
    target.xuanxiang1_iv = null;
    target.xuanxiang2_iv = null;
    target.xuanxiang3_iv = null;
    target.xuanxiang4_iv = null;
    target.xuanxiang1_tv = null;
    target.xuanxiang2_tv = null;
    target.xuanxiang3_tv = null;
    target.xuanxiang4_tv = null;
    target.answer_tv = null;
    target.jiexi_tv = null;
    target.jeixi_rl = null;
    target.scrollView1 = null;

    // Detaching the listeners drops their references to the activity, which the anonymous listener
    // classes captured.
    viewBackTv.setOnClickListener(null);
    viewBackTv = null;
    viewBackIv.setOnClickListener(null);
    viewBackIv = null;
    viewXuanxiang1.setOnClickListener(null);
    viewXuanxiang1 = null;
    viewXuanxiang2.setOnClickListener(null);
    viewXuanxiang2 = null;
    viewXuanxiang3.setOnClickListener(null);
    viewXuanxiang3 = null;
    viewXuanxiang4.setOnClickListener(null);
    viewXuanxiang4 = null;
  }
}
