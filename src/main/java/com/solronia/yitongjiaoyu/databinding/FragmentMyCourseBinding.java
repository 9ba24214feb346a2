/*
 * Binds the fragment_my_course layout: a FrameLayout root holding an ImageView named imageEmpty
 * and a RecyclerView. inflate creates the tree and hands its root to bind, which resolves both
 * children or throws naming the absent one.
 */
package com.solronia.yitongjiaoyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.solronia.yitongjiaoyu.R;

public final class FragmentMyCourseBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imageEmpty;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentMyCourseBinding(@NonNull FrameLayout rootView, @NonNull ImageView imageEmpty,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.imageEmpty = imageEmpty;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only, and attachToParent true needs a non-null parent
    // for the addView below.
    View root = inflater.inflate(R.layout.fragment_my_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyCourseBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      // image_empty is searched first, so when both views are missing the message names
      // image_empty.
      id = R.id.image_empty;
      ImageView imageEmpty = rootView.findViewById(id);
      if (imageEmpty == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // Casting the root to FrameLayout throws ClassCastException if the layout root has another
      // type.
      return new FragmentMyCourseBinding((FrameLayout) rootView, imageEmpty, recyclerView);
    }
    // Turns the integer id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
