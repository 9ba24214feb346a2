/*
 * Binds the city_selector_dialog2 layout: three PickerView columns from an external picker library
 * plus cancel and select TextViews, all under a LinearLayout root. inflate builds the tree and
 * defers to bind. bind resolves the five children in declaration order and either returns a
 * complete binding or throws on the first absent id.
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

public final class CitySelectorDialog2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PickerView capitalPv2;

  @NonNull
  public final PickerView cityPv2;

  @NonNull
  public final PickerView townPv2;

  @NonNull
  public final TextView tvCancle;

  @NonNull
  public final TextView tvSelect;

  private CitySelectorDialog2Binding(@NonNull LinearLayout rootView,
      @NonNull PickerView capitalPv2, @NonNull PickerView cityPv2, @NonNull PickerView townPv2,
      @NonNull TextView tvCancle, @NonNull TextView tvSelect) {
    this.rootView = rootView;
    this.capitalPv2 = capitalPv2;
    this.cityPv2 = cityPv2;
    this.townPv2 = townPv2;
    this.tvCancle = tvCancle;
    this.tvSelect = tvSelect;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CitySelectorDialog2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CitySelectorDialog2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind receives the layout root, not parent. Manual attaching
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.city_selector_dialog2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CitySelectorDialog2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Each step writes id before searching, so the label break leaves id naming the failed view.
      // If town_pv2 is missing, for example, tv_cancle and tv_select are skipped.
      id = R.id.capital_pv2;
      PickerView capitalPv2 = rootView.findViewById(id);
      if (capitalPv2 == null) {
        break missingId;
      }

      id = R.id.city_pv2;
      PickerView cityPv2 = rootView.findViewById(id);
      if (cityPv2 == null) {
        break missingId;
      }

      id = R.id.town_pv2;
      PickerView townPv2 = rootView.findViewById(id);
      if (townPv2 == null) {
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

      return new CitySelectorDialog2Binding((LinearLayout) rootView, capitalPv2, cityPv2, townPv2,
          tvCancle, tvSelect);
    }
    // getResourceName turns the int id back into its resource name, so the message identifies the
    // missing view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
