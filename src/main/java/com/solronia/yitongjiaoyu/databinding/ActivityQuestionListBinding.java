/*
 * Binds the activity_question_list layout, whose LinearLayout root must contain one ListView under
 * my_question_list. The inflate overloads build the tree and call bind. bind looks up the list and
 * either returns the binding or throws a NullPointerException naming that id.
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

public final class ActivityQuestionListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView myQuestionList;

  private ActivityQuestionListBinding(@NonNull LinearLayout rootView,
      @NonNull ListView myQuestionList) {
    this.rootView = rootView;
    this.myQuestionList = myQuestionList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQuestionListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQuestionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so that bind receives the layout root and not the parent; parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_question_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQuestionListBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id".
    int id;
    missingId: {
      id = R.id.my_question_list;
      ListView myQuestionList = rootView.findViewById(id);
      if (myQuestionList == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws a ClassCastException; the list itself
      // may sit at any depth below it, since findViewById searches descendants.
      return new ActivityQuestionListBinding((LinearLayout) rootView, myQuestionList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
