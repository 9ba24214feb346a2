/*
 * Typed binding for the fragment_viewpager layout, exposing only the included view pager
 * sub-binding. All inflate and bind overloads go to ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.fragment_viewpager. DataBindingUtil's default component is
 * used when none is passed.
 */
package com.solronia.jetpackmvvm.study.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solronia.yitongjiaoyu.R;

public abstract class FragmentViewpagerBinding extends ViewDataBinding {
  public final IncludeViewpagerBinding viewpagerBinding;

  public FragmentViewpagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IncludeViewpagerBinding viewpagerBinding) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewpagerBinding = viewpagerBinding;
  }

  @NonNull
  public static FragmentViewpagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Chains to the two-argument overload below, which inflates detached with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentViewpagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the inflated tree is added to root. When it is false, root only
    // supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentViewpagerBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<FragmentViewpagerBinding>inflateInternal(inflater, R.layout.fragment_viewpager, root, attachToRoot, component);
  }

  public static FragmentViewpagerBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<FragmentViewpagerBinding>inflateInternal(inflater, R.layout.fragment_viewpager, null, false, component);
  }

  public static FragmentViewpagerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentViewpagerBinding bind(View view, Object component) {
    // Wraps a view that is already inflated rather than creating one, and casts the result to this
    // type.
    return (FragmentViewpagerBinding)bind(component, view, R.layout.fragment_viewpager);
  }
}
