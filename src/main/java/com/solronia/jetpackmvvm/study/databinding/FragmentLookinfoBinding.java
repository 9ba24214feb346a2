/*
 * Holds the views of the fragment_lookinfo layout and its LookInfoViewModel variable, and offers
 * static ways to get a binding. The inflate overloads create the views from
 * R.layout.fragment_lookinfo, and the bind overloads wrap views that already exist. Overloads
 * without a component argument use DataBindingUtil's default component.
 */
package com.solronia.jetpackmvvm.study.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solronia.jetpackmvvm.study.viewmodel.state.LookInfoViewModel;
import com.solronia.yitongjiaoyu.R;

public abstract class FragmentLookinfoBinding extends ViewDataBinding {
    @NonNull
    public final IncludeListBinding includeList;
    @NonNull
    public final IncludeToolbarBinding includeToolbar;
    @NonNull
    public final TextView firstTextView;
    @NonNull
    public final ConstraintLayout shareLayout;
    @NonNull
    public final LinearLayout shareLinear;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final TextView secondTextView;
    /**
     * Set through setViewModel in the subclass and read by each binding pass.
     */
    public LookInfoViewModel mViewModel;
    /**
     * The local field count tells ViewDataBinding how many observable slots to keep; the view
     * references are set once here and are final.
     */
    public FragmentLookinfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
        IncludeListBinding includeList, IncludeToolbarBinding includeToolbar,
        TextView firstTextView, ConstraintLayout shareLayout, LinearLayout shareLinear,
        ImageView imageView, TextView secondTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.includeList = includeList;
        this.includeToolbar = includeToolbar;
        this.firstTextView = firstTextView;
        this.shareLayout = shareLayout;
        this.shareLinear = shareLinear;
        this.imageView = imageView;
        this.secondTextView = secondTextView;
    }
    @NonNull
    public static FragmentLookinfoBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentLookinfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * root supplies layout parameters and, when attachToRoot is true, becomes the parent of the
     * new views.
     */
    public static FragmentLookinfoBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentLookinfoBinding>inflateInternal(inflater, R.layout.fragment_lookinfo, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent and without attaching, so the caller places the returned root.
     */
    public static FragmentLookinfoBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<FragmentLookinfoBinding>inflateInternal(inflater, R.layout.fragment_lookinfo, null, false, component);
    }
    public static FragmentLookinfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Wraps an existing view tree, which has to come from R.layout.fragment_lookinfo.
     */
    public static FragmentLookinfoBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentLookinfoBinding)bind(component, view, R.layout.fragment_lookinfo);
    }
}
