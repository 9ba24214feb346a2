/*
 * Holds direct references to the views of the fragment_wxbind_reg layout so callers can reach them
 * without repeated lookups. Either inflate overload builds the view tree and hands it to bind.
 * bind finds each of the eleven child views by id in a fixed order and only then calls the private
 * constructor, so every public field is non-null once an instance exists. If any lookup fails,
 * bind throws instead of returning a partial binding.
 */
package com.solronia.yitongjiaoyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solronia.yitongjiaoyu.R;

public final class FragmentWxbindRegBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText captcha;

  @NonNull
  public final Button getcaptcha;

  @NonNull
  public final RelativeLayout invitationVi;

  @NonNull
  public final EditText psw;

  @NonNull
  public final EditText qqEt;

  @NonNull
  public final ImageView regPsw;

  @NonNull
  public final ImageView regQq;

  @NonNull
  public final ImageView regRepsw;

  @NonNull
  public final ImageView regUsername;

  @NonNull
  public final EditText repsw;

  @NonNull
  public final EditText username;

  /**
   * Private so that instances come only from bind, after every lookup has already succeeded.
   */
  private FragmentWxbindRegBinding(@NonNull LinearLayout rootView, @NonNull EditText captcha,
      @NonNull Button getcaptcha, @NonNull RelativeLayout invitationVi, @NonNull EditText psw,
      @NonNull EditText qqEt, @NonNull ImageView regPsw, @NonNull ImageView regQq,
      @NonNull ImageView regRepsw, @NonNull ImageView regUsername, @NonNull EditText repsw,
      @NonNull EditText username) {
    this.rootView = rootView;
    this.captcha = captcha;
    this.getcaptcha = getcaptcha;
    this.invitationVi = invitationVi;
    this.psw = psw;
    this.qqEt = qqEt;
    this.regPsw = regPsw;
    this.regQq = regQq;
    this.regRepsw = regRepsw;
    this.regUsername = regUsername;
    this.repsw = repsw;
    this.username = username;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWxbindRegBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWxbindRegBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, yet parent still supplies layout params; addView
    // does the attaching, and with attachToParent true a null parent makes that call throw
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_wxbind_reg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWxbindRegBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    missingId: {
      // Lookups stop at the first failure: if reg_psw were absent, the five earlier ids resolve,
      // id stays at R.id.reg_psw, and the exception names that view even when later ones are
      // missing too.
      id = R.id.captcha;
      EditText captcha = rootView.findViewById(id);
      if (captcha == null) {
        break missingId;
      }

      id = R.id.getcaptcha;
      Button getcaptcha = rootView.findViewById(id);
      if (getcaptcha == null) {
        break missingId;
      }

      id = R.id.invitation_vi;
      RelativeLayout invitationVi = rootView.findViewById(id);
      if (invitationVi == null) {
        break missingId;
      }

      id = R.id.psw;
      EditText psw = rootView.findViewById(id);
      if (psw == null) {
        break missingId;
      }

      id = R.id.qq_et;
      EditText qqEt = rootView.findViewById(id);
      if (qqEt == null) {
        break missingId;
      }

      id = R.id.reg_psw;
      ImageView regPsw = rootView.findViewById(id);
      if (regPsw == null) {
        break missingId;
      }

      id = R.id.reg_qq;
      ImageView regQq = rootView.findViewById(id);
      if (regQq == null) {
        break missingId;
      }

      id = R.id.reg_repsw;
      ImageView regRepsw = rootView.findViewById(id);
      if (regRepsw == null) {
        break missingId;
      }

      id = R.id.reg_username;
      ImageView regUsername = rootView.findViewById(id);
      if (regUsername == null) {
        break missingId;
      }

      id = R.id.repsw;
      EditText repsw = rootView.findViewById(id);
      if (repsw == null) {
        break missingId;
      }

      id = R.id.username;
      EditText username = rootView.findViewById(id);
      if (username == null) {
        break missingId;
      }

      // The cast runs only after all eleven lookups pass, so a root that is not a LinearLayout
      // fails with ClassCastException, not the missing-view message.
      return new FragmentWxbindRegBinding((LinearLayout) rootView, captcha, getcaptcha,
          invitationVi, psw, qqEt, regPsw, regQq, regRepsw, regUsername, repsw, username);
    }
    // getResourceName turns the int id into a name of the form package:id/entry, which makes the
    // error readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
