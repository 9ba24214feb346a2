/*
 * Holds direct references to the views of the item_course_note layout, a CardView root and nine
 * named children, so callers reach them through fields instead of repeated lookups. Both inflate
 * overloads end in bind. bind looks up each required child by id and builds the binding only when
 * every lookup succeeds; otherwise it throws. All fields are final and set once in the
 * constructor, so a binding stays tied to the one view tree it was built from. getRoot hands back
 * the card for placing in a container or list row.
 */
package com.solronia.jetpackmvvm.study.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solronia.yitongjiaoyu.R;

public final class ItemCourseNoteBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final Button answer1Button;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final Button daButton;

  @NonNull
  public final TextView deleteText;

  @NonNull
  public final Button editButton;

  @NonNull
  public final Button fromButton;

  @NonNull
  public final TextView isPublicText;

  @NonNull
  public final TextView phoneText;

  public ItemCourseNoteBinding(@NonNull CardView rootView, @NonNull Button answer1Button,
      @NonNull ImageView avatarImage, @NonNull TextView contentText, @NonNull Button daButton,
      @NonNull TextView deleteText, @NonNull Button editButton, @NonNull Button fromButton,
      @NonNull TextView isPublicText, @NonNull TextView phoneText) {
    this.rootView = rootView;
    this.answer1Button = answer1Button;
    this.avatarImage = avatarImage;
    this.contentText = contentText;
    this.daButton = daButton;
    this.deleteText = deleteText;
    this.editButton = editButton;
    this.fromButton = fromButton;
    this.isPublicText = isPublicText;
    this.phoneText = phoneText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCourseNoteBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes are not turned into LayoutParams and
    // nothing is attached, so the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourseNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false so the returned view is the layout root rather than the
    // parent. The parent is still passed so the root gets LayoutParams that fit it. Attaching is
    // then done by hand below.
    View root = inflater.inflate(R.layout.item_course_note, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCourseNoteBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup, so after a break it still names the view that was not
    // found.
    int id;
    // Lookups run in the order written, and the first missing view breaks out of this labelled
    // block. Reaching the return means all nine children were found.
    missingId: {
      id = R.id.answer1;
      Button answer1Button = ViewBindings.findChildViewById(rootView, id);
      if (answer1Button == null) {
        break missingId;
      }

      id = R.id.avatar;
      ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.content;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.da;
      Button daButton = ViewBindings.findChildViewById(rootView, id);
      if (daButton == null) {
        break missingId;
      }

      id = R.id.delete;
      TextView deleteText = ViewBindings.findChildViewById(rootView, id);
      if (deleteText == null) {
        break missingId;
      }

      id = R.id.edit;
      Button editButton = ViewBindings.findChildViewById(rootView, id);
      if (editButton == null) {
        break missingId;
      }

      id = R.id.from;
      Button fromButton = ViewBindings.findChildViewById(rootView, id);
      if (fromButton == null) {
        break missingId;
      }

      id = R.id.is_public;
      TextView isPublicText = ViewBindings.findChildViewById(rootView, id);
      if (isPublicText == null) {
        break missingId;
      }

      id = R.id.phone;
      TextView phoneText = ViewBindings.findChildViewById(rootView, id);
      if (phoneText == null) {
        break missingId;
      }

      // The cast requires the layout root to be a CardView; any other root type throws
      // ClassCastException here.
      return new ItemCourseNoteBinding((CardView) rootView, answer1Button, avatarImage, contentText,
          daButton, deleteText, editButton, fromButton, isPublicText, phoneText);
    }
    // getResourceName turns the int id back into its package:type/name form, so a missing phone
    // view is reported by the full name of R.id.phone rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
