/*
 * Links CourseFragment's annotated view fields to the views in its layout and clears them again.
 * The constructor looks up each of the seven ids in the source view and assigns it by type; a
 * missing view, or one of the wrong class, ends in an exception naming the field. unbind nulls the
 * target reference and all seven fields, so each binding can be unbound only once.
 */
package com.solronia.yitongjiaoyu.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.solronia.yitongjiaoyu.R;
import com.solronia.yitongjiaoyu.baselibrary.ui.VerticalRefreshLayout;

public class CourseFragment_ViewBinding implements Unbinder {
  private CourseFragment target;

  @UiThread
  public CourseFragment_ViewBinding(CourseFragment target, View source) {
    this.target = target;

    // The fields are written directly from this class, so they must stay package-visible in
    // CourseFragment rather than private.
    target.tollbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'tollbarTitle'", TextView.class);
    target.toolbarMain = Utils.findRequiredViewAsType(source, R.id.toolbar_main, "field 'toolbarMain'", Toolbar.class);
    target.tabGroup = Utils.findRequiredViewAsType(source, R.id.tab_group, "field 'tabGroup'", TabLayout.class);
    target.recyclerSubject = Utils.findRequiredViewAsType(source, R.id.recycler_subject, "field 'recyclerSubject'", RecyclerView.class);
    target.recyclerCourse = Utils.findRequiredViewAsType(source, R.id.recycler_course, "field 'recyclerCourse'", RecyclerView.class);
    target.empty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'empty'", LinearLayout.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", VerticalRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseFragment target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tollbarTitle = null;
    target.toolbarMain = null;
    target.tabGroup = null;
    target.recyclerSubject = null;
    target.recyclerCourse = null;
    target.empty = null;
    target.refresh = null;
  }
}
