/*
 * Binds TushuListFragment's RecyclerView and SwipeRefreshLayout by id and type when it is
 * constructed, and fails if either view is missing. unbind sets both fields back to null and may
 * succeed only once.
 */
package com.solronia.yitongjiaoyu.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solronia.yitongjiaoyu.R;

public class TushuListFragment_ViewBinding implements Unbinder {
  private TushuListFragment target;

  public TushuListFragment_ViewBinding(TushuListFragment target, View source) {
    this.target = target;

    target.tushutablist_rl = Utils.findRequiredViewAsType(source, R.id.tushutablist_rl, "field 'tushutablist_rl'", RecyclerView.class);
    target.swipe_refresh_tushutablist = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_tushutablist, "field 'swipe_refresh_tushutablist'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    TushuListFragment target = this.target;
    if (target == null)
      throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tushutablist_rl = null;
    target.swipe_refresh_tushutablist = null;
  }
}
