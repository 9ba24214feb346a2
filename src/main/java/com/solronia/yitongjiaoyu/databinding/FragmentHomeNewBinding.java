/*
 * Binds the views of the fragment_home_new layout to typed fields, so callers reach them without
 * repeated lookups. Callers either inflate the layout through one of the two inflate methods or
 * pass an already inflated root to bind. Both routes end in bind, which looks up every required id
 * under the root in a fixed order and hands the results to the private constructor. The instance
 * holds no state beyond these final references, and the root is exposed through getRoot. The first
 * failed lookup stops the binding with a NullPointerException that names the missing id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.solronia.yitongjiaoyu.R;
import com.solronia.yitongjiaoyu.baselibrary.widget.MSwipeRefreshLayout;
import com.solronia.yitongjiaoyu.baselibrary.widget.MyNestedScrollView;
import com.youth.banner.Banner;

/**
 * The constructor is private, so every instance comes from bind, and each public field holds a
 * view that bind found non-null; the fields are final and never change after construction.
 */
public final class FragmentHomeNewBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind also passes this same object as homeContent, so the two fields
   * always refer to one view.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final LinearLayout columnAl;

  @NonNull
  public final LinearLayout downloadeAl;

  @NonNull
  public final TextView freeCourseMoreTv;

  @NonNull
  public final TextView freeCourseUpdate;

  @NonNull
  public final TextView freeListen;

  @NonNull
  public final LinearLayout freeListenAll;

  @NonNull
  public final TextView freecoursetitle;

  @NonNull
  public final LinearLayout homeContent;

  @NonNull
  public final LinearLayout homeFreecourseListAl;

  @NonNull
  public final RecyclerView homeFreecourseRecyclerview;

  @NonNull
  public final ImageView icon1;

  @NonNull
  public final ImageView icon2;

  @NonNull
  public final ImageView icon22;

  @NonNull
  public final ImageView icon3;

  @NonNull
  public final ImageView icon4;

  @NonNull
  public final ImageView icon5;

  @NonNull
  public final ImageView icon55;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final ImageView iv11;

  @NonNull
  public final LinearLayout liveAl;

  @NonNull
  public final TextView liveMoreTv;

  @NonNull
  public final TextView liveTipTv;

  /**
   * A second Banner, separate from banner above, looked up by its own id; the two share a type, so
   * a swapped argument in the constructor call would still compile.
   */
  @NonNull
  public final Banner marqueeBanner;

  @NonNull
  public final ImageView message;

  @NonNull
  public final TextView myLive;

  @NonNull
  public final LinearLayout myLiveAll;

  @NonNull
  public final TextView mycolumn;

  @NonNull
  public final TextView mycourse;

  @NonNull
  public final LinearLayout mycourseAl;

  @NonNull
  public final TextView mydownload;

  @NonNull
  public final TextView mysubject;

  @NonNull
  public final TextView project;

  @NonNull
  public final LinearLayout qiandao;

  @NonNull
  public final RelativeLayout qiandaoArl;

  @NonNull
  public final ImageView qiandaoSucImg;

  @NonNull
  public final TextView qiandaotv;

  @NonNull
  public final TextView question;

  @NonNull
  public final LinearLayout questionAl;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MyNestedScrollView scrollview;

  @NonNull
  public final LinearLayout subjectAl;

  @NonNull
  public final TextView subjectHistory;

  @NonNull
  public final MSwipeRefreshLayout swipeRefreshCourselist;

  @NonNull
  public final LinearLayout timeal;

  @NonNull
  public final RelativeLayout toolbarMain;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final LinearLayout topAl;

  @NonNull
  public final TextView videoHistory;

  /**
   * The vline fields are typed as plain View, so bind accepts any view class at their ids; only a
   * missing id makes it fail.
   */
  @NonNull
  public final View vline1;

  @NonNull
  public final View vline11;

  @NonNull
  public final View vline2;

  @NonNull
  public final View vline4;

  @NonNull
  public final View vline6;

  @NonNull
  public final View vline7;

  @NonNull
  public final View vline8;

  @NonNull
  public final View vline9;

  /**
   * Stores references only, because bind has already done every null check. The parameter order
   * must match the argument order in bind's final call exactly, since many parameters share a type
   * and a swap would compile without error.
   */
  private FragmentHomeNewBinding(@NonNull LinearLayout rootView, @NonNull Banner banner,
      @NonNull LinearLayout columnAl, @NonNull LinearLayout downloadeAl,
      @NonNull TextView freeCourseMoreTv, @NonNull TextView freeCourseUpdate,
      @NonNull TextView freeListen, @NonNull LinearLayout freeListenAll,
      @NonNull TextView freecoursetitle, @NonNull LinearLayout homeContent,
      @NonNull LinearLayout homeFreecourseListAl,
      @NonNull RecyclerView homeFreecourseRecyclerview, @NonNull ImageView icon1,
      @NonNull ImageView icon2, @NonNull ImageView icon22, @NonNull ImageView icon3,
      @NonNull ImageView icon4, @NonNull ImageView icon5, @NonNull ImageView icon55,
      @NonNull ImageView iv1, @NonNull ImageView iv11, @NonNull LinearLayout liveAl,
      @NonNull TextView liveMoreTv, @NonNull TextView liveTipTv, @NonNull Banner marqueeBanner,
      @NonNull ImageView message, @NonNull TextView myLive, @NonNull LinearLayout myLiveAll,
      @NonNull TextView mycolumn, @NonNull TextView mycourse, @NonNull LinearLayout mycourseAl,
      @NonNull TextView mydownload, @NonNull TextView mysubject, @NonNull TextView project,
      @NonNull LinearLayout qiandao, @NonNull RelativeLayout qiandaoArl,
      @NonNull ImageView qiandaoSucImg, @NonNull TextView qiandaotv, @NonNull TextView question,
      @NonNull LinearLayout questionAl, @NonNull RecyclerView recyclerView,
      @NonNull MyNestedScrollView scrollview, @NonNull LinearLayout subjectAl,
      @NonNull TextView subjectHistory, @NonNull MSwipeRefreshLayout swipeRefreshCourselist,
      @NonNull LinearLayout timeal, @NonNull RelativeLayout toolbarMain,
      @NonNull TextView toolbarTitle, @NonNull LinearLayout topAl, @NonNull TextView videoHistory,
      @NonNull View vline1, @NonNull View vline11, @NonNull View vline2, @NonNull View vline4,
      @NonNull View vline6, @NonNull View vline7, @NonNull View vline8, @NonNull View vline9) {
    this.rootView = rootView;
    this.banner = banner;
    this.columnAl = columnAl;
    this.downloadeAl = downloadeAl;
    this.freeCourseMoreTv = freeCourseMoreTv;
    this.freeCourseUpdate = freeCourseUpdate;
    this.freeListen = freeListen;
    this.freeListenAll = freeListenAll;
    this.freecoursetitle = freecoursetitle;
    this.homeContent = homeContent;
    this.homeFreecourseListAl = homeFreecourseListAl;
    this.homeFreecourseRecyclerview = homeFreecourseRecyclerview;
    this.icon1 = icon1;
    this.icon2 = icon2;
    this.icon22 = icon22;
    this.icon3 = icon3;
    this.icon4 = icon4;
    this.icon5 = icon5;
    this.icon55 = icon55;
    this.iv1 = iv1;
    this.iv11 = iv11;
    this.liveAl = liveAl;
    this.liveMoreTv = liveMoreTv;
    this.liveTipTv = liveTipTv;
    this.marqueeBanner = marqueeBanner;
    this.message = message;
    this.myLive = myLive;
    this.myLiveAll = myLiveAll;
    this.mycolumn = mycolumn;
    this.mycourse = mycourse;
    this.mycourseAl = mycourseAl;
    this.mydownload = mydownload;
    this.mysubject = mysubject;
    this.project = project;
    this.qiandao = qiandao;
    this.qiandaoArl = qiandaoArl;
    this.qiandaoSucImg = qiandaoSucImg;
    this.qiandaotv = qiandaotv;
    this.question = question;
    this.questionAl = questionAl;
    this.recyclerView = recyclerView;
    this.scrollview = scrollview;
    this.subjectAl = subjectAl;
    this.subjectHistory = subjectHistory;
    this.swipeRefreshCourselist = swipeRefreshCourselist;
    this.timeal = timeal;
    this.toolbarMain = toolbarMain;
    this.toolbarTitle = toolbarTitle;
    this.topAl = topAl;
    this.videoHistory = videoHistory;
    this.vline1 = vline1;
    this.vline11 = vline11;
    this.vline2 = vline2;
    this.vline4 = vline4;
    this.vline6 = vline6;
    this.vline7 = vline7;
    this.vline8 = vline8;
    this.vline9 = vline9;
  }

  /**
   * Overrides the ViewBinding method with a narrower return type, so callers get the LinearLayout
   * without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root is not attached anywhere and its layout_ attributes get no
   * container to produce layout params; the caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static FragmentHomeNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, LayoutInflater returns the layout's own root instead of the parent,
    // which is the view bind needs; a non-null parent still supplies the layout params for that
    // root.
    View root = inflater.inflate(R.layout.fragment_home_new, parent, false);
    // Attachment happens by hand after inflation and before binding, so when attachToParent is
    // true the returned binding's root is already inside parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Every inflate path ends here, so a layout missing any required id fails the same way as a
    // direct call to bind.
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout whose subtree holds every id below; findViewById checks the
   * view itself and its descendants. The lookups run in a fixed order, so only the first absent id
   * is reported even when several are missing.
   */
  @NonNull
  public static FragmentHomeNewBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // The labeled block is left by break only on a failed lookup, and the success path returns
    // from inside it, so the code after the block runs only when a view is missing.
    missingId: {
      // Example: if banner is found but column_al is not, id is overwritten with R.id.column_al
      // just before that lookup, the break leaves it unchanged, and the message names column_al,
      // not banner.
      id = R.id.banner;
      Banner banner = rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.column_al;
      LinearLayout columnAl = rootView.findViewById(id);
      if (columnAl == null) {
        break missingId;
      }

      id = R.id.downloade_al;
      LinearLayout downloadeAl = rootView.findViewById(id);
      if (downloadeAl == null) {
        break missingId;
      }

      id = R.id.free_course_more_tv;
      TextView freeCourseMoreTv = rootView.findViewById(id);
      if (freeCourseMoreTv == null) {
        break missingId;
      }

      id = R.id.free_course_update;
      TextView freeCourseUpdate = rootView.findViewById(id);
      if (freeCourseUpdate == null) {
        break missingId;
      }

      id = R.id.freeListen;
      TextView freeListen = rootView.findViewById(id);
      if (freeListen == null) {
        break missingId;
      }

      id = R.id.freeListenAll;
      LinearLayout freeListenAll = rootView.findViewById(id);
      if (freeListenAll == null) {
        break missingId;
      }

      id = R.id.freecoursetitle;
      TextView freecoursetitle = rootView.findViewById(id);
      if (freecoursetitle == null) {
        break missingId;
      }

      // The root is cast here instead of being searched for, so this step can never take the
      // missing-id path. If rootView is not a LinearLayout, this cast throws ClassCastException
      // after the eight lookups above have already succeeded.
      LinearLayout homeContent = (LinearLayout) rootView;

      id = R.id.home_freecourse_list_al;
      LinearLayout homeFreecourseListAl = rootView.findViewById(id);
      if (homeFreecourseListAl == null) {
        break missingId;
      }

      id = R.id.home_freecourse_recyclerview;
      RecyclerView homeFreecourseRecyclerview = rootView.findViewById(id);
      if (homeFreecourseRecyclerview == null) {
        break missingId;
      }

      id = R.id.icon_1;
      ImageView icon1 = rootView.findViewById(id);
      if (icon1 == null) {
        break missingId;
      }

      id = R.id.icon_2;
      ImageView icon2 = rootView.findViewById(id);
      if (icon2 == null) {
        break missingId;
      }

      id = R.id.icon_22;
      ImageView icon22 = rootView.findViewById(id);
      if (icon22 == null) {
        break missingId;
      }

      id = R.id.icon_3;
      ImageView icon3 = rootView.findViewById(id);
      if (icon3 == null) {
        break missingId;
      }

      id = R.id.icon_4;
      ImageView icon4 = rootView.findViewById(id);
      if (icon4 == null) {
        break missingId;
      }

      id = R.id.icon_5;
      ImageView icon5 = rootView.findViewById(id);
      if (icon5 == null) {
        break missingId;
      }

      id = R.id.icon_55;
      ImageView icon55 = rootView.findViewById(id);
      if (icon55 == null) {
        break missingId;
      }

      id = R.id.iv1;
      ImageView iv1 = rootView.findViewById(id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.iv11;
      ImageView iv11 = rootView.findViewById(id);
      if (iv11 == null) {
        break missingId;
      }

      id = R.id.live_al;
      LinearLayout liveAl = rootView.findViewById(id);
      if (liveAl == null) {
        break missingId;
      }

      id = R.id.live_more_tv;
      TextView liveMoreTv = rootView.findViewById(id);
      if (liveMoreTv == null) {
        break missingId;
      }

      id = R.id.live_tip_tv;
      TextView liveTipTv = rootView.findViewById(id);
      if (liveTipTv == null) {
        break missingId;
      }

      id = R.id.marqueeBanner;
      Banner marqueeBanner = rootView.findViewById(id);
      if (marqueeBanner == null) {
        break missingId;
      }

      id = R.id.message;
      ImageView message = rootView.findViewById(id);
      if (message == null) {
        break missingId;
      }

      id = R.id.myLive;
      TextView myLive = rootView.findViewById(id);
      if (myLive == null) {
        break missingId;
      }

      id = R.id.myLiveAll;
      LinearLayout myLiveAll = rootView.findViewById(id);
      if (myLiveAll == null) {
        break missingId;
      }

      id = R.id.mycolumn;
      TextView mycolumn = rootView.findViewById(id);
      if (mycolumn == null) {
        break missingId;
      }

      id = R.id.mycourse;
      TextView mycourse = rootView.findViewById(id);
      if (mycourse == null) {
        break missingId;
      }

      id = R.id.mycourse_al;
      LinearLayout mycourseAl = rootView.findViewById(id);
      if (mycourseAl == null) {
        break missingId;
      }

      id = R.id.mydownload;
      TextView mydownload = rootView.findViewById(id);
      if (mydownload == null) {
        break missingId;
      }

      id = R.id.mysubject;
      TextView mysubject = rootView.findViewById(id);
      if (mysubject == null) {
        break missingId;
      }

      id = R.id.project;
      TextView project = rootView.findViewById(id);
      if (project == null) {
        break missingId;
      }

      id = R.id.qiandao;
      LinearLayout qiandao = rootView.findViewById(id);
      if (qiandao == null) {
        break missingId;
      }

      id = R.id.qiandao_arl;
      RelativeLayout qiandaoArl = rootView.findViewById(id);
      if (qiandaoArl == null) {
        break missingId;
      }

      id = R.id.qiandao_suc_img;
      ImageView qiandaoSucImg = rootView.findViewById(id);
      if (qiandaoSucImg == null) {
        break missingId;
      }

      id = R.id.qiandaotv;
      TextView qiandaotv = rootView.findViewById(id);
      if (qiandaotv == null) {
        break missingId;
      }

      id = R.id.question;
      TextView question = rootView.findViewById(id);
      if (question == null) {
        break missingId;
      }

      id = R.id.question_al;
      LinearLayout questionAl = rootView.findViewById(id);
      if (questionAl == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // Assigning the result to MyNestedScrollView checks the found view's class, so a view of
      // another class at this id throws ClassCastException instead of reaching the null check; the
      // same holds for every typed local here, such as MSwipeRefreshLayout at
      // swipe_refresh_courselist.
      id = R.id.scrollview;
      MyNestedScrollView scrollview = rootView.findViewById(id);
      if (scrollview == null) {
        break missingId;
      }

      id = R.id.subject_al;
      LinearLayout subjectAl = rootView.findViewById(id);
      if (subjectAl == null) {
        break missingId;
      }

      id = R.id.subject_history;
      TextView subjectHistory = rootView.findViewById(id);
      if (subjectHistory == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_courselist;
      MSwipeRefreshLayout swipeRefreshCourselist = rootView.findViewById(id);
      if (swipeRefreshCourselist == null) {
        break missingId;
      }

      id = R.id.timeal;
      LinearLayout timeal = rootView.findViewById(id);
      if (timeal == null) {
        break missingId;
      }

      id = R.id.toolbar_main;
      RelativeLayout toolbarMain = rootView.findViewById(id);
      if (toolbarMain == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = rootView.findViewById(id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.top_al;
      LinearLayout topAl = rootView.findViewById(id);
      if (topAl == null) {
        break missingId;
      }

      id = R.id.videoHistory;
      TextView videoHistory = rootView.findViewById(id);
      if (videoHistory == null) {
        break missingId;
      }

      id = R.id.vline1;
      View vline1 = rootView.findViewById(id);
      if (vline1 == null) {
        break missingId;
      }

      id = R.id.vline11;
      View vline11 = rootView.findViewById(id);
      if (vline11 == null) {
        break missingId;
      }

      id = R.id.vline2;
      View vline2 = rootView.findViewById(id);
      if (vline2 == null) {
        break missingId;
      }

      id = R.id.vline4;
      View vline4 = rootView.findViewById(id);
      if (vline4 == null) {
        break missingId;
      }

      id = R.id.vline6;
      View vline6 = rootView.findViewById(id);
      if (vline6 == null) {
        break missingId;
      }

      id = R.id.vline7;
      View vline7 = rootView.findViewById(id);
      if (vline7 == null) {
        break missingId;
      }

      id = R.id.vline8;
      View vline8 = rootView.findViewById(id);
      if (vline8 == null) {
        break missingId;
      }

      // Last lookup in the chain; if only this id is absent, every earlier view was found and the
      // message still names vline9 alone.
      id = R.id.vline9;
      View vline9 = rootView.findViewById(id);
      if (vline9 == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null. The root is cast again for the
      // rootView parameter, which gives the same object already stored as homeContent.
      return new FragmentHomeNewBinding((LinearLayout) rootView, banner, columnAl, downloadeAl,
          freeCourseMoreTv, freeCourseUpdate, freeListen, freeListenAll, freecoursetitle,
          homeContent, homeFreecourseListAl, homeFreecourseRecyclerview, icon1, icon2, icon22,
          icon3, icon4, icon5, icon55, iv1, iv11, liveAl, liveMoreTv, liveTipTv, marqueeBanner,
          message, myLive, myLiveAll, mycolumn, mycourse, mycourseAl, mydownload, mysubject, project,
          qiandao, qiandaoArl, qiandaoSucImg, qiandaotv, question, questionAl, recyclerView,
          scrollview, subjectAl, subjectHistory, swipeRefreshCourselist, timeal, toolbarMain,
          toolbarTitle, topAl, videoHistory, vline1, vline11, vline2, vline4, vline6, vline7,
          vline8, vline9);
    }
    // getResourceName turns the stored integer id into the full resource name, in the form
    // package:id/entry, so the message points at the layout id rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is thrown rather than returned as null, so no caller ever receives a partly
    // filled binding, and the @NonNull return holds on every path that completes.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
