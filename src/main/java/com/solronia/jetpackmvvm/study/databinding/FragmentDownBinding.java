/*
 * Binds fragment_down. bind looks up bottom_layout, delete, edit, recycler_view and checkbox among
 * the root's descendants, in that order, and builds the binding only once all five are found.
 * Otherwise it throws a NullPointerException naming the first one absent. inflate loads the layout
 * detached and hands it to bind.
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

/** Holds the views of the fragment_down layout (written by hand in the style of the generated bindings). */
public final class FragmentDownBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final TextView delete;

  @NonNull
  public final TextView edit;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final CheckBox checkbox;

  /**
   * Private, so bind is the only way to get an instance, and each instance has all five views.
   */
  private FragmentDownBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout bottomLayout,
      @NonNull TextView delete, @NonNull TextView edit, @NonNull RecyclerView recyclerView,
      @NonNull CheckBox checkbox) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.delete = delete;
    this.edit = edit;
    this.recyclerView = recyclerView;
    this.checkbox = checkbox;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDownBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the caller adds the root where it belongs.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_down, parent, false);
    // Attaching needs a non-null parent; with attachToParent true and parent null, addView throws
    // a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDownBinding bind(@NonNull View rootView) {
    // id always holds the last looked-up id, so after a break it names the view that was missing.
    int id;
    missingId: {
      id = R.id.bottom_layout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.delete;
      TextView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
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

      // The order decides which id is reported: with both edit and checkbox missing, the message
      // names edit, since the break at edit comes first.
      id = R.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other root type makes this cast throw
      // ClassCastException.
      return new FragmentDownBinding((ConstraintLayout) rootView, bottomLayout, delete, edit, recyclerView,
          checkbox);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
