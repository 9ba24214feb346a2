/*
 * Binds an empty-state LinearLayout with one ImageView. inflate builds layout_empty and calls
 * bind. bind casts the root, exposes it twice as root and layout, and requires the image child.
 */
package com.solronia.jetpackmvvm.study.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solronia.yitongjiaoyu.R;

/** A view binding class for the layout file {@code layout_empty.xml}. */
public final class LayoutEmptyBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  /**
   * A view referenced by {@link #root}. Prefer using the root view instead: it is guaranteed to
   * have an ID.
   */
  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final ImageView emptyImage;

  public LayoutEmptyBinding(@NonNull LinearLayout root, @NonNull LinearLayout layout,
      @NonNull ImageView emptyImage) {
    this.root = root;
    this.layout = layout;
    this.emptyImage = emptyImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static LayoutEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent must be non-null when attachToParent is true; adding the view after inflation leaves
    // attachment to the flag alone.
    View root = inflater.inflate(R.layout.layout_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEmptyBinding bind(@NonNull View rootView) {
    // The cast runs before the labeled block, so a root that is not a LinearLayout throws
    // ClassCastException before the image lookup is attempted.
    LinearLayout layout = (LinearLayout) rootView;

    int id;
    missingId: {
      id = R.id.loading_emptyimg;
      ImageView emptyImage = ViewBindings.findChildViewById(rootView, id);
      if (emptyImage == null) {
        break missingId;
      }

      return new LayoutEmptyBinding((LinearLayout) rootView, layout, emptyImage);
    }
    // Only the image lookup can break out, so the message always names loading_emptyimg, rendered
    // by getResourceName as a full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
