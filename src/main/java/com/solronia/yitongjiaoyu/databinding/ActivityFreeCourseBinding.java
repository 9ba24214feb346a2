/*
 * Holds typed references to the views of the free-course layout, including a tab strip, a
 * ViewPager2 and a nested toolbar binding. inflate builds the tree and hands it to bind, which
 * checks each required id in order and either returns a fully populated instance or throws naming
 * the first missing id. The toolbar is not stored as a view but as a ToolbarLayoutBinding built
 * from its subtree.
 */
package com.solronia.yitongjiaoyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.solronia.yitongjiaoyu.R;

public final class ActivityFreeCourseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding rather than a widget, so callers reach toolbar views through this object's
   * own fields.
   */
  @NonNull
  public final ToolbarLayoutBinding Toolbar;

  @NonNull
  public final ImageView empty;

  @NonNull
  public final TextView go;

  @NonNull
  public final TextView go1;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView text;

  @NonNull
  public final ViewPager2 viewPager2;

  private ActivityFreeCourseBinding(@NonNull ConstraintLayout rootView,
      @NonNull ToolbarLayoutBinding Toolbar, @NonNull ImageView empty, @NonNull TextView go,
      @NonNull TextView go1, @NonNull ImageView imageView4, @NonNull TabLayout tabLayout,
      @NonNull TextView text, @NonNull ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.Toolbar = Toolbar;
    this.empty = empty;
    this.go = go;
    this.go1 = go1;
    this.imageView4 = imageView4;
    this.tabLayout = tabLayout;
    this.text = text;
    this.viewPager2 = viewPager2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFreeCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFreeCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the addView call below; with attachToParent true and a null parent,
    // that call throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_free_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFreeCourseBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.Toolbar;
      // Looked up as a plain View because only its existence is checked here; its typed children
      // are resolved by the nested binding.
      View Toolbar = rootView.findViewById(id);
      if (Toolbar == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so anything ToolbarLayoutBinding.bind throws is not
      // caught here and stops the process before empty or later ids are checked.
      ToolbarLayoutBinding binding_Toolbar = ToolbarLayoutBinding.bind(Toolbar);

      id = R.id.empty;
      ImageView empty = rootView.findViewById(id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.go;
      TextView go = rootView.findViewById(id);
      if (go == null) {
        break missingId;
      }

      id = R.id.go1;
      TextView go1 = rootView.findViewById(id);
      if (go1 == null) {
        break missingId;
      }

      id = R.id.imageView4;
      ImageView imageView4 = rootView.findViewById(id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      id = R.id.viewPager2;
      ViewPager2 viewPager2 = rootView.findViewById(id);
      if (viewPager2 == null) {
        break missingId;
      }

      // The cast happens after every check passes, so a root of another type yields a
      // ClassCastException instead of a missing-view message.
      return new ActivityFreeCourseBinding((ConstraintLayout) rootView, binding_Toolbar, empty, go,
          go1, imageView4, tabLayout, text, viewPager2);
    }
    // Converts the numeric id left by the failed lookup into its resource name, so the exception
    // names the view that is absent, for instance viewPager2 if it alone is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
