/*
 * Binds a CandlesAnimView, a Button and two TextViews from the activity_find_have_down_data layout
 * under a RelativeLayout root, found by ID in bind either after inflate builds the tree or on a
 * tree the caller passes in.
 */
package com.solronia.yitongjiaoyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solronia.yitongjiaoyu.R;
import com.solronia.yitongjiaoyu.baselibrary.chuilazhuanim.CandlesAnimView;

public final class ActivityFindHaveDownDataBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CandlesAnimView candlesView;

  @NonNull
  public final Button finish;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView text2;

  private ActivityFindHaveDownDataBinding(@NonNull RelativeLayout rootView,
      @NonNull CandlesAnimView candlesView, @NonNull Button finish, @NonNull TextView text,
      @NonNull TextView text2) {
    this.rootView = rootView;
    this.candlesView = candlesView;
    this.finish = finish;
    this.text = text;
    this.text2 = text2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFindHaveDownDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFindHaveDownDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_find_have_down_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFindHaveDownDataBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup so that a break leaves it at the first absent view for the
    // message below.
    missingId: {
      id = R.id.candles_view;
      // The view under candles_view must be a CandlesAnimView; findViewById's result is cast to
      // the declared type, so a different class throws ClassCastException.
      CandlesAnimView candlesView = rootView.findViewById(id);
      if (candlesView == null) {
        break missingId;
      }

      id = R.id.finish;
      Button finish = rootView.findViewById(id);
      if (finish == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      id = R.id.text2;
      TextView text2 = rootView.findViewById(id);
      if (text2 == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; another root class throws ClassCastException.
      return new ActivityFindHaveDownDataBinding((RelativeLayout) rootView, candlesView, finish,
          text, text2);
    }
    // Example: with text2 absent, the three earlier lookups succeed, id is R.id.text2, and the
    // message ends with its full resource name, such as package:id/text2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
