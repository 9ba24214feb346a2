/*
 * Gives typed access to the flow_adapter_item layout: a ConstraintLayout root holding a
 * RecyclerView, flow, and a TextView, title. The inflate methods create the tree and pass it to
 * bind. bind looks up both children in a fixed order and builds the binding only when each one is
 * found.
 */
package com.solronia.yitongjiaoyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.solronia.yitongjiaoyu.R;

public final class FlowAdapterItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView flow;

  @NonNull
  public final TextView title;

  private FlowAdapterItemBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView flow,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.flow = flow;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FlowAdapterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FlowAdapterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.flow_adapter_item, parent, false);
    if (attachToParent) {
      // The view is added only after inflation, and parent must be non-null on this path.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FlowAdapterItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before each lookup, so after a break it still holds the id that failed. If
    // flow is absent, title is never searched and the message names flow.
    missingId: {
      id = R.id.flow;
      RecyclerView flow = rootView.findViewById(id);
      if (flow == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new FlowAdapterItemBinding((ConstraintLayout) rootView, flow, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
