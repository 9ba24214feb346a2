/*
 * Wraps the subject_item3 layout, whose root is a RelativeLayout, in an object that holds direct
 * references to its fourteen child views found by ID. Callers either inflate the layout through
 * inflate, which always ends in bind, or pass an existing view tree straight to bind. bind looks
 * up every view and builds the object only when all of them are present, so each public field is
 * non-null once an instance exists. The references are final and are set once, at construction.
 */
package com.solronia.yitongjiaoyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.solronia.yitongjiaoyu.R;

public final class SubjectItem3Binding implements ViewBinding {
  /**
   * The layout's top-level view, returned by getRoot; it is the same view that bind received, cast
   * to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView answerEt;

  @NonNull
  public final TextView answerTv;

  @NonNull
  public final RelativeLayout chooesRl;

  @NonNull
  public final TextView daanTv;

  @NonNull
  public final Button del;

  @NonNull
  public final RelativeLayout jeixiRl;

  @NonNull
  public final RelativeLayout jiandaRl;

  @NonNull
  public final Button jiexiBtn;

  @NonNull
  public final TextView jiexiTv;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final TextView subjectName;

  @NonNull
  public final TextView subjectTitleName;

  @NonNull
  public final TextView userAnswerTv;

  @NonNull
  public final TextView userDaanTv;

  /**
   * Private, so bind is the only way to get an instance, and bind has already checked every
   * argument for null.
   */
  private SubjectItem3Binding(@NonNull RelativeLayout rootView, @NonNull TextView answerEt,
      @NonNull TextView answerTv, @NonNull RelativeLayout chooesRl, @NonNull TextView daanTv,
      @NonNull Button del, @NonNull RelativeLayout jeixiRl, @NonNull RelativeLayout jiandaRl,
      @NonNull Button jiexiBtn, @NonNull TextView jiexiTv, @NonNull RecyclerView recyclerview,
      @NonNull TextView subjectName, @NonNull TextView subjectTitleName,
      @NonNull TextView userAnswerTv, @NonNull TextView userDaanTv) {
    this.rootView = rootView;
    this.answerEt = answerEt;
    this.answerTv = answerTv;
    this.chooesRl = chooesRl;
    this.daanTv = daanTv;
    this.del = del;
    this.jeixiRl = jeixiRl;
    this.jiandaRl = jiandaRl;
    this.jiexiBtn = jiexiBtn;
    this.jiexiTv = jiexiTv;
    this.recyclerview = recyclerview;
    this.subjectName = subjectName;
    this.subjectTitleName = subjectTitleName;
    this.userAnswerTv = userAnswerTv;
    this.userDaanTv = userDaanTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubjectItem3Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached; the caller must add getRoot to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubjectItem3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false, so the inflater uses parent only to build layout params and attaching
    // happens below instead. parent must be non-null whenever attachToParent is true, or addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.subject_item3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional attach, so if a view is missing the exception is thrown after
    // the root has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static SubjectItem3Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is overwritten before each lookup, so at a break it still names the view that was not
    // found. The checks run in the order below, so if both answer_et and del are absent, only
    // answer_et is reported.
    missingId: {
      id = R.id.answer_et;
      TextView answerEt = rootView.findViewById(id);
      if (answerEt == null) {
        break missingId;
      }

      id = R.id.answer_tv;
      TextView answerTv = rootView.findViewById(id);
      if (answerTv == null) {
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

      id = R.id.del;
      Button del = rootView.findViewById(id);
      if (del == null) {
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

      id = R.id.jiexi_btn;
      Button jiexiBtn = rootView.findViewById(id);
      if (jiexiBtn == null) {
        break missingId;
      }

      id = R.id.jiexi_tv;
      TextView jiexiTv = rootView.findViewById(id);
      if (jiexiTv == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = rootView.findViewById(id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.subject_name;
      TextView subjectName = rootView.findViewById(id);
      if (subjectName == null) {
        break missingId;
      }

      id = R.id.subject_title_name;
      TextView subjectTitleName = rootView.findViewById(id);
      if (subjectTitleName == null) {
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

      // Reached only when all fourteen lookups succeed. The root cast throws ClassCastException if
      // the given view is not a RelativeLayout, even though every child was found.
      return new SubjectItem3Binding((RelativeLayout) rootView, answerEt, answerTv, chooesRl,
          daanTv, del, jeixiRl, jiandaRl, jiexiBtn, jiexiTv, recyclerview, subjectName,
          subjectTitleName, userAnswerTv, userDaanTv);
    }
    // Turns the numeric ID into its resource name. For example, a missing del yields a message
    // ending in a package-qualified name of the form package:id/del, which is easier to trace than
    // the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
