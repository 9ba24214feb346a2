/*
 * Binds the activity_login layout's views to typed final fields, including EditText fields for the
 * two inputs and a Button. bind looks up each id in a fixed order and throws NullPointerException
 * naming the first absent one. mcontent is not looked up; it is the root itself. mcontent
 * therefore holds the same RelativeLayout as getRoot. The binding only holds views; reading input
 * and handling clicks are left to callers.
 */
package com.solronia.yitongjiaoyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solronia.yitongjiaoyu.R;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final ImageView dsfQq;

  @NonNull
  public final ImageView dsfWb;

  @NonNull
  public final ImageView dsfWx;

  @NonNull
  public final TextView dsfWxtv;

  @NonNull
  public final TextView findPassword;

  @NonNull
  public final Button loginBtn;

  @NonNull
  public final ImageView loginPsw;

  @NonNull
  public final ImageView loginUsername;

  /**
   * Same object as rootView, assigned in bind by casting the root rather than by id.
   */
  @NonNull
  public final RelativeLayout mcontent;

  @NonNull
  public final EditText psw;

  @NonNull
  public final TextView signIn;

  @NonNull
  public final TextView title;

  @NonNull
  public final EditText username;

  /**
   * Private, so instances come only from bind with every view present.
   */
  private ActivityLoginBinding(@NonNull RelativeLayout rootView, @NonNull ImageView avatar,
      @NonNull ImageView backIv, @NonNull ImageView dsfQq, @NonNull ImageView dsfWb,
      @NonNull ImageView dsfWx, @NonNull TextView dsfWxtv, @NonNull TextView findPassword,
      @NonNull Button loginBtn, @NonNull ImageView loginPsw, @NonNull ImageView loginUsername,
      @NonNull RelativeLayout mcontent, @NonNull EditText psw, @NonNull TextView signIn,
      @NonNull TextView title, @NonNull EditText username) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.backIv = backIv;
    this.dsfQq = dsfQq;
    this.dsfWb = dsfWb;
    this.dsfWx = dsfWx;
    this.dsfWxtv = dsfWxtv;
    this.findPassword = findPassword;
    this.loginBtn = loginBtn;
    this.loginPsw = loginPsw;
    this.loginUsername = loginUsername;
    this.mcontent = mcontent;
    this.psw = psw;
    this.signIn = signIn;
    this.title = title;
    this.username = username;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the XML root's layout parameters are not resolved against any container.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching and makes it return the layout root, which bind
    // needs.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    // attachToParent true needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks out with id still holding the sought id, which becomes the message
    // after the block.
    missingId: {
      id = R.id.avatar;
      ImageView avatar = rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      // R.id.back_iv is an app-wide constant also used by ActivityLiveDetailBinding; only the tree
      // searched differs.
      id = R.id.back_iv;
      ImageView backIv = rootView.findViewById(id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.dsf_qq;
      ImageView dsfQq = rootView.findViewById(id);
      if (dsfQq == null) {
        break missingId;
      }

      id = R.id.dsf_wb;
      ImageView dsfWb = rootView.findViewById(id);
      if (dsfWb == null) {
        break missingId;
      }

      id = R.id.dsf_wx;
      ImageView dsfWx = rootView.findViewById(id);
      if (dsfWx == null) {
        break missingId;
      }

      id = R.id.dsf_wxtv;
      TextView dsfWxtv = rootView.findViewById(id);
      if (dsfWxtv == null) {
        break missingId;
      }

      id = R.id.find_password;
      TextView findPassword = rootView.findViewById(id);
      if (findPassword == null) {
        break missingId;
      }

      id = R.id.login_btn;
      Button loginBtn = rootView.findViewById(id);
      if (loginBtn == null) {
        break missingId;
      }

      id = R.id.login_psw;
      ImageView loginPsw = rootView.findViewById(id);
      if (loginPsw == null) {
        break missingId;
      }

      id = R.id.login_username;
      ImageView loginUsername = rootView.findViewById(id);
      if (loginUsername == null) {
        break missingId;
      }

      // The root is cast here, between the login_username and psw lookups. A root that is not a
      // RelativeLayout therefore throws ClassCastException before psw, sign_in, title and username
      // are checked. A miss among the earlier ids still wins over the cast.
      RelativeLayout mcontent = (RelativeLayout) rootView;

      // Worked case: if psw and title are both absent, the break at psw fires first, so the
      // message names psw.
      id = R.id.psw;
      EditText psw = rootView.findViewById(id);
      if (psw == null) {
        break missingId;
      }

      id = R.id.sign_in;
      TextView signIn = rootView.findViewById(id);
      if (signIn == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.username;
      EditText username = rootView.findViewById(id);
      if (username == null) {
        break missingId;
      }

      // This cast repeats the one made for mcontent, so once bind reaches this return the cast
      // cannot fail.
      return new ActivityLoginBinding((RelativeLayout) rootView, avatar, backIv, dsfQq, dsfWb,
          dsfWx, dsfWxtv, findPassword, loginBtn, loginPsw, loginUsername, mcontent, psw, signIn,
          title, username);
    }
    // getResourceName yields the package:type/entry form of the missing id, making the message
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
