/*
 * Binds an EditText, a Button and a TextView from the activity_feedback_detail layout to final,
 * non-null fields under a LinearLayout root, built either by inflate or by bind on an existing
 * tree.
 */
package com.solronia.yitongjiaoyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solronia.yitongjiaoyu.R;

public final class ActivityFeedbackDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText feedbackEt;

  @NonNull
  public final Button feedbackSubBtn;

  @NonNull
  public final TextView feedbackTypeTv;

  private ActivityFeedbackDetailBinding(@NonNull LinearLayout rootView,
      @NonNull EditText feedbackEt, @NonNull Button feedbackSubBtn,
      @NonNull TextView feedbackTypeTv) {
    this.rootView = rootView;
    this.feedbackEt = feedbackEt;
    this.feedbackSubBtn = feedbackSubBtn;
    this.feedbackTypeTv = feedbackTypeTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedbackDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbackDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; adding to it happens below when attachToParent
    // is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_feedback_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedbackDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each view must be present; the first null breaks out with id naming it, and the views after
    // it are not looked up.
    missingId: {
      id = R.id.feedback_et;
      // findViewById infers its type from this assignment, so a view of another class under
      // feedback_et throws ClassCastException rather than returning null.
      EditText feedbackEt = rootView.findViewById(id);
      if (feedbackEt == null) {
        break missingId;
      }

      id = R.id.feedback_sub_btn;
      Button feedbackSubBtn = rootView.findViewById(id);
      if (feedbackSubBtn == null) {
        break missingId;
      }

      id = R.id.feedback_type_tv;
      TextView feedbackTypeTv = rootView.findViewById(id);
      if (feedbackTypeTv == null) {
        break missingId;
      }

      return new ActivityFeedbackDetailBinding((LinearLayout) rootView, feedbackEt, feedbackSubBtn,
          feedbackTypeTv);
    }
    // Example: with feedback_sub_btn absent, id is R.id.feedback_sub_btn here, and getResourceName
    // turns it into the full name, such as package:id/feedback_sub_btn, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
