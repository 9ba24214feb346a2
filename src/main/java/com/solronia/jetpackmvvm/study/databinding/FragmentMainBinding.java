/*
 * Holds the ViewPager2 and BottomNavigationView of the fragment_main layout and offers static ways
 * to create a binding. The inflate overloads build the views from R.layout.fragment_main, and the
 * bind overloads wrap an existing view tree. Overloads without a component argument use
 * DataBindingUtil's default component. The layout declares no variables, so the binding only gives
 * typed access to the two views.
 */
package com.solronia.jetpackmvvm.study.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.solronia.yitongjiaoyu.R;

public abstract class FragmentMainBinding extends ViewDataBinding {
    @NonNull
    public final ViewPager2 mainViewpager;
    @NonNull
    public final BottomNavigationView navigation;
    /**
     * Both view references are set once here and are final.
     */
    public FragmentMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ViewPager2 mainViewpager, BottomNavigationView navigation) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mainViewpager = mainViewpager;
        this.navigation = navigation;
    }
    @NonNull
    public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * root supplies layout parameters and, when attachToRoot is true, becomes the parent of the
     * new views.
     */
    public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentMainBinding>inflateInternal(inflater, R.layout.fragment_main, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent and without attaching, so the caller places the returned root.
     */
    public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<FragmentMainBinding>inflateInternal(inflater, R.layout.fragment_main, null, false, component);
    }
    public static FragmentMainBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Wraps an existing view tree, which has to come from R.layout.fragment_main.
     */
    public static FragmentMainBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentMainBinding)bind(component, view, R.layout.fragment_main);
    }
}
