/*
 * Binds PrivaryActivity's title, back label and WebView fields, and sends clicks on back_tv and
 * back_iv to its OnClick. The two clickable views are kept privately, so unbind can detach their
 * listeners after clearing the activity's three fields. unbind throws if it is called a second
 * time.
 */
package com.solronia.yitongjiaoyu.ui;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solronia.yitongjiaoyu.R;

public class PrivaryActivity_ViewBinding implements Unbinder {
  private PrivaryActivity target;

  private View backTvView;

  private View backIvView;

  public PrivaryActivity_ViewBinding(PrivaryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PrivaryActivity_ViewBinding(final PrivaryActivity target, View source) {
    this.target = target;

    View view;
    target.tollbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'tollbar_title'", TextView.class);
    // back_tv is both a field and a click target, so it is found once, cast for the field and
    // stored for unbind.
    view = Utils.findRequiredView(source, R.id.back_tv, "field 'back' and method 'OnClick'");
    target.back = Utils.castView(view, R.id.back_tv, "field 'back'", TextView.class);
    backTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.view = Utils.findRequiredViewAsType(source, R.id.webview, "field 'view'", WebView.class);
    // back_iv has no activity field. It is found only to attach the listener, so backIvView is its
    // sole reference here.
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'OnClick'");
    backIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PrivaryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tollbar_title = null;
    target.back = null;
    target.view = null;

    // The listeners capture the activity, so removing them stops the views from keeping it
    // reachable.
    backTvView.setOnClickListener(null);
    backTvView = null;
    backIvView.setOnClickListener(null);
    backIvView = null;
  }
}
