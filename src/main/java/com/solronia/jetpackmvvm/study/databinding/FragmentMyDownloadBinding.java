/*
 * Holds the fragment_my_download layout's FrameLayout root and the binding of the included
 * viewpager layout found under it. inflate builds the tree and delegates to bind, which throws
 * with the resource name when the include is absent.
 */
package com.solronia.jetpackmvvm.study.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solronia.yitongjiaoyu.R;

public final class FragmentMyDownloadBinding implements ViewBinding {

  @NonNull
  public final FrameLayout root;

  @NonNull
  public final IncludeViewpager2Binding viewpagerBinding;

  public FragmentMyDownloadBinding(@NonNull FrameLayout root,
      @NonNull IncludeViewpager2Binding viewpagerBinding) {
    this.root = root;
    this.viewpagerBinding = viewpagerBinding;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentMyDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters here; the root is added afterwards, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_my_download, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyDownloadBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.include_viewpager;
      View viewpager2;
      // The include is found by the id given on its include element, and its own binding is then
      // built from that view.
      viewpager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewpager2 == null) {
        break missingId;
      }
      IncludeViewpager2Binding binding_viewpagerBinding = IncludeViewpager2Binding.bind(viewpager2);

      return new FragmentMyDownloadBinding((FrameLayout) rootView, binding_viewpagerBinding);
    }
    // Reached only through the break above, so the name reported is always that of
    // include_viewpager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
