/*
 * Connects the views of a HomeFragment layout to fields on the fragment and routes clicks on
 * fifteen views to the fragment's single onClick method, using ButterKnife helpers. The
 * constructor does every lookup at once against source, so that tree must already contain all the
 * IDs. unbind reverses the work by nulling the fragment's fields and detaching the listeners kept
 * in this object's own fields. target is the only record of whether the binding is still active,
 * and unbind may run just once.
 */
package com.solronia.yitongjiaoyu.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solronia.yitongjiaoyu.R;
import com.solronia.yitongjiaoyu.baselibrary.widget.MSwipeRefreshLayout;
import com.solronia.yitongjiaoyu.baselibrary.widget.MyNestedScrollView;
import com.youth.banner.Banner;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind sets it to null and relies on that to reject a
   * second call.
   */
  private HomeFragment target;
  /**
   * Each of these fields keeps a view that received a click listener, including views the fragment
   * has no field for, so unbind can remove the listener later.
   */
  private View freeListenAllView;
  private View myLiveAllView;
  private View downloadeAlView;
  private View subjectAlView;
  private View qiandaoView;
  private View projectView;
  private View mycourseAlView;
  private View questionAlView;
  private View messageView;
  private View freeCourseUpdateView;
  private View freeCourseMoreTvView;
  private View qiandaoArlView;
  private View videoHistoryView;
  private View subjectHistoryView;
  private View liveMoreTvView;

  /**
   * Utils.findRequiredView throws IllegalStateException when an ID is absent, and the description
   * text, such as field 'home_content', goes into that message to identify the failing binding. If
   * it throws partway, the fields and listeners set before the failure stay in place, because no
   * Unbinder is returned to undo them.
   */
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    // Reused as scratch for every view that needs a listener, whether or not it also gets a field.
    View view;
    target.home_content = Utils.findRequiredView(source, R.id.home_content, "field 'home_content'");
    target.top_al = Utils.findRequiredViewAsType(source, R.id.top_al, "field 'top_al'", LinearLayout.class);
    target.column_al = Utils.findRequiredView(source, R.id.column_al, "field 'column_al'");
    // qiandao is stored as a plain View and needs no castView step, while the TextView fields
    // below go through castView for a type check.
    view = Utils.findRequiredView(source, R.id.qiandao, "field 'qiandao' and method 'onClick'");
    target.qiandao = view;
    qiandaoView = view;
    // DebouncingOnClickListener calls doClick only while clicks are enabled, then disables them
    // until a posted task re-enables them, so rapid repeated taps reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener forwards to the same target.onClick with the clicked view, so that method
        // has to tell the sources apart by the view it receives.
        target.onClick(p0);
      }
    });
    // The field is named tollbar_title while the ID is toolbar_title; the description uses the
    // field name, so a failure points at the field.
    target.tollbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'tollbar_title'", TextView.class);
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.free_course_more_tv, "field 'free_course_more_tv' and method 'onClick'");
    // castView checks that the view found above is a TextView and throws IllegalStateException
    // naming the field otherwise; the listener is attached only after that check passes.
    target.free_course_more_tv = Utils.castView(view, R.id.free_course_more_tv, "field 'free_course_more_tv'", TextView.class);
    freeCourseMoreTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.live_more_tv, "field 'live_more_tv' and method 'onClick'");
    target.live_more_tv = Utils.castView(view, R.id.live_more_tv, "field 'live_more_tv'", TextView.class);
    liveMoreTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Fields bound with findRequiredView alone, like this one, are typed as View and need no cast.
    target.home_freecourse_list_al = Utils.findRequiredView(source, R.id.home_freecourse_list_al, "field 'home_freecourse_list_al'");
    target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", MyNestedScrollView.class);
    target.swipe_refresh_courselist = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_courselist, "field 'swipe_refresh_courselist'", MSwipeRefreshLayout.class);
    target.toolbar_main = Utils.findRequiredView(source, R.id.toolbar_main, "field 'toolbar_main'");
    // banner and marqueeBanner, bound further down, are both Banner instances tied to different
    // IDs.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    view = Utils.findRequiredView(source, R.id.project, "field 'project' and method 'onClick'");
    target.project = Utils.castView(view, R.id.project, "field 'project'", TextView.class);
    projectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.qiandaotv = Utils.findRequiredViewAsType(source, R.id.qiandaotv, "field 'qiandaotv'", TextView.class);
    // The ID is videoHistory and the field is vedio_history; renaming either side means changing
    // this line and the matching line in unbind.
    view = Utils.findRequiredView(source, R.id.videoHistory, "field 'vedio_history' and method 'onClick'");
    target.vedio_history = Utils.castView(view, R.id.videoHistory, "field 'vedio_history'", TextView.class);
    videoHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.subject_history, "field 'subject_history' and method 'onClick'");
    target.subject_history = Utils.castView(view, R.id.subject_history, "field 'subject_history'", TextView.class);
    subjectHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.freecoursetitle = Utils.findRequiredViewAsType(source, R.id.freecoursetitle, "field 'freecoursetitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.free_course_update, "field 'free_course_update' and method 'onClick'");
    target.free_course_update = Utils.castView(view, R.id.free_course_update, "field 'free_course_update'", TextView.class);
    freeCourseUpdateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The five icons are bound one by one; a missing icon_3 throws after icon_1 and icon_2 have
    // already been set.
    target.icon_1 = Utils.findRequiredViewAsType(source, R.id.icon_1, "field 'icon_1'", ImageView.class);
    target.icon_2 = Utils.findRequiredViewAsType(source, R.id.icon_2, "field 'icon_2'", ImageView.class);
    target.icon_3 = Utils.findRequiredViewAsType(source, R.id.icon_3, "field 'icon_3'", ImageView.class);
    target.icon_4 = Utils.findRequiredViewAsType(source, R.id.icon_4, "field 'icon_4'", ImageView.class);
    target.icon_5 = Utils.findRequiredViewAsType(source, R.id.icon_5, "field 'icon_5'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.qiandao_arl, "field 'qiandao_arl' and method 'onClick'");
    target.qiandao_arl = view;
    qiandaoArlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.qiandao_suc_img = Utils.findRequiredView(source, R.id.qiandao_suc_img, "field 'qiandao_suc_img'");
    target.home_freecourse_recyclerview = Utils.findRequiredViewAsType(source, R.id.home_freecourse_recyclerview, "field 'home_freecourse_recyclerview'", RecyclerView.class);
    target.live_al = Utils.findRequiredView(source, R.id.live_al, "field 'live_al'");
    target.mysubject = Utils.findRequiredViewAsType(source, R.id.mysubject, "field 'mysubject'", TextView.class);
    target.mydownload = Utils.findRequiredViewAsType(source, R.id.mydownload, "field 'mydownload'", TextView.class);
    target.mycourse = Utils.findRequiredViewAsType(source, R.id.mycourse, "field 'mycourse'", TextView.class);
    target.question = Utils.findRequiredViewAsType(source, R.id.question, "field 'question'", TextView.class);
    target.mycolumn = Utils.findRequiredViewAsType(source, R.id.mycolumn, "field 'mycolumn'", TextView.class);
    target.vline2 = Utils.findRequiredView(source, R.id.vline2, "field 'vline2'");
    target.marqueeBanner = Utils.findRequiredViewAsType(source, R.id.marqueeBanner, "field 'marqueeBanner'", Banner.class);
    // These views carry only a listener. Their description mentions just the method, and the
    // fragment has no field for them, so the field here is their only reference.
    view = Utils.findRequiredView(source, R.id.freeListenAll, "method 'onClick'");
    freeListenAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.myLiveAll, "method 'onClick'");
    myLiveAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.downloade_al, "method 'onClick'");
    downloadeAlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.subject_al, "method 'onClick'");
    subjectAlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mycourse_al, "method 'onClick'");
    mycourseAlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.question_al, "method 'onClick'");
    questionAlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.message, "method 'onClick'");
    messageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying target to a local before clearing the field lets the rest of the method use it,
    // while any later call sees null and throws before touching anything.
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // These assignments mirror the field assignments in the constructor; a field added there must
    // also be cleared here, or its view stays referenced after unbind.
    target.home_content = null;
    target.top_al = null;
    target.column_al = null;
    target.qiandao = null;
    target.tollbar_title = null;
    target.recycler_view = null;
    target.free_course_more_tv = null;
    target.live_more_tv = null;
    target.home_freecourse_list_al = null;
    target.scrollview = null;
    target.swipe_refresh_courselist = null;
    target.toolbar_main = null;
    target.banner = null;
    target.project = null;
    target.qiandaotv = null;
    target.vedio_history = null;
    target.subject_history = null;
    target.freecoursetitle = null;
    target.free_course_update = null;
    target.icon_1 = null;
    target.icon_2 = null;
    target.icon_3 = null;
    target.icon_4 = null;
    target.icon_5 = null;
    target.qiandao_arl = null;
    target.qiandao_suc_img = null;
    target.home_freecourse_recyclerview = null;
    target.live_al = null;
    target.mysubject = null;
    target.mydownload = null;
    target.mycourse = null;
    target.question = null;
    target.mycolumn = null;
    target.vline2 = null;
    target.marqueeBanner = null;

    // Each listener is removed before its reference is dropped, so clicks on these views no longer
    // reach target.onClick after unbind; every view is handled independently, so their order does
    // not matter.
    freeListenAllView.setOnClickListener(null);
    freeListenAllView = null;
    myLiveAllView.setOnClickListener(null);
    myLiveAllView = null;
    downloadeAlView.setOnClickListener(null);
    downloadeAlView = null;
    subjectAlView.setOnClickListener(null);
    subjectAlView = null;
    qiandaoView.setOnClickListener(null);
    qiandaoView = null;
    projectView.setOnClickListener(null);
    projectView = null;
    mycourseAlView.setOnClickListener(null);
    mycourseAlView = null;
    questionAlView.setOnClickListener(null);
    questionAlView = null;
    messageView.setOnClickListener(null);
    messageView = null;
    freeCourseUpdateView.setOnClickListener(null);
    freeCourseUpdateView = null;
    freeCourseMoreTvView.setOnClickListener(null);
    freeCourseMoreTvView = null;
    qiandaoArlView.setOnClickListener(null);
    qiandaoArlView = null;
    videoHistoryView.setOnClickListener(null);
    videoHistoryView = null;
    subjectHistoryView.setOnClickListener(null);
    subjectHistoryView = null;
    liveMoreTvView.setOnClickListener(null);
    liveMoreTvView = null;
  }
}
