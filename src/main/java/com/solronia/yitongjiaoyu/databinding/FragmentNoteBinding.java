/*
 * Binds the views of the fragment_note_classic layout, whose top-level element is a
 * ConstraintLayout, to typed fields. inflate creates the view tree, and bind resolves six required
 * ids in order. bind throws a NullPointerException naming the first id that is missing, so a
 * returned instance always has every field set.
 */
package com.solronia.yitongjiaoyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.solronia.yitongjiaoyu.R;

/**
 * Field values never change after construction, and getRoot returns the root that was passed to
 * bind.
 */
public final class FragmentNoteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView edit;

  @NonNull
  public final ImageView empty;

  @NonNull
  public final FloatingActionButton floatingActionButton;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView userName;

  /**
   * Argument order must match the call in bind; content, edit, time and userName are all TextView,
   * so mixing them up compiles without error.
   */
  private FragmentNoteBinding(@NonNull ConstraintLayout rootView, @NonNull TextView content,
      @NonNull TextView edit, @NonNull ImageView empty, @NonNull FloatingActionButton floatingActionButton,
      @NonNull TextView time, @NonNull TextView userName) {
    this.rootView = rootView;
    this.content = content;
    this.edit = edit;
    this.empty = empty;
    this.floatingActionButton = floatingActionButton;
    this.time = time;
    this.userName = userName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout resource used here is fragment_note_classic; every id bound below must exist in
    // that layout.
    View root = inflater.inflate(R.layout.fragment_note_classic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNoteBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.content;
      TextView content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.edit;
      TextView edit = rootView.findViewById(id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.empty;
      ImageView empty = rootView.findViewById(id);
      if (empty == null) {
        break missingId;
      }

      // FloatingActionButton comes from the Material Components library; the element with id
      // floatingActionButton must be of that type for the assignment to succeed.
      id = R.id.floatingActionButton;
      FloatingActionButton floatingActionButton = rootView.findViewById(id);
      if (floatingActionButton == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      id = R.id.userName;
      TextView userName = rootView.findViewById(id);
      if (userName == null) {
        break missingId;
      }

      // All six children have been found at this point; only the ConstraintLayout cast can still
      // fail, with a ClassCastException.
      return new FragmentNoteBinding((ConstraintLayout) rootView, content, edit, empty,
          floatingActionButton, time, userName);
    }
    // id still holds the lookup that failed, so the message names that view by its full resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
