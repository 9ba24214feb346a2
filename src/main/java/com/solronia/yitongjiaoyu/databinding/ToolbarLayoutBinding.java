/*
 * Wraps the toolbar_layout layout, whose root is a ConstraintLayout, holding references to one
 * ImageView, three TextViews, a MaterialSpinner from an external library and a Toolbar, all found
 * by ID. inflate always ends in bind, and bind builds the object only once all six views are
 * found, so no field is ever null.
 */
package com.solronia.yitongjiaoyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.jaredrummler.materialspinner.MaterialSpinner;
import com.solronia.yitongjiaoyu.R;

public final class ToolbarLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view passed to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final TextView backTv;

  @NonNull
  public final TextView edit;

  @NonNull
  public final MaterialSpinner materialSpinner;

  @NonNull
  public final Toolbar toolbarMain;

  @NonNull
  public final TextView toolbarTitle;

  private ToolbarLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backIv,
      @NonNull TextView backTv, @NonNull TextView edit, @NonNull MaterialSpinner materialSpinner,
      @NonNull Toolbar toolbarMain, @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.backTv = backTv;
    this.edit = edit;
    this.materialSpinner = materialSpinner;
    this.toolbarMain = toolbarMain;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so layout params on the XML root are dropped and the view is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. If attachToParent is true and parent is null,
    // addView fails with NullPointerException, and that attach happens before bind checks the
    // children.
    View root = inflater.inflate(R.layout.toolbar_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order and id always holds the current one, so a break leaves the ID of
    // the first missing view. For example, if toolbar_main is absent, back_iv through
    // material_spinner succeed and the exception names toolbar_main.
    missingId: {
      id = R.id.back_iv;
      ImageView backIv = rootView.findViewById(id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.back_tv;
      TextView backTv = rootView.findViewById(id);
      if (backTv == null) {
        break missingId;
      }

      id = R.id.edit;
      TextView edit = rootView.findViewById(id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.material_spinner;
      MaterialSpinner materialSpinner = rootView.findViewById(id);
      if (materialSpinner == null) {
        break missingId;
      }

      id = R.id.toolbar_main;
      Toolbar toolbarMain = rootView.findViewById(id);
      if (toolbarMain == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = rootView.findViewById(id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, after all six
      // lookups have succeeded.
      return new ToolbarLayoutBinding((ConstraintLayout) rootView, backIv, backTv, edit,
          materialSpinner, toolbarMain, toolbarTitle);
    }
    // The message carries the resource name rather than the integer, and it is thrown as a
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
