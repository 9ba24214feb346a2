/*
 * Binds HuodongActivity's five view fields to views found by ID under a root view, and clears them
 * again on unbind. The one-argument constructor uses the window's decor view as that root, so it
 * has to run after the activity has set its layout. unbind works only once.
 */
package com.solronia.yitongjiaoyu.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solronia.yitongjiaoyu.R;

public class HuodongActivity_ViewBinding implements Unbinder {
  private HuodongActivity target;

  public HuodongActivity_ViewBinding(HuodongActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HuodongActivity_ViewBinding(HuodongActivity target, View source) {
    this.target = target;

    // Every lookup is required. A missing ID makes the constructor throw, and so does a view of
    // the wrong class for the three typed fields. content and toolbar_main are kept as plain View,
    // so any widget type fits them.
    target.content = Utils.findRequiredView(source, R.id.content, "field 'content'");
    target.toolbar_main = Utils.findRequiredView(source, R.id.toolbar_main, "field 'toolbar_main'");
    target.tollbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'tollbar_title'", TextView.class);
    target.courselist_rl = Utils.findRequiredViewAsType(source, R.id.courselist_rl, "field 'courselist_rl'", RecyclerView.class);
    target.swipe_refresh_courselist = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_courselist, "field 'swipe_refresh_courselist'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    HuodongActivity target = this.target;
    // A second unbind finds target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.content = null;
    target.toolbar_main = null;
    target.tollbar_title = null;
    target.courselist_rl = null;
    target.swipe_refresh_courselist = null;
  }
}
