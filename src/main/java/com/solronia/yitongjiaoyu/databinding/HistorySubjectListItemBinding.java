/*
 * Binds the history_subject_list_item layout to twelve typed view fields so each one is found
 * once. The inflate overloads create the tree and pass its root to bind, which resolves every
 * child by id, one after another, before building the instance. A missing child ends the lookups
 * and raises an exception naming it, so a returned binding never holds a null view. The root
 * itself is reachable through getRoot.
 */
package com.solronia.yitongjiaoyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solronia.yitongjiaoyu.R;

public final class HistorySubjectListItemBinding implements ViewBinding {
  /**
   * Kept private and typed as RelativeLayout, the type bind casts the root to.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgLine;

  @NonNull
  public final ImageView imgLine2;

  @NonNull
  public final ImageView imgTime;

  @NonNull
  public final TextView processTitle;

  @NonNull
  public final TextView processTv;

  @NonNull
  public final TextView subjectTv;

  @NonNull
  public final TextView timeTitle;

  @NonNull
  public final TextView timeTv;

  @NonNull
  public final TextView titleSubject;

  @NonNull
  public final TextView titleTitle;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final ImageView todo;

  /**
   * Only bind calls this, passing views it has already checked for null.
   */
  private HistorySubjectListItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgLine,
      @NonNull ImageView imgLine2, @NonNull ImageView imgTime, @NonNull TextView processTitle,
      @NonNull TextView processTv, @NonNull TextView subjectTv, @NonNull TextView timeTitle,
      @NonNull TextView timeTv, @NonNull TextView titleSubject, @NonNull TextView titleTitle,
      @NonNull TextView titleTv, @NonNull ImageView todo) {
    this.rootView = rootView;
    this.imgLine = imgLine;
    this.imgLine2 = imgLine2;
    this.imgTime = imgTime;
    this.processTitle = processTitle;
    this.processTv = processTv;
    this.subjectTv = subjectTv;
    this.timeTitle = timeTitle;
    this.timeTv = timeTv;
    this.titleSubject = titleSubject;
    this.titleTitle = titleTitle;
    this.titleTv = titleTv;
    this.todo = todo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HistorySubjectListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HistorySubjectListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from adding the root to parent while parent still shapes
    // its layout params; the explicit addView needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.history_subject_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HistorySubjectListItemBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    missingId: {
      // Ids are resolved in field order; for example, if time_tv were absent, the seven lookups
      // before it succeed and the label break leaves id at R.id.time_tv for the error below.
      id = R.id.img_line;
      ImageView imgLine = rootView.findViewById(id);
      if (imgLine == null) {
        break missingId;
      }

      id = R.id.img_line2;
      ImageView imgLine2 = rootView.findViewById(id);
      if (imgLine2 == null) {
        break missingId;
      }

      id = R.id.img_time;
      ImageView imgTime = rootView.findViewById(id);
      if (imgTime == null) {
        break missingId;
      }

      id = R.id.process_title;
      TextView processTitle = rootView.findViewById(id);
      if (processTitle == null) {
        break missingId;
      }

      id = R.id.process_tv;
      TextView processTv = rootView.findViewById(id);
      if (processTv == null) {
        break missingId;
      }

      id = R.id.subject_tv;
      TextView subjectTv = rootView.findViewById(id);
      if (subjectTv == null) {
        break missingId;
      }

      id = R.id.time_title;
      TextView timeTitle = rootView.findViewById(id);
      if (timeTitle == null) {
        break missingId;
      }

      id = R.id.time_tv;
      TextView timeTv = rootView.findViewById(id);
      if (timeTv == null) {
        break missingId;
      }

      id = R.id.title_subject;
      TextView titleSubject = rootView.findViewById(id);
      if (titleSubject == null) {
        break missingId;
      }

      id = R.id.title_title;
      TextView titleTitle = rootView.findViewById(id);
      if (titleTitle == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      // The last lookup; its absence is reported only when the eleven views before it all exist.
      id = R.id.todo;
      ImageView todo = rootView.findViewById(id);
      if (todo == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded; a root that is not a RelativeLayout throws
      // ClassCastException here.
      return new HistorySubjectListItemBinding((RelativeLayout) rootView, imgLine, imgLine2,
          imgTime, processTitle, processTv, subjectTv, timeTitle, timeTv, titleSubject, titleTitle,
          titleTv, todo);
    }
    // The resource name, in the form package:id/entry, replaces the raw int in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
