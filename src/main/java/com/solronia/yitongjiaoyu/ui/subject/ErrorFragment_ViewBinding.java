/*
 * Binds ErrorFragment's two RecyclerViews by view id when constructed, and unbind later sets both
 * fields and the stored target to null. Each view lookup is required, so a layout without either
 * id fails during construction.
 */
package com.solronia.yitongjiaoyu.ui.subject;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solronia.yitongjiaoyu.R;

public class ErrorFragment_ViewBinding implements Unbinder {
  private ErrorFragment target;

  public ErrorFragment_ViewBinding(ErrorFragment target, View source) {
    this.target = target;

    target.error_recyclerview = Utils.findRequiredViewAsType(source, R.id.error_recyclerview, "field 'error_recyclerview'", RecyclerView.class);
    target.main_recyclerview = Utils.findRequiredViewAsType(source, R.id.main_recyclerview, "field 'main_recyclerview'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ErrorFragment target = this.target;
    // The target is null after the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.error_recyclerview = null;
    target.main_recyclerview = null;
  }
}
