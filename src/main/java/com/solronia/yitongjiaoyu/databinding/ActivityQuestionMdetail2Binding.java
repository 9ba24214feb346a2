/*
 * Binds the activity_question_mdetail2 layout, a LinearLayout root with twenty-four required
 * views: buttons, an edit field, a list, a radio group with three radio buttons, relative and
 * linear containers, and text views. The inflate overloads create the tree detached, optionally
 * add it to a parent, and then call bind. bind resolves every view by id in alphabetical order of
 * the id names. If all are found, it passes them to the private constructor; at the first null it
 * throws a NullPointerException naming that id. All fields are final and set once, and getRoot
 * returns the root that bind was given.
 */
package com.solronia.yitongjiaoyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solronia.yitongjiaoyu.R;

public final class ActivityQuestionMdetail2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button addCancelBtn;

  @NonNull
  public final RelativeLayout addLl;

  @NonNull
  public final Button addSubBtn;

  @NonNull
  public final Button evaluateBtn;

  /**
   * group and its three radio buttons are each fetched by their own id from the root. bind does
   * not check that the buttons sit inside group, only that each exists somewhere under the root.
   */
  @NonNull
  public final RadioGroup group;

  @NonNull
  public final RelativeLayout laoshihuifuRl;

  @NonNull
  public final TextView mTv;

  /**
   * Declared as LinearLayout, while addLl, laoshihuifuRl, replyLl and teacherFeedbackAr are
   * RelativeLayout. Each view in the layout must match its declared class, or its lookup in bind
   * throws a ClassCastException.
   */
  @NonNull
  public final LinearLayout pingjiaLl;

  @NonNull
  public final TextView pjTv;

  @NonNull
  public final EditText questionAddEt;

  @NonNull
  public final TextView questionAnswerTv;

  @NonNull
  public final TextView questionAnswertimeTv;

  @NonNull
  public final TextView questionContentTv;

  @NonNull
  public final TextView questionSubnameTv;

  @NonNull
  public final TextView questionSubtimeTv;

  @NonNull
  public final TextView questionTeacherTv;

  /**
   * replay_list and reply_btn are distinct ids. replay_list is checked first because a sorts
   * before y.
   */
  @NonNull
  public final ListView replayList;

  @NonNull
  public final Button replyBtn;

  @NonNull
  public final RelativeLayout replyLl;

  @NonNull
  public final RadioButton satisfaction;

  @NonNull
  public final RelativeLayout teacherFeedbackAr;

  @NonNull
  public final TextView teacherTv;

  @NonNull
  public final RadioButton verysatisfaction;

  @NonNull
  public final RadioButton yawp;

  /**
   * Private, so instances exist only through bind, with all twenty-four view fields non-null.
   */
  private ActivityQuestionMdetail2Binding(@NonNull LinearLayout rootView,
      @NonNull Button addCancelBtn, @NonNull RelativeLayout addLl, @NonNull Button addSubBtn,
      @NonNull Button evaluateBtn, @NonNull RadioGroup group,
      @NonNull RelativeLayout laoshihuifuRl, @NonNull TextView mTv,
      @NonNull LinearLayout pingjiaLl, @NonNull TextView pjTv, @NonNull EditText questionAddEt,
      @NonNull TextView questionAnswerTv, @NonNull TextView questionAnswertimeTv,
      @NonNull TextView questionContentTv, @NonNull TextView questionSubnameTv,
      @NonNull TextView questionSubtimeTv, @NonNull TextView questionTeacherTv,
      @NonNull ListView replayList, @NonNull Button replyBtn, @NonNull RelativeLayout replyLl,
      @NonNull RadioButton satisfaction, @NonNull RelativeLayout teacherFeedbackAr,
      @NonNull TextView teacherTv, @NonNull RadioButton verysatisfaction,
      @NonNull RadioButton yawp) {
    this.rootView = rootView;
    this.addCancelBtn = addCancelBtn;
    this.addLl = addLl;
    this.addSubBtn = addSubBtn;
    this.evaluateBtn = evaluateBtn;
    this.group = group;
    this.laoshihuifuRl = laoshihuifuRl;
    this.mTv = mTv;
    this.pingjiaLl = pingjiaLl;
    this.pjTv = pjTv;
    this.questionAddEt = questionAddEt;
    this.questionAnswerTv = questionAnswerTv;
    this.questionAnswertimeTv = questionAnswertimeTv;
    this.questionContentTv = questionContentTv;
    this.questionSubnameTv = questionSubnameTv;
    this.questionSubtimeTv = questionSubtimeTv;
    this.questionTeacherTv = questionTeacherTv;
    this.replayList = replayList;
    this.replyBtn = replyBtn;
    this.replyLl = replyLl;
    this.satisfaction = satisfaction;
    this.teacherFeedbackAr = teacherFeedbackAr;
    this.teacherTv = teacherTv;
    this.verysatisfaction = verysatisfaction;
    this.yawp = yawp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQuestionMdetail2Binding inflate(@NonNull LayoutInflater inflater) {
    // Supplies a null parent and no attaching, so the root is returned detached, with no parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQuestionMdetail2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach true would make the inflater return the parent, and bind would then
    // look for the views against the wrong root. Attaching is therefore done with addView, which
    // needs parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_question_mdetail2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQuestionMdetail2Binding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id".
    int id;
    missingId: {
      // The checks walk the ids alphabetically from add_cancel_btn to yawp. That order decides
      // which id is reported when several are missing: with group and replay_list both absent, the
      // message names group.
      id = R.id.add_cancel_btn;
      Button addCancelBtn = rootView.findViewById(id);
      if (addCancelBtn == null) {
        break missingId;
      }

      id = R.id.add_ll;
      RelativeLayout addLl = rootView.findViewById(id);
      if (addLl == null) {
        break missingId;
      }

      id = R.id.add_sub_btn;
      Button addSubBtn = rootView.findViewById(id);
      if (addSubBtn == null) {
        break missingId;
      }

      id = R.id.evaluate_btn;
      Button evaluateBtn = rootView.findViewById(id);
      if (evaluateBtn == null) {
        break missingId;
      }

      id = R.id.group;
      RadioGroup group = rootView.findViewById(id);
      if (group == null) {
        break missingId;
      }

      id = R.id.laoshihuifu_rl;
      RelativeLayout laoshihuifuRl = rootView.findViewById(id);
      if (laoshihuifuRl == null) {
        break missingId;
      }

      id = R.id.m_tv;
      TextView mTv = rootView.findViewById(id);
      if (mTv == null) {
        break missingId;
      }

      id = R.id.pingjia_ll;
      LinearLayout pingjiaLl = rootView.findViewById(id);
      if (pingjiaLl == null) {
        break missingId;
      }

      id = R.id.pj_tv;
      TextView pjTv = rootView.findViewById(id);
      if (pjTv == null) {
        break missingId;
      }

      id = R.id.question_add_et;
      EditText questionAddEt = rootView.findViewById(id);
      if (questionAddEt == null) {
        break missingId;
      }

      // question_answer_tv is checked before question_answertime_tv because the underscore sorts
      // below t. With both absent, the error names question_answer_tv.
      id = R.id.question_answer_tv;
      TextView questionAnswerTv = rootView.findViewById(id);
      if (questionAnswerTv == null) {
        break missingId;
      }

      id = R.id.question_answertime_tv;
      TextView questionAnswertimeTv = rootView.findViewById(id);
      if (questionAnswertimeTv == null) {
        break missingId;
      }

      id = R.id.question_content_tv;
      TextView questionContentTv = rootView.findViewById(id);
      if (questionContentTv == null) {
        break missingId;
      }

      id = R.id.question_subname_tv;
      TextView questionSubnameTv = rootView.findViewById(id);
      if (questionSubnameTv == null) {
        break missingId;
      }

      id = R.id.question_subtime_tv;
      TextView questionSubtimeTv = rootView.findViewById(id);
      if (questionSubtimeTv == null) {
        break missingId;
      }

      id = R.id.question_teacher_tv;
      TextView questionTeacherTv = rootView.findViewById(id);
      if (questionTeacherTv == null) {
        break missingId;
      }

      id = R.id.replay_list;
      ListView replayList = rootView.findViewById(id);
      if (replayList == null) {
        break missingId;
      }

      id = R.id.reply_btn;
      Button replyBtn = rootView.findViewById(id);
      if (replyBtn == null) {
        break missingId;
      }

      id = R.id.reply_ll;
      RelativeLayout replyLl = rootView.findViewById(id);
      if (replyLl == null) {
        break missingId;
      }

      id = R.id.satisfaction;
      // The lookup result is cast to RadioButton on assignment, so a view of another class under
      // this id throws a ClassCastException rather than breaking out.
      RadioButton satisfaction = rootView.findViewById(id);
      if (satisfaction == null) {
        break missingId;
      }

      id = R.id.teacher_feedback_ar;
      RelativeLayout teacherFeedbackAr = rootView.findViewById(id);
      if (teacherFeedbackAr == null) {
        break missingId;
      }

      id = R.id.teacher_tv;
      TextView teacherTv = rootView.findViewById(id);
      if (teacherTv == null) {
        break missingId;
      }

      id = R.id.verysatisfaction;
      RadioButton verysatisfaction = rootView.findViewById(id);
      if (verysatisfaction == null) {
        break missingId;
      }

      id = R.id.yawp;
      RadioButton yawp = rootView.findViewById(id);
      if (yawp == null) {
        break missingId;
      }

      // Requires a LinearLayout root; a different root type throws a ClassCastException here,
      // after all twenty-four lookups have succeeded.
      return new ActivityQuestionMdetail2Binding((LinearLayout) rootView, addCancelBtn, addLl,
          addSubBtn, evaluateBtn, group, laoshihuifuRl, mTv, pingjiaLl, pjTv, questionAddEt,
          questionAnswerTv, questionAnswertimeTv, questionContentTv, questionSubnameTv,
          questionSubtimeTv, questionTeacherTv, replayList, replyBtn, replyLl, satisfaction,
          teacherFeedbackAr, teacherTv, verysatisfaction, yawp);
    }
    // Converts the int id held in id back into its package:type/entry resource name, so the
    // message names the layout id instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
