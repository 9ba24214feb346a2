/*
 * Wires the views of LiveDetailActivity by id under a root view in a single pass. Required lookups
 * throw on the first missing or wrongly typed view, leaving fields already set in place. Six views
 * get debouncing click listeners that all call target.OnClick, which tells them apart by the view
 * passed in. unbind() nulls the fifteen activity fields, detaches the six listeners, and throws if
 * called twice.
 */
package com.solronia.yitongjiaoyu.ui.live;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.solronia.yitongjiaoyu.R;

public class LiveDetailActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind(), which is how a repeat call is detected.
   */
  private LiveDetailActivity target;

  /**
   * These six views are kept only so unbind() can detach their listeners. phone and zixun have no
   * field on the activity.
   */
  private View phoneView;

  private View zixunView;

  private View stateBtnView;

  private View liveDetailImgView;

  private View backIvView;

  private View backAlView;

  public LiveDetailActivity_ViewBinding(LiveDetailActivity target) {
    // The decor view is the lookup root, so this constructor needs the content view set first.
    this(target, target.getWindow().getDecorView());
  }

  public LiveDetailActivity_ViewBinding(final LiveDetailActivity target, View source) {
    this.target = target;

    View view;
    // All four are looked up as TextView, so each layout view with these ids must be one.
    target.day = Utils.findRequiredViewAsType(source, R.id.day, "field 'day'", TextView.class);
    target.hour = Utils.findRequiredViewAsType(source, R.id.hour, "field 'hour'", TextView.class);
    target.minute = Utils.findRequiredViewAsType(source, R.id.minute, "field 'minute'", TextView.class);
    target.second = Utils.findRequiredViewAsType(source, R.id.second, "field 'second'", TextView.class);
    // back_iv is stored as a plain View; back_al below is cast to RelativeLayout.
    view = Utils.findRequiredView(source, R.id.back_iv, "field 'back_iv' and method 'OnClick'");
    target.back_iv = view;
    backIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // share, timeview and live_detail_img_alpha are bound as plain views and get no listener here.
    target.share = Utils.findRequiredView(source, R.id.share, "field 'share'");
    view = Utils.findRequiredView(source, R.id.back_al, "field 'back_al' and method 'OnClick'");
    // castView checks the type of a view already found, so one lookup serves both the field and
    // the listener.
    target.back_al = Utils.castView(view, R.id.back_al, "field 'back_al'", RelativeLayout.class);
    backAlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.top_arl = Utils.findRequiredViewAsType(source, R.id.top_arl, "field 'top_arl'", RelativeLayout.class);
    target.viewPager2 = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager2'", ViewPager2.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.live_detail_img_alpha = Utils.findRequiredView(source, R.id.live_detail_img_alpha, "field 'live_detail_img_alpha'");
    // The image is both a typed field and a click target.
    view = Utils.findRequiredView(source, R.id.live_detail_img, "field 'live_detail_img' and method 'OnClick'");
    target.live_detail_img = Utils.castView(view, R.id.live_detail_img, "field 'live_detail_img'", ImageView.class);
    liveDetailImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.live_title = Utils.findRequiredViewAsType(source, R.id.live_title, "field 'live_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.state_btn, "field 'state_btn' and method 'OnClick'");
    target.state_btn = Utils.castView(view, R.id.state_btn, "field 'state_btn'", TextView.class);
    stateBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.timeview = Utils.findRequiredView(source, R.id.timeview, "field 'timeview'");
    // phone and zixun are click targets only; the activity receives them solely as OnClick
    // arguments.
    view = Utils.findRequiredView(source, R.id.phone, "method 'OnClick'");
    phoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.zixun, "method 'OnClick'");
    zixunView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LiveDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All fields bound in the constructor are cleared, so the activity holds no view references
    // after unbind.
    target.day = null;
    target.hour = null;
    target.minute = null;
    target.second = null;
    target.back_iv = null;
    target.share = null;
    target.back_al = null;
    target.top_arl = null;
    target.viewPager2 = null;
    target.tabLayout = null;
    target.live_detail_img_alpha = null;
    target.live_detail_img = null;
    target.live_title = null;
    target.state_btn = null;
    target.timeview = null;

    // Removing the listeners drops their references to the activity.
    phoneView.setOnClickListener(null);
    phoneView = null;
    zixunView.setOnClickListener(null);
    zixunView = null;
    stateBtnView.setOnClickListener(null);
    stateBtnView = null;
    liveDetailImgView.setOnClickListener(null);
    liveDetailImgView = null;
    backIvView.setOnClickListener(null);
    backIvView = null;
    backAlView.setOnClickListener(null);
    backAlView = null;
  }
}
