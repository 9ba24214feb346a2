/*
 * Holds typed references to the views of the about screen's layout, which has a RelativeLayout
 * root with three text views and two image views. Callers either inflate the layout through an
 * inflate method, which ends in bind, or pass an already inflated tree straight to bind. bind
 * looks up each required id under the root and builds an instance only when every id is found. The
 * final fields are therefore set once and are never null afterwards.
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

public final class ActivityAboutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView aboutContent;

  @NonNull
  public final TextView aboutContentTitle;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final ImageView settingtoolbar;

  @NonNull
  public final TextView title;

  private ActivityAboutBinding(@NonNull RelativeLayout rootView, @NonNull TextView aboutContent,
      @NonNull TextView aboutContentTitle, @NonNull ImageView backIv,
      @NonNull ImageView settingtoolbar, @NonNull TextView title) {
    this.rootView = rootView;
    this.aboutContent = aboutContent;
    this.aboutContentTitle = aboutContentTitle;
    this.backIv = backIv;
    this.settingtoolbar = settingtoolbar;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false gives the root no layout params from a parent, and the root stays
    // detached until the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The parent only supplies layout params, and addView below
    // does the attaching, so the returned root is the layout's own root rather than the parent.
    // With attachToParent true the parent must be non-null, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // The ids are checked in a fixed order, so when several are absent the error names the first
    // one. For example, with back_iv and title both missing, id holds back_iv's value at the
    // break.
    missingId: {
      id = R.id.about_content;
      TextView aboutContent = rootView.findViewById(id);
      if (aboutContent == null) {
        break missingId;
      }

      id = R.id.about_content_title;
      TextView aboutContentTitle = rootView.findViewById(id);
      if (aboutContentTitle == null) {
        break missingId;
      }

      id = R.id.back_iv;
      ImageView backIv = rootView.findViewById(id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.settingtoolbar;
      ImageView settingtoolbar = rootView.findViewById(id);
      if (settingtoolbar == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a RelativeLayout; any other root class throws
      // ClassCastException here.
      return new ActivityAboutBinding((RelativeLayout) rootView, aboutContent, aboutContentTitle,
          backIv, settingtoolbar, title);
    }
    // getResourceName turns the numeric id into its full package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
