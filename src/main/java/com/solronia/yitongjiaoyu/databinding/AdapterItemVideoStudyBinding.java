/*
 * Wraps the adapter_item_video_study layout, exposing its LinearLayout root, a CardView and four
 * TextViews as final fields. Callers either inflate a fresh copy or bind an existing view. Both
 * paths run the same checked lookups in bind, and any missing child stops construction with an
 * exception that names it, so fields are never null on a built binding.
 */
package com.solronia.yitongjiaoyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.solronia.yitongjiaoyu.R;

public final class AdapterItemVideoStudyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView num;

  @NonNull
  public final TextView percent;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView title;

  private AdapterItemVideoStudyBinding(@NonNull LinearLayout rootView, @NonNull CardView cardView,
      @NonNull TextView num, @NonNull TextView percent, @NonNull TextView time,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.num = num;
    this.percent = percent;
    this.time = time;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemVideoStudyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemVideoStudyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout root that bind
    // expects. Attaching is then done by hand, and only when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_item_video_study, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemVideoStudyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // For example, if card_view and num are found but percent is not, the break leaves id
      // holding the percent id. The exception message then carries that resource's name, and time
      // and title are never looked up.
      id = R.id.card_view;
      CardView cardView = rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.num;
      TextView num = rootView.findViewById(id);
      if (num == null) {
        break missingId;
      }

      id = R.id.percent;
      TextView percent = rootView.findViewById(id);
      if (percent == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout. Any other root type fails here with
      // ClassCastException.
      return new AdapterItemVideoStudyBinding((LinearLayout) rootView, cardView, num, percent,
          time, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
