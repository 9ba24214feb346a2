/*
 * Gives typed access to the fragment_course layout: a LinearLayout root holding a LinearLayout
 * named empty, two RecyclerViews, a VerticalRefreshLayout and a TabLayout. inflate builds the tree
 * and passes it to bind. bind checks the five children in a fixed order and returns a binding only
 * when all are present.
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
import com.solronia.yitongjiaoyu.baselibrary.ui.VerticalRefreshLayout;

public final class FragmentCourseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as a LinearLayout container, not a single image or text view, so it can hold children of
   * its own.
   */
  @NonNull
  public final LinearLayout empty;

  @NonNull
  public final RecyclerView recyclerCourse;

  @NonNull
  public final RecyclerView recyclerSubject;

  @NonNull
  public final VerticalRefreshLayout refresh;

  @NonNull
  public final TabLayout tabGroup;

  private FragmentCourseBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout empty,
      @NonNull RecyclerView recyclerCourse, @NonNull RecyclerView recyclerSubject,
      @NonNull VerticalRefreshLayout refresh, @NonNull TabLayout tabGroup) {
    this.rootView = rootView;
    this.empty = empty;
    this.recyclerCourse = recyclerCourse;
    this.recyclerSubject = recyclerSubject;
    this.refresh = refresh;
    this.tabGroup = tabGroup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCourseBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; addView below adds it only on request and then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCourseBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run empty, recycler_course, recycler_subject, refresh, tab_group. For example, if
    // refresh were absent, tab_group would never be searched and the message would name refresh.
    missingId: {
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

      id = R.id.refresh;
      VerticalRefreshLayout refresh = rootView.findViewById(id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.tab_group;
      TabLayout tabGroup = rootView.findViewById(id);
      if (tabGroup == null) {
        break missingId;
      }

      // The root cast is checked only now, after all five children were found; a root that is not
      // a LinearLayout throws ClassCastException here.
      return new FragmentCourseBinding((LinearLayout) rootView, empty, recyclerCourse,
          recyclerSubject, refresh, tabGroup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
