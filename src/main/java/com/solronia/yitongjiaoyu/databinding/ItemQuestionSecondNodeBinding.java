/*
 * Binds the item_question_second_node layout: a ConstraintLayout root and eleven named children,
 * including the numbered answer1, content1, edit1 and go1 alongside the shared names such as
 * center, progressBar and time. The two inflate overloads create the view and pass it to bind;
 * bind also accepts a view inflated elsewhere. bind searches for each child in turn and creates
 * the binding only when none is missing. Otherwise it throws with the name of the first absent id.
 * Every reference is final, so one binding serves one inflated row.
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

public final class ItemQuestionSecondNodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView answer1;

  @NonNull
  public final ImageView center;

  @NonNull
  public final TextView content1;

  @NonNull
  public final TextView edit1;

  @NonNull
  public final TextView go1;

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
   * Reached only from bind, after each of the eleven views has been found, so no parameter can
   * arrive null.
   */
  private ItemQuestionSecondNodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView answer1, @NonNull ImageView center, @NonNull TextView content1,
      @NonNull TextView edit1, @NonNull TextView go1, @NonNull ImageView lineBottom,
      @NonNull ImageView lineTop, @NonNull TextView progress, @NonNull ProgressBar progressBar,
      @NonNull TextView right, @NonNull TextView time) {
    this.rootView = rootView;
    this.answer1 = answer1;
    this.center = center;
    this.content1 = content1;
    this.edit1 = edit1;
    this.go1 = go1;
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
  public static ItemQuestionSecondNodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attachment, leaving the caller to
    // add the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQuestionSecondNodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching and then calling addView keeps layout params from parent while
    // the choice to attach stays in this method. A true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_question_second_node, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQuestionSecondNodeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The ids differ from the first-node layout only in the numbered ones; lineBottom still
      // resolves through line_bottom. For example, if edit1 and right were both missing, the block
      // would be left at edit1, and right would never be looked up.
      id = R.id.answer1;
      TextView answer1 = rootView.findViewById(id);
      if (answer1 == null) {
        break missingId;
      }

      id = R.id.center;
      ImageView center = rootView.findViewById(id);
      if (center == null) {
        break missingId;
      }

      id = R.id.content1;
      TextView content1 = rootView.findViewById(id);
      if (content1 == null) {
        break missingId;
      }

      id = R.id.edit1;
      TextView edit1 = rootView.findViewById(id);
      if (edit1 == null) {
        break missingId;
      }

      id = R.id.go1;
      TextView go1 = rootView.findViewById(id);
      if (go1 == null) {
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

      // The root must be a ConstraintLayout for this cast to succeed. Any other root type raises
      // ClassCastException even when all children are present.
      return new ItemQuestionSecondNodeBinding((ConstraintLayout) rootView, answer1, center,
          content1, edit1, go1, lineBottom, lineTop, progress, progressBar, right, time);
    }
    // id still holds the value assigned just before the failed lookup, so the resource name
    // reported matches the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
