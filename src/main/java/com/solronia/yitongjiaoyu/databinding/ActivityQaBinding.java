/*
 * Holds the back image, label text and RecyclerView of the activity_qa layout under a
 * ConstraintLayout root. Both inflate overloads end in bind. bind searches the three ids in the
 * order back, label, recycler and builds the binding only when all are found. Otherwise it throws
 * a NullPointerException naming the first absent id.
 */
package com.solronia.yitongjiaoyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.solronia.yitongjiaoyu.R;

public final class ActivityQaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView label;

  @NonNull
  public final RecyclerView recycler;

  /**
   * Private, so bind is the only way to get an instance, and every view it receives has passed a
   * null check.
   */
  private ActivityQaBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back,
      @NonNull TextView label, @NonNull RecyclerView recycler) {
    this.rootView = rootView;
    this.back = back;
    this.label = label;
    this.recycler = recycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout root, not parent, because attachToRoot is false; attaching is done by
    // hand below when requested.
    View root = inflater.inflate(R.layout.activity_qa, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQaBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id left in id.
    int id;
    missingId: {
      id = R.id.back;
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = rootView.findViewById(id);
      if (label == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = rootView.findViewById(id);
      if (recycler == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast with ClassCastException.
      return new ActivityQaBinding((ConstraintLayout) rootView, back, label, recycler);
    }
    // Only a break reaches here, so id names the failed view; for example recycler, when back and
    // label were both found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
