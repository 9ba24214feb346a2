/*
 * View-binding holder for the item_ariticlenew card. It collects seven TextViews under a CardView
 * root, so callers can fill the author, content, date and other labels without repeated lookups.
 * inflate builds the card, optionally attaches it, and calls bind, which searches for the views by
 * their item_home_* ids in a fixed order. The first id that is not found stops the search and is
 * named in a NullPointerException, so a partly matching layout never yields a binding.
 */
package com.solronia.jetpackmvvm.study.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solronia.yitongjiaoyu.R;

public final class ItemAriticlenewBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final TextView authorView;

  @NonNull
  public final TextView contentView;

  @NonNull
  public final TextView dateView;

  @NonNull
  public final TextView newView;

  @NonNull
  public final TextView topView;

  @NonNull
  public final TextView type1View;

  @NonNull
  public final TextView type2View;

  /**
   * Takes views that have already been found and does no checks; the null checks live in bind.
   */
  public ItemAriticlenewBinding(@NonNull CardView rootView, @NonNull TextView authorView,
      @NonNull TextView contentView, @NonNull TextView dateView, @NonNull TextView newView,
      @NonNull TextView topView, @NonNull TextView type1View, @NonNull TextView type2View) {
    this.rootView = rootView;
    this.authorView = authorView;
    this.contentView = contentView;
    this.dateView = dateView;
    this.newView = newView;
    this.topView = topView;
    this.type1View = type1View;
    this.type2View = type2View;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAriticlenewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAriticlenewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with parent for layout params but never attached here. The optional addView below
    // does the attaching, and with attachToParent true a null parent causes a NullPointerException
    // there.
    View root = inflater.inflate(R.layout.item_ariticlenew, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAriticlenewBinding bind(@NonNull View rootView) {
    int id;
    // Each of the seven lookups stores id first. For example, if item_home_author and
    // item_home_content exist but item_home_date is absent, the break leaves id as
    // R.id.item_home_date and the remaining four ids are never searched.
    missingId: {
      id = R.id.item_home_author;
      TextView authorView = ViewBindings.findChildViewById(rootView, id);
      if (authorView == null) {
        break missingId;
      }

      id = R.id.item_home_content;
      TextView contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.item_home_date;
      TextView dateView = ViewBindings.findChildViewById(rootView, id);
      if (dateView == null) {
        break missingId;
      }

      id = R.id.item_home_new;
      TextView newView = ViewBindings.findChildViewById(rootView, id);
      if (newView == null) {
        break missingId;
      }

      id = R.id.item_home_top;
      TextView topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.item_home_type1;
      TextView type1View = ViewBindings.findChildViewById(rootView, id);
      if (type1View == null) {
        break missingId;
      }

      id = R.id.item_home_type2;
      TextView type2View = ViewBindings.findChildViewById(rootView, id);
      if (type2View == null) {
        break missingId;
      }

      // The root must be a CardView; any other root type fails the cast with ClassCastException.
      return new ItemAriticlenewBinding((CardView) rootView, authorView, contentView, dateView,
          newView, topView, type1View, type2View);
    }
    // The message carries the full package:id/name form of the missing id, so the failing view
    // shows in the stack trace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
