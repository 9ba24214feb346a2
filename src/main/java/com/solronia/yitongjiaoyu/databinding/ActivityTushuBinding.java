/*
 * Binds the activity_tushu layout, holding a FrameLayout and the included toolbar (wrapped as a
 * ToolbarLayoutBinding) from under a LinearLayout root. The inflate overloads build the view tree
 * and defer to bind. bind looks up each child in turn and either returns a complete binding or
 * throws, naming the first id it could not find.
 */
package com.solronia.yitongjiaoyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solronia.yitongjiaoyu.R;

public final class ActivityTushuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ToolbarLayoutBinding title1;

  @NonNull
  public final FrameLayout tushuFrame;

  private ActivityTushuBinding(@NonNull LinearLayout rootView, @NonNull ToolbarLayoutBinding title1,
      @NonNull FrameLayout tushuFrame) {
    this.rootView = rootView;
    this.title1 = title1;
    this.tushuFrame = tushuFrame;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTushuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTushuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by the addView below rather than by the inflater, so a true attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_tushu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTushuBinding bind(@NonNull View rootView) {
    // A missing view records its id and breaks out to the error below.
    int id;
    missingId: {
      View title1 = rootView.findViewById(R.id.title1);
      if (title1 == null) {
        id = R.id.title1;
        break missingId;
      }
      // Reached only when title1 was found, so ToolbarLayoutBinding.bind never receives null from
      // here.
      ToolbarLayoutBinding binding_title1 = ToolbarLayoutBinding.bind(title1);

      FrameLayout tushuFrame = rootView.findViewById(R.id.tushu_frame);
      if (tushuFrame == null) {
        id = R.id.tushu_frame;
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new ActivityTushuBinding((LinearLayout) rootView, binding_title1, tushuFrame);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
