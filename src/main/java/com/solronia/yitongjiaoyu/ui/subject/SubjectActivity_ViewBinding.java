/*
 * Links SubjectActivity's three bound fields to views in its window and sends clicks on both back
 * views to its OnClick method. The two clickable views are kept here so that unbind can remove
 * their listeners after clearing the activity's fields.
 */
package com.solronia.yitongjiaoyu.ui.subject;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaredrummler.materialspinner.MaterialSpinner;
import com.solronia.yitongjiaoyu.R;
import com.solronia.yitongjiaoyu.baselibrary.widget.CustomTabView;

public class SubjectActivity_ViewBinding implements Unbinder {
  private SubjectActivity target;

  private View backTvView;

  private View backIvView;

  public SubjectActivity_ViewBinding(SubjectActivity target) {
    // Uses the window's decor view as the root, so every id is looked up across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public SubjectActivity_ViewBinding(final SubjectActivity target, View source) {
    this.target = target;

    target.tollbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'tollbar_title'", TextView.class);
    target.spinner = Utils.findRequiredViewAsType(source, R.id.material_spinner, "field 'spinner'", MaterialSpinner.class);
    target.mCustomTabView = Utils.findRequiredViewAsType(source, R.id.subject_tab_container, "field 'mCustomTabView'", CustomTabView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.back_tv, "method 'OnClick'");
    backTvView = view;
    // The debouncing listener filters out repeated rapid clicks before calling OnClick, so one tap
    // finishes the activity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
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
    SubjectActivity target = this.target;
    // target doubles as the bound flag, so a second unbind throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tollbar_title = null;
    target.spinner = null;
    target.mCustomTabView = null;

    backTvView.setOnClickListener(null);
    backTvView = null;
    backIvView.setOnClickListener(null);
    backIvView = null;
  }
}
