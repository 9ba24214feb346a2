/*
 * Gives typed access to the image, title text and inner LinearLayout of the home_book_list_item
 * layout. inflate builds the tree and bind finds the three children by id, creating the binding
 * only when all are present and throwing otherwise.
 */
package com.solronia.yitongjiaoyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solronia.yitongjiaoyu.R;

public final class HomeBookListItemBinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayout, so layouts with another root type cannot be bound.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout view;

  private HomeBookListItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView img,
      @NonNull TextView title, @NonNull LinearLayout view) {
    this.rootView = rootView;
    this.img = img;
    this.title = title;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeBookListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeBookListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView rather than the inflater; a true attachToParent with a null
    // parent throws there.
    View root = inflater.inflate(R.layout.home_book_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeBookListItemBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    missingId: {
      // The three lookups run in order and the first null one stops the rest, so only that id is
      // reported.
      id = R.id.img;
      ImageView img = rootView.findViewById(id);
      if (img == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.view;
      LinearLayout view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      // All three children were found; the root cast happens only now.
      return new HomeBookListItemBinding((LinearLayout) rootView, img, title, view);
    }
    // Converts the failing id into its package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
