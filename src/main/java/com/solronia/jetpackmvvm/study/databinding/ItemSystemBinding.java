/*
 * Holds typed references to a card root, a RecyclerView and a title TextView so callers avoid
 * repeated view lookups. Either inflate overload builds the view tree from item_system and hands
 * it to bind. bind finds both children by ID and throws on the first one that is absent; callers
 * may also call bind directly on an existing view.
 */
package com.solronia.jetpackmvvm.study.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solronia.yitongjiaoyu.R;

/** A view binding class for the layout file {@code item_system.xml}. */
public final class ItemSystemBinding implements ViewBinding {
  @NonNull
  public final CardView root;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView title;

  public ItemSystemBinding(@NonNull CardView root, @NonNull RecyclerView recyclerView,
      @NonNull TextView title) {
    this.root = root;
    this.recyclerView = recyclerView;
    this.title = title;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return root;
  }

  @NonNull
  public static ItemSystemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSystemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching, and the flag alone decides whether it is added
    // afterwards; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_system, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSystemBinding bind(@NonNull View rootView) {
    int id;
    // id holds the last ID tried, so a break reports the first missing view: if the RecyclerView
    // is found but the title is not, id is still item_system_title when the exception is built.
    missingId: {
      id = R.id.item_system_rv;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.item_system_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ItemSystemBinding((CardView) rootView, recyclerView, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
