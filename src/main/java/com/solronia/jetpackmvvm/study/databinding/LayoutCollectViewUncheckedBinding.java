/*
 * Wraps a layout consisting of one ImageView and nothing else. inflate builds it from
 * layout_collect_view_unchecked and passes it to bind. bind checks for null and casts, so a
 * non-ImageView root fails with ClassCastException.
 */
package com.solronia.jetpackmvvm.study.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solronia.yitongjiaoyu.R;

/** A view binding class for the layout file {@code layout_collect_view_unchecked.xml}. */
public final class LayoutCollectViewUncheckedBinding implements ViewBinding {
  @NonNull
  public final ImageView root;

  public LayoutCollectViewUncheckedBinding(@NonNull ImageView root) {
    this.root = root;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return root;
  }

  @NonNull
  public static LayoutCollectViewUncheckedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCollectViewUncheckedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_collect_view_unchecked, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCollectViewUncheckedBinding bind(@NonNull View rootView) {
    // The annotation does not stop a null at run time; this check reports it as rootView instead
    // of failing inside the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutCollectViewUncheckedBinding((ImageView) rootView);
  }
}
