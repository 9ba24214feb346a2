/*
 * Declares the share-article screen's view references, the AriticleViewModel variable and static
 * factories for the fragment_share_ariticle layout. Inflate overloads lead to
 * ViewDataBinding.inflateInternal and bind overloads to ViewDataBinding.bind, with
 * DataBindingUtil's default component used when none is given. Subclasses must implement
 * setViewModel, which is where a model change is flagged and a rebind scheduled.
 */
package com.solronia.jetpackmvvm.study.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solronia.jetpackmvvm.study.viewmodel.state.AriticleViewModel;
import com.solronia.yitongjiaoyu.R;

public abstract class FragmentShareAriticleBinding extends ViewDataBinding {

  @NonNull
  public final IncludeToolbarBinding includeToolbar;

  @NonNull
  public final TextView shareSubmit;

  @NonNull
  public final EditText shareTitle;

  @NonNull
  public final EditText shareContent;

  @NonNull
  public final TextView shareTip;

  /**
   * Read by the subclass's watchers and executeBindings. Assigning it directly skips
   * setViewModel's dirty flag and rebind request.
   */
  public AriticleViewModel mViewModel;

  /**
   * Only stores the views; _localFieldCount goes to ViewDataBinding, and
   * FragmentShareAriticleBindingImpl passes 3.
   */
  public FragmentShareAriticleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IncludeToolbarBinding includeToolbar, TextView shareSubmit, EditText shareTitle,
      EditText shareContent, TextView shareTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeToolbar = includeToolbar;
    this.shareSubmit = shareSubmit;
    this.shareTitle = shareTitle;
    this.shareContent = shareContent;
    this.shareTip = shareTip;
  }

  @NonNull
  public static FragmentShareAriticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentShareAriticleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentShareAriticleBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<FragmentShareAriticleBinding>inflateInternal(inflater, R.layout.fragment_share_ariticle, root, attachToRoot, component);
  }

  public static FragmentShareAriticleBinding inflate(LayoutInflater inflater,
      Object component) {
    // Inflates detached, with a null parent and attachToRoot false, so the caller adds the root
    // view.
    return ViewDataBinding.<FragmentShareAriticleBinding>inflateInternal(inflater, R.layout.fragment_share_ariticle, null, false, component);
  }

  public static FragmentShareAriticleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentShareAriticleBinding bind(View view, Object component) {
    return (FragmentShareAriticleBinding)ViewDataBinding.bind(component, view, R.layout.fragment_share_ariticle);
  }

  /**
   * Implementations store the model, mark it dirty and request a rebind.
   */
  public abstract void setViewModel(AriticleViewModel viewModel);
}
