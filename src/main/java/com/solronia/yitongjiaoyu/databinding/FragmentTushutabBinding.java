/*
 * Binds the fragment_tushutab layout. inflate builds the tree and hands its root to bind, which
 * finds a SwipeRefreshLayout and a RecyclerView by id and passes them, with the LinearLayout root,
 * to the private constructor. Both views are required, and the first one absent stops binding with
 * a NullPointerException naming its id.
 */
package com.solronia.yitongjiaoyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.solronia.yitongjiaoyu.R;

public final class FragmentTushutabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshTushutablist;

  @NonNull
  public final RecyclerView tushutablistRl;

  private FragmentTushutabBinding(@NonNull LinearLayout rootView,
      @NonNull SwipeRefreshLayout swipeRefreshTushutablist, @NonNull RecyclerView tushutablistRl) {
    this.rootView = rootView;
    this.swipeRefreshTushutablist = swipeRefreshTushutablist;
    this.tushutablistRl = tushutablistRl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTushutabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTushutabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params without attaching; addView then attaches, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_tushutab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTushutabBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The swipe-refresh view is looked up first, so if both are missing only
    // swipe_refresh_tushutablist is reported. id always holds the failed lookup when the block is
    // left by break.
    missingId: {
      id = R.id.swipe_refresh_tushutablist;
      SwipeRefreshLayout swipeRefreshTushutablist = rootView.findViewById(id);
      if (swipeRefreshTushutablist == null) {
        break missingId;
      }

      id = R.id.tushutablist_rl;
      RecyclerView tushutablistRl = rootView.findViewById(id);
      if (tushutablistRl == null) {
        break missingId;
      }

      return new FragmentTushutabBinding((LinearLayout) rootView, swipeRefreshTushutablist,
          tushutablistRl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
