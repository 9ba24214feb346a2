/*
 * Abstract data-binding holder for the fragment_me layout. It keeps typed references to seven
 * views and two bindable variables, a click handler and a view model, and leaves the work of
 * writing those variables into the views to a concrete subclass. The static inflate overloads
 * build the view tree from the layout and return its binding. The bind overloads attach a binding
 * to a view tree that already exists. Each overload falls back to the default binding component
 * when none is passed.
 */
package com.solronia.jetpackmvvm.study.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solronia.jetpackmvvm.study.ui.fragment.me.MeFragment;
import com.solronia.jetpackmvvm.study.viewmodel.state.MeViewModel;
import com.solronia.yitongjiaoyu.R;

public abstract class FragmentMeBinding extends ViewDataBinding {

  /**
   * The implementation reads this each time a click arrives instead of copying it into the views,
   * so a handler replaced through setListener takes effect on the next click.
   */
  @Bindable
  public MeFragment.ClickHandler mListener;

  @Bindable
  public MeViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the implementation may register. The view
   * arguments are stored unchanged in the final fields below.
   */
  public FragmentMeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView nameText, ImageView avatarImage, Button logoutButton, TextView phoneText,
      TextView balanceText, ConstraintLayout profileLayout, TextView levelText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nameText = nameText;
    this.avatarImage = avatarImage;
    this.logoutButton = logoutButton;
    this.phoneText = phoneText;
    this.balanceText = balanceText;
    this.profileLayout = profileLayout;
    this.levelText = levelText;
  }

  /**
   * Null is accepted; with no handler set, clicks do nothing.
   */
  public abstract void setListener(@Nullable MeFragment.ClickHandler listener);

  public abstract void setViewModel(@Nullable MeViewModel viewModel);

  @NonNull
  public final TextView nameText;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final Button logoutButton;

  @NonNull
  public final TextView phoneText;

  @NonNull
  public final TextView balanceText;

  @NonNull
  public final ConstraintLayout profileLayout;

  @NonNull
  public final TextView levelText;

  @NonNull
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both inflate overloads that take a component end here. attachToRoot decides whether the new
    // tree is added to root.
    return ViewDataBinding.<FragmentMeBinding>inflateInternal(inflater, R.layout.fragment_me, root, attachToRoot, component);
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMeBinding>inflateInternal(inflater, R.layout.fragment_me, null, false, component);
  }

  /**
   * Uses the default component; view must be the root of a tree inflated from fragment_me.
   */
  public static FragmentMeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  public static FragmentMeBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so a view from another layout does not produce a usable
    // binding.
    return (FragmentMeBinding)bind(component, view, R.layout.fragment_me);
  }
}
