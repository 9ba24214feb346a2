/*
 * Binds a load-more footer with a ProgressBar and a message TextView. It has no inflate method, so
 * callers must pass an already inflated view to bind. bind keeps the root as a plain View, so any
 * root type is accepted.
 */
package com.solronia.jetpackmvvm.study.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solronia.yitongjiaoyu.R;

/** A view binding class for the layout file {@code layout_fotter_loadmore.xml}. */
public final class LayoutFotterLoadmoreBinding implements ViewBinding {
  @NonNull
  public final View root;

  @NonNull
  public final ProgressBar loadingView;

  @NonNull
  public final TextView message;

  public LayoutFotterLoadmoreBinding(@NonNull View root, @NonNull ProgressBar loadingView,
      @NonNull TextView message) {
    this.root = root;
    this.loadingView = loadingView;
    this.message = message;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static LayoutFotterLoadmoreBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The progress bar is checked first, so when both children are missing the exception names
      // loading_view, not tv_message.
      id = R.id.loading_view;
      ProgressBar loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      return new LayoutFotterLoadmoreBinding(rootView, loadingView, message);
    }
    // getResourceName resolves the ID whose lookup failed, for use in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
