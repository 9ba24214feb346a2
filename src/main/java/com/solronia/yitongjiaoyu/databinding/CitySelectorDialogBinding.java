/*
 * Binds the city_selector_dialog layout, which has two PickerView columns and cancel and select
 * TextViews under a LinearLayout root. Both inflate overloads pass through bind. bind checks all
 * four children in order and throws a NullPointerException naming the first one missing, so
 * returned bindings are always fully populated.
 */
package com.solronia.yitongjiaoyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solronia.yitongjiaoyu.R;

import org.feezu.liuli.timeselector.view.PickerView;

public final class CitySelectorDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PickerView capitalPv;

  @NonNull
  public final PickerView cityPv;

  @NonNull
  public final TextView tvCancle;

  @NonNull
  public final TextView tvSelect;

  private CitySelectorDialogBinding(@NonNull LinearLayout rootView, @NonNull PickerView capitalPv,
      @NonNull PickerView cityPv, @NonNull TextView tvCancle, @NonNull TextView tvSelect) {
    this.rootView = rootView;
    this.capitalPv = capitalPv;
    this.cityPv = cityPv;
    this.tvCancle = tvCancle;
    this.tvSelect = tvSelect;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CitySelectorDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CitySelectorDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument makes inflate return the dialog root itself, and attaching happens
    // separately only when requested. parent may be null only if attachToParent is false.
    View root = inflater.inflate(R.layout.city_selector_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CitySelectorDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Each find searches the whole subtree under rootView. A break on any null skips the
      // remaining finds and jumps to the throw with id still set to the failed lookup.
      id = R.id.capital_pv;
      PickerView capitalPv = rootView.findViewById(id);
      if (capitalPv == null) {
        break missingId;
      }

      id = R.id.city_pv;
      PickerView cityPv = rootView.findViewById(id);
      if (cityPv == null) {
        break missingId;
      }

      id = R.id.tv_cancle;
      TextView tvCancle = rootView.findViewById(id);
      if (tvCancle == null) {
        break missingId;
      }

      id = R.id.tv_select;
      TextView tvSelect = rootView.findViewById(id);
      if (tvSelect == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout, or a ClassCastException is raised
      // here.
      return new CitySelectorDialogBinding((LinearLayout) rootView, capitalPv, cityPv, tvCancle,
          tvSelect);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
