/*
 * Connects MySettingFragment to the views in its layout, using ButterKnife's helpers to find each
 * required view by id and store it in the fragment's fields. The constructor casts a view to
 * ImageView or TextView where the field needs that type. It also routes clicks on seventeen views
 * to the fragment's single onClick method. The binding keeps its own reference to every clickable
 * view so that unbind can remove those listeners later. unbind clears the fragment's fields and
 * the listeners, and may succeed only once per binding, because a second call throws
 * IllegalStateException.
 */
package com.solronia.yitongjiaoyu.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solronia.yitongjiaoyu.R;

/**
 * Holds the bound fragment and the clickable views for the time between construction and unbind.
 */
public class MySettingFragment_ViewBinding implements Unbinder {
  /**
   * This is the fragment whose fields get filled. unbind sets it to null, and the null value then
   * marks the bindings as already cleared.
   */
  private MySettingFragment target;

  /**
   * This and the following View fields keep each clickable view apart from the fragment's fields.
   * unbind can then detach listeners even from views the fragment never stores, such as title6
   * through question_center.
   */
  private View al1;

  private View exit_all;

  private View iv_icon2;

  private View title2;

  private View title5;

  private View title7;

  private View userinfo;

  private View username2;

  private View title6;

  private View title8;

  private View web;

  private View safe;

  private View feedback;

  private View my_order;

  private View view_pdf;

  private View history_video;

  private View question_center;

  /**
   * Every lookup uses findRequiredView or findRequiredViewAsType, so a layout that lacks one of
   * these ids makes construction fail with the quoted field description. No partial binding is
   * left behind in that case.
   */
  public MySettingFragment_ViewBinding(final MySettingFragment target, View source) {
    this.target = target;

    // One local variable is reused for each clickable view: it is looked up, stored, then given a
    // listener.
    View view;
    view = Utils.findRequiredView(source, R.id.al1, "field 'al1' and method 'onClick'");
    target.al1 = view;
    al1 = view;
    // DebouncingOnClickListener filters rapid repeated clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener calls the same target.onClick and passes the clicked view. onClick must
        // therefore tell the views apart by the view it receives, typically by its id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.exit_all, "field 'exit_all' and method 'onClick'");
    target.exit_all = view;
    exit_all = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These header views are only stored on the fragment as plain View and get no click listener.
    target.header_centerview0 = Utils.findRequiredView(source, R.id.header_centerview0, "field 'header_centerview0'");
    target.header_centerview2 = Utils.findRequiredView(source, R.id.header_centerview2, "field 'header_centerview2'");
    view = Utils.findRequiredView(source, R.id.iv_icon2, "field 'iv_icon2' and method 'onClick'");
    // castView checks the type of the view already found, so the fragment field is an ImageView
    // while the local field keeps the plain View for removing the listener.
    target.iv_icon2 = Utils.castView(view, R.id.iv_icon2, "field 'iv_icon2'", ImageView.class);
    iv_icon2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // findRequiredViewAsType does the lookup and the TextView cast in one call. The views bound
    // this way are display-only and get no listener.
    target.signintimes = Utils.findRequiredViewAsType(source, R.id.signintimes, "field 'signintimes'", TextView.class);
    target.signintimes_title = Utils.findRequiredViewAsType(source, R.id.signintimes_title, "field 'signintimes_title'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.time_title = Utils.findRequiredViewAsType(source, R.id.time_title, "field 'time_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title2, "field 'title2' and method 'onClick'");
    target.title2 = Utils.castView(view, R.id.title2, "field 'title2'", TextView.class);
    title2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.title5, "field 'title5' and method 'onClick'");
    target.title5 = Utils.castView(view, R.id.title5, "field 'title5'", TextView.class);
    title5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.title7, "field 'title7' and method 'onClick'");
    target.title7 = Utils.castView(view, R.id.title7, "field 'title7'", TextView.class);
    title7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // toedit_iv and top_all are bound as plain views and get no listener.
    target.toedit_iv = Utils.findRequiredView(source, R.id.toedit_iv, "field 'toedit_iv'");
    target.top_all = Utils.findRequiredView(source, R.id.top_all, "field 'top_all'");
    view = Utils.findRequiredView(source, R.id.userinfo, "field 'userinfo' and method 'onClick'");
    target.userinfo = view;
    userinfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.username2, "field 'username2' and method 'onClick'");
    target.username2 = Utils.castView(view, R.id.username2, "field 'username2'", TextView.class);
    username2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.surname = Utils.findRequiredViewAsType(source, R.id.surname, "field 'surname'", TextView.class);
    // The description names only the method. From here on the views are not stored on the
    // fragment, and only this binding holds them.
    view = Utils.findRequiredView(source, R.id.title6, "method 'onClick'");
    title6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.title8, "method 'onClick'");
    title8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.web, "method 'onClick'");
    web = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.safe, "method 'onClick'");
    safe = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.feedback, "method 'onClick'");
    feedback = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_order, "method 'onClick'");
    my_order = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_pdf, "method 'onClick'");
    view_pdf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.history_video, "method 'onClick'");
    history_video = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.question_center, "method 'onClick'");
    question_center = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MySettingFragment target = this.target;
    // A second unbind lands here because target was set to null by the first one.
    if (target == null)
      throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment must not touch these fields, because every one of them is null.
    target.al1 = null;
    target.exit_all = null;
    target.header_centerview0 = null;
    target.header_centerview2 = null;
    target.iv_icon2 = null;
    target.signintimes = null;
    target.signintimes_title = null;
    target.time = null;
    target.time_title = null;
    target.title2 = null;
    target.title5 = null;
    target.title7 = null;
    target.toedit_iv = null;
    target.top_all = null;
    target.userinfo = null;
    target.username2 = null;
    target.surname = null;

    // Removing the listener drops the anonymous DebouncingOnClickListener, which captures the
    // fragment, so the view stops referring to the fragment.
    al1.setOnClickListener(null);
    al1 = null;
    exit_all.setOnClickListener(null);
    exit_all = null;
    iv_icon2.setOnClickListener(null);
    iv_icon2 = null;
    title2.setOnClickListener(null);
    title2 = null;
    title5.setOnClickListener(null);
    title5 = null;
    title7.setOnClickListener(null);
    title7 = null;
    userinfo.setOnClickListener(null);
    userinfo = null;
    username2.setOnClickListener(null);
    username2 = null;
    title6.setOnClickListener(null);
    title6 = null;
    title8.setOnClickListener(null);
    title8 = null;
    web.setOnClickListener(null);
    web = null;
    safe.setOnClickListener(null);
    safe = null;
    feedback.setOnClickListener(null);
    feedback = null;
    my_order.setOnClickListener(null);
    my_order = null;
    view_pdf.setOnClickListener(null);
    view_pdf = null;
    history_video.setOnClickListener(null);
    history_video = null;
    question_center.setOnClickListener(null);
    question_center = null;
  }
}
