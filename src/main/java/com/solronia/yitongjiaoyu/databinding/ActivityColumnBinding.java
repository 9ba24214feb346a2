/*
 * Binds the activity_column layout, rooted in a LinearLayout, whose single bound child is found by
 * id and wrapped in a nested ToolbarLayoutBinding rather than stored as a plain view. inflate
 * creates the layout and hands its root to bind. bind throws with the id name if that child is
 * missing.
 */
package com.solronia.yitongjiaoyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solronia.yitongjiaoyu.R;

public final class ActivityColumnBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding built from the title1 view. The toolbar's inner views are reached through it,
   * not through fields here.
   */
  @NonNull
  public final ToolbarLayoutBinding title1;

  private ActivityColumnBinding(@NonNull LinearLayout rootView,
      @NonNull ToolbarLayoutBinding title1) {
    this.rootView = rootView;
    this.title1 = title1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityColumnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityColumnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_column, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityColumnBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.title1;
      View title1 = rootView.findViewById(id);
      if (title1 == null) {
        break missingId;
      }
      // The nested bind runs only after title1 is found. Any exception it throws passes out of
      // this method unchanged, since nothing here catches it.
      ToolbarLayoutBinding binding_title1 = ToolbarLayoutBinding.bind(title1);

      return new ActivityColumnBinding((LinearLayout) rootView, binding_title1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
