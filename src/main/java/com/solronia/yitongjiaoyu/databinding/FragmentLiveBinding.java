/*
 * Holds typed references to the views of the fragment_live layout: the root LinearLayout, a
 * RecyclerView, a SwipeRefreshLayout and an included toolbar wrapped in its own
 * ToolbarLayoutBinding. Both inflate overloads inflate the layout and pass the root to bind, and
 * callers that already have the root can call bind directly. bind looks each child up once and
 * stores it in a final field, so later access needs no tree search.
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

public final class FragmentLiveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final RecyclerView livelistRl;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLive;

  @NonNull
  public final ToolbarLayoutBinding title1;

  private FragmentLiveBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout content,
      @NonNull RecyclerView livelistRl, @NonNull SwipeRefreshLayout swipeRefreshLive,
      @NonNull ToolbarLayoutBinding title1) {
    this.rootView = rootView;
    this.content = content;
    this.livelistRl = livelistRl;
    this.swipeRefreshLive = swipeRefreshLive;
    this.title1 = title1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only supplies layout parameters. Attaching is done by
    // hand below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_live, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLiveBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      LinearLayout content = (LinearLayout) rootView;

      // id is reassigned before each lookup, so after a break it still names the view that was not
      // found. For example, a missing swipe_refresh_live leaves id at R.id.swipe_refresh_live.
      id = R.id.livelist_rl;
      RecyclerView livelistRl = rootView.findViewById(id);
      if (livelistRl == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_live;
      SwipeRefreshLayout swipeRefreshLive = rootView.findViewById(id);
      if (swipeRefreshLive == null) {
        break missingId;
      }

      id = R.id.title1;
      View title1 = rootView.findViewById(id);
      if (title1 == null) {
        break missingId;
      }
      // The included toolbar is found as a plain View and then handed to its own binding, which
      // resolves the toolbar's children.
      ToolbarLayoutBinding binding_title1 = ToolbarLayoutBinding.bind(title1);

      return new FragmentLiveBinding((LinearLayout) rootView, content, livelistRl,
          swipeRefreshLive, binding_title1);
    }
    // getResourceName returns the package:type/entry form, so the message ends in something like
    // id/livelist_rl.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
