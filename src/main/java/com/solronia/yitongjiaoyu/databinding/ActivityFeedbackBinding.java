/*
 * Binds the three required LinearLayout children of the activity_feedback layout to final fields,
 * finding them by ID under a LinearLayout root either after inflate builds the tree or on a tree
 * passed straight to bind.
 */
package com.solronia.yitongjiaoyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solronia.yitongjiaoyu.R;

public final class ActivityFeedbackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout feedbackCrash;

  @NonNull
  public final LinearLayout feedbackIdea;

  @NonNull
  public final LinearLayout feedbackOther;

  private ActivityFeedbackBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout feedbackCrash, @NonNull LinearLayout feedbackIdea,
      @NonNull LinearLayout feedbackOther) {
    this.rootView = rootView;
    this.feedbackCrash = feedbackCrash;
    this.feedbackIdea = feedbackIdea;
    this.feedbackOther = feedbackOther;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below, not by the inflater, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedbackBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in order and break at the first null, with id still holding that view's ID for
    // the message below.
    missingId: {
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

      // The cast requires the layout's root to be a LinearLayout; another class throws
      // ClassCastException.
      return new ActivityFeedbackBinding((LinearLayout) rootView, feedbackCrash, feedbackIdea,
          feedbackOther);
    }
    // Example: if feedback_idea is absent, feedback_crash is found, id is R.id.feedback_idea at
    // the break, and feedback_other is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
