/*
 * Binds the lev_item layout, a LinearLayout root with a single TextView named lev. inflate and
 * bind both end with an instance only if lev is present. Otherwise bind throws with the missing
 * id's name.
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

public final class LevItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView lev;

  private LevItemBinding(@NonNull LinearLayout rootView, @NonNull TextView lev) {
    this.rootView = rootView;
    this.lev = lev;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LevItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root is detached and has no layout params from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LevItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Layout params come from parent if given. The view is added only when attachToParent is true,
    // which then requires a non-null parent.
    View root = inflater.inflate(R.layout.lev_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LevItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.lev;
      TextView lev = rootView.findViewById(id);
      if (lev == null) {
        break missingId;
      }

      return new LevItemBinding((LinearLayout) rootView, lev);
    }
    // Reached only when lev was not found. getResourceName gives the id's resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
