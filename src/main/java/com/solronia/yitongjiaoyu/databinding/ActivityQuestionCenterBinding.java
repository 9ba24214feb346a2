/*
 * Binds the activity_question_center layout, whose ConstraintLayout root must hold a back image,
 * two text views, a TabLayout and a ViewPager2. Both inflate overloads build the tree and pass its
 * root to bind. bind looks up each required view by id, then either builds the binding or throws a
 * NullPointerException carrying the resource name of the first id it did not find. The fields are
 * final and set once, and getRoot returns the root that bind received.
 */
package com.solronia.yitongjiaoyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.solronia.yitongjiaoyu.R;

public final class ActivityQuestionCenterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView label;

  @NonNull
  public final TextView subject;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager2;

  private ActivityQuestionCenterBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back,
      @NonNull TextView label, @NonNull TextView subject, @NonNull TabLayout tabLayout,
      @NonNull ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.back = back;
    this.label = label;
    this.subject = subject;
    this.tabLayout = tabLayout;
    this.viewPager2 = viewPager2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQuestionCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQuestionCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here so that the returned view is the layout root, not the parent. The
    // parent is still passed so its layout params can apply. When attachToParent is true, parent
    // must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_question_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQuestionCenterBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id".
    int id;
    missingId: {
      // Lookups run back, label, subject, tabLayout, viewPager2. If both label and viewPager2 are
      // missing, the exception names only label, because the block exits at the first null.
      id = R.id.back;
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = rootView.findViewById(id);
      if (label == null) {
        break missingId;
      }

      id = R.id.subject;
      TextView subject = rootView.findViewById(id);
      if (subject == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewPager2;
      ViewPager2 viewPager2 = rootView.findViewById(id);
      if (viewPager2 == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type fails
      // here with a ClassCastException rather than the NullPointerException below.
      return new ActivityQuestionCenterBinding((ConstraintLayout) rootView, back, label, subject,
          tabLayout, viewPager2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
