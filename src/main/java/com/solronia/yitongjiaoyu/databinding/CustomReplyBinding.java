/*
 * Binds the custom_reply layout, which holds a Button, two EditTexts and three ImageViews under a
 * ConstraintLayout root. Both inflate overloads hand the new tree to bind. bind looks up six
 * children in order and stops at the first one missing with an exception naming it, so every field
 * on a returned binding is non-null.
 */
package com.solronia.yitongjiaoyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.solronia.yitongjiaoyu.R;

public final class CustomReplyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final EditText editText;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final ImageView imageView2;

  /**
   * Typed as EditText in this layout, so callers can read and edit its text.
   */
  @NonNull
  public final EditText title;

  private CustomReplyBinding(@NonNull ConstraintLayout rootView, @NonNull Button button,
      @NonNull EditText editText, @NonNull ImageView imageView, @NonNull ImageView imageView1,
      @NonNull ImageView imageView2, @NonNull EditText title) {
    this.rootView = rootView;
    this.button = button;
    this.editText = editText;
    this.imageView = imageView;
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomReplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so bind receives this layout's root. When attachToParent is
    // true, addView runs on parent, which must then be non-null.
    View root = inflater.inflate(R.layout.custom_reply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomReplyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is updated ahead of every search. A missing imageView1, for example, breaks with id set
      // to that id, leaving imageView2 and title unsearched.
      id = R.id.button;
      Button button = rootView.findViewById(id);
      if (button == null) {
        break missingId;
      }

      id = R.id.editText;
      EditText editText = rootView.findViewById(id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.imageView1;
      ImageView imageView1 = rootView.findViewById(id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = rootView.findViewById(id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.title;
      EditText title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // All six children were found to get here. The ConstraintLayout cast throws
      // ClassCastException if the root is of another type.
      return new CustomReplyBinding((ConstraintLayout) rootView, button, editText, imageView,
          imageView1, imageView2, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
