/*
 * Binds the activity_update_password layout, holding eleven child views under a ConstraintLayout
 * root: a back image, a MaterialButton, another image, a label, a LinearLayout, three EditText
 * fields and three further TextView views. The inflate overloads build the tree and hand it to
 * bind. bind checks the ids one at a time in a fixed order and stops at the first one missing, so
 * a returned binding always has every field non-null.
 */
package com.solronia.yitongjiaoyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.solronia.yitongjiaoyu.R;

public final class ActivityUpdatePasswordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final TextView label;

  @NonNull
  public final LinearLayout linear;

  @NonNull
  public final EditText newPsw;

  @NonNull
  public final EditText oldPsw;

  @NonNull
  public final EditText sureNewPsw;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView textView13;

  @NonNull
  public final TextView textView8;

  private ActivityUpdatePasswordBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back,
      @NonNull MaterialButton button, @NonNull ImageView imageView5, @NonNull TextView label,
      @NonNull LinearLayout linear, @NonNull EditText newPsw, @NonNull EditText oldPsw,
      @NonNull EditText sureNewPsw, @NonNull TextView textView10, @NonNull TextView textView13,
      @NonNull TextView textView8) {
    this.rootView = rootView;
    this.back = back;
    this.button = button;
    this.imageView5 = imageView5;
    this.label = label;
    this.linear = linear;
    this.newPsw = newPsw;
    this.oldPsw = oldPsw;
    this.sureNewPsw = sureNewPsw;
    this.textView10 = textView10;
    this.textView13 = textView13;
    this.textView8 = textView8;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpdatePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpdatePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent for layout params but attachToRoot false. Attaching is left to the
    // addView below, which requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_update_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpdatePasswordBinding bind(@NonNull View rootView) {
    // A missing view records its id and breaks out to the error below.
    int id;
    missingId: {
      // The order here decides which id is reported: with both label and new_psw absent, the label
      // check breaks out first and the message names label.
      ImageView back = rootView.findViewById(R.id.back);
      if (back == null) {
        id = R.id.back;
        break missingId;
      }

      // findViewById infers MaterialButton from the assignment, so a view with this id of another
      // class throws ClassCastException here rather than returning null.
      MaterialButton button = rootView.findViewById(R.id.button);
      if (button == null) {
        id = R.id.button;
        break missingId;
      }

      ImageView imageView5 = rootView.findViewById(R.id.imageView5);
      if (imageView5 == null) {
        id = R.id.imageView5;
        break missingId;
      }

      TextView label = rootView.findViewById(R.id.label);
      if (label == null) {
        id = R.id.label;
        break missingId;
      }

      LinearLayout linear = rootView.findViewById(R.id.linear);
      if (linear == null) {
        id = R.id.linear;
        break missingId;
      }

      // R.id values are app-wide, so ActivityUserinfoBinding looks up these same password ids in
      // its own layout.
      EditText newPsw = rootView.findViewById(R.id.new_psw);
      if (newPsw == null) {
        id = R.id.new_psw;
        break missingId;
      }

      EditText oldPsw = rootView.findViewById(R.id.old_psw);
      if (oldPsw == null) {
        id = R.id.old_psw;
        break missingId;
      }

      EditText sureNewPsw = rootView.findViewById(R.id.sure_new_psw);
      if (sureNewPsw == null) {
        id = R.id.sure_new_psw;
        break missingId;
      }

      TextView textView10 = rootView.findViewById(R.id.textView10);
      if (textView10 == null) {
        id = R.id.textView10;
        break missingId;
      }

      TextView textView13 = rootView.findViewById(R.id.textView13);
      if (textView13 == null) {
        id = R.id.textView13;
        break missingId;
      }

      TextView textView8 = rootView.findViewById(R.id.textView8);
      if (textView8 == null) {
        id = R.id.textView8;
        break missingId;
      }

      // Reached only when all eleven lookups succeeded. The root must be a ConstraintLayout or the
      // cast throws ClassCastException.
      return new ActivityUpdatePasswordBinding((ConstraintLayout) rootView, back, button, imageView5,
          label, linear, newPsw, oldPsw, sureNewPsw, textView10, textView13, textView8);
    }
    // getResourceName returns the id's full package:type/entry name, giving a readable message
    // instead of the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
