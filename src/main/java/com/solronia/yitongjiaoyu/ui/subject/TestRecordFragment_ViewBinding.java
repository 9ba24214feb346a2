/*
 * Binds the two RecyclerViews of TestRecordFragment by id from the given root view, failing if
 * either is missing. unbind nulls them again and throws if it is called a second time.
 */
package com.solronia.yitongjiaoyu.ui.subject;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solronia.yitongjiaoyu.R;

public class TestRecordFragment_ViewBinding implements Unbinder {
  private TestRecordFragment target;

  public TestRecordFragment_ViewBinding(TestRecordFragment target, View source) {
    this.target = target;

    // Both ids must be present in the layout the fragment is shown with.
    target.testrecord_recyclerview = Utils.findRequiredViewAsType(source, R.id.testrecord_recyclerview, "field 'testrecord_recyclerview'", RecyclerView.class);
    target.main_recyclerview = Utils.findRequiredViewAsType(source, R.id.main_recyclerview, "field 'main_recyclerview'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    TestRecordFragment target = this.target;
    // Clearing target first marks this binding as spent.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.testrecord_recyclerview = null;
    target.main_recyclerview = null;
  }
}
