/*
 * Collects typed references to the activity_pdf_find layout under a ConstraintLayout root: a back
 * image, three CardViews, two named text views and several numbered image and text views. inflate
 * builds the layout and passes its root to bind. bind looks up all thirteen ids in the same order
 * the fields are declared, and constructs the binding only when every one is present. Otherwise it
 * throws a NullPointerException naming the first absent id. Nothing is cached, so each call to
 * bind repeats all lookups.
 */
package com.solronia.yitongjiaoyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.solronia.yitongjiaoyu.R;

public final class ActivityPdfFindBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final CardView card;

  @NonNull
  public final CardView card1;

  @NonNull
  public final CardView card2;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView fileName;

  @NonNull
  public final ImageView imageView12;

  @NonNull
  public final ImageView imageView13;

  @NonNull
  public final ImageView imageView14;

  @NonNull
  public final ImageView imageView15;

  @NonNull
  public final TextView textView17;

  @NonNull
  public final TextView textView21;

  @NonNull
  public final TextView textView24;

  /**
   * Takes thirteen views plus the root, several sharing a type, so an argument swapped in bind
   * would compile and silently pair a field with the wrong view.
   */
  private ActivityPdfFindBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back,
      @NonNull CardView card, @NonNull CardView card1, @NonNull CardView card2,
      @NonNull TextView content, @NonNull TextView fileName, @NonNull ImageView imageView12,
      @NonNull ImageView imageView13, @NonNull ImageView imageView14, @NonNull ImageView imageView15,
      @NonNull TextView textView17, @NonNull TextView textView21, @NonNull TextView textView24) {
    this.rootView = rootView;
    this.back = back;
    this.card = card;
    this.card1 = card1;
    this.card2 = card2;
    this.content = content;
    this.fileName = fileName;
    this.imageView12 = imageView12;
    this.imageView13 = imageView13;
    this.imageView14 = imageView14;
    this.imageView15 = imageView15;
    this.textView17 = textView17;
    this.textView21 = textView21;
    this.textView24 = textView24;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root is neither attached nor given layout params derived from a parent.
   */
  @NonNull
  public static ActivityPdfFindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPdfFindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root. With true it would return parent,
    // and bind would receive parent instead of this layout.
    View root = inflater.inflate(R.layout.activity_pdf_find, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPdfFindBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id left in id.
    int id;
    missingId: {
      // back is looked up first, so its absence is reported even if later views are missing too.
      id = R.id.back;
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      // Lookups stop at the first null. If card1 is missing, card2 and every later id are never
      // searched.
      id = R.id.card;
      CardView card = rootView.findViewById(id);
      if (card == null) {
        break missingId;
      }

      id = R.id.card1;
      CardView card1 = rootView.findViewById(id);
      if (card1 == null) {
        break missingId;
      }

      id = R.id.card2;
      CardView card2 = rootView.findViewById(id);
      if (card2 == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.fileName;
      TextView fileName = rootView.findViewById(id);
      if (fileName == null) {
        break missingId;
      }

      id = R.id.imageView12;
      ImageView imageView12 = rootView.findViewById(id);
      if (imageView12 == null) {
        break missingId;
      }

      id = R.id.imageView13;
      ImageView imageView13 = rootView.findViewById(id);
      if (imageView13 == null) {
        break missingId;
      }

      id = R.id.imageView14;
      ImageView imageView14 = rootView.findViewById(id);
      if (imageView14 == null) {
        break missingId;
      }

      id = R.id.imageView15;
      ImageView imageView15 = rootView.findViewById(id);
      if (imageView15 == null) {
        break missingId;
      }

      id = R.id.textView17;
      TextView textView17 = rootView.findViewById(id);
      if (textView17 == null) {
        break missingId;
      }

      id = R.id.textView21;
      TextView textView21 = rootView.findViewById(id);
      if (textView21 == null) {
        break missingId;
      }

      id = R.id.textView24;
      TextView textView24 = rootView.findViewById(id);
      if (textView24 == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens only after all thirteen lookups have succeeded.
      return new ActivityPdfFindBinding((ConstraintLayout) rootView, back, card, card1, card2,
          content, fileName, imageView12, imageView13, imageView14, imageView15, textView17,
          textView21, textView24);
    }
    // id still holds the last id assigned. That is the failed one, because each lookup is preceded
    // by its own assignment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
