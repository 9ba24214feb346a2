/*
 * Binds the item_goods layout: a ConstraintLayout root with one Button, one ShapeableImageView and
 * three TextViews, all required. The generic layout ids button2 and textView2 to textView4 are
 * exposed under the field names actionButton, firstText, secondText and thirdText, in that order.
 * inflate builds the tree and hands it to bind, which resolves each id in turn. bind returns a
 * complete binding or throws a NullPointerException naming the first missing view.
 */
package com.solronia.jetpackmvvm.study.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.solronia.yitongjiaoyu.R;

public final class ItemGoodsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final ShapeableImageView picImage;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView thirdText;

  public ItemGoodsBinding(@NonNull ConstraintLayout rootView, @NonNull Button actionButton,
      @NonNull ShapeableImageView picImage, @NonNull TextView firstText,
      @NonNull TextView secondText, @NonNull TextView thirdText) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.picImage = picImage;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the layout root as the return value. If attachToParent is true, parent must be
    // non-null for the addView below.
    View root = inflater.inflate(R.layout.item_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoodsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The button2 view becomes actionButton; the field name and the layout id differ, so map
      // them by this line when editing the layout.
      id = R.id.button2;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.pic;
      // The pic view must be a ShapeableImageView; a plain ImageView under this id throws
      // ClassCastException at this assignment.
      ShapeableImageView picImage = ViewBindings.findChildViewById(rootView, id);
      if (picImage == null) {
        break missingId;
      }

      // textView2, textView3 and textView4 map in order to firstText, secondText and thirdText, so
      // textView3, for example, is read through secondText.
      id = R.id.textView2;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView thirdText = ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded. The cast requires the root to be a
      // ConstraintLayout.
      return new ItemGoodsBinding((ConstraintLayout) rootView, actionButton, picImage, firstText,
          secondText, thirdText);
    }
    // Resolves the failed id to its package:type/name form, so the message names the layout id,
    // such as textView3, not the field name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
