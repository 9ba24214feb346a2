/*
 * Gives typed access to the views of the fragment_subject layout, whose root is a ScrollView.
 * Creation runs inflate, then bind, then the private constructor. inflate builds the tree from
 * R.layout.fragment_subject and may attach it to a parent. bind looks up each required child by
 * resource id in a fixed order and either builds the binding or throws a NullPointerException
 * naming the first id it could not find. After construction every field is final and non-null, so
 * callers read views straight from the public fields for as long as that tree is in use.
 */
package com.solronia.yitongjiaoyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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
 * Instances exist only through bind, directly or via either inflate overload, so holding a
 * FragmentSubjectBinding means every listed view was found under one root.
 */
public final class FragmentSubjectBinding implements ViewBinding {
  /**
   * Holds the same object bind received, cast to ScrollView; getRoot returns it unchanged.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Each public view field is assigned once in the constructor from a value bind has already
   * checked for null, so no null checks are needed. The references stay tied to the tree they were
   * found in, so a binding kept from an earlier inflation still points at the old views.
   */
  @NonNull
  public final TextView a;

  @NonNull
  public final EditText answerEt;

  @NonNull
  public final TextView answerTv;

  @NonNull
  public final TextView b;

  @NonNull
  public final TextView btzgfTv;

  @NonNull
  public final TextView c;

  @NonNull
  public final RelativeLayout chooesRl;

  @NonNull
  public final TextView d;

  @NonNull
  public final TextView daanTv;

  @NonNull
  public final RelativeLayout danxuanDuoxuanRl;

  @NonNull
  public final TextView e;

  /**
   * The five numbered image views share one pattern: each is looked up under its own id, img1
   * through img5, with nothing linking them beyond the numbering.
   */
  @NonNull
  public final ImageView img1;

  @NonNull
  public final ImageView img2;

  @NonNull
  public final ImageView img3;

  @NonNull
  public final ImageView img4;

  @NonNull
  public final ImageView img5;

  @NonNull
  public final RelativeLayout jeixiRl;

  @NonNull
  public final RelativeLayout jiandaRl;

  @NonNull
  public final TextView jiexiTv;

  @NonNull
  public final ImageView qusIv;

  @NonNull
  public final ImageView sta;

  @NonNull
  public final TextView subjectName;

  @NonNull
  public final TextView subjectTitleName;

  @NonNull
  public final TextView userAnswerTv;

  @NonNull
  public final TextView userDaanTv;

  /**
   * Positions 1 to 5 each have an ImageView, a LinearLayout and a TextView. The LinearLayout ids
   * are spelled xuanxiang_N_ll, while the other two use xuanxiangN_iv and xuanxiangN_tv, so any
   * rename in the layout must follow each id exactly as spelled.
   */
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

  @NonNull
  public final ImageView xuanxiang5Iv;

  @NonNull
  public final LinearLayout xuanxiang5Ll;

  @NonNull
  public final TextView xuanxiang5Tv;

  @NonNull
  public final TextView zgfTv;

  @NonNull
  public final EditText zpfEt;

  @NonNull
  public final TextView zpfTv;

  /**
   * The call in bind must pass arguments in exactly this order. Many neighbouring parameters share
   * a type, such as the runs of TextViews, so swapping two of them would still compile but would
   * store the wrong view in a field.
   */
  private FragmentSubjectBinding(@NonNull ScrollView rootView, @NonNull TextView a,
      @NonNull EditText answerEt, @NonNull TextView answerTv, @NonNull TextView b,
      @NonNull TextView btzgfTv, @NonNull TextView c, @NonNull RelativeLayout chooesRl,
      @NonNull TextView d, @NonNull TextView daanTv, @NonNull RelativeLayout danxuanDuoxuanRl,
      @NonNull TextView e, @NonNull ImageView img1, @NonNull ImageView img2,
      @NonNull ImageView img3, @NonNull ImageView img4, @NonNull ImageView img5,
      @NonNull RelativeLayout jeixiRl, @NonNull RelativeLayout jiandaRl, @NonNull TextView jiexiTv,
      @NonNull ImageView qusIv, @NonNull ImageView sta, @NonNull TextView subjectName,
      @NonNull TextView subjectTitleName,
      @NonNull TextView userAnswerTv, @NonNull TextView userDaanTv, @NonNull ImageView xuanxiang1Iv,
      @NonNull LinearLayout xuanxiang1Ll, @NonNull TextView xuanxiang1Tv,
      @NonNull ImageView xuanxiang2Iv, @NonNull LinearLayout xuanxiang2Ll,
      @NonNull TextView xuanxiang2Tv, @NonNull ImageView xuanxiang3Iv,
      @NonNull LinearLayout xuanxiang3Ll, @NonNull TextView xuanxiang3Tv,
      @NonNull ImageView xuanxiang4Iv, @NonNull LinearLayout xuanxiang4Ll,
      @NonNull TextView xuanxiang4Tv, @NonNull ImageView xuanxiang5Iv,
      @NonNull LinearLayout xuanxiang5Ll, @NonNull TextView xuanxiang5Tv, @NonNull TextView zgfTv,
      @NonNull EditText zpfEt, @NonNull TextView zpfTv) {
    this.rootView = rootView;
    this.a = a;
    this.answerEt = answerEt;
    this.answerTv = answerTv;
    this.b = b;
    this.btzgfTv = btzgfTv;
    this.c = c;
    this.chooesRl = chooesRl;
    this.d = d;
    this.daanTv = daanTv;
    this.danxuanDuoxuanRl = danxuanDuoxuanRl;
    this.e = e;
    this.img1 = img1;
    this.img2 = img2;
    this.img3 = img3;
    this.img4 = img4;
    this.img5 = img5;
    this.jeixiRl = jeixiRl;
    this.jiandaRl = jiandaRl;
    this.jiexiTv = jiexiTv;
    this.qusIv = qusIv;
    this.sta = sta;
    this.subjectName = subjectName;
    this.subjectTitleName = subjectTitleName;
    this.userAnswerTv = userAnswerTv;
    this.userDaanTv = userDaanTv;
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
    this.xuanxiang5Iv = xuanxiang5Iv;
    this.xuanxiang5Ll = xuanxiang5Ll;
    this.xuanxiang5Tv = xuanxiang5Tv;
    this.zgfTv = zgfTv;
    this.zpfEt = zpfEt;
    this.zpfTv = zpfTv;
  }

  /**
   * For a binding made by inflate this is the freshly inflated root, which is the view to return
   * from a fragment or add to a container.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root gets no layout params from a container and is not attached; the
   * caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static FragmentSubjectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, or parent.addView throws a
   * NullPointerException before bind runs. When it is false, parent may be null and only shapes
   * the root's layout params.
   */
  @NonNull
  public static FragmentSubjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // LayoutInflater is always told not to attach, but it still uses a non-null parent to build
    // LayoutParams for the root. The explicit addView below then performs any attachment, and bind
    // runs on the same root either way.
    View root = inflater.inflate(R.layout.fragment_subject, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose tree holds all the required ids, not only one produced by inflate. The
   * root itself must be a ScrollView, and that cast is only reached after every lookup has
   * succeeded, so a wrong root type with all ids present fails with a ClassCastException instead
   * of the missing-view error.
   */
  @NonNull
  public static FragmentSubjectBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds its resource id.
    int id;
    // Example: if answer_et is absent, id is set to R.id.answer_et, findViewById returns null, and
    // break skips every later lookup. Control lands on the resource-name lookup below, so the
    // message names answer_et even if answer_tv and others are also missing.
    missingId: {
      id = R.id.a;
      // findViewById checks rootView itself and then its descendants, so a matching id anywhere in
      // the tree satisfies the lookup. If an id appears more than once, the first match in
      // traversal order is used.
      TextView optionATv = rootView.findViewById(R.id.a);
      if (optionATv == null) {
        break missingId;
      }

      id = R.id.answer_et;
      EditText answerEt = rootView.findViewById(R.id.answer_et);
      if (answerEt == null) {
        break missingId;
      }

      id = R.id.answer_tv;
      TextView answerTv = rootView.findViewById(R.id.answer_tv);
      if (answerTv == null) {
        break missingId;
      }

      id = R.id.b;
      TextView optionBTv = rootView.findViewById(R.id.b);
      if (optionBTv == null) {
        break missingId;
      }

      id = R.id.btzgf_tv;
      TextView btzgfTv = rootView.findViewById(R.id.btzgf_tv);
      if (btzgfTv == null) {
        break missingId;
      }

      id = R.id.c;
      TextView optionCTv = rootView.findViewById(R.id.c);
      if (optionCTv == null) {
        break missingId;
      }

      id = R.id.chooes_rl;
      RelativeLayout chooesRl = rootView.findViewById(R.id.chooes_rl);
      if (chooesRl == null) {
        break missingId;
      }

      id = R.id.d;
      TextView optionDTv = rootView.findViewById(R.id.d);
      if (optionDTv == null) {
        break missingId;
      }

      id = R.id.daan_tv;
      TextView daanTv = rootView.findViewById(R.id.daan_tv);
      if (daanTv == null) {
        break missingId;
      }

      id = R.id.danxuan_duoxuan_rl;
      RelativeLayout danxuanDuoxuanRl = rootView.findViewById(R.id.danxuan_duoxuan_rl);
      if (danxuanDuoxuanRl == null) {
        break missingId;
      }

      id = R.id.e;
      TextView optionETv = rootView.findViewById(R.id.e);
      if (optionETv == null) {
        break missingId;
      }

      // From here the lookups follow the constructor's parameter order, which is also the order
      // that decides which missing id gets reported first.
      id = R.id.img1;
      ImageView img1 = rootView.findViewById(R.id.img1);
      if (img1 == null) {
        break missingId;
      }

      id = R.id.img2;
      ImageView img2 = rootView.findViewById(R.id.img2);
      if (img2 == null) {
        break missingId;
      }

      id = R.id.img3;
      ImageView img3 = rootView.findViewById(R.id.img3);
      if (img3 == null) {
        break missingId;
      }

      id = R.id.img4;
      ImageView img4 = rootView.findViewById(R.id.img4);
      if (img4 == null) {
        break missingId;
      }

      id = R.id.img5;
      ImageView img5 = rootView.findViewById(R.id.img5);
      if (img5 == null) {
        break missingId;
      }

      id = R.id.jeixi_rl;
      RelativeLayout jeixiRl = rootView.findViewById(R.id.jeixi_rl);
      if (jeixiRl == null) {
        break missingId;
      }

      id = R.id.jianda_rl;
      RelativeLayout jiandaRl = rootView.findViewById(R.id.jianda_rl);
      if (jiandaRl == null) {
        break missingId;
      }

      id = R.id.jiexi_tv;
      TextView jiexiTv = rootView.findViewById(R.id.jiexi_tv);
      if (jiexiTv == null) {
        break missingId;
      }

      id = R.id.qus_iv;
      ImageView qusIv = rootView.findViewById(R.id.qus_iv);
      if (qusIv == null) {
        break missingId;
      }

      id = R.id.sta;
      ImageView sta = rootView.findViewById(R.id.sta);
      if (sta == null) {
        break missingId;
      }

      id = R.id.subject_name;
      TextView subjectName = rootView.findViewById(R.id.subject_name);
      if (subjectName == null) {
        break missingId;
      }

      id = R.id.subject_title_name;
      TextView subjectTitleName = rootView.findViewById(R.id.subject_title_name);
      if (subjectTitleName == null) {
        break missingId;
      }

      id = R.id.user_answer_tv;
      TextView userAnswerTv = rootView.findViewById(R.id.user_answer_tv);
      if (userAnswerTv == null) {
        break missingId;
      }

      id = R.id.user_daan_tv;
      TextView userDaanTv = rootView.findViewById(R.id.user_daan_tv);
      if (userDaanTv == null) {
        break missingId;
      }

      id = R.id.xuanxiang1_iv;
      ImageView xuanxiang1Iv = rootView.findViewById(R.id.xuanxiang1_iv);
      if (xuanxiang1Iv == null) {
        break missingId;
      }

      id = R.id.xuanxiang_1_ll;
      LinearLayout xuanxiang1Ll = rootView.findViewById(R.id.xuanxiang_1_ll);
      if (xuanxiang1Ll == null) {
        break missingId;
      }

      id = R.id.xuanxiang1_tv;
      TextView xuanxiang1Tv = rootView.findViewById(R.id.xuanxiang1_tv);
      if (xuanxiang1Tv == null) {
        break missingId;
      }

      id = R.id.xuanxiang2_iv;
      ImageView xuanxiang2Iv = rootView.findViewById(R.id.xuanxiang2_iv);
      if (xuanxiang2Iv == null) {
        break missingId;
      }

      id = R.id.xuanxiang_2_ll;
      LinearLayout xuanxiang2Ll = rootView.findViewById(R.id.xuanxiang_2_ll);
      if (xuanxiang2Ll == null) {
        break missingId;
      }

      id = R.id.xuanxiang2_tv;
      TextView xuanxiang2Tv = rootView.findViewById(R.id.xuanxiang2_tv);
      if (xuanxiang2Tv == null) {
        break missingId;
      }

      id = R.id.xuanxiang3_iv;
      ImageView xuanxiang3Iv = rootView.findViewById(R.id.xuanxiang3_iv);
      if (xuanxiang3Iv == null) {
        break missingId;
      }

      id = R.id.xuanxiang_3_ll;
      LinearLayout xuanxiang3Ll = rootView.findViewById(R.id.xuanxiang_3_ll);
      if (xuanxiang3Ll == null) {
        break missingId;
      }

      id = R.id.xuanxiang3_tv;
      TextView xuanxiang3Tv = rootView.findViewById(R.id.xuanxiang3_tv);
      if (xuanxiang3Tv == null) {
        break missingId;
      }

      id = R.id.xuanxiang4_iv;
      ImageView xuanxiang4Iv = rootView.findViewById(R.id.xuanxiang4_iv);
      if (xuanxiang4Iv == null) {
        break missingId;
      }

      id = R.id.xuanxiang_4_ll;
      LinearLayout xuanxiang4Ll = rootView.findViewById(R.id.xuanxiang_4_ll);
      if (xuanxiang4Ll == null) {
        break missingId;
      }

      id = R.id.xuanxiang4_tv;
      TextView xuanxiang4Tv = rootView.findViewById(R.id.xuanxiang4_tv);
      if (xuanxiang4Tv == null) {
        break missingId;
      }

      id = R.id.xuanxiang5_iv;
      ImageView xuanxiang5Iv = rootView.findViewById(R.id.xuanxiang5_iv);
      if (xuanxiang5Iv == null) {
        break missingId;
      }

      id = R.id.xuanxiang_5_ll;
      LinearLayout xuanxiang5Ll = rootView.findViewById(R.id.xuanxiang_5_ll);
      if (xuanxiang5Ll == null) {
        break missingId;
      }

      id = R.id.xuanxiang5_tv;
      TextView xuanxiang5Tv = rootView.findViewById(R.id.xuanxiang5_tv);
      if (xuanxiang5Tv == null) {
        break missingId;
      }

      id = R.id.zgf_tv;
      TextView zgfTv = rootView.findViewById(R.id.zgf_tv);
      if (zgfTv == null) {
        break missingId;
      }

      id = R.id.zpf_et;
      EditText zpfEt = rootView.findViewById(R.id.zpf_et);
      if (zpfEt == null) {
        break missingId;
      }

      id = R.id.zpf_tv;
      TextView zpfTv = rootView.findViewById(R.id.zpf_tv);
      if (zpfTv == null) {
        break missingId;
      }

      // Only reached when all lookups are non-null. This is the single place a binding is built,
      // so the null checks above are what guarantee the non-null fields.
      return new FragmentSubjectBinding((ScrollView) rootView, optionATv, answerEt, answerTv,
          optionBTv, btzgfTv, optionCTv, chooesRl, optionDTv, daanTv, danxuanDuoxuanRl, optionETv,
          img1, img2, img3, img4, img5, jeixiRl, jiandaRl, jiexiTv, qusIv, sta, subjectName,
          subjectTitleName, userAnswerTv, userDaanTv, xuanxiang1Iv, xuanxiang1Ll, xuanxiang1Tv,
          xuanxiang2Iv, xuanxiang2Ll, xuanxiang2Tv, xuanxiang3Iv, xuanxiang3Ll, xuanxiang3Tv,
          xuanxiang4Iv, xuanxiang4Ll, xuanxiang4Tv, xuanxiang5Iv, xuanxiang5Ll, xuanxiang5Tv,
          zgfTv, zpfEt, zpfTv);
    }
    // Reached only through a break. getResourceName converts the int id into its package:type/name
    // string for the message, which makes a missing view in a changed layout identifiable without
    // looking up the number.
    String missingId = rootView.getResources().getResourceName(id);
    // At most one view is reported per call. Once the first missing id is named the layout needs
    // fixing, but later missing ids surface only on later runs.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
