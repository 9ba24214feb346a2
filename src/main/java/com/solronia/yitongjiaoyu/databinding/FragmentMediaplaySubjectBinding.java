/*
 * Binds the fragment_mediaplay_subject layout: a LinearLayout root that also serves as subjectAl,
 * plus a RecyclerView and a TextView found by id. inflate creates the view tree and defers to
 * bind, which resolves the children or throws naming the first absent id.
 */
package com.solronia.yitongjiaoyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.solronia.yitongjiaoyu.R;

public final class FragmentMediaplaySubjectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Same object as the root: bind assigns the cast rootView here instead of searching for a child.
   */
  @NonNull
  public final LinearLayout subjectAl;

  @NonNull
  public final TextView text;

  private FragmentMediaplaySubjectBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull LinearLayout subjectAl, @NonNull TextView text) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.subjectAl = subjectAl;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMediaplaySubjectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMediaplaySubjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters here. Attachment follows separately and needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_mediaplay_subject, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMediaplaySubjectBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast sits between the two lookups, so a non-LinearLayout root fails with
      // ClassCastException after recycler_view is found and before text is checked.
      LinearLayout subjectAl = (LinearLayout) rootView;

      id = R.id.text;
      TextView text = rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      return new FragmentMediaplaySubjectBinding((LinearLayout) rootView, recyclerView, subjectAl,
          text);
    }
    // Resolves the failing id to its resource name so the exception names the view rather than a
    // raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
