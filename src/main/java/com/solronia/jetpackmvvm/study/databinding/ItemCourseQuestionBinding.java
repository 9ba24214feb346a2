/*
 * Holds direct references to the views of the item_course_question layout, a CardView root and
 * eight required children, so adapters can fill them without repeated lookups. The inflate
 * overloads build the tree and pass its root to bind. bind resolves each child by id in a fixed
 * order and throws on the first one it cannot find, so a returned binding never holds a null
 * field. fromButton is typed as MaterialButton, which narrows what the layout may place under that
 * id.
 */
package com.solronia.jetpackmvvm.study.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.solronia.yitongjiaoyu.R;

public final class ItemCourseQuestionBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final Button answerButton;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final Button daButton;

  @NonNull
  public final MaterialButton fromButton;

  @NonNull
  public final TextView phoneText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final Button typeButton;

  public ItemCourseQuestionBinding(@NonNull CardView rootView, @NonNull Button answerButton,
      @NonNull ImageView avatarImage, @NonNull TextView contentText, @NonNull Button daButton,
      @NonNull MaterialButton fromButton, @NonNull TextView phoneText, @NonNull TextView timeText,
      @NonNull Button typeButton) {
    this.rootView = rootView;
    this.answerButton = answerButton;
    this.avatarImage = avatarImage;
    this.contentText = contentText;
    this.daButton = daButton;
    this.fromButton = fromButton;
    this.phoneText = phoneText;
    this.timeText = timeText;
    this.typeButton = typeButton;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCourseQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes are not resolved and the caller must
    // attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourseQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root. The parent, if any, only supplies
    // LayoutParams until the explicit addView below.
    View root = inflater.inflate(R.layout.item_course_question, parent, false);
    // A true flag needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCourseQuestionBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup leaves id set to the missing view's id and jumps past the return to the
    // error at the end.
    missingId: {
      id = R.id.answer;
      Button answerButton = ViewBindings.findChildViewById(rootView, id);
      if (answerButton == null) {
        break missingId;
      }

      id = R.id.avatar;
      ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.content;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.da;
      Button daButton = ViewBindings.findChildViewById(rootView, id);
      if (daButton == null) {
        break missingId;
      }

      id = R.id.from;
      // The generic lookup is checked against MaterialButton at this assignment. A plain Button
      // under the from id would throw ClassCastException rather than break to the missing-id
      // error.
      MaterialButton fromButton = ViewBindings.findChildViewById(rootView, id);
      if (fromButton == null) {
        break missingId;
      }

      id = R.id.phone;
      TextView phoneText = ViewBindings.findChildViewById(rootView, id);
      if (phoneText == null) {
        break missingId;
      }

      // This id is read from androidx.media.R instead of the app's R, so the lookup uses whatever
      // int that class defines for time.
      id = androidx.media.R.id.time;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.type;
      Button typeButton = ViewBindings.findChildViewById(rootView, id);
      if (typeButton == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a CardView.
      return new ItemCourseQuestionBinding((CardView) rootView, answerButton, avatarImage,
          contentText, daButton, fromButton, phoneText, timeText, typeButton);
    }
    // Converts the failing id into its full resource name, so the exception message names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
