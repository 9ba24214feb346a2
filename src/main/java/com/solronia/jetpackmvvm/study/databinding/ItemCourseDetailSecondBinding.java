/*
 * View-binding holder for item_course_detail_second. It collects content, download and title
 * TextViews plus two plain Views under a ConstraintLayout root. inflate creates the tree,
 * optionally attaches it, and calls bind. bind looks up content, download, line, title and view in
 * that order, and throws a NullPointerException naming the first id that is not found.
 */
package com.solronia.jetpackmvvm.study.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solronia.yitongjiaoyu.R;

public final class ItemCourseDetailSecondBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView contentView;

  @NonNull
  public final TextView downloadView;

  /**
   * Held as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View lineView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final View viewView;

  public ItemCourseDetailSecondBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView contentView, @NonNull TextView downloadView, @NonNull View lineView,
      @NonNull TextView titleView, @NonNull View viewView) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.downloadView = downloadView;
    this.lineView = lineView;
    this.titleView = titleView;
    this.viewView = viewView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCourseDetailSecondBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourseDetailSecondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. The addView below attaches the view and throws
    // NullPointerException if attachToParent is true with a null parent.
    View root = inflater.inflate(R.layout.item_course_detail_second, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCourseDetailSecondBinding bind(@NonNull View rootView) {
    int id;
    // Example: with content, download and line present but no title, id holds the title id at the
    // break, and the lookup for view is skipped.
    missingId: {
      id = R.id.content;
      TextView contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.download;
      TextView downloadView = ViewBindings.findChildViewById(rootView, id);
      if (downloadView == null) {
        break missingId;
      }

      id = R.id.line;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      // Unlike the other ids, title is read from androidx.media.R, so the layout's title view must
      // use that library's id.
      id = androidx.media.R.id.title;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.view;
      View viewView = ViewBindings.findChildViewById(rootView, id);
      if (viewView == null) {
        break missingId;
      }

      return new ItemCourseDetailSecondBinding((ConstraintLayout) rootView, contentView,
          downloadView, lineView, titleView, viewView);
    }
    // getResourceName converts the stored id into package:type/name text for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
