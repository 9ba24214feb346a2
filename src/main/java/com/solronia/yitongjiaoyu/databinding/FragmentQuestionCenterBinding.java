/*
 * Collects five views of fragment_question_center: three TextViews, a nested LinearLayout and a
 * RecyclerView. Callers go through inflate or bind. bind resolves each ID in turn and the private
 * constructor stores the results, so getRoot and the public fields always refer to the same
 * inflated tree.
 */
package com.solronia.yitongjiaoyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.solronia.yitongjiaoyu.R;

/**
 * Holds the views of the fragment_question_center layout, found by ID in bind. All fields are non-null
 * because a missing view stops construction with an exception.
 */
public final class FragmentQuestionCenterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView collection;

  @NonNull
  public final TextView empty;

  /**
   * llTest is bound from the ID ll_test; the field uses the camel-case form while the lookup below
   * uses the underscore ID.
   */
  @NonNull
  public final LinearLayout llTest;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView tips;

  private FragmentQuestionCenterBinding(@NonNull LinearLayout rootView, @NonNull TextView collection, @NonNull TextView empty, @NonNull LinearLayout llTest, @NonNull RecyclerView recycler, @NonNull TextView tips) {
    this.rootView = rootView;
    this.collection = collection;
    this.empty = empty;
    this.llTest = llTest;
    this.recycler = recycler;
    this.tips = tips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQuestionCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQuestionCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_question_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQuestionCenterBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order collection, empty, ll_test, recycler, tips. If both empty and tips
    // are missing, only empty is reported, because the first failing check breaks out and later
    // ones never run.
    missingId: {
      id = R.id.collection;
      TextView collection = rootView.findViewById(id);
      if (collection == null) {
        break missingId;
      }

      id = R.id.empty;
      TextView empty = rootView.findViewById(id);
      if (empty == null) {
        break missingId;
      }

      // findViewById searches the root and all its descendants, so ll_test may sit at any depth;
      // assigning the result to LinearLayout throws ClassCastException if that ID belongs to a
      // view of another type.
      id = R.id.ll_test;
      LinearLayout llTest = rootView.findViewById(id);
      if (llTest == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = rootView.findViewById(id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.tips;
      TextView tips = rootView.findViewById(id);
      if (tips == null) {
        break missingId;
      }

      return new FragmentQuestionCenterBinding((LinearLayout) rootView, collection, empty, llTest, recycler, tips);
    }
    // Reached only through a break, never after the return above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
