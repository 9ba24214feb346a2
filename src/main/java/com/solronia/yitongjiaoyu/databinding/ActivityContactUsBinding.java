/*
 * Gives typed, non-null references to the views of the activity_contact_us layout. Either inflate
 * method builds the tree from that layout and hands its root to bind, which finds nine required
 * children by ID and passes them to the private constructor; bind also accepts a tree inflated
 * elsewhere. Instances share no state, and getRoot returns the same RelativeLayout that bind
 * received.
 */
package com.solronia.yitongjiaoyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solronia.yitongjiaoyu.R;

public final class ActivityContactUsBinding implements ViewBinding {
  /**
   * Private and read through getRoot; its type is RelativeLayout because bind casts the root to
   * that class.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView aboutContentTitle;

  @NonNull
  public final LinearLayout applyView;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final LinearLayout consultView;

  @NonNull
  public final TextView phone;

  @NonNull
  public final TextView phone1;

  @NonNull
  public final ImageView qrIv;

  @NonNull
  public final ImageView settingtoolbar;

  @NonNull
  public final TextView title;

  private ActivityContactUsBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView aboutContentTitle, @NonNull LinearLayout applyView,
      @NonNull ImageView backIv, @NonNull LinearLayout consultView, @NonNull TextView phone,
      @NonNull TextView phone1, @NonNull ImageView qrIv, @NonNull ImageView settingtoolbar,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.aboutContentTitle = aboutContentTitle;
    this.applyView = applyView;
    this.backIv = backIv;
    this.consultView = consultView;
    this.phone = phone;
    this.phone1 = phone1;
    this.qrIv = qrIv;
    this.settingtoolbar = settingtoolbar;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContactUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContactUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can give the root layout params; attaching is
    // always false here and done by hand below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_contact_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContactUsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id before its lookup, so breaking out of this block leaves id at the first
    // view not found in the tree; lookups run in a fixed order and stop at the first gap.
    missingId: {
      id = R.id.about_content_title;
      TextView aboutContentTitle = rootView.findViewById(id);
      if (aboutContentTitle == null) {
        break missingId;
      }

      id = R.id.apply_view;
      LinearLayout applyView = rootView.findViewById(id);
      if (applyView == null) {
        break missingId;
      }

      id = R.id.back_iv;
      ImageView backIv = rootView.findViewById(id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.consult_view;
      LinearLayout consultView = rootView.findViewById(id);
      if (consultView == null) {
        break missingId;
      }

      id = R.id.phone;
      TextView phone = rootView.findViewById(id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.phone1;
      TextView phone1 = rootView.findViewById(id);
      if (phone1 == null) {
        break missingId;
      }

      id = R.id.qr_iv;
      ImageView qrIv = rootView.findViewById(id);
      if (qrIv == null) {
        break missingId;
      }

      id = R.id.settingtoolbar;
      ImageView settingtoolbar = rootView.findViewById(id);
      if (settingtoolbar == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout; any other root class throws
      // ClassCastException here.
      return new ActivityContactUsBinding((RelativeLayout) rootView, aboutContentTitle, applyView,
          backIv, consultView, phone, phone1, qrIv, settingtoolbar, title);
    }
    // Example: with no phone1 in the tree, the five lookups before it succeed, id holds
    // R.id.phone1 at the break, and the message ends with its full resource name, such as
    // package:id/phone1.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
