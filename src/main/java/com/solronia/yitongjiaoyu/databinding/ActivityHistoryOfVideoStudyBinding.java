/*
 * Holds typed references to a LinearLayout root containing a ListView and a nested toolbar
 * binding. inflate creates the tree and hands it to bind, which looks up the list, then the
 * toolbar subtree, and wraps that subtree in a ToolbarLayoutBinding. A missing id ends the process
 * with an exception naming that id.
 */
package com.solronia.yitongjiaoyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solronia.yitongjiaoyu.R;

/**
 * (视频学习 历史记录 视图层)
 */
public final class ActivityHistoryOfVideoStudyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView historyVideoList;

  /**
   * Stored as a nested binding, so toolbar widgets are reached through its fields rather than as a
   * view on this object.
   */
  @NonNull
  public final ToolbarLayoutBinding myCourseSubjectToolbar;

  private ActivityHistoryOfVideoStudyBinding(@NonNull LinearLayout rootView,
      @NonNull ListView historyVideoList, @NonNull ToolbarLayoutBinding myCourseSubjectToolbar) {
    this.rootView = rootView;
    this.historyVideoList = historyVideoList;
    this.myCourseSubjectToolbar = myCourseSubjectToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHistoryOfVideoStudyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHistoryOfVideoStudyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below, not by the inflater, so attachToParent true with a null
    // parent throws a NullPointerException there.
    View root = inflater.inflate(R.layout.activity_history_of_video_study, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHistoryOfVideoStudyBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.history_video_list;
      ListView historyVideoList = rootView.findViewById(id);
      if (historyVideoList == null) {
        break missingId;
      }

      id = R.id.my_course_subject_toolbar;
      // Typed as plain View because this step checks only that the subtree exists before handing
      // it on.
      View myCourseSubjectToolbar = rootView.findViewById(id);
      if (myCourseSubjectToolbar == null) {
        break missingId;
      }
      // Anything thrown by ToolbarLayoutBinding.bind passes straight out of this method, because
      // it is called outside the missing-id handling.
      ToolbarLayoutBinding binding_myCourseSubjectToolbar = ToolbarLayoutBinding.bind(myCourseSubjectToolbar);

      // The cast to LinearLayout comes after both lookups, so a root of another type gives a
      // ClassCastException rather than a missing-view error.
      return new ActivityHistoryOfVideoStudyBinding((LinearLayout) rootView, historyVideoList,
          binding_myCourseSubjectToolbar);
    }
    // For example, if history_video_list is found but my_course_subject_toolbar is not, the
    // message names my_course_subject_toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
