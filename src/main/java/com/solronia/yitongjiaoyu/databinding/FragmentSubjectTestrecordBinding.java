/*
 * Binds the fragment_subject_testrecord layout. inflate builds the tree and passes its root to
 * bind, which looks up two RecyclerViews by id, main_recyclerview then testrecord_recyclerview. It
 * hands them, with the LinearLayout root, to the private constructor. If either view is absent, a
 * NullPointerException names the first missing id; if the root is not a LinearLayout, the cast in
 * the constructor call fails instead.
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

import com.solronia.yitongjiaoyu.R;

public final class FragmentSubjectTestrecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView mainRecyclerview;

  @NonNull
  public final RecyclerView testrecordRecyclerview;

  private FragmentSubjectTestrecordBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView mainRecyclerview, @NonNull RecyclerView testrecordRecyclerview) {
    this.rootView = rootView;
    this.mainRecyclerview = mainRecyclerview;
    this.testrecordRecyclerview = testrecordRecyclerview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSubjectTestrecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSubjectTestrecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against the parent for layout params but attached only by the explicit addView,
    // which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_subject_testrecord, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSubjectTestrecordBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks out to the throw with id still set to the view that was missing; if
    // only testrecord_recyclerview is absent, that id is the one reported.
    missingId: {
      id = R.id.main_recyclerview;
      RecyclerView mainRecyclerview = rootView.findViewById(id);
      if (mainRecyclerview == null) {
        break missingId;
      }

      id = R.id.testrecord_recyclerview;
      RecyclerView testrecordRecyclerview = rootView.findViewById(id);
      if (testrecordRecyclerview == null) {
        break missingId;
      }

      return new FragmentSubjectTestrecordBinding((LinearLayout) rootView, mainRecyclerview,
          testrecordRecyclerview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
