/*
 * Wraps the item_answer layout, whose ConstraintLayout root holds a CardView and three text views.
 * inflate creates the tree and bind collects those four children by id, returning a binding only
 * when all exist and throwing with the first missing id otherwise.
 */
package com.solronia.yitongjiaoyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.solronia.yitongjiaoyu.R;

public final class ItemAnswerBinding implements ViewBinding {
  /**
   * bind casts the root to ConstraintLayout, so this layout's root must be one for binding to
   * succeed.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView contentTextView;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView time;

  private ItemAnswerBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cardView,
      @NonNull TextView contentTextView, @NonNull TextView textView, @NonNull TextView time) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.contentTextView = contentTextView;
    this.textView = textView;
    this.time = time;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent gives layout params only; a true attachToParent triggers addView, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_answer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAnswerBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    missingId: {
      // Four lookups run in the order cardView, contentTextView, textView, time; if textView were
      // missing, the first two succeed and the error names textView.
      id = R.id.cardView;
      CardView cardView = rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.contentTextView;
      TextView contentTextView = rootView.findViewById(id);
      if (contentTextView == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      // The root cast comes after every lookup, so a wrong root type surfaces as
      // ClassCastException only when all children exist.
      return new ItemAnswerBinding((ConstraintLayout) rootView, cardView, contentTextView, textView,
          time);
    }
    // Builds a readable package:id/entry name from whichever id was set last before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
