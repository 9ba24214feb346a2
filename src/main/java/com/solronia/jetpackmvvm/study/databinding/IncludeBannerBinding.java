/*
 * Binds the include_banner layout without data binding: a LinearLayout root holding a
 * BannerViewPager. inflate creates the view detached, adds it to the parent on request, and passes
 * it to bind. bind returns the binding, or throws when the banner view is absent.
 */
package com.solronia.jetpackmvvm.study.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solronia.yitongjiaoyu.R;
import com.zhpan.bannerview.BannerViewPager;

public final class IncludeBannerBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final BannerViewPager bannerViewPager;

  public IncludeBannerBinding(LinearLayout rootView,
      BannerViewPager bannerViewPager) {
    this.rootView = rootView;
    this.bannerViewPager = bannerViewPager;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated detached. A null parent is allowed only when attachToParent is
    // false.
    View root = inflater.inflate(R.layout.include_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeBannerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // There is only one lookup, so a failure here always names banner_view.
      id = R.id.banner_view;
      BannerViewPager bannerViewPager = ViewBindings.findChildViewById(rootView, id);
      if (bannerViewPager == null) {
        break missingId;
      }

      return new IncludeBannerBinding((LinearLayout) rootView, bannerViewPager);
    }
    // getResourceName gives the full package, type and entry name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
