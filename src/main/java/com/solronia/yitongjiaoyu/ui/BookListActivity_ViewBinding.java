/*
 * Attaches BookListActivity's title view and routes clicks on its back text and back icon to
 * OnClick. unbind clears the field and both listeners, and a second unbind throws.
 */
package com.solronia.yitongjiaoyu.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solronia.yitongjiaoyu.R;

public class BookListActivity_ViewBinding implements Unbinder {
  private BookListActivity target;

  private View view7f0900be;

  private View view7f0900bd;

  /**
   * Takes views from the window's decor view, so the layout must be set before this runs.
   */
  public BookListActivity_ViewBinding(BookListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BookListActivity_ViewBinding(final BookListActivity target, View source) {
    this.target = target;

    View view;
    target.tollbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'tollbar_title'", TextView.class);
    // back_tv and back_iv have no field; they are kept only so unbind can remove their listeners.
    view = Utils.findRequiredView(source, R.id.back_tv, "method 'OnClick'");
    view7f0900be = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'OnClick'");
    view7f0900bd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BookListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tollbar_title = null;

    // Removing the listeners drops their hold on the activity through the captured target.
    view7f0900be.setOnClickListener(null);
    view7f0900be = null;
    view7f0900bd.setOnClickListener(null);
    view7f0900bd = null;
  }
}
