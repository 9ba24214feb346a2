/*
 * Wraps a layout whose root is a single ImageView, with no children to resolve. inflate builds it
 * from layout_collect_view_checked, and bind only casts the root, so a root of any other type
 * throws ClassCastException.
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

/** A view binding class for the layout file {@code layout_collect_view_checked.xml}. */
public final class LayoutCollectViewCheckedBinding implements ViewBinding {
  @NonNull
  public final ImageView root;

  public LayoutCollectViewCheckedBinding(@NonNull ImageView root) {
    this.root = root;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return root;
  }

  @NonNull
  public static LayoutCollectViewCheckedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCollectViewCheckedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_collect_view_checked, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCollectViewCheckedBinding bind(@NonNull View rootView) {
    // NonNull is not enforced at run time, so this explicit check gives a null argument a named
    // exception before the cast is attempted.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutCollectViewCheckedBinding((ImageView) rootView);
  }
}
