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
 * View binding for fragment_question_list. It holds the root ConstraintLayout and the required
 * recycler_view.
 */
public final class FragmentQuestionListBinding implements ViewBinding {
  /**
   * The root of the inflated XML layout file
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final RecyclerView recyclerView;

  public FragmentQuestionListBinding(@NonNull ConstraintLayout root,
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
   * <p> Inflates an instance of {@link FragmentQuestionListBinding } from the <code>layoutInflater</code>.</p>
   *
   * @param layoutInflater LayoutInflater
   * @return The inflated {@link ViewBinding} instance
   */
  public static FragmentQuestionListBinding inflate(@NonNull LayoutInflater layoutInflater) {
    return inflate(layoutInflater, null, false);
  }

  @NonNull
  /**
   * <p> Inflates an instance of {@link FragmentQuestionListBinding } from the <code>layoutInflater</code>
   * with <code>parent</code> as its parent and attachToParent as the flag to tell if the inflated
   * hierarchy should be attached to the parent or not.</p>
   *
   * @param layoutInflater LayoutInflater
   * @param parent ViewGroup, the parent of the inflated layout (optional)
   * @param attachToParent boolean, Determines if the layout is to be attached to the <code>parent</code>
   * @return The inflated {@link ViewBinding} instance
   */
  public static FragmentQuestionListBinding inflate(@NonNull LayoutInflater layoutInflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so the result is the layout root that bind casts. The
    // parent is added afterwards if requested.
    View view = layoutInflater.inflate(R.layout.fragment_question_list, parent, false);
    // A null parent with attachToParent true cannot be attached.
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
  public static FragmentQuestionListBinding bind(@NonNull View rootView) {
    // The following are the required Ids for this binding to work correctly,
    // if any view specified below is not found, a NullPointerException is thrown.


    int id;
    // id tracks the current lookup, so a break reports exactly which view was absent.
    missingId:
    {
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root of fragment_question_list must be a ConstraintLayout.
      return new FragmentQuestionListBinding((ConstraintLayout) rootView, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message ends with the resource name of the absent view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
