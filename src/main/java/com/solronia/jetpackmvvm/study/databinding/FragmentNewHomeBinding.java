/*
 * Abstract data-binding holder for the fragment_new_home layout, with one bindable variable: a
 * home view model whose effect on the views is left to a concrete subclass. It keeps final
 * references to twenty views of the screen. Among them are a banner pager, a swipe-to-refresh
 * container, a list, and several text, icon and button views, along with the binding of an
 * included toolbar layout. The inflate overloads create the tree from the layout, and the bind
 * overloads wrap an existing one. Each overload uses the default binding component unless one is
 * passed.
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
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.solronia.jetpackmvvm.study.ui.fragment.home.NewHomeViewModel;
import com.solronia.yitongjiaoyu.R;
import com.zhpan.bannerview.BannerViewPager;

public abstract class FragmentNewHomeBinding extends ViewDataBinding {

  @Bindable
  public NewHomeViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable slots the implementation registers.
   * toolbarBinding is the already-built binding of the included toolbar, not a view.
   */
  public FragmentNewHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BannerViewPager bannerView, CardView cardView, TextView titleText, TextView subtitleText,
      TextView noticeText, TextView searchText, ImageView menuIcon, ImageView bannerIcon,
      ImageView scanIcon, ImageView messageIcon, ImageView closeIcon,
      IncludeToolbarBinding toolbarBinding, TextView moreText, TextView hotText,
      TextView categoryText, RecyclerView recyclerView, SwipeRefreshLayout swipeRefresh,
      TextView sectionText, TextView footerText, TextView tipText, Button actionButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerView = bannerView;
    this.cardView = cardView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.noticeText = noticeText;
    this.searchText = searchText;
    this.menuIcon = menuIcon;
    this.bannerIcon = bannerIcon;
    this.scanIcon = scanIcon;
    this.messageIcon = messageIcon;
    this.closeIcon = closeIcon;
    this.toolbarBinding = toolbarBinding;
    this.moreText = moreText;
    this.hotText = hotText;
    this.categoryText = categoryText;
    this.recyclerView = recyclerView;
    this.swipeRefresh = swipeRefresh;
    this.sectionText = sectionText;
    this.footerText = footerText;
    this.tipText = tipText;
    this.actionButton = actionButton;
  }

  /**
   * Accepts null. What the model drives in the views is defined by the implementing class.
   */
  public abstract void setViewModel(@Nullable NewHomeViewModel viewModel);

  @NonNull
  public final BannerViewPager bannerView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView noticeText;

  @NonNull
  public final TextView searchText;

  @NonNull
  public final ImageView menuIcon;

  @NonNull
  public final ImageView bannerIcon;

  @NonNull
  public final ImageView scanIcon;

  @NonNull
  public final ImageView messageIcon;

  @NonNull
  public final ImageView closeIcon;

  /**
   * The included toolbar is exposed as its own binding, so its views are reached through this
   * field rather than as direct fields of this class.
   */
  @NonNull
  public final IncludeToolbarBinding toolbarBinding;

  @NonNull
  public final TextView moreText;

  @NonNull
  public final TextView hotText;

  @NonNull
  public final TextView categoryText;

  /**
   * The list's adapter and layout manager are not set here; only the reference is held.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView sectionText;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final TextView tipText;

  @NonNull
  public final Button actionButton;

  @NonNull
  public static FragmentNewHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; attachToRoot decides whether the new tree is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentNewHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and without attaching, so the caller adds the returned root
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  public static FragmentNewHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends in inflateInternal with this layout, which inflates the tree and
    // returns the binding for its root.
    return ViewDataBinding.<FragmentNewHomeBinding>inflateInternal(inflater, R.layout.fragment_new_home, root, attachToRoot, component);
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  public static FragmentNewHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentNewHomeBinding>inflateInternal(inflater, R.layout.fragment_new_home, null, false, component);
  }

  public static FragmentNewHomeBinding bind(@NonNull View view) {
    // Uses the default component for a view tree that already exists.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  public static FragmentNewHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a fragment_new_home tree, since the result is cast to this
    // type.
    return (FragmentNewHomeBinding)bind(component, view, R.layout.fragment_new_home);
  }
}
