/*
 * Typed binding for the fragment_web layout, exposing an included toolbar sub-binding and a
 * LinearLayout named webContent. Every inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.fragment_web.
 * DataBindingUtil's default component is used unless the caller passes one.
 */
package com.solronia.jetpackmvvm.study.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solronia.yitongjiaoyu.R;

public abstract class FragmentWebBinding extends ViewDataBinding {
  public final IncludeToolbarBinding toolbarBinding;

  public final LinearLayout webContent;

  /**
   * Both fields are final and set once. toolbarBinding may arrive as null when the subclass finds
   * no toolbar view.
   */
  public FragmentWebBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IncludeToolbarBinding toolbarBinding, LinearLayout webContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbarBinding = toolbarBinding;
    this.webContent = webContent;
  }

  @NonNull
  public static FragmentWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentWebBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<FragmentWebBinding>inflateInternal(inflater, R.layout.fragment_web, root, attachToRoot, component);
  }

  public static FragmentWebBinding inflate(LayoutInflater inflater, Object component) {
    // This is the same as the four-argument overload called with a null root and attachToRoot set
    // to false.
    return ViewDataBinding.<FragmentWebBinding>inflateInternal(inflater, R.layout.fragment_web, null, false, component);
  }

  public static FragmentWebBinding bind(@NonNull View view) {
    // Only wraps a view that is already inflated; nothing new is created.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentWebBinding bind(View view, Object component) {
    return (FragmentWebBinding)bind(component, view, R.layout.fragment_web);
  }
}
