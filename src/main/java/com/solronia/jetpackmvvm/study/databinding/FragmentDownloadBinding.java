/*
 * Binds fragment_download, with delete_all and select_all where fragment_down has delete and
 * checkbox. bind finds bottom_layout, delete_all, edit, recycler_view and select_all in turn below
 * the root. If one is missing, it throws a NullPointerException carrying the first missing id's
 * resource name. inflate feeds a detached view to bind.
 */
package com.solronia.jetpackmvvm.study.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solronia.yitongjiaoyu.R;

/** Holds the views of the fragment_download layout (written by hand in the style of the generated bindings). */
public final class FragmentDownloadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final TextView deleteAll;

  @NonNull
  public final TextView edit;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final CheckBox selectAll;

  /**
   * Reachable only through bind, so every instance carries all five checked views.
   */
  private FragmentDownloadBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout bottomLayout,
      @NonNull TextView deleteAll, @NonNull TextView edit, @NonNull RecyclerView recyclerView,
      @NonNull CheckBox selectAll) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.deleteAll = deleteAll;
    this.edit = edit;
    this.recyclerView = recyclerView;
    this.selectAll = selectAll;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the layout's root keeps no parent-derived layout params until something
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_download, parent, false);
    // parent.addView runs only when asked; a null parent with attachToParent true fails here with
    // a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDownloadBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup jump past the constructor call straight to the
    // error path below it.
    missingId: {
      id = R.id.bottom_layout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.delete_all;
      TextView deleteAll = ViewBindings.findChildViewById(rootView, id);
      if (deleteAll == null) {
        break missingId;
      }

      id = R.id.edit;
      TextView edit = ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Looked up last, so it is reported only when the four views before it were all found.
      id = R.id.select_all;
      CheckBox selectAll = ViewBindings.findChildViewById(rootView, id);
      if (selectAll == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout makes this cast throw ClassCastException.
      return new FragmentDownloadBinding((ConstraintLayout) rootView, bottomLayout, deleteAll, edit, recyclerView,
          selectAll);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
