/*
 * Binds the item_choose_course layout to eight typed child views under a ConstraintLayout root.
 * The inflate overloads produce the tree and bind fetches each child by id in turn, so a returned
 * binding always has every field set. The first child that cannot be found ends binding with an
 * exception that names it.
 */
package com.solronia.yitongjiaoyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.solronia.yitongjiaoyu.R;

public final class ItemChooseCourseBinding implements ViewBinding {
  /**
   * Cast to ConstraintLayout in bind, so a different root class cannot be bound.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView3;

  @NonNull
  public final TextView course;

  @NonNull
  public final TextView go;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView money;

  @NonNull
  public final TextView teacher;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView title;

  /**
   * Private so the only path to an instance runs through bind's null checks.
   */
  private ItemChooseCourseBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cardView3,
      @NonNull TextView course, @NonNull TextView go, @NonNull ImageView image,
      @NonNull TextView money, @NonNull TextView teacher, @NonNull TextView time,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.cardView3 = cardView3;
    this.course = course;
    this.go = go;
    this.image = image;
    this.money = money;
    this.teacher = teacher;
    this.time = time;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChooseCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChooseCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that attaching happens through the explicit addView, which
    // needs parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_choose_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChooseCourseBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    missingId: {
      // Children are fetched in field order; for example, with teacher missing, the five lookups
      // before it succeed and id holds R.id.teacher when the block is left.
      id = R.id.cardView3;
      CardView cardView3 = rootView.findViewById(id);
      if (cardView3 == null) {
        break missingId;
      }

      id = R.id.course;
      TextView course = rootView.findViewById(id);
      if (course == null) {
        break missingId;
      }

      id = R.id.go;
      TextView go = rootView.findViewById(id);
      if (go == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.money;
      TextView money = rootView.findViewById(id);
      if (money == null) {
        break missingId;
      }

      id = R.id.teacher;
      TextView teacher = rootView.findViewById(id);
      if (teacher == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      // The final lookup; a missing title is reported only if the seven earlier views exist.
      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // All eight children exist here, so the cast of the root is the only remaining failure
      // point.
      return new ItemChooseCourseBinding((ConstraintLayout) rootView, cardView3, course, go, image,
          money, teacher, time, title);
    }
    // The failing id is reported as a package:id/entry name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
