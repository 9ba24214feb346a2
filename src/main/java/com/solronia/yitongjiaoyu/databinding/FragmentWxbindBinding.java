/*
 * Binds the fragment_wxbind layout. inflate builds the tree and passes its root to bind, which
 * finds two EditTexts and two ImageViews by id and passes them, with the LinearLayout root, to the
 * private constructor. Lookups run psw, reg_psw, reg_username, username, and the first one absent
 * ends binding with a NullPointerException naming its id.
 */
package com.solronia.yitongjiaoyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solronia.yitongjiaoyu.R;

public final class FragmentWxbindBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText psw;

  @NonNull
  public final ImageView regPsw;

  @NonNull
  public final ImageView regUsername;

  @NonNull
  public final EditText username;

  private FragmentWxbindBinding(@NonNull LinearLayout rootView, @NonNull EditText psw,
      @NonNull ImageView regPsw, @NonNull ImageView regUsername, @NonNull EditText username) {
    this.rootView = rootView;
    this.psw = psw;
    this.regPsw = regPsw;
    this.regUsername = regUsername;
    this.username = username;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWxbindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWxbindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here; attaching is left to addView, which requires a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_wxbind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWxbindBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each break skips the return and lands at the throw with id on the failed lookup; if psw and
    // username are both absent, only psw is reported because the search stops there.
    missingId: {
      id = R.id.psw;
      EditText psw = rootView.findViewById(id);
      if (psw == null) {
        break missingId;
      }

      id = R.id.reg_psw;
      ImageView regPsw = rootView.findViewById(id);
      if (regPsw == null) {
        break missingId;
      }

      id = R.id.reg_username;
      ImageView regUsername = rootView.findViewById(id);
      if (regUsername == null) {
        break missingId;
      }

      id = R.id.username;
      EditText username = rootView.findViewById(id);
      if (username == null) {
        break missingId;
      }

      // The root cast happens last, so a root that is not a LinearLayout fails with
      // ClassCastException only after all four views are found.
      return new FragmentWxbindBinding((LinearLayout) rootView, psw, regPsw, regUsername, username);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
