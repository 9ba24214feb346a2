/*
 * Binds the item_flexbox layout, whose root is itself a Button with no child lookups. rootView and
 * button end up holding the same object, so either field can be used. inflate builds the view and
 * passes it to bind, which casts the root.
 */
package com.solronia.jetpackmvvm.study.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solronia.yitongjiaoyu.R;

public final class ItemFlexboxBinding implements ViewBinding {
  @NonNull
  public final Button rootView;

  @NonNull
  public final Button button;

  public ItemFlexboxBinding(@NonNull Button rootView, @NonNull Button button) {
    this.rootView = rootView;
    this.button = button;
  }

  @Override
  @NonNull
  public Button getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFlexboxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFlexboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the Button itself as the result. Attaching happens below and needs a non-null
    // parent when the flag is true.
    View root = inflater.inflate(R.layout.item_flexbox, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFlexboxBinding bind(@NonNull View rootView) {
    // Casting null to Button would succeed and leave both fields null, so a null root is rejected
    // here with its argument name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root view is itself the button.
    Button button = (Button) rootView;

    // The same Button fills both fields, so a change made through one is seen through the other.
    return new ItemFlexboxBinding(button, button);
  }
}
