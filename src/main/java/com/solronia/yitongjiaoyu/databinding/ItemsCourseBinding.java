/*
 * Wraps the items_course layout, a ConstraintLayout root holding a CardView, an ImageView and four
 * text views (process, shortTitle, title, total). inflate produces the view tree and hands it to
 * bind, which resolves the six children in declaration order and throws on the first one it cannot
 * find. The finished binding exposes each child as a final public field, and exposes the root
 * through getRoot, so callers fill a course row directly.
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

public final class ItemsCourseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView process;

  @NonNull
  public final TextView shortTitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView total;

  /**
   * Private and fed only by bind, which has already rejected any null lookup, so every field here
   * is set to a real view.
   */
  private ItemsCourseBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cardView,
      @NonNull ImageView imageView, @NonNull TextView process, @NonNull TextView shortTitle,
      @NonNull TextView title, @NonNull TextView total) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.imageView = imageView;
    this.process = process;
    this.shortTitle = shortTitle;
    this.title = title;
    this.total = total;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemsCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemsCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. attachToParent decides whether addView runs, and a true
    // value needs a non-null parent.
    View root = inflater.inflate(R.layout.items_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemsCourseBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Ids use underscores (card_view, short_title) while the fields use camel case. Lookups go
      // by the id, so renaming a field alone does not change which view is found. The order runs
      // card_view, imageView, process, short_title, title, total, and only the first missing id is
      // reported.
      id = R.id.card_view;
      CardView cardView = rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.process;
      TextView process = rootView.findViewById(id);
      if (process == null) {
        break missingId;
      }

      id = R.id.short_title;
      TextView shortTitle = rootView.findViewById(id);
      if (shortTitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.total;
      TextView total = rootView.findViewById(id);
      if (total == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ItemsCourseBinding((ConstraintLayout) rootView, cardView, imageView, process,
          shortTitle, title, total);
    }
    // Converts the stored numeric id into its resource name for the message, so a missing
    // short_title is reported by that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
