/*
 * Wraps the subject_menu layout, whose root is a ConstraintLayout, exposing six radio buttons, two
 * radio groups, two plain View children and three text views, plus the root again under the name
 * layout. inflate always ends in bind, and bind builds the object only after every lookup
 * succeeds, so any instance has all fields set. The references are final and never change after
 * construction.
 */
package com.solronia.yitongjiaoyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.solronia.yitongjiaoyu.R;

public final class SubjectMenuBinding implements ViewBinding {
  /**
   * Same object as the public layout field, since both come from the single view given to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RadioButton day;

  @NonNull
  public final RadioButton defaultFont;

  @NonNull
  public final RadioGroup group;

  @NonNull
  public final RadioGroup group1;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final View line;

  @NonNull
  public final View line1;

  @NonNull
  public final RadioButton maxFont;

  @NonNull
  public final RadioButton minFont;

  @NonNull
  public final RadioButton night;

  @NonNull
  public final RadioButton protect;

  @NonNull
  public final TextView textView28;

  @NonNull
  public final TextView textView29;

  @NonNull
  public final TextView textView30;

  /**
   * Private; only bind calls it, after every lookup has succeeded.
   */
  private SubjectMenuBinding(@NonNull ConstraintLayout rootView, @NonNull RadioButton day,
      @NonNull RadioButton defaultFont, @NonNull RadioGroup group, @NonNull RadioGroup group1,
      @NonNull ConstraintLayout layout, @NonNull View line, @NonNull View line1,
      @NonNull RadioButton maxFont, @NonNull RadioButton minFont, @NonNull RadioButton night,
      @NonNull RadioButton protect, @NonNull TextView textView28, @NonNull TextView textView29,
      @NonNull TextView textView30) {
    this.rootView = rootView;
    this.day = day;
    this.defaultFont = defaultFont;
    this.group = group;
    this.group1 = group1;
    this.layout = layout;
    this.line = line;
    this.line1 = line1;
    this.maxFont = maxFont;
    this.minFont = minFont;
    this.night = night;
    this.protect = protect;
    this.textView28 = textView28;
    this.textView29 = textView29;
    this.textView30 = textView30;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubjectMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so layout params declared on the XML root are not applied and the result
    // is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubjectMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. When attachToParent is true it must be non-null,
    // because addView is called on it directly.
    View root = inflater.inflate(R.layout.subject_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The attach happens first, so if bind then throws, the root stays added to parent.
    return bind(root);
  }

  @NonNull
  public static SubjectMenuBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each id assignment comes before its lookup, so id still names the failing view when break
    // leaves the block. The first missing ID in this order is the only one reported.
    missingId: {
      id = R.id.day;
      RadioButton day = rootView.findViewById(id);
      if (day == null) {
        break missingId;
      }

      id = R.id.default_font;
      RadioButton defaultFont = rootView.findViewById(id);
      if (defaultFont == null) {
        break missingId;
      }

      id = R.id.group;
      RadioGroup group = rootView.findViewById(id);
      if (group == null) {
        break missingId;
      }

      id = R.id.group1;
      RadioGroup group1 = rootView.findViewById(id);
      if (group1 == null) {
        break missingId;
      }

      // layout is the root itself rather than a lookup, so it needs no null check. The cast comes
      // before the line lookups, so a root of another type throws ClassCastException here, before
      // those views are looked up.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      // line and line1 are typed as plain View, so any view class carrying these IDs satisfies the
      // lookup.
      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = rootView.findViewById(id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.max_font;
      RadioButton maxFont = rootView.findViewById(id);
      if (maxFont == null) {
        break missingId;
      }

      id = R.id.min_font;
      RadioButton minFont = rootView.findViewById(id);
      if (minFont == null) {
        break missingId;
      }

      id = R.id.night;
      RadioButton night = rootView.findViewById(id);
      if (night == null) {
        break missingId;
      }

      id = R.id.protect;
      RadioButton protect = rootView.findViewById(id);
      if (protect == null) {
        break missingId;
      }

      id = R.id.textView28;
      TextView textView28 = rootView.findViewById(id);
      if (textView28 == null) {
        break missingId;
      }

      id = R.id.textView29;
      TextView textView29 = rootView.findViewById(id);
      if (textView29 == null) {
        break missingId;
      }

      id = R.id.textView30;
      TextView textView30 = rootView.findViewById(id);
      if (textView30 == null) {
        break missingId;
      }

      // The root is cast again here, and it is the same object already stored in layout, so
      // getRoot and layout return one view.
      return new SubjectMenuBinding((ConstraintLayout) rootView, day, defaultFont, group, group1,
          layout, line, line1, maxFont, minFont, night, protect, textView28, textView29,
          textView30);
    }
    // For example, a missing night button leaves id at R.id.night, and the message carries its
    // resource name in the form package:id/night instead of the integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
