/*
 * Binds the fragment_url_play layout without data binding: a ConstraintLayout root holding an
 * included toolbar, a SwipeRecyclerView and a SwipeRefreshLayout. inflate always inflates
 * detached, adds the root to the parent only on request, and then calls bind. bind looks up each
 * child by id in a fixed order. It returns a binding that holds all of them, or it throws for the
 * first child that is absent.
 */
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

public final class FragmentUrlPlayBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final IncludeToolbarBinding toolbarBinding;

  public final SwipeRecyclerView recyclerView;

  public final SwipeRefreshLayout swipeRefresh;

  public FragmentUrlPlayBinding(ConstraintLayout rootView,
      IncludeToolbarBinding toolbarBinding, SwipeRecyclerView recyclerView,
      SwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.toolbarBinding = toolbarBinding;
    this.recyclerView = recyclerView;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUrlPlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUrlPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because the view is inflated with false and added afterwards, parent must be non-null
    // whenever attachToParent is true, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_url_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUrlPlayBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view reports its own id below.
    int id;
    missingId: {
      id = R.id.include_toolbar;
      View includeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbar == null) {
        break missingId;
      }
      // The toolbar is wrapped in its own binding before the remaining lookups run.
      IncludeToolbarBinding binding_includeToolbar = IncludeToolbarBinding.bind(includeToolbar);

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

      // The root cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new FragmentUrlPlayBinding((ConstraintLayout) rootView, binding_includeToolbar,
          recyclerView, swipeRefresh);
    }
    // For example, if the toolbar and the recycler view exist but swipeRefresh does not, id still
    // holds R.id.swipeRefresh and the message ends with that view's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
