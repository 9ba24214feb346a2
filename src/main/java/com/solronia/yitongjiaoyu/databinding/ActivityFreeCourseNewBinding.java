/*
 * Holds typed references to the views of the newer free-course layout: a container named empty,
 * two RecyclerViews and a TabLayout. inflate creates the tree and passes it to bind, which checks
 * the four ids in order and returns an instance only when all are found. Otherwise it throws with
 * the resource name of the first id that was not found.
 */
package com.solronia.yitongjiaoyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;
import com.solronia.yitongjiaoyu.R;

public final class ActivityFreeCourseNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout empty;

  @NonNull
  public final RecyclerView recyclerCourse;

  @NonNull
  public final RecyclerView recyclerSubject;

  @NonNull
  public final TabLayout tabGroup;

  /**
   * Private so that instances come only from bind, after each view has been confirmed non-null.
   */
  private ActivityFreeCourseNewBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout empty,
      @NonNull RecyclerView recyclerCourse, @NonNull RecyclerView recyclerSubject,
      @NonNull TabLayout tabGroup) {
    this.rootView = rootView;
    this.empty = empty;
    this.recyclerCourse = recyclerCourse;
    this.recyclerSubject = recyclerSubject;
    this.tabGroup = tabGroup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFreeCourseNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFreeCourseNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation; if attachToParent is true the parent must be non-null for
    // the addView call.
    View root = inflater.inflate(R.layout.activity_free_course_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFreeCourseNewBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Lookup order decides which id is reported: if both empty and tab_group are absent, only
      // empty is named.
      id = R.id.empty;
      LinearLayout empty = rootView.findViewById(id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.recycler_course;
      RecyclerView recyclerCourse = rootView.findViewById(id);
      if (recyclerCourse == null) {
        break missingId;
      }

      id = R.id.recycler_subject;
      RecyclerView recyclerSubject = rootView.findViewById(id);
      if (recyclerSubject == null) {
        break missingId;
      }

      id = R.id.tab_group;
      TabLayout tabGroup = rootView.findViewById(id);
      if (tabGroup == null) {
        break missingId;
      }

      // The root is cast last, so a root that is not a LinearLayout passes every lookup and then
      // fails with a ClassCastException.
      return new ActivityFreeCourseNewBinding((LinearLayout) rootView, empty, recyclerCourse,
          recyclerSubject, tabGroup);
    }
    // Reached only by a break, with id still set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
