/*
 * Sets LiveFragment's annotated view fields from the given root view by id, and clears them again
 * on unbind. The constructor's required lookups fail if an id is missing or has the wrong type,
 * and unbind may run only once.
 */
package com.solronia.yitongjiaoyu.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solronia.yitongjiaoyu.R;

public class LiveFragment_ViewBinding implements Unbinder {
  private LiveFragment target;

  public LiveFragment_ViewBinding(LiveFragment target, View source) {
    this.target = target;

    // Each lookup passes the name of the field it fills, so a failure reports which binding broke.
    target.livelist_rl = Utils.findRequiredViewAsType(source, R.id.livelist_rl, "field 'livelist_rl'", RecyclerView.class);
    target.content = Utils.findRequiredView(source, R.id.content, "field 'content'");
    target.tollbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'tollbar_title'", TextView.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back_tv, "field 'back'", TextView.class);
    target.backIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'backIv'", ImageView.class);
    target.toolbar_main = Utils.findRequiredView(source, R.id.toolbar_main, "field 'toolbar_main'");
    target.swipe_refresh_live = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_live, "field 'swipe_refresh_live'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    LiveFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so any later unbind finds null and throws
    // IllegalStateException.
    this.target = null;

    target.livelist_rl = null;
    target.content = null;
    target.tollbar_title = null;
    target.back = null;
    target.backIv = null;
    target.toolbar_main = null;
    target.swipe_refresh_live = null;
  }
}
