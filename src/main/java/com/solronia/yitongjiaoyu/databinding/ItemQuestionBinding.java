/*
 * Holds the two text views of the item_question layout, question and reply, under a CardView root,
 * so a caller reaches both without searching the view tree again. Both inflate overloads end in
 * bind, which looks up each child once and stops at the first one that is absent. getRoot then
 * returns the card for the caller to place in a list or container.
 */
package com.solronia.yitongjiaoyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.solronia.yitongjiaoyu.R;

public final class ItemQuestionBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView question;

  @NonNull
  public final TextView reply;

  /**
   * Only bind calls this, and only after every lookup has returned non-null, so the final fields
   * never hold null for the life of the object.
   */
  private ItemQuestionBinding(@NonNull CardView rootView, @NonNull TextView question,
      @NonNull TextView reply) {
    this.rootView = rootView;
    this.question = question;
    this.reply = reply;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params from the
    // parent without adding the view. The view is added by hand below, so a true attachToParent
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.item_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQuestionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.question;
      TextView question = rootView.findViewById(id);
      if (question == null) {
        break missingId;
      }

      id = R.id.reply;
      TextView reply = rootView.findViewById(id);
      if (reply == null) {
        break missingId;
      }

      return new ItemQuestionBinding((CardView) rootView, question, reply);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
