/*
 * Binds MyCourseFragment's recyclerView to the RecyclerView with id recycler_view in source, and
 * fails at once if it is absent. unbind clears the field and can be called only once; a second
 * call throws.
 */
package com.solronia.yitongjiaoyu.mycourse.ui.classchoose;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solronia.yitongjiaoyu.R;

public class MyCourseFragment_ViewBinding implements Unbinder {
  private MyCourseFragment target;

  public MyCourseFragment_ViewBinding(MyCourseFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MyCourseFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
