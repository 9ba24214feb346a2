/*
 * Wraps the adapter_item_video_loading layout, giving typed, non-null access to its root
 * ConstraintLayout, the loading TextView and the ProgressBar. Both inflate overloads end in bind,
 * which finds each child by id and throws if one is absent, so any binding returned holds every
 * view.
 */
package com.solronia.yitongjiaoyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.solronia.yitongjiaoyu.R;

public final class AdapterItemVideoLoadingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView loading;

  @NonNull
  public final ProgressBar progressBar;

  private AdapterItemVideoLoadingBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView loading, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.loading = loading;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemVideoLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemVideoLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here makes inflate return the layout's own root rather than parent, while
    // parent still supplies layout params. When attachToParent is true, parent must be non-null,
    // because addView is then called on it.
    View root = inflater.inflate(R.layout.adapter_item_video_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemVideoLoadingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is set before each lookup, so after a failed lookup breaks out, it names the view that
      // was not found. The first miss ends the search.
      id = R.id.loading;
      TextView loading = rootView.findViewById(id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      return new AdapterItemVideoLoadingBinding((ConstraintLayout) rootView, loading, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
