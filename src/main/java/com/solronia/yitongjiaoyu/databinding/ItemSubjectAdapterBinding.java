/*
 * Binds the item_subject_adapter layout, a LinearLayout root with a single Button named subject.
 * inflate creates the view and passes it to bind, which checks that the button exists before
 * building the object. getRoot returns the LinearLayout for the caller to attach, or to return as
 * a row.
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

public final class ItemSubjectAdapterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button subject;

  private ItemSubjectAdapterBinding(@NonNull LinearLayout rootView, @NonNull Button subject) {
    this.rootView = rootView;
    this.subject = subject;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSubjectAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubjectAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent when one is given, but attachment happens only through the
    // addView below, and only when asked.
    View root = inflater.inflate(R.layout.item_subject_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubjectAdapterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.subject;
      // findViewById searches the root and its descendants. With one required view, a null here is
      // the only path to the exception below.
      Button subject = rootView.findViewById(id);
      if (subject == null) {
        break missingId;
      }

      return new ItemSubjectAdapterBinding((LinearLayout) rootView, subject);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
