package com.solronia.jetpackmvvm.study.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solronia.yitongjiaoyu.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

/**
 * View binding for fragment_recommend_book. It requires both a SwipeRecyclerView and a
 * SwipeRefreshLayout under a ConstraintLayout root.
 */
public final class FragmentRecommendBookBinding implements ViewBinding {
  /**
   * The root of the inflated XML layout file
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final SwipeRecyclerView recyclerView;

  @NonNull public final SwipeRefreshLayout swipeRefresh;

  public FragmentRecommendBookBinding(@NonNull ConstraintLayout root,
      @NonNull SwipeRecyclerView recyclerView, @NonNull SwipeRefreshLayout swipeRefresh) {
    this.root = root;

    this.recyclerView = recyclerView;
    this.swipeRefresh = swipeRefresh;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return this.root;
  }

  @NonNull
  /**
   * <p> Inflates an instance of {@link FragmentRecommendBookBinding } from the <code>layoutInflater</code>.</p>
   *
   * @param layoutInflater LayoutInflater
   * @return The inflated {@link ViewBinding} instance
   */
  public static FragmentRecommendBookBinding inflate(@NonNull LayoutInflater layoutInflater) {
    return inflate(layoutInflater, null, false);
  }

  @NonNull
  /**
   * <p> Inflates an instance of {@link FragmentRecommendBookBinding } from the <code>layoutInflater</code>
   * with <code>parent</code> as its parent and attachToParent as the flag to tell if the inflated
   * hierarchy should be attached to the parent or not.</p>
   *
   * @param layoutInflater LayoutInflater
   * @param parent ViewGroup, the parent of the inflated layout (optional)
   * @param attachToParent boolean, Determines if the layout is to be attached to the <code>parent</code>
   * @return The inflated {@link ViewBinding} instance
   */
  public static FragmentRecommendBookBinding inflate(@NonNull LayoutInflater layoutInflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so bind receives its root. Attaching is done by addView
    // when asked.
    View view = layoutInflater.inflate(R.layout.fragment_recommend_book, parent, false);
    // attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  /**
   * <p> Binds a new {@link ViewBinding} with the child views.</p>
   * <p>
   * <code>rootView</code> must have the required children with appropriate ids otherwise a
   * <code>NullPointerException</code> is thrown.
   * </p>
   *
   * @param rootView The root view of the inflated layout
   * @return The new {@link ViewBinding} instance
   */
  public static FragmentRecommendBookBinding bind(@NonNull View rootView) {
    // The following are the required Ids for this binding to work correctly,
    // if any view specified below is not found, a NullPointerException is thrown.


    int id;
    // The lookups run in order and stop at the first absent view. If both are absent, only
    // recyclerView's id is reported.
    missingId:
    {
      // This id is recyclerView, not recycler_view as used by the other list layouts.
      id = R.id.recyclerView;
      SwipeRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root.
      return new FragmentRecommendBookBinding((ConstraintLayout) rootView, recyclerView, swipeRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message names the first required view that was not found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
