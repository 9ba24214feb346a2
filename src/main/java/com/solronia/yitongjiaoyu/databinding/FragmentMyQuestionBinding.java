/*
 * Binds the fragment_my_question layout: a ConstraintLayout root with sixteen children found by
 * id. These are four TextViews (button, textView25, textView26, title), two EditTexts, a
 * LineWrapRadioGroup, three ImageViews and six RadioButtons. Both inflate overloads route through
 * bind, which checks every id in a fixed order and builds the binding only when none is absent.
 * The first null stops the search and becomes a NullPointerException naming that id.
 */
package com.solronia.yitongjiaoyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.solronia.yitongjiaoyu.R;
import com.solronia.yitongjiaoyu.baselibrary.customview.LineWrapRadioGroup;

public final class FragmentMyQuestionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as TextView although named button. Callers get only TextView methods through this field.
   */
  @NonNull
  public final TextView button;

  @NonNull
  public final EditText editText;

  @NonNull
  public final EditText editTextPhone;

  @NonNull
  public final LineWrapRadioGroup group;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final ImageView imageView2;

  /**
   * The fields textView, textView1, textView2, textView3, textView4 and textView5 are
   * RadioButtons, while textView25 and textView26 are plain TextViews. The name does not tell the
   * two groups apart.
   */
  @NonNull
  public final RadioButton textView;

  @NonNull
  public final RadioButton textView1;

  @NonNull
  public final RadioButton textView2;

  @NonNull
  public final TextView textView25;

  @NonNull
  public final TextView textView26;

  @NonNull
  public final RadioButton textView3;

  @NonNull
  public final RadioButton textView4;

  @NonNull
  public final RadioButton textView5;

  @NonNull
  public final TextView title;

  /**
   * Arguments are positional and follow field order, which sorts textView25 and textView26 between
   * textView2 and textView3. Swapping two arguments of the same type would still compile and bind
   * the wrong views.
   */
  private FragmentMyQuestionBinding(@NonNull ConstraintLayout rootView, @NonNull TextView button,
      @NonNull EditText editText, @NonNull EditText editTextPhone,
      @NonNull LineWrapRadioGroup group, @NonNull ImageView imageView,
      @NonNull ImageView imageView1, @NonNull ImageView imageView2, @NonNull RadioButton textView,
      @NonNull RadioButton textView1, @NonNull RadioButton textView2, @NonNull TextView textView25,
      @NonNull TextView textView26, @NonNull RadioButton textView3, @NonNull RadioButton textView4,
      @NonNull RadioButton textView5, @NonNull TextView title) {
    this.rootView = rootView;
    this.button = button;
    this.editText = editText;
    this.editTextPhone = editTextPhone;
    this.group = group;
    this.imageView = imageView;
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.textView = textView;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView25 = textView25;
    this.textView26 = textView26;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so the parent affects only layout parameters. Attachment happens
    // below and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_my_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyQuestionBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      // id is overwritten before each of the sixteen lookups. For example, if editTextPhone is
      // absent, id still equals R.id.editTextPhone when the loop breaks out to the throw.
      id = R.id.button;
      TextView button = rootView.findViewById(id);
      if (button == null) {
        break missingId;
      }

      id = R.id.editText;
      EditText editText = rootView.findViewById(id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.editTextPhone;
      EditText editTextPhone = rootView.findViewById(id);
      if (editTextPhone == null) {
        break missingId;
      }

      id = R.id.group;
      LineWrapRadioGroup group = rootView.findViewById(id);
      if (group == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.imageView1;
      ImageView imageView1 = rootView.findViewById(id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = rootView.findViewById(id);
      if (imageView2 == null) {
        break missingId;
      }

      // The local type decides what findViewById is asked to return. If the view with id textView
      // is not a RadioButton, the assignment throws ClassCastException rather than breaking out.
      id = R.id.textView;
      RadioButton textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView1;
      RadioButton textView1 = rootView.findViewById(id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.textView2;
      RadioButton textView2 = rootView.findViewById(id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView25;
      TextView textView25 = rootView.findViewById(id);
      if (textView25 == null) {
        break missingId;
      }

      id = R.id.textView26;
      TextView textView26 = rootView.findViewById(id);
      if (textView26 == null) {
        break missingId;
      }

      id = R.id.textView3;
      RadioButton textView3 = rootView.findViewById(id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.textView4;
      RadioButton textView4 = rootView.findViewById(id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.textView5;
      RadioButton textView5 = rootView.findViewById(id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The root is cast only after all sixteen lookups pass, so a root that is not a
      // ConstraintLayout is reported only when no child is missing.
      return new FragmentMyQuestionBinding((ConstraintLayout) rootView, button, editText,
          editTextPhone, group, imageView, imageView1, imageView2, textView, textView1, textView2,
          textView25, textView26, textView3, textView4, textView5, title);
    }
    // The resource name comes from the resources of rootView, so the message names the id as
    // declared for this layout's package.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
