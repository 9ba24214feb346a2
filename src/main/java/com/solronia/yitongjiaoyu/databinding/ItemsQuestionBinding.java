/*
 * Binds the items_question layout, whose LinearLayout root contains two LinearLayout children,
 * chapter and practice. Creation goes through inflate or bind. bind requires both children, and on
 * success getRoot returns the outer layout.
 */
package com.solronia.yitongjiaoyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solronia.yitongjiaoyu.R;

public final class ItemsQuestionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout chapter;

  @NonNull
  public final LinearLayout practice;

  private ItemsQuestionBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout chapter,
      @NonNull LinearLayout practice) {
    this.rootView = rootView;
    this.chapter = chapter;
    this.practice = practice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemsQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemsQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater derive layout params while attach stays false. The view
    // joins parent only through addView, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.items_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemsQuestionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.chapter;
      LinearLayout chapter = rootView.findViewById(id);
      if (chapter == null) {
        break missingId;
      }

      // practice is looked up only after chapter was found. If chapter is absent, the block is
      // left early, so at most one missing id is reported per call.
      id = R.id.practice;
      LinearLayout practice = rootView.findViewById(id);
      if (practice == null) {
        break missingId;
      }

      // Only the root's type matters for this cast; the children were already typed as
      // LinearLayout by their lookups.
      return new ItemsQuestionBinding((LinearLayout) rootView, chapter, practice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
