/*
 * Binds a FreeCourseActivity's title text, video list and refresh layout to views found under a
 * source view, and routes clicks on the back text and back icon to the activity's OnClick. Calling
 * unbind undoes this once: it clears those fields, detaches both listeners and drops the held
 * references.
 */
package com.solronia.yitongjiaoyu.ui.freecourse;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solronia.yitongjiaoyu.R;

public class FreeCourseActivity_ViewBinding implements Unbinder {
  private FreeCourseActivity target;

  private View view2131296412;

  private View view2131296411;

  @UiThread
  public FreeCourseActivity_ViewBinding(FreeCourseActivity target) {
    // Uses the window's decor view as the root, so lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FreeCourseActivity_ViewBinding(final FreeCourseActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or the view has the wrong type; the quoted
    // text names the member in that error.
    target.tollbar_title = Utils.findRequiredViewAsType(source, R.id.tollbar_title, "field 'tollbar_title'", TextView.class);
    target.free_coursevideo_list = Utils.findRequiredViewAsType(source, R.id.free_coursevideo_list, "field 'free_coursevideo_list'", RecyclerView.class);
    target.swipe_refresh_widget = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_widget, "field 'swipe_refresh_widget'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.back_tv, "method 'OnClick'");
    // Kept so unbind can later remove this listener.
    view2131296412 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'OnClick'");
    view2131296411 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FreeCourseActivity target = this.target;
    // A second unbind fails here because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tollbar_title = null;
    target.free_coursevideo_list = null;
    target.swipe_refresh_widget = null;

    // Removing the listeners releases the anonymous classes, which each capture the activity.
    view2131296412.setOnClickListener(null);
    view2131296412 = null;
    view2131296411.setOnClickListener(null);
    view2131296411 = null;
  }
}
