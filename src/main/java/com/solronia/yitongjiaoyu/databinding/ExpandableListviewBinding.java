/*
 * Gives typed access to the views of the expandable_listview layout: a LinearLayout root and one
 * TextView, tv_expand. Both inflate methods end in bind, and bind can also be called directly on a
 * view tree that was inflated elsewhere. On every path the TextView must be present, or the
 * binding is never built and an exception is thrown.
 */
package com.solronia.yitongjiaoyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solronia.yitongjiaoyu.R;

public final class ExpandableListviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvExpand;

  private ExpandableListviewBinding(@NonNull LinearLayout rootView, @NonNull TextView tvExpand) {
    this.rootView = rootView;
    this.tvExpand = tvExpand;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExpandableListviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpandableListviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always left to the step below, so parent only lends its layout parameters here.
    // When attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.expandable_listview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpandableListviewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.tv_expand;
      TextView tvExpand = rootView.findViewById(id);
      if (tvExpand == null) {
        break missingId;
      }

      return new ExpandableListviewBinding((LinearLayout) rootView, tvExpand);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
