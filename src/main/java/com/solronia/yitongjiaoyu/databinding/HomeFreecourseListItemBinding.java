/*
 * Binds the home_freecourse_list_item layout to typed fields for its text views, image, divider
 * view and root. After inflation, bind resolves the children by id in order and stops at the first
 * one it cannot find, throwing with that view's name. One field, view, is not looked up at all but
 * is the root itself, so it and getRoot return the same object.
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

public final class HomeFreecourseListItemBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout because bind casts the root to that class, both for this field and for
   * view.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView course;

  @NonNull
  public final TextView go;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView money;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView title2;

  @NonNull
  public final RelativeLayout view;

  @NonNull
  public final View vline1;

  private HomeFreecourseListItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView course,
      @NonNull TextView go, @NonNull ImageView img, @NonNull TextView money, @NonNull TextView time,
      @NonNull TextView title, @NonNull TextView title2, @NonNull RelativeLayout view,
      @NonNull View vline1) {
    this.rootView = rootView;
    this.course = course;
    this.go = go;
    this.img = img;
    this.money = money;
    this.time = time;
    this.title = title;
    this.title2 = title2;
    this.view = view;
    this.vline1 = vline1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeFreecourseListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeFreecourseListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView does so when asked, which requires parent to be
    // non-null.
    View root = inflater.inflate(R.layout.home_freecourse_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeFreecourseListItemBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    missingId: {
      // Seven children are checked before view and vline1; for example, if money were missing,
      // course, go and img resolve, id becomes R.id.money, and the lookup of time is never made.
      id = R.id.course;
      TextView course = rootView.findViewById(id);
      if (course == null) {
        break missingId;
      }

      id = R.id.go;
      TextView go = rootView.findViewById(id);
      if (go == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = rootView.findViewById(id);
      if (img == null) {
        break missingId;
      }

      id = R.id.money;
      TextView money = rootView.findViewById(id);
      if (money == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title2;
      TextView title2 = rootView.findViewById(id);
      if (title2 == null) {
        break missingId;
      }

      // view is the root rather than a found child, so this cast runs before vline1 is checked: a
      // root that is not a RelativeLayout throws ClassCastException even if vline1 is also
      // missing.
      RelativeLayout view = (RelativeLayout) rootView;

      // Typed as plain View, so any view class with this id satisfies the lookup.
      id = R.id.vline1;
      View vline1 = rootView.findViewById(id);
      if (vline1 == null) {
        break missingId;
      }

      // Passes the root twice, once as rootView and once as view, so both fields refer to the same
      // layout.
      return new HomeFreecourseListItemBinding((RelativeLayout) rootView, course, go, img, money,
          time, title, title2, view, vline1);
    }
    // The name has the form package:id/entry, so the message shows which layout id was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
