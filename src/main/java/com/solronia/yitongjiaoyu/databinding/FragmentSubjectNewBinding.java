/*
 * Binds the fragment_subject_new layout to typed fields. inflate builds the view tree from that
 * layout and hands its root to bind. bind looks up twenty required child views by id in a fixed
 * order and passes them, with the root, to the private constructor. The root is held twice, as
 * rootView and as linear, and must be a RelativeLayout. An absent view ends binding with a
 * NullPointerException naming the first missing id, so a caller either gets every field set or
 * gets no binding at all.
 */
package com.solronia.yitongjiaoyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.solronia.yitongjiaoyu.R;

/**
 * Holds references into one inflated tree; the fields are final and set only once, in the
 * constructor, so a binding stays tied to the tree it was built from.
 */
public final class FragmentSubjectNewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText answerEt;

  @NonNull
  public final TextView answerTv;

  @NonNull
  public final TextView btzgfTv;

  @NonNull
  public final RelativeLayout chooesRl;

  @NonNull
  public final TextView daanTv;

  @NonNull
  public final RecyclerView danxuanDuoxuanRl;

  @NonNull
  public final RelativeLayout jeixiRl;

  @NonNull
  public final RelativeLayout jiandaRl;

  @NonNull
  public final TextView jiexiTv;

  /**
   * Same object as rootView: bind casts the root itself rather than looking up a child, so no
   * missing-id check applies to it.
   */
  @NonNull
  public final RelativeLayout linear;

  @NonNull
  public final FloatingActionButton nowAsk;

  @NonNull
  public final ScrollView scrollview;

  @NonNull
  public final TextView subjectName;

  @NonNull
  public final TextView userAnswerTv;

  @NonNull
  public final TextView userDaanTv;

  @NonNull
  public final RelativeLayout view1;

  @NonNull
  public final RelativeLayout view2;

  @NonNull
  public final TextView zgfTv;

  @NonNull
  public final EditText zpfEt;

  @NonNull
  public final TextView zpfTv;

  /**
   * Private, so instances come only from bind, which has already checked every looked-up argument
   * for null.
   */
  private FragmentSubjectNewBinding(@NonNull RelativeLayout rootView, @NonNull EditText answerEt,
      @NonNull TextView answerTv, @NonNull TextView btzgfTv, @NonNull RelativeLayout chooesRl,
      @NonNull TextView daanTv, @NonNull RecyclerView danxuanDuoxuanRl,
      @NonNull RelativeLayout jeixiRl, @NonNull RelativeLayout jiandaRl, @NonNull TextView jiexiTv,
      @NonNull RelativeLayout linear, @NonNull FloatingActionButton nowAsk,
      @NonNull ScrollView scrollview, @NonNull TextView subjectName, @NonNull TextView userAnswerTv,
      @NonNull TextView userDaanTv, @NonNull RelativeLayout view1, @NonNull RelativeLayout view2,
      @NonNull TextView zgfTv, @NonNull EditText zpfEt, @NonNull TextView zpfTv) {
    this.rootView = rootView;
    this.answerEt = answerEt;
    this.answerTv = answerTv;
    this.btzgfTv = btzgfTv;
    this.chooesRl = chooesRl;
    this.daanTv = daanTv;
    this.danxuanDuoxuanRl = danxuanDuoxuanRl;
    this.jeixiRl = jeixiRl;
    this.jiandaRl = jiandaRl;
    this.jiexiTv = jiexiTv;
    this.linear = linear;
    this.nowAsk = nowAsk;
    this.scrollview = scrollview;
    this.subjectName = subjectName;
    this.userAnswerTv = userAnswerTv;
    this.userDaanTv = userDaanTv;
    this.view1 = view1;
    this.view2 = view2;
    this.zgfTv = zgfTv;
    this.zpfEt = zpfEt;
    this.zpfTv = zpfTv;
  }

  /**
   * Returns the top-level RelativeLayout of the bound tree, the view a caller places on screen.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is left
   * detached.
   */
  @NonNull
  public static FragmentSubjectNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSubjectNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation passes the parent but never attaches, so the parent's type can still shape the
    // root's layout params. Attaching is done by the explicit addView below, which needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_subject_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds an already-inflated tree whose root must be a RelativeLayout and which contains every id
   * below, whether it came from inflate or elsewhere.
   */
  @NonNull
  public static FragmentSubjectNewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The labelled block acts as an early exit: each failed lookup breaks past the return to the
    // throw below, and id still holds the id that failed. For example, if the first four lookups
    // succeed and daan_tv is absent, id is R.id.daan_tv and the later views are never searched.
    missingId: {
      id = R.id.answer_et;
      EditText answerEt = rootView.findViewById(id);
      if (answerEt == null) {
        break missingId;
      }

      id = R.id.answer_tv;
      TextView answerTv = rootView.findViewById(id);
      if (answerTv == null) {
        break missingId;
      }

      id = R.id.btzgf_tv;
      TextView btzgfTv = rootView.findViewById(id);
      if (btzgfTv == null) {
        break missingId;
      }

      id = R.id.chooes_rl;
      RelativeLayout chooesRl = rootView.findViewById(id);
      if (chooesRl == null) {
        break missingId;
      }

      id = R.id.daan_tv;
      TextView daanTv = rootView.findViewById(id);
      if (daanTv == null) {
        break missingId;
      }

      id = R.id.danxuan_duoxuan_rl;
      RecyclerView danxuanDuoxuanRl = rootView.findViewById(id);
      if (danxuanDuoxuanRl == null) {
        break missingId;
      }

      id = R.id.jeixi_rl;
      RelativeLayout jeixiRl = rootView.findViewById(id);
      if (jeixiRl == null) {
        break missingId;
      }

      id = R.id.jianda_rl;
      RelativeLayout jiandaRl = rootView.findViewById(id);
      if (jiandaRl == null) {
        break missingId;
      }

      id = R.id.jiexi_tv;
      TextView jiexiTv = rootView.findViewById(id);
      if (jiexiTv == null) {
        break missingId;
      }

      // Cast rather than looked up, so a root of another type fails here with a
      // ClassCastException, not the missing-view error.
      RelativeLayout linear = (RelativeLayout) rootView;

      id = R.id.now_ask;
      FloatingActionButton nowAsk = rootView.findViewById(id);
      if (nowAsk == null) {
        break missingId;
      }

      id = R.id.scrollview;
      ScrollView scrollview = rootView.findViewById(id);
      if (scrollview == null) {
        break missingId;
      }

      id = R.id.subject_name;
      TextView subjectName = rootView.findViewById(id);
      if (subjectName == null) {
        break missingId;
      }

      id = R.id.user_answer_tv;
      TextView userAnswerTv = rootView.findViewById(id);
      if (userAnswerTv == null) {
        break missingId;
      }

      id = R.id.user_daan_tv;
      TextView userDaanTv = rootView.findViewById(id);
      if (userDaanTv == null) {
        break missingId;
      }

      id = R.id.view1;
      RelativeLayout view1 = rootView.findViewById(id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view2;
      RelativeLayout view2 = rootView.findViewById(id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.zgf_tv;
      TextView zgfTv = rootView.findViewById(id);
      if (zgfTv == null) {
        break missingId;
      }

      id = R.id.zpf_et;
      EditText zpfEt = rootView.findViewById(id);
      if (zpfEt == null) {
        break missingId;
      }

      id = R.id.zpf_tv;
      TextView zpfTv = rootView.findViewById(id);
      if (zpfTv == null) {
        break missingId;
      }

      return new FragmentSubjectNewBinding((RelativeLayout) rootView, answerEt, answerTv, btzgfTv,
          chooesRl, daanTv, danxuanDuoxuanRl, jeixiRl, jiandaRl, jiexiTv, linear, nowAsk, scrollview,
          subjectName, userAnswerTv, userDaanTv, view1, view2, zgfTv, zpfEt, zpfTv);
    }
    // Turns the numeric id into its resource name, in package:type/entry form, so the message
    // names the view as the layout does.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
