/*
 * Binds an item with one ImageView and three TextViews under a ConstraintLayout root. Both inflate
 * overloads inflate R.layout.item_my_course_classic, so bind must receive a tree from that layout,
 * or any tree with the same four IDs. bind checks imageView, textView3, textView4 and textView5 in
 * that order and returns an instance only when all four exist.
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

import com.solronia.yitongjiaoyu.R;

public final class ItemMyCourseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView5;

  private ItemMyCourseBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView,
      @NonNull TextView textView3,
      @NonNull TextView textView4,
      @NonNull TextView textView5) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyCourseBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument form with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The resource inflated is item_my_course_classic; whatever layout it is, it must carry every
    // ID that bind checks.
    View root = inflater.inflate(R.layout.item_my_course_classic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * bind accepts any view, not only one from inflate, as long as it is a ConstraintLayout
   * containing all four IDs. For example, a tree lacking textView4 throws with textView4 in the
   * message after imageView and textView3 were found.
   */
  @NonNull
  public static ItemMyCourseBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imageView;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = rootView.findViewById(id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = rootView.findViewById(id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = rootView.findViewById(id);
      if (textView5 == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast with ClassCastException.
      return new ItemMyCourseBinding((ConstraintLayout) rootView, imageView, textView3, textView4, textView5);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
