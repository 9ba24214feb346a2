/*
 * Binds the activity_personal_info layout: a ConstraintLayout holding three image views, two text
 * views and a RecyclerView. inflate builds the layout without attaching it, optionally adds it to
 * the given parent, then calls bind. bind checks avatar, back, background, label, recycler and
 * save in that order. It throws a NullPointerException naming the first one that is absent.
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

public final class ActivityPersonalInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView background;

  @NonNull
  public final TextView label;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView save;

  private ActivityPersonalInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView avatar, @NonNull ImageView back, @NonNull ImageView background,
      @NonNull TextView label, @NonNull RecyclerView recycler, @NonNull TextView save) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.back = back;
    this.background = background;
    this.label = label;
    this.recycler = recycler;
    this.save = save;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPersonalInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent with a null parent fails at addView, because nothing checks parent
   * first.
   */
  @NonNull
  public static ActivityPersonalInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the return value is the layout root rather than parent; a given
    // parent still shapes its layout params.
    View root = inflater.inflate(R.layout.activity_personal_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPersonalInfoBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id left in id.
    int id;
    missingId: {
      // The order of these checks decides which id is reported: with both avatar and save absent,
      // the message names avatar.
      id = R.id.avatar;
      ImageView avatar = rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.background;
      ImageView background = rootView.findViewById(id);
      if (background == null) {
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

      id = R.id.save;
      TextView save = rootView.findViewById(id);
      if (save == null) {
        break missingId;
      }

      // All six views are non-null at this point; rootView must also be a ConstraintLayout, or the
      // cast throws.
      return new ActivityPersonalInfoBinding((ConstraintLayout) rootView, avatar, back, background,
          label, recycler, save);
    }
    // getResourceName turns the int id into a readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
