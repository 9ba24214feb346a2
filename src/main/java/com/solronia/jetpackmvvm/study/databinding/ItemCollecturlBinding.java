/*
 * View-binding holder for the item_collecturl card, pairing a link TextView and a name TextView
 * with the CardView root. inflate creates the card without attaching, adds it to the parent on
 * request and hands it to bind. bind looks up item_collecturl_link and then item_collecturl_name,
 * and throws a NullPointerException naming the first one that is absent.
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

public final class ItemCollecturlBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final TextView linkView;

  @NonNull
  public final TextView nameView;

  public ItemCollecturlBinding(@NonNull CardView rootView, @NonNull TextView linkView,
      @NonNull TextView nameView) {
    this.rootView = rootView;
    this.linkView = linkView;
    this.nameView = nameView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCollecturlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCollecturlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView below. A null parent with attachToParent true throws
    // NullPointerException there.
    View root = inflater.inflate(R.layout.item_collecturl, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCollecturlBinding bind(@NonNull View rootView) {
    int id;
    // If the link view is absent, the name view is never searched and the message names
    // item_collecturl_link.
    missingId: {
      id = R.id.item_collecturl_link;
      TextView linkView = ViewBindings.findChildViewById(rootView, id);
      if (linkView == null) {
        break missingId;
      }

      id = R.id.item_collecturl_name;
      TextView nameView = ViewBindings.findChildViewById(rootView, id);
      if (nameView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a CardView.
      return new ItemCollecturlBinding((CardView) rootView, linkView, nameView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
