/*
 * Wraps the item_course_adapter layout, whose root is a CardView, with typed fields for its image
 * and two text views. bind looks these up by id in order and creates the binding only when all
 * three exist, throwing with the first missing id otherwise.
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
import androidx.viewbinding.ViewBinding;

import com.solronia.yitongjiaoyu.R;

public final class ItemCourseAdapterBinding implements ViewBinding {
  /**
   * A CardView here because bind casts the root to CardView.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView teacher;

  @NonNull
  public final TextView title;

  private ItemCourseAdapterBinding(@NonNull CardView rootView, @NonNull ImageView img,
      @NonNull TextView teacher, @NonNull TextView title) {
    this.rootView = rootView;
    this.img = img;
    this.teacher = teacher;
    this.title = title;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCourseAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root is neither attached nor given a container's layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourseAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false; a true attachToParent makes addView do the attaching and
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.item_course_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCourseAdapterBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    missingId: {
      // With img missing, teacher and title are never looked up and only img is reported.
      id = R.id.img;
      ImageView img = rootView.findViewById(id);
      if (img == null) {
        break missingId;
      }

      id = R.id.teacher;
      TextView teacher = rootView.findViewById(id);
      if (teacher == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Built only after all three lookups succeed; a non-CardView root throws ClassCastException
      // at this cast.
      return new ItemCourseAdapterBinding((CardView) rootView, img, teacher, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
