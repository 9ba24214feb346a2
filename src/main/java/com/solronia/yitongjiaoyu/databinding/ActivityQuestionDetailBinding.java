/*
 * Binds the activity_question_detail layout: a LinearLayout root holding a button, two edit
 * fields, three image views and several text views, each exposed as a non-null final field. Both
 * inflate overloads create the tree detached, add it to a parent only on request, and then call
 * bind. bind resolves all thirteen views by id in alphabetical order of the id names. It
 * constructs the binding only when every lookup succeeds; otherwise it throws a
 * NullPointerException naming the first id that was absent. Instances carry no other state, and
 * getRoot returns the root passed to bind.
 */
package com.solronia.yitongjiaoyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solronia.yitongjiaoyu.R;

public final class ActivityQuestionDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button askQuestionBtn;

  @NonNull
  public final EditText questionContentEt;

  @NonNull
  public final TextView questionContentTv;

  @NonNull
  public final TextView questionMyscoreTv;

  @NonNull
  public final TextView questionMyscoreTvTitle;

  /**
   * Each of the three photo image views is required separately, so a layout that lacks
   * question_photo_iv3 fails bind even when the first two exist.
   */
  @NonNull
  public final ImageView questionPhotoIv;

  @NonNull
  public final ImageView questionPhotoIv2;

  @NonNull
  public final ImageView questionPhotoIv3;

  @NonNull
  public final TextView questionPhotoTv;

  @NonNull
  public final EditText questionTitlleEt;

  @NonNull
  public final TextView questionTitlleTv;

  @NonNull
  public final TextView questionUsescoreTv;

  @NonNull
  public final TextView questionUsescoreTvTitle;

  /**
   * Private, so every instance comes from bind and holds non-null views in all thirteen public
   * fields.
   */
  private ActivityQuestionDetailBinding(@NonNull LinearLayout rootView,
      @NonNull Button askQuestionBtn, @NonNull EditText questionContentEt,
      @NonNull TextView questionContentTv, @NonNull TextView questionMyscoreTv,
      @NonNull TextView questionMyscoreTvTitle, @NonNull ImageView questionPhotoIv,
      @NonNull ImageView questionPhotoIv2, @NonNull ImageView questionPhotoIv3,
      @NonNull TextView questionPhotoTv, @NonNull EditText questionTitlleEt,
      @NonNull TextView questionTitlleTv, @NonNull TextView questionUsescoreTv,
      @NonNull TextView questionUsescoreTvTitle) {
    this.rootView = rootView;
    this.askQuestionBtn = askQuestionBtn;
    this.questionContentEt = questionContentEt;
    this.questionContentTv = questionContentTv;
    this.questionMyscoreTv = questionMyscoreTv;
    this.questionMyscoreTvTitle = questionMyscoreTvTitle;
    this.questionPhotoIv = questionPhotoIv;
    this.questionPhotoIv2 = questionPhotoIv2;
    this.questionPhotoIv3 = questionPhotoIv3;
    this.questionPhotoTv = questionPhotoTv;
    this.questionTitlleEt = questionTitlleEt;
    this.questionTitlleTv = questionTitlleTv;
    this.questionUsescoreTv = questionUsescoreTv;
    this.questionUsescoreTvTitle = questionUsescoreTvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQuestionDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attaching leaves the root detached, and it receives no parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQuestionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach true would return the parent rather than this layout's root, so
    // attaching is done manually with addView. That call needs parent to be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_question_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQuestionDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id".
    int id;
    missingId: {
      id = R.id.ask_question_btn;
      // The findViewById result is cast to the declared local type at assignment. A view found
      // under this id but of another class, such as a TextView where a Button is expected, throws
      // a ClassCastException instead of breaking out.
      Button askQuestionBtn = rootView.findViewById(id);
      if (askQuestionBtn == null) {
        break missingId;
      }

      id = R.id.question_content_et;
      EditText questionContentEt = rootView.findViewById(id);
      if (questionContentEt == null) {
        break missingId;
      }

      id = R.id.question_content_tv;
      TextView questionContentTv = rootView.findViewById(id);
      if (questionContentTv == null) {
        break missingId;
      }

      id = R.id.question_myscore_tv;
      TextView questionMyscoreTv = rootView.findViewById(id);
      if (questionMyscoreTv == null) {
        break missingId;
      }

      // question_myscore_tv is checked before question_myscore_tv_title because the ids go in
      // alphabetical order. If both are missing, the message names question_myscore_tv.
      id = R.id.question_myscore_tv_title;
      TextView questionMyscoreTvTitle = rootView.findViewById(id);
      if (questionMyscoreTvTitle == null) {
        break missingId;
      }

      id = R.id.question_photo_iv;
      ImageView questionPhotoIv = rootView.findViewById(id);
      if (questionPhotoIv == null) {
        break missingId;
      }

      id = R.id.question_photo_iv2;
      ImageView questionPhotoIv2 = rootView.findViewById(id);
      if (questionPhotoIv2 == null) {
        break missingId;
      }

      id = R.id.question_photo_iv3;
      ImageView questionPhotoIv3 = rootView.findViewById(id);
      if (questionPhotoIv3 == null) {
        break missingId;
      }

      id = R.id.question_photo_tv;
      TextView questionPhotoTv = rootView.findViewById(id);
      if (questionPhotoTv == null) {
        break missingId;
      }

      id = R.id.question_titlle_et;
      EditText questionTitlleEt = rootView.findViewById(id);
      if (questionTitlleEt == null) {
        break missingId;
      }

      id = R.id.question_titlle_tv;
      TextView questionTitlleTv = rootView.findViewById(id);
      if (questionTitlleTv == null) {
        break missingId;
      }

      id = R.id.question_usescore_tv;
      TextView questionUsescoreTv = rootView.findViewById(id);
      if (questionUsescoreTv == null) {
        break missingId;
      }

      id = R.id.question_usescore_tv_title;
      TextView questionUsescoreTvTitle = rootView.findViewById(id);
      if (questionUsescoreTvTitle == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root; any other root type throws a ClassCastException here.
      return new ActivityQuestionDetailBinding((LinearLayout) rootView, askQuestionBtn,
          questionContentEt, questionContentTv, questionMyscoreTv, questionMyscoreTvTitle,
          questionPhotoIv, questionPhotoIv2, questionPhotoIv3, questionPhotoTv, questionTitlleEt,
          questionTitlleTv, questionUsescoreTv, questionUsescoreTvTitle);
    }
    // getResourceName turns the int id back into its package:type/entry name, so the message reads
    // Missing required view with ID: followed by a name ending in id/ and the entry, not a raw
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
