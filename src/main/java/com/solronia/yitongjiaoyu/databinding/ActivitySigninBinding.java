/*
 * Gives typed access to the activity_signin layout, whose LinearLayout root holds four EditText
 * fields, a nested LinearLayout and a Button. bind finds each view by id and throws naming the
 * first absent one. The inflate methods build the tree and delegate to bind.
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

public final class ActivitySigninBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText phone;

  @NonNull
  public final LinearLayout privaryView;

  @NonNull
  public final EditText psw;

  @NonNull
  public final EditText repsw;

  @NonNull
  public final Button signIn;

  @NonNull
  public final EditText username;

  /**
   * Private and positional: psw, repsw, phone and username share the EditText type. Their order
   * here must match the call in bind, or fields would hold the wrong inputs without any error.
   */
  private ActivitySigninBinding(@NonNull LinearLayout rootView, @NonNull EditText phone,
      @NonNull LinearLayout privaryView, @NonNull EditText psw, @NonNull EditText repsw,
      @NonNull Button signIn, @NonNull EditText username) {
    this.rootView = rootView;
    this.phone = phone;
    this.privaryView = privaryView;
    this.psw = psw;
    this.repsw = repsw;
    this.signIn = signIn;
    this.username = username;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySigninBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySigninBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for that
    // container while leaving the attach step to the flag below.
    View root = inflater.inflate(R.layout.activity_signin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySigninBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup so that after a break it names the view that was not found;
    // later lookups never run.
    missingId: {
      id = R.id.phone;
      EditText phone = rootView.findViewById(id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.privary_view;
      LinearLayout privaryView = rootView.findViewById(id);
      if (privaryView == null) {
        break missingId;
      }

      id = R.id.psw;
      EditText psw = rootView.findViewById(id);
      if (psw == null) {
        break missingId;
      }

      id = R.id.repsw;
      EditText repsw = rootView.findViewById(id);
      if (repsw == null) {
        break missingId;
      }

      id = R.id.sign_in;
      Button signIn = rootView.findViewById(id);
      if (signIn == null) {
        break missingId;
      }

      id = R.id.username;
      EditText username = rootView.findViewById(id);
      if (username == null) {
        break missingId;
      }

      return new ActivitySigninBinding((LinearLayout) rootView, phone, privaryView, psw, repsw,
          signIn, username);
    }
    // For example, if psw is absent, id holds R.id.psw and the message ends with its resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
