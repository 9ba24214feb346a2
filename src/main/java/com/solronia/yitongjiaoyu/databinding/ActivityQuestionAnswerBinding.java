/*
 * Gives typed access to two ListViews, class_list and subject_list, in the
 * activity_question_answer layout under a LinearLayout root. inflate builds the layout and passes
 * its root to bind. bind finds both lists and wraps them, or throws a NullPointerException naming
 * the first one absent.
 */
package com.solronia.yitongjiaoyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solronia.yitongjiaoyu.R;

public final class ActivityQuestionAnswerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView classList;

  @NonNull
  public final ListView subjectList;

  /**
   * Both parameters are ListViews, so swapping them in the bind call would compile yet tie each
   * field to the other list.
   */
  private ActivityQuestionAnswerBinding(@NonNull LinearLayout rootView,
      @NonNull ListView classList, @NonNull ListView subjectList) {
    this.rootView = rootView;
    this.classList = classList;
    this.subjectList = subjectList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQuestionAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQuestionAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the layout root; a true attachToParent needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_question_answer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQuestionAnswerBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id left in id.
    int id;
    missingId: {
      // class_list is checked first, so if both lists are missing only class_list is named in the
      // exception.
      id = R.id.class_list;
      ListView classList = rootView.findViewById(id);
      if (classList == null) {
        break missingId;
      }

      id = R.id.subject_list;
      ListView subjectList = rootView.findViewById(id);
      if (subjectList == null) {
        break missingId;
      }

      return new ActivityQuestionAnswerBinding((LinearLayout) rootView, classList, subjectList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
