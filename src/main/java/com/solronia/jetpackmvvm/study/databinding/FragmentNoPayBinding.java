package com.solronia.jetpackmvvm.study.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solronia.yitongjiaoyu.R;

/**
 * View binding for fragment_no_pay. It holds the root ConstraintLayout and its required
 * recycler_view child.
 */
public final class FragmentNoPayBinding implements ViewBinding {
  /**
   * The root of the inflated XML layout file
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final RecyclerView recyclerView;

  public FragmentNoPayBinding(@NonNull ConstraintLayout root,
      @NonNull RecyclerView recyclerView) {
    this.root = root;

    this.recyclerView = recyclerView;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return this.root;
  }

  @NonNull
  /**
   * <p> Inflates an instance of {@link FragmentNoPayBinding } from the <code>layoutInflater</code>.</p>
   *
   * @param layoutInflater LayoutInflater
   * @return The inflated {@link ViewBinding} instance
   */
  public static FragmentNoPayBinding inflate(@NonNull LayoutInflater layoutInflater) {
    return inflate(layoutInflater, null, false);
  }

  @NonNull
  /**
   * <p> Inflates an instance of {@link FragmentNoPayBinding } from the <code>layoutInflater</code>
   * with <code>parent</code> as its parent and attachToParent as the flag to tell if the inflated
   * hierarchy should be attached to the parent or not.</p>
   *
   * @param layoutInflater LayoutInflater
   * @param parent ViewGroup, the parent of the inflated layout (optional)
   * @param attachToParent boolean, Determines if the layout is to be attached to the <code>parent</code>
   * @return The inflated {@link ViewBinding} instance
   */
  public static FragmentNoPayBinding inflate(@NonNull LayoutInflater layoutInflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so that bind always gets the inflated layout root. Attaching is
    // then done separately by addView.
    View view = layoutInflater.inflate(R.layout.fragment_no_pay, parent, false);
    // With attachToParent true, parent must not be null.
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
  public static FragmentNoPayBinding bind(@NonNull View rootView) {
    // The following are the required Ids for this binding to work correctly,
    // if any view specified below is not found, a NullPointerException is thrown.


    int id;
    // Each lookup stores its id before checking it. A break then reports the id of the view that
    // was not found.
    missingId:
    {
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout. Any other root type throws
      // ClassCastException.
      return new FragmentNoPayBinding((ConstraintLayout) rootView, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message names the absent view by its resource name, for example the entry for
    // recycler_view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
