/*
 * Holds the views of the register layout and the two variables it binds, a LoginRegisterViewModel
 * and a click proxy. The setters for those variables are abstract and left to a subclass. Each
 * inflate and bind overload without a component passes DataBindingUtil's default component. All of
 * them end in inflateInternal or bind with R.layout.fragment_register, and the result is cast to
 * this type.
 */
package com.solronia.jetpackmvvm.study.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solronia.jetpackmvvm.study.ui.fragment.login.RegisterFrgment;
import com.solronia.jetpackmvvm.study.viewmodel.state.LoginRegisterViewModel;
import com.solronia.yitongjiaoyu.R;

public abstract class FragmentRegisterBinding extends ViewDataBinding {
  @NonNull
  public final IncludeToolbarBinding includeToolbar;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final CheckBox checkBoxAgree;

  @NonNull
  public final EditText phoneEdit;

  @NonNull
  public final EditText passwordEdit;

  @NonNull
  public final TextView submitText;

  @NonNull
  public final EditText confirmEdit;

  /**
   * This is assigned only through a subclass's setViewModel.
   */
  public LoginRegisterViewModel mViewModel;

  public RegisterFrgment.ClickProxy mClickProxy;

  public FragmentRegisterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IncludeToolbarBinding includeToolbar, ImageView imageView, CheckBox checkBox,
      CheckBox checkBoxAgree, EditText phoneEdit, EditText passwordEdit, TextView submitText,
      EditText confirmEdit) {
    // _localFieldCount is the number of observable sources a subclass may register, and it is
    // passed on unchanged.
    super(_bindingComponent, _root, _localFieldCount);
    this.includeToolbar = includeToolbar;
    this.imageView = imageView;
    this.checkBox = checkBox;
    this.checkBoxAgree = checkBoxAgree;
    this.phoneEdit = phoneEdit;
    this.passwordEdit = passwordEdit;
    this.submitText = submitText;
    this.confirmEdit = confirmEdit;
  }

  public abstract void setViewModel(@Nullable LoginRegisterViewModel viewModel);

  public abstract void setClickProxy(@Nullable RegisterFrgment.ClickProxy clickProxy);

  @NonNull
  public static FragmentRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentRegisterBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot,
      Object component) {
    // If the binding built for R.layout.fragment_register is not a FragmentRegisterBinding, this
    // cast throws ClassCastException.
    return (FragmentRegisterBinding)inflateInternal(inflater, R.layout.fragment_register, root, attachToRoot, component);
  }

  public static FragmentRegisterBinding inflate(LayoutInflater inflater,
      Object component) {
    // The layout is inflated with no parent and not attached. The caller must add the root view
    // itself.
    return (FragmentRegisterBinding)inflateInternal(inflater, R.layout.fragment_register, null, false, component);
  }

  public static FragmentRegisterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentRegisterBinding bind(View view,
      Object component) {
    // The arguments are passed as component, view and layout id; the view must be the root of a
    // fragment_register layout.
    return (FragmentRegisterBinding)bind(component, view, R.layout.fragment_register);
  }
}
