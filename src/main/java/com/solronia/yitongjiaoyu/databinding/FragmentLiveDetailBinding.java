/*
 * Binds the fragment_live_detail layout, a FrameLayout root holding five TextViews for end time,
 * start time, teacher, teacher info and title. The inflate overloads inflate the layout and pass
 * the root to bind. bind looks the five views up in a fixed order and either returns a binding
 * holding all of them or throws for the first one it cannot find. The stored references stay tied
 * to the hierarchy that was passed to bind.
 */
package com.solronia.yitongjiaoyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solronia.yitongjiaoyu.R;

public final class FragmentLiveDetailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView endTime;

  @NonNull
  public final TextView startTime;

  @NonNull
  public final TextView teacher;

  @NonNull
  public final TextView teacherInfo;

  @NonNull
  public final TextView title;

  private FragmentLiveDetailBinding(@NonNull FrameLayout rootView, @NonNull TextView endTime,
      @NonNull TextView startTime, @NonNull TextView teacher, @NonNull TextView teacherInfo,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.endTime = endTime;
    this.startTime = startTime;
    this.teacher = teacher;
    this.teacherInfo = teacherInfo;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLiveDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater does not resolve the layout root's layout parameters
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLiveDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_live_detail, parent, false);
    // Only reached with a non-null parent when attachToParent is true. The inflater call above
    // never attaches by itself.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLiveDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      // Lookups run in field order. If both start_time and teacher are absent, only start_time is
      // reported, because the first null breaks out.
      id = R.id.end_time;
      TextView endTime = rootView.findViewById(id);
      if (endTime == null) {
        break missingId;
      }

      id = R.id.start_time;
      TextView startTime = rootView.findViewById(id);
      if (startTime == null) {
        break missingId;
      }

      id = R.id.teacher;
      TextView teacher = rootView.findViewById(id);
      if (teacher == null) {
        break missingId;
      }

      id = R.id.teacher_info;
      TextView teacherInfo = rootView.findViewById(id);
      if (teacherInfo == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a FrameLayout, and that check
      // only happens after all five lookups have succeeded.
      return new FragmentLiveDetailBinding((FrameLayout) rootView, endTime, startTime, teacher,
          teacherInfo, title);
    }
    // Builds the message from the last id tried, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
