/*
 * Binds the activity_live_detail layout to typed final fields. Either inflate overload builds the
 * tree and hands it to bind. bind looks up nineteen required ids in a fixed order under a
 * RelativeLayout root and throws NullPointerException naming the first absent id. When every id is
 * found, bind passes the views to the private constructor. No field is derived from another, and
 * the binding adds no behaviour to the views beyond holding them.
 */
package com.solronia.yitongjiaoyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.solronia.yitongjiaoyu.R;

public final class ActivityLiveDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout backAl;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final TextView day;

  @NonNull
  public final TextView hour;

  @NonNull
  public final LinearLayout linear;

  @NonNull
  public final ImageView liveDetailImg;

  /**
   * Typed as plain View, so only View methods are available without a further cast.
   */
  @NonNull
  public final View liveDetailImgAlpha;

  @NonNull
  public final TextView liveTitle;

  @NonNull
  public final TextView minute;

  @NonNull
  public final ImageView phone;

  @NonNull
  public final TextView second;

  @NonNull
  public final ImageView share;

  @NonNull
  public final Button stateBtn;

  /**
   * The tab layout and viewPager are held as separate fields; this binding does not connect them.
   */
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final LinearLayout timeview;

  @NonNull
  public final RelativeLayout top;

  @NonNull
  public final RelativeLayout topArl;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final ImageView zixun;

  /**
   * Private, so instances exist only through bind, after every lookup has returned non-null.
   */
  private ActivityLiveDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout backAl, @NonNull ImageView backIv, @NonNull TextView day,
      @NonNull TextView hour, @NonNull LinearLayout linear, @NonNull ImageView liveDetailImg,
      @NonNull View liveDetailImgAlpha, @NonNull TextView liveTitle, @NonNull TextView minute,
      @NonNull ImageView phone, @NonNull TextView second, @NonNull ImageView share,
      @NonNull Button stateBtn, @NonNull TabLayout tabLayout, @NonNull LinearLayout timeview,
      @NonNull RelativeLayout top, @NonNull RelativeLayout topArl, @NonNull ViewPager2 viewPager,
      @NonNull ImageView zixun) {
    this.rootView = rootView;
    this.backAl = backAl;
    this.backIv = backIv;
    this.day = day;
    this.hour = hour;
    this.linear = linear;
    this.liveDetailImg = liveDetailImg;
    this.liveDetailImgAlpha = liveDetailImgAlpha;
    this.liveTitle = liveTitle;
    this.minute = minute;
    this.phone = phone;
    this.second = second;
    this.share = share;
    this.stateBtn = stateBtn;
    this.tabLayout = tabLayout;
    this.timeview = timeview;
    this.top = top;
    this.topArl = topArl;
    this.viewPager = viewPager;
    this.zixun = zixun;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the XML root's layout parameters are not resolved against any
   * container.
   */
  @NonNull
  public static ActivityLiveDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLiveDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false yields params suited to the parent, and the return value is
    // the layout root that bind expects rather than the parent.
    View root = inflater.inflate(R.layout.activity_live_detail, parent, false);
    // A true attachToParent with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLiveDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks out with id still set to the id that was sought, and that id is
    // turned into the error message after the block.
    missingId: {
      id = R.id.back_al;
      RelativeLayout backAl = rootView.findViewById(id);
      if (backAl == null) {
        break missingId;
      }

      id = R.id.back_iv;
      ImageView backIv = rootView.findViewById(id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.day;
      TextView day = rootView.findViewById(id);
      if (day == null) {
        break missingId;
      }

      id = R.id.hour;
      TextView hour = rootView.findViewById(id);
      if (hour == null) {
        break missingId;
      }

      id = R.id.linear;
      LinearLayout linear = rootView.findViewById(id);
      if (linear == null) {
        break missingId;
      }

      id = R.id.live_detail_img;
      ImageView liveDetailImg = rootView.findViewById(id);
      if (liveDetailImg == null) {
        break missingId;
      }

      // Because the target type is View, this lookup can fail only by absence, never by a class
      // mismatch.
      id = R.id.live_detail_img_alpha;
      View liveDetailImgAlpha = rootView.findViewById(id);
      if (liveDetailImgAlpha == null) {
        break missingId;
      }

      id = R.id.live_title;
      TextView liveTitle = rootView.findViewById(id);
      if (liveTitle == null) {
        break missingId;
      }

      // Worked case: if day, hour and minute are all absent, the break after the day lookup fires
      // first, so the message names only day.
      id = R.id.minute;
      TextView minute = rootView.findViewById(id);
      if (minute == null) {
        break missingId;
      }

      id = R.id.phone;
      ImageView phone = rootView.findViewById(id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.second;
      TextView second = rootView.findViewById(id);
      if (second == null) {
        break missingId;
      }

      id = R.id.share;
      ImageView share = rootView.findViewById(id);
      if (share == null) {
        break missingId;
      }

      id = R.id.state_btn;
      Button stateBtn = rootView.findViewById(id);
      if (stateBtn == null) {
        break missingId;
      }

      // TabLayout and ViewPager2 come from external libraries, so a view of a different class with
      // these ids throws ClassCastException here.
      id = R.id.tabLayout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.timeview;
      LinearLayout timeview = rootView.findViewById(id);
      if (timeview == null) {
        break missingId;
      }

      id = R.id.top;
      RelativeLayout top = rootView.findViewById(id);
      if (top == null) {
        break missingId;
      }

      id = R.id.top_arl;
      RelativeLayout topArl = rootView.findViewById(id);
      if (topArl == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.zixun;
      ImageView zixun = rootView.findViewById(id);
      if (zixun == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a RelativeLayout, even
      // though every child was found.
      return new ActivityLiveDetailBinding((RelativeLayout) rootView, backAl, backIv, day, hour,
          linear, liveDetailImg, liveDetailImgAlpha, liveTitle, minute, phone, second, share,
          stateBtn, tabLayout, timeview, top, topArl, viewPager, zixun);
    }
    // The resource name gives a readable package:type/entry string for the id left in id by the
    // last lookup attempted.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
