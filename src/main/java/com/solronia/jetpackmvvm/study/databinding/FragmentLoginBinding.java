/*
 * Data-binding base for fragment_login: it holds the four views found in the layout and the two
 * bound variables, and leaves the setters that change those variables to a concrete subclass.
 * inflate and bind both use the default binding component from DataBindingUtil unless a component
 * is passed to the deprecated overloads. bind casts the result of ViewDataBinding.bind to this
 * type.
 */
package com.solronia.jetpackmvvm.study.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solronia.jetpackmvvm.study.ui.fragment.login.LoginFragment;
import com.solronia.jetpackmvvm.study.viewmodel.state.LoginRegisterViewModel;
import com.solronia.yitongjiaoyu.R;

/**
 * Base binding for fragment_login: the included toolbar, the login and register texts and the
 * auto-login box; variables clickHandler and viewModel.
 */
public abstract class FragmentLoginBinding extends ViewDataBinding {
    @NonNull
    public final IncludeToolbarBinding includeToolbar;
    @NonNull
    public final TextView loginText;
    @NonNull
    public final TextView registerText;
    @NonNull
    public final CheckBox agreementCheckBox;

    @Bindable
    protected LoginFragment.LoginClickHandler mClickHandler;
    @Bindable
    protected LoginRegisterViewModel mViewModel;

    /**
     * Only subclasses construct this binding; the views arrive already found, so this constructor
     * just stores them.
     */
    protected FragmentLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
        IncludeToolbarBinding includeToolbar, TextView loginText, TextView registerText,
        CheckBox agreementCheckBox) {
        super(_bindingComponent, _root, _localFieldCount);
        this.includeToolbar = includeToolbar;
        this.loginText = loginText;
        this.registerText = registerText;
        this.agreementCheckBox = agreementCheckBox;
    }

    public abstract void setClickHandler(@Nullable LoginFragment.LoginClickHandler clickHandler);

    @Nullable
    public LoginFragment.LoginClickHandler getClickHandler() {
        return mClickHandler;
    }

    public abstract void setViewModel(@Nullable LoginRegisterViewModel viewModel);

    @Nullable
    public LoginRegisterViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the default component so callers need not pass one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot is passed on to the inflation rather than handled here.
        return ViewDataBinding.<FragmentLoginBinding>inflateInternal(inflater, R.layout.fragment_login, root, attachToRoot, component);
    }

    public static FragmentLoginBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentLoginBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes view belongs to fragment_login; passing R.layout.fragment_login picks
        // the binding class for that layout.
        return (FragmentLoginBinding)bind(component, view, R.layout.fragment_login);
    }
}
