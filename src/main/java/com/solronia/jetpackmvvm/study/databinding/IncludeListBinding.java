/*
 * Typed binding for the include_list layout, exposing a FloatingActionButton and an included
 * recycler view sub-binding. All inflate and bind overloads reach ViewDataBinding.inflateInternal
 * or ViewDataBinding.bind with R.layout.include_list. DataBindingUtil's default component is
 * supplied when none is passed.
 */
package com.solronia.jetpackmvvm.study.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.solronia.yitongjiaoyu.R;

public abstract class IncludeListBinding extends ViewDataBinding {
  public final FloatingActionButton floatingButton;

  public final IncludeRecyclerviewBinding recyclerviewBinding;

  /**
   * The superclass receives the component, the root view and the count of observed local fields
   * before both view references are stored.
   */
  public IncludeListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FloatingActionButton floatingButton, IncludeRecyclerviewBinding recyclerviewBinding) {
    super(_bindingComponent, _root, _localFieldCount);
    this.floatingButton = floatingButton;
    this.recyclerviewBinding = recyclerviewBinding;
  }

  @NonNull
  public static IncludeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static IncludeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the new tree is added under root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static IncludeListBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<IncludeListBinding>inflateInternal(inflater, R.layout.include_list, root, attachToRoot, component);
  }

  public static IncludeListBinding inflate(LayoutInflater inflater,
      Object component) {
    // Inflates with no parent and without attaching, which leaves placement to the caller.
    return ViewDataBinding.<IncludeListBinding>inflateInternal(inflater, R.layout.include_list, null, false, component);
  }

  public static IncludeListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static IncludeListBinding bind(View view, Object component) {
    // Wraps a view that is already inflated, and casts the library's result to this type.
    return (IncludeListBinding)bind(component, view, R.layout.include_list);
  }
}
