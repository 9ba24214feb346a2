/*
 * Keeps direct references to the eleven named views of the item_question_first_node layout, whose
 * root is a ConstraintLayout, so a row can fill its texts, images and progress bar without
 * repeated lookups. Callers either inflate the layout through one of the inflate overloads or pass
 * an existing view to bind. Both paths reach bind, which resolves every id in a fixed order and
 * builds the instance only when all eleven are found. The fields are final and set once, so a
 * binding stays tied to the view it was built from.
 */
package com.solronia.yitongjiaoyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.solronia.yitongjiaoyu.R;

public final class ItemQuestionFirstNodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView answer;

  @NonNull
  public final ImageView center;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView edit;

  @NonNull
  public final TextView go;

  @NonNull
  public final ImageView lineBottom;

  @NonNull
  public final ImageView lineTop;

  @NonNull
  public final TextView progress;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView right;

  @NonNull
  public final TextView time;

  /**
   * Private, so bind is the only way in, and bind guarantees that no argument is null.
   */
  private ItemQuestionFirstNodeBinding(@NonNull ConstraintLayout rootView, @NonNull TextView answer,
      @NonNull ImageView center, @NonNull TextView content, @NonNull TextView edit,
      @NonNull TextView go, @NonNull ImageView lineBottom, @NonNull ImageView lineTop,
      @NonNull TextView progress, @NonNull ProgressBar progressBar, @NonNull TextView right,
      @NonNull TextView time) {
    this.rootView = rootView;
    this.answer = answer;
    this.center = center;
    this.content = content;
    this.edit = edit;
    this.go = go;
    this.lineBottom = lineBottom;
    this.lineTop = lineTop;
    this.progress = progress;
    this.progressBar = progressBar;
    this.right = right;
    this.time = time;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQuestionFirstNodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent: the inflated view gets no layout params derived from a parent and
    // is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQuestionFirstNodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. When attachToParent is true, addView adds the
    // view afterwards, so parent must then be non-null.
    View root = inflater.inflate(R.layout.item_question_first_node, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQuestionFirstNodeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in field order, from answer through center, content and the rest to time. If
      // both content and time were absent, id would still hold R.id.content when the block is
      // left, so the message names the earlier one.
      id = R.id.answer;
      TextView answer = rootView.findViewById(id);
      if (answer == null) {
        break missingId;
      }

      id = R.id.center;
      ImageView center = rootView.findViewById(id);
      if (center == null) {
        break missingId;
      }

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

      id = R.id.go;
      TextView go = rootView.findViewById(id);
      if (go == null) {
        break missingId;
      }

      id = R.id.line_bottom;
      ImageView lineBottom = rootView.findViewById(id);
      if (lineBottom == null) {
        break missingId;
      }

      id = R.id.line_top;
      ImageView lineTop = rootView.findViewById(id);
      if (lineTop == null) {
        break missingId;
      }

      id = R.id.progress;
      TextView progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.right;
      TextView right = rootView.findViewById(id);
      if (right == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout. A view of another type passed to
      // bind throws ClassCastException here, after all lookups have succeeded.
      return new ItemQuestionFirstNodeBinding((ConstraintLayout) rootView, answer, center, content,
          edit, go, lineBottom, lineTop, progress, progressBar, right, time);
    }
    // getResourceName turns the numeric id into its full resource name, so the exception text
    // shows the id as written in resources rather than as a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
