/*
 * Wraps a card-rooted item that has a nested CardView and a name TextView. bind finds card_view
 * and then name, and returns an instance; the inflate overloads produce the tree and call bind.
 */
package com.solronia.yitongjiaoyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.cardview.widget.CardView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solronia.yitongjiaoyu.R;

/**
 * Binding for item_offline_cache: one course of the downloads in a card.
 */
public final class ItemOfflineCacheBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Looked up by ID rather than taken from the root; findViewById also checks the view it is
   * called on, so this is the root itself only if the root carries card_view.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView name;

  private ItemOfflineCacheBinding(@NonNull CardView rootView, @NonNull CardView cardView, @NonNull TextView name) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.name = name;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOfflineCacheBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOfflineCacheBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent supplies layout params only; addView below attaches the root when asked, and throws
    // if parent is null.
    View root = inflater.inflate(R.layout.item_offline_cache, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOfflineCacheBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.card_view;
      CardView cardView = rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      // The root must be a CardView for this cast to pass.
      return new ItemOfflineCacheBinding((CardView) rootView, cardView, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
