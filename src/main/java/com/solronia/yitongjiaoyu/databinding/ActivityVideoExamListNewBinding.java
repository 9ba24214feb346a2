/*
 * Binds the activity_video_exam_list_new layout under a RelativeLayout root, holding a TextView, a
 * RecyclerView and the included toolbar as a nested ToolbarLayoutBinding. The inflate overloads
 * create the tree and pass it to bind. bind looks up no_tip, toolbar and video_exam_recyclerview
 * in that order and throws naming the first missing id, so a returned binding has all three fields
 * set.
 */
package com.solronia.yitongjiaoyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.solronia.yitongjiaoyu.R;

public final class ActivityVideoExamListNewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView noTip;

  @NonNull
  public final ToolbarLayoutBinding toolbar;

  @NonNull
  public final RecyclerView videoExamRecyclerview;

  private ActivityVideoExamListNewBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView noTip, @NonNull ToolbarLayoutBinding toolbar,
      @NonNull RecyclerView videoExamRecyclerview) {
    this.rootView = rootView;
    this.noTip = noTip;
    this.toolbar = toolbar;
    this.videoExamRecyclerview = videoExamRecyclerview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoExamListNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoExamListNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching waits for the addView below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_video_exam_list_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoExamListNewBinding bind(@NonNull View rootView) {
    // A missing view records its id and breaks out to the error below.
    int id;
    missingId: {
      TextView noTip = rootView.findViewById(R.id.no_tip);
      if (noTip == null) {
        id = R.id.no_tip;
        break missingId;
      }

      // The toolbar is found as a plain View and wrapped afterwards. A missing toolbar breaks out
      // before ToolbarLayoutBinding.bind, so that call never gets null.
      View toolbar = rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        id = R.id.toolbar;
        break missingId;
      }
      ToolbarLayoutBinding binding_toolbar = ToolbarLayoutBinding.bind(toolbar);

      RecyclerView videoExamRecyclerview = rootView.findViewById(R.id.video_exam_recyclerview);
      if (videoExamRecyclerview == null) {
        id = R.id.video_exam_recyclerview;
        break missingId;
      }

      // Casts the root to RelativeLayout; a layout with another root type throws
      // ClassCastException.
      return new ActivityVideoExamListNewBinding((RelativeLayout) rootView, noTip, binding_toolbar,
          videoExamRecyclerview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
