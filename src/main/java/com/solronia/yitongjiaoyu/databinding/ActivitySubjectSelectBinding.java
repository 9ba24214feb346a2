/*
 * Gives typed access to the activity_subject_select layout: a ConstraintLayout root holding an
 * included toolbar and a RecyclerView. bind finds the included view by id and wraps it in
 * ToolbarLayoutBinding, so myToolbar exposes that binding rather than a plain View. The recycler
 * lookup runs only after the toolbar step finishes.
 */
package com.solronia.yitongjiaoyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.solronia.yitongjiaoyu.R;

public final class ActivitySubjectSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested binding for the included toolbar layout; its root is the view found under
   * R.id.myToolbar.
   */
  @NonNull
  public final ToolbarLayoutBinding myToolbar;

  @NonNull
  public final RecyclerView recycler;

  private ActivitySubjectSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull ToolbarLayoutBinding myToolbar, @NonNull RecyclerView recycler) {
    this.rootView = rootView;
    this.myToolbar = myToolbar;
    this.recycler = recycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySubjectSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySubjectSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_subject_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySubjectSelectBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.myToolbar;
      // Kept as a plain View because only its presence is checked here; its own children are
      // resolved by ToolbarLayoutBinding.bind.
      View myToolbar = rootView.findViewById(id);
      if (myToolbar == null) {
        break missingId;
      }
      // Any exception thrown inside ToolbarLayoutBinding.bind propagates from here, before the
      // recycler lookup happens.
      ToolbarLayoutBinding binding_myToolbar = ToolbarLayoutBinding.bind(myToolbar);

      id = R.id.recycler;
      RecyclerView recycler = rootView.findViewById(id);
      if (recycler == null) {
        break missingId;
      }

      return new ActivitySubjectSelectBinding((ConstraintLayout) rootView, binding_myToolbar,
          recycler);
    }
    // id here is either R.id.myToolbar or R.id.recycler, whichever was absent first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
