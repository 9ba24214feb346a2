/*
 * Binds the fragment_subtitle layout to typed fields. inflate builds the tree and passes its root
 * to bind, which looks up two buttons, an image and two text views by id. It hands them, with the
 * ConstraintLayout root, to the private constructor, and the root is exposed both by getRoot and
 * as the layout field. Binding either fills every field or throws a NullPointerException naming
 * the first id not found.
 */
package com.solronia.yitongjiaoyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.solronia.yitongjiaoyu.R;

public final class FragmentSubtitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonToDownload;

  @NonNull
  public final Button buttonToStudy;

  @NonNull
  public final ImageView imageView;

  /**
   * Same object as the root: bind casts rootView itself, so no id lookup or missing-view check
   * covers it.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView title;

  private FragmentSubtitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonToDownload, @NonNull Button buttonToStudy, @NonNull ImageView imageView,
      @NonNull ConstraintLayout layout, @NonNull TextView time, @NonNull TextView title) {
    this.rootView = rootView;
    this.buttonToDownload = buttonToDownload;
    this.buttonToStudy = buttonToStudy;
    this.imageView = imageView;
    this.layout = layout;
    this.time = time;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSubtitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSubtitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while not attaching lets its layout params apply to the root; addView
    // then attaches it, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_subtitle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSubtitleBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run in declaration order and stop at the first null: if imageView is absent, id is
    // R.id.imageView, time and title are never searched, and the block exits to the throw.
    missingId: {
      id = R.id.buttonToDownload;
      Button buttonToDownload = rootView.findViewById(id);
      if (buttonToDownload == null) {
        break missingId;
      }

      id = R.id.buttonToStudy;
      Button buttonToStudy = rootView.findViewById(id);
      if (buttonToStudy == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails here with a ClassCastException before time and
      // title are looked up.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = R.id.time;
      TextView time = rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new FragmentSubtitleBinding((ConstraintLayout) rootView, buttonToDownload,
          buttonToStudy, imageView, layout, time, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
