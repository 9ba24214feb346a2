/*
 * Binds the twenty-eight views of the activity_class_detail layout, rooted in a ConstraintLayout,
 * to typed fields. The inflate methods create the layout and pass its root to bind. bind checks
 * each id in a fixed order, then builds the binding through the private constructor. If any view
 * is absent, it throws an exception naming the first missing id and builds nothing. The fields are
 * final, so a binding keeps referring to the views it was built from, even if those views are
 * later removed from the hierarchy.
 */
package com.solronia.yitongjiaoyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.solronia.yitongjiaoyu.R;

/**
 * Instances come only from bind, since the constructor is private.
 */
public final class ActivityClassDetailBinding implements ViewBinding {
  /**
   * Returned by getRoot typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView buy;

  @NonNull
  public final ImageView callPhone;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView content1;

  @NonNull
  public final TextView content2;

  @NonNull
  public final TextView courseCount;

  @NonNull
  public final TextView courseTime;

  @NonNull
  public final TextView groupName;

  @NonNull
  public final ImageView imageView10;

  @NonNull
  public final ImageView imageView6;

  @NonNull
  public final ImageView imageView8;

  /**
   * This binding looks up phone as a TextView, while ActivityBuyClassBinding looks up the same id
   * name as an ImageView. Each binding casts to the type of its own layout.
   */
  @NonNull
  public final TextView phone;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView realPrice;

  /**
   * A ScrollView accepts at most one direct child, so scrolled content is nested under it. bind
   * still finds that content, because findViewById searches the whole subtree.
   */
  @NonNull
  public final ScrollView scroll;

  @NonNull
  public final TextView teacher;

  @NonNull
  public final TextView textView12;

  @NonNull
  public final TextView textView15;

  @NonNull
  public final TextView textView16;

  @NonNull
  public final TextView textView18;

  @NonNull
  public final TextView textView20;

  @NonNull
  public final TextView title;

  /**
   * A ConstraintLayout Group. Changing its visibility also changes the visibility of every view it
   * references, so callers can show or hide that set with one call.
   */
  @NonNull
  public final Group tryGroup;

  @NonNull
  public final View view;

  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @NonNull
  public final TextView zixun;

  /**
   * Arguments arrive in the same order as the fields. Several share the TextView type, so a
   * reordering here or in bind would compile but bind the wrong views.
   */
  private ActivityClassDetailBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back,
      @NonNull TextView buy, @NonNull ImageView callPhone, @NonNull TextView content,
      @NonNull TextView content1, @NonNull TextView content2, @NonNull TextView courseCount,
      @NonNull TextView courseTime, @NonNull TextView groupName, @NonNull ImageView imageView10,
      @NonNull ImageView imageView6, @NonNull ImageView imageView8, @NonNull TextView phone,
      @NonNull TextView price, @NonNull TextView realPrice, @NonNull ScrollView scroll,
      @NonNull TextView teacher, @NonNull TextView textView12, @NonNull TextView textView15,
      @NonNull TextView textView16, @NonNull TextView textView18, @NonNull TextView textView20,
      @NonNull TextView title, @NonNull Group tryGroup, @NonNull View view, @NonNull View view1,
      @NonNull View view2, @NonNull TextView zixun) {
    this.rootView = rootView;
    this.back = back;
    this.buy = buy;
    this.callPhone = callPhone;
    this.content = content;
    this.content1 = content1;
    this.content2 = content2;
    this.courseCount = courseCount;
    this.courseTime = courseTime;
    this.groupName = groupName;
    this.imageView10 = imageView10;
    this.imageView6 = imageView6;
    this.imageView8 = imageView8;
    this.phone = phone;
    this.price = price;
    this.realPrice = realPrice;
    this.scroll = scroll;
    this.teacher = teacher;
    this.textView12 = textView12;
    this.textView15 = textView15;
    this.textView16 = textView16;
    this.textView18 = textView18;
    this.textView20 = textView20;
    this.title = title;
    this.tryGroup = tryGroup;
    this.view = view;
    this.view1 = view1;
    this.view2 = view2;
    this.zixun = zixun;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityClassDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClassDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false even when attachToParent is true. Attaching through LayoutInflater would
    // make it return the parent rather than the new root.
    View root = inflater.inflate(R.layout.activity_class_detail, parent, false);
    // parent must be non-null when attachToParent is true; otherwise addView on null throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose subtree contains all twenty-eight ids. findViewById checks rootView
   * first, then its descendants, and returns the first match it meets.
   */
  @NonNull
  public static ActivityClassDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // id is set before each lookup, so a break carries the failing id out of the block. Example:
      // with back and buy present but callPhone absent, the third check breaks and id holds the
      // callPhone id.
      id = R.id.back;
      // findViewById returns its result unchecked. If a view with this id exists but is not of the
      // declared type, this assignment throws ClassCastException instead of the missing-view
      // exception.
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.buy;
      TextView buy = rootView.findViewById(id);
      if (buy == null) {
        break missingId;
      }

      id = R.id.callPhone;
      ImageView callPhone = rootView.findViewById(id);
      if (callPhone == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.content1;
      TextView content1 = rootView.findViewById(id);
      if (content1 == null) {
        break missingId;
      }

      id = R.id.content2;
      TextView content2 = rootView.findViewById(id);
      if (content2 == null) {
        break missingId;
      }

      id = R.id.course_count;
      TextView courseCount = rootView.findViewById(id);
      if (courseCount == null) {
        break missingId;
      }

      id = R.id.course_time;
      TextView courseTime = rootView.findViewById(id);
      if (courseTime == null) {
        break missingId;
      }

      id = R.id.group_name;
      TextView groupName = rootView.findViewById(id);
      if (groupName == null) {
        break missingId;
      }

      id = R.id.imageView10;
      ImageView imageView10 = rootView.findViewById(id);
      if (imageView10 == null) {
        break missingId;
      }

      id = R.id.imageView6;
      ImageView imageView6 = rootView.findViewById(id);
      if (imageView6 == null) {
        break missingId;
      }

      id = R.id.imageView8;
      ImageView imageView8 = rootView.findViewById(id);
      if (imageView8 == null) {
        break missingId;
      }

      id = R.id.phone;
      TextView phone = rootView.findViewById(id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = rootView.findViewById(id);
      if (price == null) {
        break missingId;
      }

      id = R.id.real_price;
      TextView realPrice = rootView.findViewById(id);
      if (realPrice == null) {
        break missingId;
      }

      id = R.id.scroll;
      ScrollView scroll = rootView.findViewById(id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.teacher;
      TextView teacher = rootView.findViewById(id);
      if (teacher == null) {
        break missingId;
      }

      id = R.id.textView12;
      TextView textView12 = rootView.findViewById(id);
      if (textView12 == null) {
        break missingId;
      }

      id = R.id.textView15;
      TextView textView15 = rootView.findViewById(id);
      if (textView15 == null) {
        break missingId;
      }

      id = R.id.textView16;
      TextView textView16 = rootView.findViewById(id);
      if (textView16 == null) {
        break missingId;
      }

      id = R.id.textView18;
      TextView textView18 = rootView.findViewById(id);
      if (textView18 == null) {
        break missingId;
      }

      id = R.id.textView20;
      TextView textView20 = rootView.findViewById(id);
      if (textView20 == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.try_group;
      Group tryGroup = rootView.findViewById(id);
      if (tryGroup == null) {
        break missingId;
      }

      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = rootView.findViewById(id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = rootView.findViewById(id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.zixun;
      TextView zixun = rootView.findViewById(id);
      if (zixun == null) {
        break missingId;
      }

      // Reached only when every lookup has found its view. The root cast throws ClassCastException
      // if the root is not a ConstraintLayout.
      return new ActivityClassDetailBinding((ConstraintLayout) rootView, back, buy, callPhone,
          content, content1, content2, courseCount, courseTime, groupName, imageView10, imageView6,
          imageView8, phone, price, realPrice, scroll, teacher, textView12, textView15, textView16,
          textView18, textView20, title, tryGroup, view, view1, view2, zixun);
    }
    // Converts the stored id into its package:type/entry resource name. In the callPhone example,
    // the message ends in id/callPhone.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view is reported. Later ids are not checked once one fails.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
