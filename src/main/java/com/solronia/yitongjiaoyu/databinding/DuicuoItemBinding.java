/*
 * Binds the duicuo_item layout, a RelativeLayout root holding one ImageView and one TextView.
 * inflate builds the tree and passes its root to bind. bind finds both children and returns them
 * in a binding, or throws a NullPointerException naming the first absent id.
 */
package com.solronia.yitongjiaoyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solronia.yitongjiaoyu.R;

public final class DuicuoItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView duicuoIconIv;

  @NonNull
  public final TextView duicuoNumberTv;

  private DuicuoItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView duicuoIconIv,
      @NonNull TextView duicuoNumberTv) {
    this.rootView = rootView;
    this.duicuoIconIv = duicuoIconIv;
    this.duicuoNumberTv = duicuoNumberTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DuicuoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DuicuoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate's result as the item root that bind needs. Attaching is done afterwards
    // only on request, and then requires a non-null parent.
    View root = inflater.inflate(R.layout.duicuo_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DuicuoItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.duicuo_icon_iv;
      ImageView duicuoIconIv = rootView.findViewById(id);
      if (duicuoIconIv == null) {
        break missingId;
      }

      id = R.id.duicuo_number_tv;
      TextView duicuoNumberTv = rootView.findViewById(id);
      if (duicuoNumberTv == null) {
        break missingId;
      }

      // Reached only when both lookups returned views. If duicuo_icon_iv had been missing, id
      // would still name it and duicuo_number_tv would not have been searched.
      return new DuicuoItemBinding((RelativeLayout) rootView, duicuoIconIv, duicuoNumberTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
