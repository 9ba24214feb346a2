/*
 * Wraps the views of the activity_question layout in one object, so callers reach its button and
 * five LinearLayout rows through typed final fields instead of repeated lookups. Both inflate
 * overloads build the view tree and pass its root to bind. bind fetches each required view by id,
 * in alphabetical order of the id names. It then either hands them all to the private constructor
 * or throws a NullPointerException naming the first id it could not find. Nothing changes after
 * construction, and getRoot returns the same root that bind was given.
 */
package com.solronia.yitongjiaoyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solronia.yitongjiaoyu.R;

public final class ActivityQuestionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btn;

  @NonNull
  public final LinearLayout feedbackCrash;

  @NonNull
  public final LinearLayout feedbackIdea;

  @NonNull
  public final LinearLayout feedbackOther;

  @NonNull
  public final LinearLayout myQuestion;

  @NonNull
  public final LinearLayout nowAsk;

  private ActivityQuestionBinding(@NonNull LinearLayout rootView, @NonNull Button btn,
      @NonNull LinearLayout feedbackCrash, @NonNull LinearLayout feedbackIdea,
      @NonNull LinearLayout feedbackOther, @NonNull LinearLayout myQuestion,
      @NonNull LinearLayout nowAsk) {
    this.rootView = rootView;
    this.btn = btn;
    this.feedbackCrash = feedbackCrash;
    this.feedbackIdea = feedbackIdea;
    this.feedbackOther = feedbackOther;
    this.myQuestion = myQuestion;
    this.nowAsk = nowAsk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, so the root comes back detached and takes no layout
    // params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false and adds the root by hand afterwards. Inflating with true
    // would return the parent instead of the layout root, and bind would then cast the wrong view.
    // When attachToParent is true, parent must not be null, or addView throws.
    View root = inflater.inflate(R.layout.activity_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQuestionBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id".
    int id;
    missingId: {
      id = R.id.btn;
      Button btn = rootView.findViewById(id);
      if (btn == null) {
        break missingId;
      }

      id = R.id.feedback_crash;
      LinearLayout feedbackCrash = rootView.findViewById(id);
      if (feedbackCrash == null) {
        break missingId;
      }

      id = R.id.feedback_idea;
      LinearLayout feedbackIdea = rootView.findViewById(id);
      if (feedbackIdea == null) {
        break missingId;
      }

      id = R.id.feedback_other;
      LinearLayout feedbackOther = rootView.findViewById(id);
      if (feedbackOther == null) {
        break missingId;
      }

      id = R.id.my_question;
      LinearLayout myQuestion = rootView.findViewById(id);
      if (myQuestion == null) {
        break missingId;
      }

      id = R.id.now_ask;
      LinearLayout nowAsk = rootView.findViewById(id);
      if (nowAsk == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type fails here
      // with a ClassCastException instead of the NullPointerException below.
      return new ActivityQuestionBinding((LinearLayout) rootView, btn, feedbackCrash, feedbackIdea,
          feedbackOther, myQuestion, nowAsk);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
