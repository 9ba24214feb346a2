/*
 * Binds the activity_live layout, whose root is a FrameLayout that is also exposed as liveFrame.
 * bind does no id lookups, so it only checks for a null root and casts it.
 */
package com.solronia.yitongjiaoyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solronia.yitongjiaoyu.R;

public final class ActivityLiveBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout liveFrame;

  private ActivityLiveBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout liveFrame) {
    this.rootView = rootView;
    this.liveFrame = liveFrame;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_live, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLiveBinding bind(@NonNull View rootView) {
    // The explicit check is kept because @NonNull is not enforced at runtime; a null root fails
    // here with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // liveFrame and rootView are the same object. A root of another class throws
    // ClassCastException.
    FrameLayout liveFrame = (FrameLayout) rootView;

    return new ActivityLiveBinding((FrameLayout) rootView, liveFrame);
  }
}
