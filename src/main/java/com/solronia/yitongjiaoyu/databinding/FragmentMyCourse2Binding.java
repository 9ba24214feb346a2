/*
 * Binds the fragment_my_course2 layout, whose ConstraintLayout root holds a TextView named go, two
 * ConstraintLayout Groups, an ImageView, a RecyclerView and a TextView. The inflate overloads
 * inflate the layout and pass its root to bind. bind searches for the six children in a fixed
 * order and builds the binding only when every one is present; otherwise it throws with the first
 * missing id.
 */
package com.solronia.yitongjiaoyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.solronia.yitongjiaoyu.R;

public final class FragmentMyCourse2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView go;

  /**
   * A ConstraintLayout Group changes the visibility of the views it references, so this one field
   * can show or hide several views in one call.
   */
  @NonNull
  public final Group group;

  @NonNull
  public final Group group1;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView textView;

  private FragmentMyCourse2Binding(@NonNull ConstraintLayout rootView, @NonNull TextView go,
      @NonNull Group group, @NonNull Group group1, @NonNull ImageView imageView,
      @NonNull RecyclerView recycler, @NonNull TextView textView) {
    this.rootView = rootView;
    this.go = go;
    this.group = group;
    this.group1 = group1;
    this.imageView = imageView;
    this.recycler = recycler;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyCourse2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyCourse2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, so the returned View is always the layout
    // root, never the parent.
    View root = inflater.inflate(R.layout.fragment_my_course2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyCourse2Binding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.go;
      TextView go = rootView.findViewById(id);
      if (go == null) {
        break missingId;
      }

      // Each Group is found like any other child. A missing Group stops the lookup just as a
      // missing visible view would.
      id = R.id.group;
      Group group = rootView.findViewById(id);
      if (group == null) {
        break missingId;
      }

      id = R.id.group1;
      Group group1 = rootView.findViewById(id);
      if (group1 == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = rootView.findViewById(id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      // The root cast is checked last, after all six lookups. A root that is not a
      // ConstraintLayout throws ClassCastException instead of the missing-view error.
      return new FragmentMyCourse2Binding((ConstraintLayout) rootView, go, group, group1, imageView,
          recycler, textView);
    }
    // id holds whichever of the six ids was being looked up when the break happened.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
