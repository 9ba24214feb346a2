/*
 * Binds the marquee_item layout, a ConstraintLayout root with five text views: day, name,
 * textView, textView2 and year. inflate produces the view and passes it to bind, which checks the
 * five children in that order and builds the binding only if all exist. getRoot returns the
 * ConstraintLayout for the caller to place.
 */
package com.solronia.yitongjiaoyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.solronia.yitongjiaoyu.R;

public final class MarqueeItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView day;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView year;

  /**
   * Called only from bind once all five text views are found, so none of the final fields can be
   * null.
   */
  private MarqueeItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView day,
      @NonNull TextView name, @NonNull TextView textView, @NonNull TextView textView2,
      @NonNull TextView year) {
    this.rootView = rootView;
    this.day = day;
    this.name = name;
    this.textView = textView;
    this.textView2 = textView2;
    this.year = year;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarqueeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarqueeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the returned view as the layout's own root. addView then
    // attaches it only on request, and a non-null parent is required for that.
    View root = inflater.inflate(R.layout.marquee_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarqueeItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups follow declaration order: day, name, textView, textView2, year. If name and year
      // were both missing, the block would be left with id set to R.id.name.
      id = R.id.day;
      TextView day = rootView.findViewById(id);
      if (day == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = rootView.findViewById(id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.year;
      TextView year = rootView.findViewById(id);
      if (year == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; another root type fails with ClassCastException
      // here.
      return new MarqueeItemBinding((ConstraintLayout) rootView, day, name, textView, textView2,
          year);
    }
    // The message carries the resource name of the id held at the break, which is the first of the
    // five views not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
