/*
 * Gives typed, non-null references to the views of the activity_download_spinner layout, whose
 * root is a LinearLayout. The inflate methods build the tree and pass its root to bind, which
 * finds five children by ID, wraps the included toolbar in a ToolbarLayoutBinding, and calls the
 * private constructor.
 */
package com.solronia.yitongjiaoyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.solronia.yitongjiaoyu.R;

public final class ActivityDownloadSpinnerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView floatButton;

  @NonNull
  public final ToolbarLayoutBinding myCourseToolbar;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView year;

  private ActivityDownloadSpinnerBinding(@NonNull LinearLayout rootView,
      @NonNull TextView floatButton, @NonNull ToolbarLayoutBinding myCourseToolbar,
      @NonNull RecyclerView recyclerview, @NonNull TextView title, @NonNull TextView year) {
    this.rootView = rootView;
    this.floatButton = floatButton;
    this.myCourseToolbar = myCourseToolbar;
    this.recyclerview = recyclerview;
    this.title = title;
    this.year = year;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDownloadSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDownloadSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand below rather than by the inflater, so true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_download_spinner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDownloadSpinnerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before every lookup, so a break leaves it at the first absent view and the
    // exception below can name it.
    missingId: {
      id = R.id.floatButton;
      TextView floatButton = rootView.findViewById(id);
      if (floatButton == null) {
        break missingId;
      }

      id = R.id.my_course_toolbar;
      View myCourseToolbar = rootView.findViewById(id);
      if (myCourseToolbar == null) {
        break missingId;
      }
      // The toolbar is bound second, before recyclerview, title and year are checked, so this call
      // runs even when one of those is absent and bind then throws.
      ToolbarLayoutBinding binding_myCourseToolbar = ToolbarLayoutBinding.bind(myCourseToolbar);

      id = R.id.recyclerview;
      RecyclerView recyclerview = rootView.findViewById(id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.year;
      TextView year = rootView.findViewById(id);
      if (year == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; another root class throws ClassCastException.
      return new ActivityDownloadSpinnerBinding((LinearLayout) rootView, floatButton,
          binding_myCourseToolbar, recyclerview, title, year);
    }
    // Example: with no year view, the four earlier lookups succeed, id ends at R.id.year, and the
    // message reports its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
