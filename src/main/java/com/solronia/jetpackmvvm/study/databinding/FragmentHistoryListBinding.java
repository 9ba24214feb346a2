/*
 * Gives typed access to the fragment_history_list layout, whose one required child is a
 * RecyclerView. inflate inflates the layout unattached, adds it to parent on request and passes
 * the view to bind. bind looks up recycler_view, casts the root to ConstraintLayout and returns
 * the pair, or throws a NullPointerException naming the absent id. Because bind never returns a
 * partial result, both fields of every instance are non-null.
 */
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
 * View binding for fragment_history_list. It holds the root ConstraintLayout and the required
 * recycler_view.
 */
public final class FragmentHistoryListBinding implements ViewBinding {
  /**
   * The root of the inflated XML layout file
   */
  @NonNull
  public final ConstraintLayout root;

  /**
   * The required list; bind builds a binding only after finding it, so it is never null in an
   * instance that bind returns.
   */
  @NonNull
  public final RecyclerView recyclerView;

  public FragmentHistoryListBinding(@NonNull ConstraintLayout root,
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
   * <p> Inflates an instance of {@link FragmentHistoryListBinding } from the <code>layoutInflater</code>.</p>
   *
   * @param layoutInflater LayoutInflater
   * @return The inflated {@link ViewBinding} instance
   */
  public static FragmentHistoryListBinding inflate(@NonNull LayoutInflater layoutInflater) {
    // Inflates with no parent and no attaching; the caller adds getRoot() to a container itself.
    return inflate(layoutInflater, null, false);
  }

  @NonNull
  /**
   * <p> Inflates an instance of {@link FragmentHistoryListBinding } from the <code>layoutInflater</code>
   * with <code>parent</code> as its parent and attachToParent as the flag to tell if the inflated
   * hierarchy should be attached to the parent or not.</p>
   *
   * @param layoutInflater LayoutInflater
   * @param parent ViewGroup, the parent of the inflated layout (optional)
   * @param attachToParent boolean, Determines if the layout is to be attached to the <code>parent</code>
   * @return The inflated {@link ViewBinding} instance
   */
  public static FragmentHistoryListBinding inflate(@NonNull LayoutInflater layoutInflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToRoot false so that view is the layout root and bind can
    // cast it. Attaching happens below.
    View view = layoutInflater.inflate(R.layout.fragment_history_list, parent, false);
    // A true attachToParent needs a non-null parent.
    if (attachToParent) {
      parent.addView(view);
    }
    // bind runs after addView, so when attachToParent is true and the child is absent, the view is
    // already in parent when the exception is thrown.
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
  public static FragmentHistoryListBinding bind(@NonNull View rootView) {
    // The following are the required Ids for this binding to work correctly,
    // if any view specified below is not found, a NullPointerException is thrown.


    int id;
    // Every lookup assigns id first. A break out of this block then reports that id in the
    // exception.
    missingId:
    {
      id = R.id.recycler_view;
      // findChildViewById is generic, so assigning its result to RecyclerView inserts a cast: a
      // view of another class under this id throws ClassCastException here instead of reaching the
      // null check.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout.
      return new FragmentHistoryListBinding((ConstraintLayout) rootView, recyclerView);
    }
    // Only the break reaches this line, so id holds R.id.recycler_view, the one lookup in this
    // binding.
    String missingId = rootView.getResources().getResourceName(id);
    // The resource name of the absent view is appended to the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
