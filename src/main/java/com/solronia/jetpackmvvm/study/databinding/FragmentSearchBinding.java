/*
 * Declares the search screen's view references and the static factories that inflate or bind the
 * fragment_search layout. Every inflate overload leads to ViewDataBinding.inflateInternal with
 * that layout id, and every bind overload to ViewDataBinding.bind. The shorter forms fill in
 * DataBindingUtil's default component. The constructor only stores the views it is handed and
 * leaves dirty tracking and binding to the concrete subclass.
 */
package com.solronia.jetpackmvvm.study.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solronia.yitongjiaoyu.R;

public abstract class FragmentSearchBinding extends ViewDataBinding {

  @NonNull
  public final IncludeToolbarBinding includeToolbar;

  @NonNull
  public final TextView searchClear;

  @NonNull
  public final RecyclerView searchHistoryRv;

  @NonNull
  public final RecyclerView searchHotRv;

  @NonNull
  public final TextView searchText1;

  @NonNull
  public final TextView searchText2;

  /**
   * _localFieldCount goes straight to ViewDataBinding. FragmentSearchBindingImpl passes 0 because
   * it watches no observables.
   */
  public FragmentSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IncludeToolbarBinding includeToolbar, TextView searchClear, RecyclerView searchHistoryRv,
      RecyclerView searchHotRv, TextView searchText1, TextView searchText2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeToolbar = includeToolbar;
    this.searchClear = searchClear;
    this.searchHistoryRv = searchHistoryRv;
    this.searchHotRv = searchHotRv;
    this.searchText1 = searchText1;
    this.searchText2 = searchText2;
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentSearchBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<FragmentSearchBinding>inflateInternal(inflater, R.layout.fragment_search, root, attachToRoot, component);
  }

  /**
   * Inflates detached, with a null parent and attachToRoot false, so the caller must add the
   * returned root view itself.
   */
  public static FragmentSearchBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<FragmentSearchBinding>inflateInternal(inflater, R.layout.fragment_search, null, false, component);
  }

  public static FragmentSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast holds only when view is the root of a fragment_search layout, because the binding's
   * type follows from that layout id.
   */
  public static FragmentSearchBinding bind(View view, Object component) {
    return (FragmentSearchBinding)ViewDataBinding.bind(component, view, R.layout.fragment_search);
  }
}
