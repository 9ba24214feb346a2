/*
 * Holds typed references to the views of the activity_only_choice layout, so callers can reach
 * them without repeated lookups. Either inflate overload builds the layout and hands its root to
 * bind. bind looks up each required id under that root in a fixed order. It then either builds the
 * object through the private constructor or throws, naming the first id it could not find. Fields
 * are final and set once, and each view reference comes from a lookup that bind checked for null.
 * The toolbar is held as a nested ToolbarLayoutBinding rather than as a raw view.
 */
package com.solronia.yitongjiaoyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solronia.yitongjiaoyu.R;

/**
 * The constructor is private, so instances exist only through bind, and a caller cannot build one
 * with missing views.
 */
public final class ActivityOnlyChoiceBinding implements ViewBinding {
  /**
   * This is the view passed to bind, cast to RelativeLayout; getRoot returns it unchanged with
   * that narrower type.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Wraps the view found under id activity_only_choice_toolbar; views inside the toolbar are
   * reached through this nested binding.
   */
  @NonNull
  public final ToolbarLayoutBinding activityOnlyChoiceToolbar;

  @NonNull
  public final TextView answerTv;

  @NonNull
  public final RelativeLayout chooesRl;

  @NonNull
  public final Button daanBt;

  @NonNull
  public final TextView daanTv;

  @NonNull
  public final RelativeLayout jeixiRl;

  @NonNull
  public final TextView jiexiTv;

  @NonNull
  public final ScrollView scrollView1;

  @NonNull
  public final TextView subjectName;

  @NonNull
  public final ImageView xuanxiang1Iv;

  @NonNull
  public final LinearLayout xuanxiang1Ll;

  @NonNull
  public final TextView xuanxiang1Tv;

  @NonNull
  public final ImageView xuanxiang2Iv;

  @NonNull
  public final LinearLayout xuanxiang2Ll;

  @NonNull
  public final TextView xuanxiang2Tv;

  @NonNull
  public final ImageView xuanxiang3Iv;

  @NonNull
  public final LinearLayout xuanxiang3Ll;

  @NonNull
  public final TextView xuanxiang3Tv;

  @NonNull
  public final ImageView xuanxiang4Iv;

  @NonNull
  public final LinearLayout xuanxiang4Ll;

  @NonNull
  public final TextView xuanxiang4Tv;

  /**
   * Only stores references, because all null checks happen in bind first. Several parameters share
   * a type, so an argument swapped in the bind call would still compile but tie a field to the
   * wrong view.
   */
  private ActivityOnlyChoiceBinding(@NonNull RelativeLayout rootView,
      @NonNull ToolbarLayoutBinding activityOnlyChoiceToolbar, @NonNull TextView answerTv,
      @NonNull RelativeLayout chooesRl, @NonNull Button daanBt, @NonNull TextView daanTv,
      @NonNull RelativeLayout jeixiRl, @NonNull TextView jiexiTv, @NonNull ScrollView scrollView1,
      @NonNull TextView subjectName, @NonNull ImageView xuanxiang1Iv,
      @NonNull LinearLayout xuanxiang1Ll, @NonNull TextView xuanxiang1Tv,
      @NonNull ImageView xuanxiang2Iv, @NonNull LinearLayout xuanxiang2Ll,
      @NonNull TextView xuanxiang2Tv, @NonNull ImageView xuanxiang3Iv,
      @NonNull LinearLayout xuanxiang3Ll, @NonNull TextView xuanxiang3Tv,
      @NonNull ImageView xuanxiang4Iv, @NonNull LinearLayout xuanxiang4Ll,
      @NonNull TextView xuanxiang4Tv) {
    this.rootView = rootView;
    this.activityOnlyChoiceToolbar = activityOnlyChoiceToolbar;
    this.answerTv = answerTv;
    this.chooesRl = chooesRl;
    this.daanBt = daanBt;
    this.daanTv = daanTv;
    this.jeixiRl = jeixiRl;
    this.jiexiTv = jiexiTv;
    this.scrollView1 = scrollView1;
    this.subjectName = subjectName;
    this.xuanxiang1Iv = xuanxiang1Iv;
    this.xuanxiang1Ll = xuanxiang1Ll;
    this.xuanxiang1Tv = xuanxiang1Tv;
    this.xuanxiang2Iv = xuanxiang2Iv;
    this.xuanxiang2Ll = xuanxiang2Ll;
    this.xuanxiang2Tv = xuanxiang2Tv;
    this.xuanxiang3Iv = xuanxiang3Iv;
    this.xuanxiang3Ll = xuanxiang3Ll;
    this.xuanxiang3Tv = xuanxiang3Tv;
    this.xuanxiang4Iv = xuanxiang4Iv;
    this.xuanxiang4Ll = xuanxiang4Ll;
    this.xuanxiang4Tv = xuanxiang4Tv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root is neither attached nor given layout params derived from a parent;
   * the caller must place it.
   */
  @NonNull
  public static ActivityOnlyChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent, since addView is called on it directly.
   */
  @NonNull
  public static ActivityOnlyChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that inflate returns the layout's own root rather than
    // parent. A given parent still shapes the root's layout params, and attaching is done by hand
    // just below.
    View root = inflater.inflate(R.layout.activity_only_choice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws ClassCastException if rootView is not a RelativeLayout, and NullPointerException if any
   * required id is absent beneath it.
   */
  @NonNull
  public static ActivityOnlyChoiceBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id left in id.
    int id;
    // Views are checked in this fixed order, so when several are missing only the first is
    // reported. For example, with both answer_tv and daan_bt absent, the message names answer_tv.
    missingId: {
      id = R.id.activity_only_choice_toolbar;
      // Found as a plain View because the toolbar is kept through its own binding, which is built
      // from this view once it is known to be non-null.
      View activityOnlyChoiceToolbar = rootView.findViewById(id);
      if (activityOnlyChoiceToolbar == null) {
        break missingId;
      }
      // Runs only after the null check above, so ToolbarLayoutBinding.bind is never handed null
      // here.
      ToolbarLayoutBinding binding_activityOnlyChoiceToolbar = ToolbarLayoutBinding.bind(activityOnlyChoiceToolbar);

      id = R.id.answer_tv;
      // findViewById searches rootView and its descendants. The result is cast to TextView on
      // assignment, so a view of another type under this id throws ClassCastException rather than
      // breaking out.
      TextView answerTv = rootView.findViewById(id);
      if (answerTv == null) {
        break missingId;
      }

      id = R.id.chooes_rl;
      RelativeLayout chooesRl = rootView.findViewById(id);
      if (chooesRl == null) {
        break missingId;
      }

      id = R.id.daan_bt;
      Button daanBt = rootView.findViewById(id);
      if (daanBt == null) {
        break missingId;
      }

      id = R.id.daan_tv;
      TextView daanTv = rootView.findViewById(id);
      if (daanTv == null) {
        break missingId;
      }

      id = R.id.jeixi_rl;
      RelativeLayout jeixiRl = rootView.findViewById(id);
      if (jeixiRl == null) {
        break missingId;
      }

      id = R.id.jiexi_tv;
      TextView jiexiTv = rootView.findViewById(id);
      if (jiexiTv == null) {
        break missingId;
      }

      id = R.id.scrollView1;
      ScrollView scrollView1 = rootView.findViewById(id);
      if (scrollView1 == null) {
        break missingId;
      }

      id = R.id.subject_name;
      TextView subjectName = rootView.findViewById(id);
      if (subjectName == null) {
        break missingId;
      }

      id = R.id.xuanxiang1_iv;
      ImageView xuanxiang1Iv = rootView.findViewById(id);
      if (xuanxiang1Iv == null) {
        break missingId;
      }

      // The LinearLayout ids use the xuanxiang_N_ll form while the image and text ids use
      // xuanxiangN_iv and xuanxiangN_tv; each must match the layout exactly.
      id = R.id.xuanxiang_1_ll;
      LinearLayout xuanxiang1Ll = rootView.findViewById(id);
      if (xuanxiang1Ll == null) {
        break missingId;
      }

      id = R.id.xuanxiang1_tv;
      TextView xuanxiang1Tv = rootView.findViewById(id);
      if (xuanxiang1Tv == null) {
        break missingId;
      }

      id = R.id.xuanxiang2_iv;
      ImageView xuanxiang2Iv = rootView.findViewById(id);
      if (xuanxiang2Iv == null) {
        break missingId;
      }

      id = R.id.xuanxiang_2_ll;
      LinearLayout xuanxiang2Ll = rootView.findViewById(id);
      if (xuanxiang2Ll == null) {
        break missingId;
      }

      id = R.id.xuanxiang2_tv;
      TextView xuanxiang2Tv = rootView.findViewById(id);
      if (xuanxiang2Tv == null) {
        break missingId;
      }

      id = R.id.xuanxiang3_iv;
      ImageView xuanxiang3Iv = rootView.findViewById(id);
      if (xuanxiang3Iv == null) {
        break missingId;
      }

      id = R.id.xuanxiang_3_ll;
      LinearLayout xuanxiang3Ll = rootView.findViewById(id);
      if (xuanxiang3Ll == null) {
        break missingId;
      }

      id = R.id.xuanxiang3_tv;
      TextView xuanxiang3Tv = rootView.findViewById(id);
      if (xuanxiang3Tv == null) {
        break missingId;
      }

      id = R.id.xuanxiang4_iv;
      ImageView xuanxiang4Iv = rootView.findViewById(id);
      if (xuanxiang4Iv == null) {
        break missingId;
      }

      id = R.id.xuanxiang_4_ll;
      LinearLayout xuanxiang4Ll = rootView.findViewById(id);
      if (xuanxiang4Ll == null) {
        break missingId;
      }

      id = R.id.xuanxiang4_tv;
      TextView xuanxiang4Tv = rootView.findViewById(id);
      if (xuanxiang4Tv == null) {
        break missingId;
      }

      // The root cast is only checked here, so a root of the wrong type fails after every lookup
      // has already succeeded.
      return new ActivityOnlyChoiceBinding((RelativeLayout) rootView,
          binding_activityOnlyChoiceToolbar, answerTv, chooesRl, daanBt, daanTv, jeixiRl, jiexiTv,
          scrollView1, subjectName, xuanxiang1Iv, xuanxiang1Ll, xuanxiang1Tv, xuanxiang2Iv,
          xuanxiang2Ll, xuanxiang2Tv, xuanxiang3Iv, xuanxiang3Ll, xuanxiang3Tv, xuanxiang4Iv,
          xuanxiang4Ll, xuanxiang4Tv);
    }
    // Reached only through a break. getResourceName gives the package:type/entry form, so a
    // missing subject_name is reported with a name ending in id/subject_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
