/*
 * Binds the item_flow layout: a ConstraintLayout root with a RecyclerView and a title TextView,
 * both required. inflate creates the tree and passes it to bind, which looks up the list and then
 * the title. bind returns a binding only when both are found and otherwise throws a
 * NullPointerException naming the first missing id. The RecyclerView is exposed as-is, so the
 * caller still supplies its adapter and layout manager.
 */
package com.solronia.jetpackmvvm.study.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solronia.yitongjiaoyu.R;

public final class ItemFlowBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView flexList;

  @NonNull
  public final TextView titleText;

  public ItemFlowBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView flexList,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.flexList = flexList;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFlowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFlowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false returns the layout root. The parent, when present, only provides LayoutParams,
    // and addView below needs it non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_flow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFlowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The list is looked up first, so if both views are absent the error names the flex id.
      id = R.id.flex;
      RecyclerView flexList = ViewBindings.findChildViewById(rootView, id);
      if (flexList == null) {
        break missingId;
      }

      // The title id is read from androidx.media.R rather than the app's R, and the lookup matches
      // the int that class defines.
      id = androidx.media.R.id.title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout.
      return new ItemFlowBinding((ConstraintLayout) rootView, flexList, titleText);
    }
    // Turns the id left in id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
