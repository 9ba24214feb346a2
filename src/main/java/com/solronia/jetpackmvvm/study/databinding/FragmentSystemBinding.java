/*
 * Declares the typed binding for the fragment_system layout. It exposes two included sub-bindings,
 * one for a toolbar and one for a view pager, as final fields that are fixed at construction.
 * Every static inflate or bind overload ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.fragment_system. When the caller gives no component,
 * DataBindingUtil's default component is used.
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

public abstract class FragmentSystemBinding extends ViewDataBinding {
  public final IncludeToolbarBinding toolbarBinding;

  public final IncludeViewpagerBinding viewpagerBinding;

  /**
   * The superclass records the component, the root view and the number of observed local fields
   * before the two sub-bindings are stored. No null check is made here, so toolbarBinding may be
   * null.
   */
  public FragmentSystemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IncludeToolbarBinding toolbarBinding, IncludeViewpagerBinding viewpagerBinding) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbarBinding = toolbarBinding;
    this.viewpagerBinding = viewpagerBinding;
  }

  @NonNull
  public static FragmentSystemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSystemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentSystemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<FragmentSystemBinding>inflateInternal(inflater, R.layout.fragment_system, root, attachToRoot, component);
  }

  public static FragmentSystemBinding inflate(LayoutInflater inflater,
      Object component) {
    // Inflates with no parent and never attaches, so the caller must add the returned root view
    // itself.
    return ViewDataBinding.<FragmentSystemBinding>inflateInternal(inflater, R.layout.fragment_system, null, false, component);
  }

  public static FragmentSystemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentSystemBinding bind(View view, Object component) {
    // The result of the library bind for this layout id is cast to this type.
    return (FragmentSystemBinding)bind(component, view, R.layout.fragment_system);
  }
}
