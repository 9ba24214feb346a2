/*
 * Holds typed references to a LinearLayout root, a RecyclerView and a SwipeRefreshLayout inside
 * it. inflate creates the tree and hands it to bind, which looks up the two child ids and returns
 * an instance only when both exist. The field content is not looked up by id; it is the root view
 * itself, so content and getRoot return the same object.
 */
package com.solronia.yitongjiaoyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.solronia.yitongjiaoyu.R;

public final class ActivityHuodongBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, so changes made through either reference affect the same view.
   */
  @NonNull
  public final LinearLayout content;

  @NonNull
  public final RecyclerView courselistRl;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshCourselist;

  private ActivityHuodongBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout content,
      @NonNull RecyclerView courselistRl, @NonNull SwipeRefreshLayout swipeRefreshCourselist) {
    this.rootView = rootView;
    this.content = content;
    this.courselistRl = courselistRl;
    this.swipeRefreshCourselist = swipeRefreshCourselist;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHuodongBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHuodongBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; addView below does it, and requires a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_huodong, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHuodongBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Unlike the other casts, this one runs before any lookup, so a root that is not a
      // LinearLayout fails with a ClassCastException before a missing child can be reported.
      LinearLayout content = (LinearLayout) rootView;

      // Checked before swipe_refresh_courselist, so if both are absent courselist_rl is the one
      // named.
      id = R.id.courselist_rl;
      RecyclerView courselistRl = rootView.findViewById(id);
      if (courselistRl == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_courselist;
      SwipeRefreshLayout swipeRefreshCourselist = rootView.findViewById(id);
      if (swipeRefreshCourselist == null) {
        break missingId;
      }

      // The root appears twice in the arguments, once as rootView and once as content.
      return new ActivityHuodongBinding((LinearLayout) rootView, content, courselistRl,
          swipeRefreshCourselist);
    }
    // id here is always one of the two child ids, because the content step never assigns it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
