/*
 * Binds an error-state LinearLayout with a text view and an image. inflate builds layout_error and
 * calls bind. bind looks up the text, casts the root as container, then looks up the image;
 * container and root are the same object.
 */
package com.solronia.jetpackmvvm.study.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solronia.yitongjiaoyu.R;

/** A view binding class for the layout file {@code layout_error.xml}. */
public final class LayoutErrorBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView errorText;

  /**
   * A view referenced by {@link #root}. Prefer using the root view instead: it is guaranteed to
   * have an ID.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView errorImage;

  public LayoutErrorBinding(@NonNull LinearLayout root, @NonNull TextView errorText,
      @NonNull LinearLayout container, @NonNull ImageView errorImage) {
    this.root = root;
    this.errorText = errorText;
    this.container = container;
    this.errorImage = errorImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static LayoutErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent must be non-null when attachToParent is true; with attach set to false it only
    // supplies layout params.
    View root = inflater.inflate(R.layout.layout_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutErrorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.error_text;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      // The cast sits between the two lookups: a missing error text is reported before a wrong
      // root type, and a wrong root type throws ClassCastException before the image is checked.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.loading_errorimg;
      ImageView errorImage = ViewBindings.findChildViewById(rootView, id);
      if (errorImage == null) {
        break missingId;
      }

      return new LayoutErrorBinding((LinearLayout) rootView, errorText, container, errorImage);
    }
    // id names whichever lookup failed: error_text if the text is absent, otherwise
    // loading_errorimg.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
