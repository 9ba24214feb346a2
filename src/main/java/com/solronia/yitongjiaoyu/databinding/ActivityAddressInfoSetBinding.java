/*
 * Binds the address info screen, whose LinearLayout root holds one required child with id title,
 * and that child is wrapped in a ToolbarLayoutBinding. inflate builds the tree without attaching
 * it and then calls bind. bind finds the title view and hands it to ToolbarLayoutBinding.bind, so
 * callers reach the toolbar through the title field.
 */
package com.solronia.yitongjiaoyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solronia.yitongjiaoyu.R;

public final class ActivityAddressInfoSetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ToolbarLayoutBinding title;

  private ActivityAddressInfoSetBinding(@NonNull LinearLayout rootView,
      @NonNull ToolbarLayoutBinding title) {
    this.rootView = rootView;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddressInfoSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddressInfoSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_address_info_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddressInfoSetBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.title;
      View title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }
      // The found view is passed on, not the root, so the nested binding is rooted at the title
      // view rather than at this layout's root.
      ToolbarLayoutBinding binding_title = ToolbarLayoutBinding.bind(title);

      return new ActivityAddressInfoSetBinding((LinearLayout) rootView, binding_title);
    }
    // Reached only when no view with id title exists under the root; the message carries that id's
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
