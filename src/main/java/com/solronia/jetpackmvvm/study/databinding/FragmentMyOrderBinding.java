/*
 * Wraps the fragment_my_order layout as a FrameLayout root plus a nested binding for the included
 * viewpager layout, so callers reach the pager's views through viewpagerBinding. inflate creates
 * the tree and hands it to bind.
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

public final class FragmentMyOrderBinding implements ViewBinding {

  @NonNull
  public final FrameLayout root;

  @NonNull
  public final IncludeViewpager2Binding viewpagerBinding;

  public FragmentMyOrderBinding(@NonNull FrameLayout root,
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
  public static FragmentMyOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is added by hand after inflation, so attachToParent true requires parent to be
    // non-null.
    View root = inflater.inflate(R.layout.fragment_my_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyOrderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.include_viewpager;
      View viewpager2;
      viewpager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewpager2 == null) {
        break missingId;
      }
      // The nested binding is created from the include's root view, which must match the included
      // layout.
      IncludeViewpager2Binding binding_viewpagerBinding = IncludeViewpager2Binding.bind(viewpager2);

      // rootView is cast to FrameLayout without a check, so it must be the root of a
      // fragment_my_order tree.
      return new FragmentMyOrderBinding((FrameLayout) rootView, binding_viewpagerBinding);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
