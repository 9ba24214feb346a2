/*
 * Binds the views of the activity_buy_class layout to typed fields so callers reach them without
 * repeated findViewById calls. A caller either inflates the layout through one of the two inflate
 * methods, both of which end in bind, or passes an already inflated view straight to bind. bind
 * looks up each required id in a fixed order. If every one is found, it builds the binding through
 * the private constructor; otherwise it throws, naming the first absent id. After construction
 * every field is final and keeps pointing at the same view for the life of the binding.
 */
package com.solronia.yitongjiaoyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.solronia.yitongjiaoyu.R;

/**
 * Holds the root plus one field per looked-up view. Instances come only from bind, because the
 * constructor is private.
 */
public final class ActivityBuyClassBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it typed as ConstraintLayout rather
   * than as a plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView Toolbar;

  @NonNull
  public final TextView classInfo;

  @NonNull
  public final RadioGroup group;

  @NonNull
  public final ImageView imageView7;

  @NonNull
  public final View line;

  @NonNull
  public final View line1;

  @NonNull
  public final TextView money;

  @NonNull
  public final TextView orderNumber;

  @NonNull
  public final ImageView phone;

  @NonNull
  public final TextView textView11;

  @NonNull
  public final TextView textView27;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView textView9;

  /**
   * Nothing in this class links wechatPay and zhifubaoPay to group. Whether they exclude each
   * other depends on where the layout places them.
   */
  @NonNull
  public final RadioButton wechatPay;

  @NonNull
  public final RadioButton zhifubaoPay;

  @NonNull
  public final ImageView zixun;

  /**
   * Receives views that bind has already checked for null, in the same order as the fields.
   */
  private ActivityBuyClassBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView Toolbar,
      @NonNull TextView classInfo, @NonNull RadioGroup group, @NonNull ImageView imageView7,
      @NonNull View line, @NonNull View line1, @NonNull TextView money,
      @NonNull TextView orderNumber, @NonNull ImageView phone, @NonNull TextView textView11,
      @NonNull TextView textView27, @NonNull TextView textView7, @NonNull TextView textView9,
      @NonNull RadioButton wechatPay, @NonNull RadioButton zhifubaoPay, @NonNull ImageView zixun) {
    this.rootView = rootView;
    this.Toolbar = Toolbar;
    this.classInfo = classInfo;
    this.group = group;
    this.imageView7 = imageView7;
    this.line = line;
    this.line1 = line1;
    this.money = money;
    this.orderNumber = orderNumber;
    this.phone = phone;
    this.textView11 = textView11;
    this.textView27 = textView27;
    this.textView7 = textView7;
    this.textView9 = textView9;
    this.wechatPay = wechatPay;
    this.zhifubaoPay = zhifubaoPay;
    this.zixun = zixun;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBuyClassBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent. The root gets no layout params from a parent and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBuyClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root, but attach is
    // false here. With attach true, LayoutInflater would return the parent instead of the new
    // root, and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.activity_buy_class, parent, false);
    // When attachToParent is true, parent must not be null. Otherwise addView is called on null
    // and a NullPointerException is thrown.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds every id below. findViewById also matches rootView
   * itself, and when ids are duplicated it takes the first match it meets in its search.
   */
  @NonNull
  public static ActivityBuyClassBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // id is written before each lookup, so when a check breaks out, id already holds the id that
      // failed. Example: if Toolbar and class_info are found but group is not, the third check
      // breaks and leaves id equal to the group id.
      id = R.id.Toolbar;
      ImageView Toolbar = rootView.findViewById(id);
      if (Toolbar == null) {
        break missingId;
      }

      id = R.id.class_info;
      TextView classInfo = rootView.findViewById(id);
      if (classInfo == null) {
        break missingId;
      }

      id = R.id.group;
      RadioGroup group = rootView.findViewById(id);
      if (group == null) {
        break missingId;
      }

      id = R.id.imageView7;
      ImageView imageView7 = rootView.findViewById(id);
      if (imageView7 == null) {
        break missingId;
      }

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

      id = R.id.money;
      TextView money = rootView.findViewById(id);
      if (money == null) {
        break missingId;
      }

      id = R.id.order_number;
      TextView orderNumber = rootView.findViewById(id);
      if (orderNumber == null) {
        break missingId;
      }

      id = R.id.phone;
      ImageView phone = rootView.findViewById(id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.textView11;
      TextView textView11 = rootView.findViewById(id);
      if (textView11 == null) {
        break missingId;
      }

      id = R.id.textView27;
      TextView textView27 = rootView.findViewById(id);
      if (textView27 == null) {
        break missingId;
      }

      id = R.id.textView7;
      TextView textView7 = rootView.findViewById(id);
      if (textView7 == null) {
        break missingId;
      }

      id = R.id.textView9;
      TextView textView9 = rootView.findViewById(id);
      if (textView9 == null) {
        break missingId;
      }

      id = R.id.wechat_pay;
      RadioButton wechatPay = rootView.findViewById(id);
      if (wechatPay == null) {
        break missingId;
      }

      id = R.id.zhifubao_pay;
      RadioButton zhifubaoPay = rootView.findViewById(id);
      if (zhifubaoPay == null) {
        break missingId;
      }

      id = R.id.zixun;
      ImageView zixun = rootView.findViewById(id);
      if (zixun == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded. If the root is not a ConstraintLayout,
      // the cast throws ClassCastException instead of the exception below.
      return new ActivityBuyClassBinding((ConstraintLayout) rootView, Toolbar, classInfo, group,
          imageView7, line, line1, money, orderNumber, phone, textView11, textView27, textView7,
          textView9, wechatPay, zhifubaoPay, zixun);
    }
    // getResourceName returns the full package:type/entry form, so in the group example the
    // message ends in id/group. If the id has no resource entry, this call itself throws
    // Resources.NotFoundException.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view is reported, since the checks stop at the first null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
