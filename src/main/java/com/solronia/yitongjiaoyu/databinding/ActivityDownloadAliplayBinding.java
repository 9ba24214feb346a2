/*
 * Gives typed, non-null references to the views of the activity_download_aliplay layout, including
 * a nested ToolbarLayoutBinding for the included toolbar. The inflate methods build the tree from
 * that layout and pass its root to bind, which looks up ten children by ID in a fixed order, wraps
 * the toolbar view in its own binding, and hands everything to the private constructor. A caller
 * may also call bind on a tree it inflated itself, as long as every ID is present under a
 * RelativeLayout root.
 */
package com.solronia.yitongjiaoyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.solronia.yitongjiaoyu.R;

public final class ActivityDownloadAliplayBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView alivcCacheVideoRecyclerView;

  @NonNull
  public final FrameLayout alivcFlCacheBottom;

  @NonNull
  public final LinearLayout alivcFlEditBottom;

  @NonNull
  public final TextView alivcNotCacheVideo;

  @NonNull
  public final ProgressBar alivcProgressBarHealthy;

  @NonNull
  public final TextView alivcTvAllSelected;

  @NonNull
  public final TextView alivcTvCacheSize;

  @NonNull
  public final TextView alivcTvDelete;

  @NonNull
  public final Button btn;

  /**
   * A binding rather than a view, built by ToolbarLayoutBinding.bind from the view found under
   * my_course_toolbar.
   */
  @NonNull
  public final ToolbarLayoutBinding myCourseToolbar;

  private ActivityDownloadAliplayBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView alivcCacheVideoRecyclerView, @NonNull FrameLayout alivcFlCacheBottom,
      @NonNull LinearLayout alivcFlEditBottom, @NonNull TextView alivcNotCacheVideo,
      @NonNull ProgressBar alivcProgressBarHealthy, @NonNull TextView alivcTvAllSelected,
      @NonNull TextView alivcTvCacheSize, @NonNull TextView alivcTvDelete, @NonNull Button btn,
      @NonNull ToolbarLayoutBinding myCourseToolbar) {
    this.rootView = rootView;
    this.alivcCacheVideoRecyclerView = alivcCacheVideoRecyclerView;
    this.alivcFlCacheBottom = alivcFlCacheBottom;
    this.alivcFlEditBottom = alivcFlEditBottom;
    this.alivcNotCacheVideo = alivcNotCacheVideo;
    this.alivcProgressBarHealthy = alivcProgressBarHealthy;
    this.alivcTvAllSelected = alivcTvAllSelected;
    this.alivcTvCacheSize = alivcTvCacheSize;
    this.alivcTvDelete = alivcTvDelete;
    this.btn = btn;
    this.myCourseToolbar = myCourseToolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDownloadAliplayBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, leaving the root detached for the caller to
    // place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDownloadAliplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater; the root is added by hand below, so passing
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_download_aliplay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDownloadAliplayBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup so that, after a break, it names the first view not found;
    // later views are then never looked up.
    missingId: {
      id = R.id.alivc_cache_video_recyclerView;
      RecyclerView alivcCacheVideoRecyclerView = rootView.findViewById(id);
      if (alivcCacheVideoRecyclerView == null) {
        break missingId;
      }

      id = R.id.alivc_fl_cache_bottom;
      FrameLayout alivcFlCacheBottom = rootView.findViewById(id);
      if (alivcFlCacheBottom == null) {
        break missingId;
      }

      id = R.id.alivc_fl_edit_bottom;
      LinearLayout alivcFlEditBottom = rootView.findViewById(id);
      if (alivcFlEditBottom == null) {
        break missingId;
      }

      id = R.id.alivc_not_cache_video;
      TextView alivcNotCacheVideo = rootView.findViewById(id);
      if (alivcNotCacheVideo == null) {
        break missingId;
      }

      id = R.id.alivc_progress_bar_healthy;
      ProgressBar alivcProgressBarHealthy = rootView.findViewById(id);
      if (alivcProgressBarHealthy == null) {
        break missingId;
      }

      id = R.id.alivc_tv_all_selected;
      TextView alivcTvAllSelected = rootView.findViewById(id);
      if (alivcTvAllSelected == null) {
        break missingId;
      }

      id = R.id.alivc_tv_cache_size;
      TextView alivcTvCacheSize = rootView.findViewById(id);
      if (alivcTvCacheSize == null) {
        break missingId;
      }

      id = R.id.alivc_tv_delete;
      TextView alivcTvDelete = rootView.findViewById(id);
      if (alivcTvDelete == null) {
        break missingId;
      }

      id = R.id.btn;
      Button btn = rootView.findViewById(id);
      if (btn == null) {
        break missingId;
      }

      id = R.id.my_course_toolbar;
      // Found as a plain View, since only ToolbarLayoutBinding.bind uses it; it is checked last,
      // so that call runs only once the other nine views were found.
      View myCourseToolbar = rootView.findViewById(id);
      if (myCourseToolbar == null) {
        break missingId;
      }
      ToolbarLayoutBinding binding_myCourseToolbar = ToolbarLayoutBinding.bind(myCourseToolbar);

      // Reached only when all ten lookups returned non-null views; the cast requires the layout's
      // root to be a RelativeLayout, else ClassCastException.
      return new ActivityDownloadAliplayBinding((RelativeLayout) rootView,
          alivcCacheVideoRecyclerView, alivcFlCacheBottom, alivcFlEditBottom, alivcNotCacheVideo,
          alivcProgressBarHealthy, alivcTvAllSelected, alivcTvCacheSize, alivcTvDelete, btn,
          binding_myCourseToolbar);
    }
    // Example: if btn is absent, the eight lookups before it succeed, id is R.id.btn at the break,
    // and the NullPointerException message ends with that ID's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
