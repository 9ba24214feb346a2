/*
 * Data-binding entry point for the include_recyclerview layout, exposing its SwipeRecyclerView and
 * SwipeRefreshLayout as final fields. All the static inflate overloads end in
 * ViewDataBinding.inflateInternal with R.layout.include_recyclerview, and both bind overloads end
 * in ViewDataBinding's bind with the same id. Overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent(). The abstract class leaves the rebinding work to a
 * concrete subclass that the data binding library creates for this layout.
 */
package com.solronia.jetpackmvvm.study.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.solronia.yitongjiaoyu.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public abstract class IncludeRecyclerviewBinding extends ViewDataBinding {
    @NonNull
    public final SwipeRecyclerView recyclerView;

    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Receives views that have already been found. The superclass gets the root and the number of
     * observed fields, which the Impl subclass passes as 0.
     */
    public IncludeRecyclerviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
            SwipeRecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    @NonNull
    public static IncludeRecyclerviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static IncludeRecyclerviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * With attachToRoot true, the inflated tree is added to root. With false, root, if given, only
     * supplies layout params.
     */
    public static IncludeRecyclerviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<IncludeRecyclerviewBinding>inflateInternal(inflater, R.layout.include_recyclerview, root, attachToRoot, component);
    }

    /**
     * Passes null and false, so the layout is inflated with no parent and its root gets no layout
     * params from one.
     */
    public static IncludeRecyclerviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<IncludeRecyclerviewBinding>inflateInternal(inflater, R.layout.include_recyclerview, null, false, component);
    }

    public static IncludeRecyclerviewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The cast relies on the library returning the binding registered for include_recyclerview.
     */
    public static IncludeRecyclerviewBinding bind(@NonNull View view, @Nullable Object component) {
        return (IncludeRecyclerviewBinding)bind(component, view, R.layout.include_recyclerview);
    }
}
