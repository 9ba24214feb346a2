/*
 * Binds the fragment_web_view layout without data binding: a FrameLayout root with an included
 * toolbar and a LinearLayout for web content. Both inflate overloads inflate detached, add the
 * root to the parent only on request, and hand the result to bind. bind checks the toolbar and
 * then webcontent, and returns a binding only when both are found.
 */
package com.solronia.jetpackmvvm.study.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solronia.yitongjiaoyu.R;

public final class FragmentWebViewBinding implements ViewBinding {
  public final FrameLayout rootView;

  public final IncludeToolbarBinding toolbarBinding;

  public final LinearLayout webContent;

  public FragmentWebViewBinding(FrameLayout rootView,
      IncludeToolbarBinding toolbarBinding, LinearLayout webContent) {
    this.rootView = rootView;
    this.toolbarBinding = toolbarBinding;
    this.webContent = webContent;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true and parent is null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWebViewBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view reports its own id below.
    int id;
    missingId: {
      id = R.id.include_toolbar;
      View includeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbar == null) {
        break missingId;
      }
      // The toolbar view is wrapped in its own binding right away, before webcontent is looked up.
      IncludeToolbarBinding binding_includeToolbar = IncludeToolbarBinding.bind(includeToolbar);

      id = R.id.webcontent;
      LinearLayout webContent = ViewBindings.findChildViewById(rootView, id);
      if (webContent == null) {
        break missingId;
      }

      // Casting rootView requires the layout root to be a FrameLayout.
      return new FragmentWebViewBinding((FrameLayout) rootView, binding_includeToolbar, webContent);
    }
    // If only webcontent is missing, id still holds R.id.webcontent, so the message names that
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
