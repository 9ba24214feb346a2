/*
 * Gives typed access to the two RecyclerViews in the fragment_subject_favorite layout, whose root
 * is a LinearLayout. inflate builds the tree and may attach it, bind finds both lists by id or
 * throws naming the first missing one, and the private constructor stores the non-null results.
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

public final class FragmentSubjectFavoriteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView favoriteRecyclerview;

  @NonNull
  public final RecyclerView mainRecyclerview;

  /**
   * Reached only from bind after both lookups succeed, so both list fields are always non-null.
   */
  private FragmentSubjectFavoriteBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView favoriteRecyclerview, @NonNull RecyclerView mainRecyclerview) {
    this.rootView = rootView;
    this.favoriteRecyclerview = favoriteRecyclerview;
    this.mainRecyclerview = mainRecyclerview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSubjectFavoriteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSubjectFavoriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build the root's layout params here; attachment is done by
    // addView, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_subject_favorite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a LinearLayout, but that cast runs only after both lookups succeed.
   * favorite_recyclerview is checked first, so if both ids are missing only favorite_recyclerview
   * is named.
   */
  @NonNull
  public static FragmentSubjectFavoriteBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds its resource id.
    int id;
    missingId: {
      id = R.id.favorite_recyclerview;
      RecyclerView favoriteRecyclerview = rootView.findViewById(R.id.favorite_recyclerview);
      if (favoriteRecyclerview == null) {
        break missingId;
      }

      // Uses the same main_recyclerview id as the error binding. The lookup searches only this
      // root's tree, so the two bindings stay independent.
      id = R.id.main_recyclerview;
      RecyclerView mainRecyclerview = rootView.findViewById(R.id.main_recyclerview);
      if (mainRecyclerview == null) {
        break missingId;
      }

      return new FragmentSubjectFavoriteBinding((LinearLayout) rootView, favoriteRecyclerview,
          mainRecyclerview);
    }
    // Reached only through a break. The failing int id is resolved to its resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
