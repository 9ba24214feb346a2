/*
 * Data-binding entry point for the include_viewpager layout, holding its Toolbar, MagicIndicator,
 * ViewPager2 and root FrameLayout. Every inflate overload ends in ViewDataBinding.inflateInternal
 * with R.layout.include_viewpager, and both bind overloads end in ViewDataBinding's bind with the
 * same id. Overloads without a component argument supply DataBindingUtil.getDefaultComponent(). A
 * concrete subclass provides the rebinding behaviour and the order in which the views are found.
 */
package com.solronia.jetpackmvvm.study.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.solronia.yitongjiaoyu.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class IncludeViewpagerBinding extends ViewDataBinding {
    @NonNull
    public final Toolbar includeViewpagerToolbar;

    @NonNull
    public final MagicIndicator magicIndicator;

    @NonNull
    public final ViewPager2 vp;

    @NonNull
    public final FrameLayout framelayout;

    /**
     * Stores the views the subclass has already found. _localFieldCount is the number of observed
     * fields given to the superclass, and the Impl subclass passes 0.
     */
    public IncludeViewpagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Toolbar includeViewpagerToolbar, MagicIndicator magicIndicator, ViewPager2 vp,
            FrameLayout framelayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.includeViewpagerToolbar = includeViewpagerToolbar;
        this.magicIndicator = magicIndicator;
        this.vp = vp;
        this.framelayout = framelayout;
    }

    @NonNull
    public static IncludeViewpagerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static IncludeViewpagerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * When attachToRoot is true the new tree is added to root. When it is false, root, if present,
     * only supplies layout params.
     */
    public static IncludeViewpagerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<IncludeViewpagerBinding>inflateInternal(inflater, R.layout.include_viewpager, root, attachToRoot, component);
    }

    /**
     * Passes null and false, so the layout is inflated without any parent.
     */
    public static IncludeViewpagerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<IncludeViewpagerBinding>inflateInternal(inflater, R.layout.include_viewpager, null, false, component);
    }

    public static IncludeViewpagerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The cast relies on the library returning the binding registered for include_viewpager.
     */
    public static IncludeViewpagerBinding bind(@NonNull View view, @Nullable Object component) {
        return (IncludeViewpagerBinding)bind(component, view, R.layout.include_viewpager);
    }
}
