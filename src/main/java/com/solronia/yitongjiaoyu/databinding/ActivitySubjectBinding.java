/*
 * Gives typed access to the activity_subject layout, a LinearLayout root holding a FrameLayout and
 * a CustomTabView. bind finds both by id in that order and throws on the first missing one.
 * inflate creates the tree and calls bind.
 */
package com.solronia.yitongjiaoyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solronia.yitongjiaoyu.R;
import com.solronia.yitongjiaoyu.baselibrary.widget.CustomTabView;

public final class ActivitySubjectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout subjectContainer;

  @NonNull
  public final CustomTabView subjectTabContainer;

  private ActivitySubjectBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout subjectContainer, @NonNull CustomTabView subjectTabContainer) {
    this.rootView = rootView;
    this.subjectContainer = subjectContainer;
    this.subjectTabContainer = subjectTabContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySubjectBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a binding whose root has no parent; the caller must add it to a window or container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySubjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_subject, parent, false);
    // attachToParent true with a null parent throws NullPointerException here, since the inflate
    // call itself never attaches.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySubjectBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.subject_container;
      FrameLayout subjectContainer = rootView.findViewById(id);
      if (subjectContainer == null) {
        break missingId;
      }

      id = R.id.subject_tab_container;
      // findViewById returns the generic type, so a view with this id that is not a CustomTabView
      // fails at this assignment with ClassCastException.
      CustomTabView subjectTabContainer = rootView.findViewById(id);
      if (subjectTabContainer == null) {
        break missingId;
      }

      return new ActivitySubjectBinding((LinearLayout) rootView, subjectContainer,
          subjectTabContainer);
    }
    // Reached only by a break, with id naming whichever of the two lookups failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
