/*
 * Binds the item_edit_course layout: a ConstraintLayout root holding a single required EditText.
 * inflate builds the tree and passes it to bind, which finds the EditText by the edit id. bind
 * either returns a binding with both fields set or throws a NullPointerException naming the
 * missing view.
 */
package com.solronia.jetpackmvvm.study.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solronia.yitongjiaoyu.R;

public final class ItemEditCourseBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final EditText editText;

  public ItemEditCourseBinding(@NonNull ConstraintLayout rootView, @NonNull EditText editText) {
    this.rootView = rootView;
    this.editText = editText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEditCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEditCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the layout root as the result. The parent only supplies LayoutParams until the
    // manual addView below, which needs a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.item_edit_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEditCourseBinding bind(@NonNull View rootView) {
    int id;
    // With only one lookup, the labelled block just routes a missing edit view to the error at the
    // end.
    missingId: {
      id = R.id.edit;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout.
      return new ItemEditCourseBinding((ConstraintLayout) rootView, editText);
    }
    // Converts the edit id into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
