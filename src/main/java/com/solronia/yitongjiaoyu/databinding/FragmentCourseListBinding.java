/*
 * Gives typed access to the fragment_course_list layout: a LinearLayout root holding a
 * RecyclerView, three RadioButtons with their RadioGroup, a SwipeRefreshLayout and a view named
 * title1. bind fills every field from a view tree, whether built by inflate or passed in directly.
 * It throws for the first child id it cannot find.
 */
package com.solronia.yitongjiaoyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.solronia.yitongjiaoyu.R;

public final class FragmentCourseListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as the root returned by getRoot, stored under a second name rather than found
   * by id.
   */
  @NonNull
  public final LinearLayout content;

  @NonNull
  public final RecyclerView courselistRl;

  @NonNull
  public final RadioButton rbBd;

  @NonNull
  public final RadioButton rbDoc;

  @NonNull
  public final RadioButton rbRegandbd;

  @NonNull
  public final RadioGroup rgReg;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshCourselist;

  /**
   * Kept as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View title1;

  private FragmentCourseListBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout content,
      @NonNull RecyclerView courselistRl, @NonNull RadioButton rbBd, @NonNull RadioButton rbDoc,
      @NonNull RadioButton rbRegandbd, @NonNull RadioGroup rgReg,
      @NonNull SwipeRefreshLayout swipeRefreshCourselist, @NonNull View title1) {
    this.rootView = rootView;
    this.content = content;
    this.courselistRl = courselistRl;
    this.rbBd = rbBd;
    this.rbDoc = rbDoc;
    this.rbRegandbd = rbRegandbd;
    this.rgReg = rgReg;
    this.swipeRefreshCourselist = swipeRefreshCourselist;
    this.title1 = title1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCourseListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCourseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred: parent only lends layout parameters here, and it must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_course_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCourseListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // No lookup is made for content: the root itself is cast, so a root that is not a
      // LinearLayout throws ClassCastException before any child is checked.
      LinearLayout content = (LinearLayout) rootView;

      // The seven children are checked from courselist_rl through title1, and id keeps the last
      // one tried. So a missing rb_doc yields a message naming rb_doc, and the rest are skipped.
      id = R.id.courselist_rl;
      RecyclerView courselistRl = rootView.findViewById(id);
      if (courselistRl == null) {
        break missingId;
      }

      id = R.id.rb_bd;
      RadioButton rbBd = rootView.findViewById(id);
      if (rbBd == null) {
        break missingId;
      }

      id = R.id.rb_doc;
      RadioButton rbDoc = rootView.findViewById(id);
      if (rbDoc == null) {
        break missingId;
      }

      id = R.id.rb_regandbd;
      RadioButton rbRegandbd = rootView.findViewById(id);
      if (rbRegandbd == null) {
        break missingId;
      }

      id = R.id.rg_reg;
      RadioGroup rgReg = rootView.findViewById(id);
      if (rgReg == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_courselist;
      SwipeRefreshLayout swipeRefreshCourselist = rootView.findViewById(id);
      if (swipeRefreshCourselist == null) {
        break missingId;
      }

      id = R.id.title1;
      View title1 = rootView.findViewById(id);
      if (title1 == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as content, so both fields point at
      // one LinearLayout.
      return new FragmentCourseListBinding((LinearLayout) rootView, content, courselistRl, rbBd,
          rbDoc, rbRegandbd, rgReg, swipeRefreshCourselist, title1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
