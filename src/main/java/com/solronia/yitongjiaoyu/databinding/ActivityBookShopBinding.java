/*
 * Binds the book shop screen, which has a RecyclerView list and a title view under a
 * RelativeLayout root. Both inflate methods build the tree unattached and pass it to bind. bind
 * requires shop_list and title and throws with the name of the first missing one.
 */
package com.solronia.yitongjiaoyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.solronia.yitongjiaoyu.R;

public final class ActivityBookShopBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView shopList;

  /**
   * Kept as a plain View with no nested binding, unlike the screens that wrap title in
   * ToolbarLayoutBinding. Its children are reached only through lookups on this view.
   */
  @NonNull
  public final View title;

  private ActivityBookShopBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView shopList, @NonNull View title) {
    this.rootView = rootView;
    this.shopList = shopList;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBookShopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBookShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_book_shop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBookShopBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.shop_list;
      RecyclerView shopList = rootView.findViewById(id);
      if (shopList == null) {
        break missingId;
      }

      // Any view class with this id satisfies the lookup, because the local is typed View.
      id = R.id.title;
      View title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root, or it throws ClassCastException.
      return new ActivityBookShopBinding((RelativeLayout) rootView, shopList, title);
    }
    // If shop_list is missing, the message names shop_list even when title is also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
