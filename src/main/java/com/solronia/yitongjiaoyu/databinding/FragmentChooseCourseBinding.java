/*
 * Gives typed access to the fragment_choose_course layout: a ConstraintLayout root with images,
 * text views, a MSwipeRefreshLayout, a TabLayout, a ViewPager2 and an included toolbar. The
 * toolbar is exposed as its own ToolbarLayoutBinding rather than as a plain view. bind looks up
 * the eight children in a fixed order, wraps the toolbar as soon as it is found, and throws for
 * the first id it cannot find. Both inflate methods end in bind.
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
import com.solronia.yitongjiaoyu.baselibrary.widget.MSwipeRefreshLayout;

public final class FragmentChooseCourseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView empty;

  @NonNull
  public final TextView go;

  @NonNull
  public final ImageView imageView4;

  /**
   * A nested binding for the included toolbar; its root and child views are reached through this
   * object, not through fields of this class.
   */
  @NonNull
  public final ToolbarLayoutBinding myCourseToolbar;

  @NonNull
  public final MSwipeRefreshLayout swipe;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView text;

  @NonNull
  public final ViewPager2 viewPager2;

  private FragmentChooseCourseBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView empty,
      @NonNull TextView go, @NonNull ImageView imageView4,
      @NonNull ToolbarLayoutBinding myCourseToolbar, @NonNull MSwipeRefreshLayout swipe,
      @NonNull TabLayout tabLayout, @NonNull TextView text, @NonNull ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.empty = empty;
    this.go = go;
    this.imageView4 = imageView4;
    this.myCourseToolbar = myCourseToolbar;
    this.swipe = swipe;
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
  public static FragmentChooseCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChooseCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred: parent only supplies layout parameters, and addView below needs it
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_choose_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChooseCourseBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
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

      id = R.id.imageView4;
      ImageView imageView4 = rootView.findViewById(id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.my_course_toolbar;
      // Typed as plain View because it is only needed as the root passed to
      // ToolbarLayoutBinding.bind on the next step.
      View myCourseToolbar = rootView.findViewById(id);
      if (myCourseToolbar == null) {
        break missingId;
      }
      // Runs before swipe, tabLayout, text and viewPager2 are checked, so anything this call does
      // happens even if a later lookup then fails.
      ToolbarLayoutBinding binding_myCourseToolbar = ToolbarLayoutBinding.bind(myCourseToolbar);

      id = R.id.swipe;
      MSwipeRefreshLayout swipe = rootView.findViewById(id);
      if (swipe == null) {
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

      // Arguments follow the constructor's order, with the wrapped toolbar binding passed in place
      // of the raw view found above.
      return new FragmentChooseCourseBinding((ConstraintLayout) rootView, empty, go, imageView4,
          binding_myCourseToolbar, swipe, tabLayout, text, viewPager2);
    }
    // id still holds the value from the last lookup tried, so the message names the first of the
    // eight children that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
