package com.solronia.jetpackmvvm.study.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.cast.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.LinearProgressIndicator;

/**
 * Holds the views of the item_down layout, rooted at a ConstraintLayout. Its field set matches
 * ItemDownloadBinding, so changes to one layout's ids must be checked against both.
 */
public final class ItemDownBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView buttonText;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final TextView deleteText;

  @NonNull
  public final ImageView picImage;

  @NonNull
  public final TextView processNumText;

  @NonNull
  public final LinearProgressIndicator progressBar;

  @NonNull
  public final TextView sizeText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView titleText;

  public ItemDownBinding(@NonNull ConstraintLayout rootView, @NonNull TextView buttonText,
      @NonNull CheckBox checkBox, @NonNull TextView deleteText, @NonNull ImageView picImage,
      @NonNull TextView processNumText, @NonNull LinearProgressIndicator progressBar,
      @NonNull TextView sizeText, @NonNull TextView timeText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.buttonText = buttonText;
    this.checkBox = checkBox;
    this.deleteText = deleteText;
    this.picImage = picImage;
    this.processNumText = processNumText;
    this.progressBar = progressBar;
    this.sizeText = sizeText;
    this.timeText = timeText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout name is fully qualified because the imported R here is androidx.media3.cast.R,
    // not the app's R.
    View root = inflater.inflate(com.solronia.yitongjiaoyu.R.layout.item_down, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDownBinding bind(@NonNull View rootView) {
    int id;
    // The first null lookup breaks out with id still set to that view, and the throw below reports
    // it.
    missingId: {
      // The button and progressBar ids come from the imported androidx.media3.cast.R. The layout's
      // ids must resolve to those same values or the lookup returns null.
      id = R.id.button;
      TextView buttonText = ViewBindings.findChildViewById(rootView, id);
      if (buttonText == null) {
        break missingId;
      }

      // The checkbox id comes from the appcompat R class, and time and title from androidx.media,
      // so ids are drawn from several R classes.
      id = androidx.appcompat.R.id.checkbox;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = com.solronia.yitongjiaoyu.R.id.delete;
      TextView deleteText = ViewBindings.findChildViewById(rootView, id);
      if (deleteText == null) {
        break missingId;
      }

      id = com.solronia.yitongjiaoyu.R.id.pic;
      ImageView picImage = ViewBindings.findChildViewById(rootView, id);
      if (picImage == null) {
        break missingId;
      }

      id = com.solronia.yitongjiaoyu.R.id.process_num;
      TextView processNumText = ViewBindings.findChildViewById(rootView, id);
      if (processNumText == null) {
        break missingId;
      }

      id = R.id.progressBar;
      LinearProgressIndicator progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = com.solronia.yitongjiaoyu.R.id.size;
      TextView sizeText = ViewBindings.findChildViewById(rootView, id);
      if (sizeText == null) {
        break missingId;
      }

      id = com.solronia.yitongjiaoyu.R.id.time;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = com.solronia.yitongjiaoyu.R.id.title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout.
      return new ItemDownBinding((ConstraintLayout) rootView, buttonText, checkBox, deleteText,
          picImage, processNumText, progressBar, sizeText, timeText, titleText);
    }
    // The numeric id is turned into its resource name for the message. The exception is a
    // NullPointerException, not an inflate error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
