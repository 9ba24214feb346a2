/*
 * Binds a loading LinearLayout with a ProgressBar child. inflate builds layout_loading and calls
 * bind. bind casts the root, stores it as both root and layout, and requires the progress bar.
 */
package com.solronia.jetpackmvvm.study.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solronia.yitongjiaoyu.R;

/** A view binding class for the layout file {@code layout_loading.xml}. */
public final class LayoutLoadingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  /**
   * A view referenced by {@link #root}. Prefer using the root view instead: it is guaranteed to
   * have an ID.
   */
  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final ProgressBar progressBar;

  public LayoutLoadingBinding(@NonNull LinearLayout root, @NonNull LinearLayout layout,
      @NonNull ProgressBar progressBar) {
    this.root = root;
    this.layout = layout;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static LayoutLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached, with parent only supplying layout params; parent must be
    // non-null when attachToParent is true because it is dereferenced then.
    View root = inflater.inflate(R.layout.layout_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLoadingBinding bind(@NonNull View rootView) {
    // The cast runs ahead of the lookup, so a root of another type fails with ClassCastException,
    // not with the missing-ID message.
    LinearLayout layout = (LinearLayout) rootView;

    int id;
    missingId: {
      id = R.id.loading_progress;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The first and second arguments are the same cast view, so root and layout always refer to
      // one object.
      return new LayoutLoadingBinding((LinearLayout) rootView, layout, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
