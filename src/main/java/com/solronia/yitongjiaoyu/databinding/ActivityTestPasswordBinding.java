/*
 * Binds the activity_test_password layout, holding two Button views and one EditText from under a
 * LinearLayout root in public final fields so callers skip repeated lookups. Both inflate
 * overloads build the tree and pass it to bind. bind also works on an existing tree and is the
 * only caller of the private constructor, so an instance always has every field filled.
 */
package com.solronia.yitongjiaoyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solronia.yitongjiaoyu.R;

public final class ActivityTestPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button cacel;

  @NonNull
  public final EditText etPsw;

  @NonNull
  public final Button sub;

  private ActivityTestPasswordBinding(@NonNull LinearLayout rootView, @NonNull Button cacel,
      @NonNull EditText etPsw, @NonNull Button sub) {
    this.rootView = rootView;
    this.cacel = cacel;
    this.etPsw = etPsw;
    this.sub = sub;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTestPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTestPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets a non-null parent supply layout params. The
    // addView below attaches only on request, and then parent must not be null.
    View root = inflater.inflate(R.layout.activity_test_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTestPasswordBinding bind(@NonNull View rootView) {
    // A missing view records its id and breaks out to the error below.
    int id;
    missingId: {
      // Lookups run cacel, et_psw, sub, so if et_psw and sub are both absent the error names
      // et_psw.
      Button cacel = rootView.findViewById(R.id.cacel);
      if (cacel == null) {
        id = R.id.cacel;
        break missingId;
      }

      EditText etPsw = rootView.findViewById(R.id.et_psw);
      if (etPsw == null) {
        id = R.id.et_psw;
        break missingId;
      }

      Button sub = rootView.findViewById(R.id.sub);
      if (sub == null) {
        id = R.id.sub;
        break missingId;
      }

      return new ActivityTestPasswordBinding((LinearLayout) rootView, cacel, etPsw, sub);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
