/*
 * View-binding holder for include_viewpager2. It gathers a Toolbar, a MagicIndicator, a nested
 * ConstraintLayout and a ViewPager2 under a ConstraintLayout root. inflate creates the view tree
 * without attaching, optionally adds it to the parent, and passes it to bind. bind looks up the
 * four views in a fixed order and stops at the first one that is absent, reporting it by resource
 * name.
 */
package com.solronia.jetpackmvvm.study.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.solronia.yitongjiaoyu.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class IncludeViewpager2Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Toolbar includeViewpagerToolbar;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final ConstraintLayout toolbarContainer;

  @NonNull
  public final ViewPager2 viewPager;

  public IncludeViewpager2Binding(@NonNull ConstraintLayout rootView,
      @NonNull Toolbar includeViewpagerToolbar, @NonNull MagicIndicator magicIndicator,
      @NonNull ConstraintLayout toolbarContainer, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.includeViewpagerToolbar = includeViewpagerToolbar;
    this.magicIndicator = magicIndicator;
    this.toolbarContainer = toolbarContainer;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeViewpager2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeViewpager2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here. Attaching happens in the addView below,
    // which throws NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.include_viewpager2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeViewpager2Binding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before its lookup, so after a break id names exactly the missing
    // view. For example, if the toolbar and indicator are found but toolbar_container is not, the
    // exception names R.id.toolbar_container and view_pager is never searched.
    missingId: {
      id = R.id.include_viewpager_toolbar;
      Toolbar includeViewpagerToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includeViewpagerToolbar == null) {
        break missingId;
      }

      id = R.id.magic_indicator;
      MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.toolbar_container;
      ConstraintLayout toolbarContainer = ViewBindings.findChildViewById(rootView, id);
      if (toolbarContainer == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed. The root cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new IncludeViewpager2Binding((ConstraintLayout) rootView, includeViewpagerToolbar,
          magicIndicator, toolbarContainer, viewPager);
    }
    // getResourceName turns the numeric id into its package:type/name text for the message. It
    // throws Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
