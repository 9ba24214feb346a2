/*
 * Binds the activity_userinfo layout, holding twenty-one child views under a LinearLayout root:
 * eleven EditText fields, five Button views, two ScrollView containers, a ZQImageViewRoundOval, a
 * LinearLayout and a username TextView. The inflate overloads build the tree and pass it to bind,
 * the only caller of the private constructor. bind looks the ids up one by one in a fixed order
 * and throws on the first one absent, so a returned binding has all twenty-one fields non-null.
 */
package com.solronia.yitongjiaoyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solronia.yitongjiaoyu.R;
import com.solronia.yitongjiaoyu.baselibrary.widget.ZQImageViewRoundOval;

public final class ActivityUserinfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText addressEt;

  @NonNull
  public final EditText birthdayEt;

  @NonNull
  public final EditText detailAddressEt;

  @NonNull
  public final Button editBtn;

  @NonNull
  public final EditText emailEt;

  @NonNull
  public final EditText newPsw;

  @NonNull
  public final EditText oldPsw;

  @NonNull
  public final ScrollView passrodAl;

  @NonNull
  public final EditText phoneEt;

  /**
   * Typed as ZQImageViewRoundOval, so the view with id photo_img must be of that class or a
   * subclass; bind assigns it from findViewById without an instanceof test.
   */
  @NonNull
  public final ZQImageViewRoundOval photoImg;

  @NonNull
  public final LinearLayout photoImgLl;

  @NonNull
  public final EditText qqEt;

  @NonNull
  public final Button rbUpdatePassword;

  @NonNull
  public final Button rbUpdateUserinfo;

  @NonNull
  public final EditText reusernameEt;

  @NonNull
  public final EditText sexEt;

  @NonNull
  public final EditText sureNewPsw;

  @NonNull
  public final Button updateBtn;

  @NonNull
  public final Button updatePswBtn;

  @NonNull
  public final ScrollView userinfoAl;

  @NonNull
  public final TextView username;

  /**
   * Takes the root first, then the twenty-one views in the same order bind finds them, which is
   * also the order of the fields. Swapping two same-typed arguments, such as two EditText values,
   * would still compile but bind the wrong views.
   */
  private ActivityUserinfoBinding(@NonNull LinearLayout rootView, @NonNull EditText addressEt,
      @NonNull EditText birthdayEt, @NonNull EditText detailAddressEt, @NonNull Button editBtn,
      @NonNull EditText emailEt, @NonNull EditText newPsw, @NonNull EditText oldPsw,
      @NonNull ScrollView passrodAl, @NonNull EditText phoneEt,
      @NonNull ZQImageViewRoundOval photoImg, @NonNull LinearLayout photoImgLl,
      @NonNull EditText qqEt, @NonNull Button rbUpdatePassword, @NonNull Button rbUpdateUserinfo,
      @NonNull EditText reusernameEt, @NonNull EditText sexEt, @NonNull EditText sureNewPsw,
      @NonNull Button updateBtn, @NonNull Button updatePswBtn, @NonNull ScrollView userinfoAl,
      @NonNull TextView username) {
    this.rootView = rootView;
    this.addressEt = addressEt;
    this.birthdayEt = birthdayEt;
    this.detailAddressEt = detailAddressEt;
    this.editBtn = editBtn;
    this.emailEt = emailEt;
    this.newPsw = newPsw;
    this.oldPsw = oldPsw;
    this.passrodAl = passrodAl;
    this.phoneEt = phoneEt;
    this.photoImg = photoImg;
    this.photoImgLl = photoImgLl;
    this.qqEt = qqEt;
    this.rbUpdatePassword = rbUpdatePassword;
    this.rbUpdateUserinfo = rbUpdateUserinfo;
    this.reusernameEt = reusernameEt;
    this.sexEt = sexEt;
    this.sureNewPsw = sureNewPsw;
    this.updateBtn = updateBtn;
    this.updatePswBtn = updatePswBtn;
    this.userinfoAl = userinfoAl;
    this.username = username;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserinfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent there is nothing to build the root's layout params from, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives parent only for layout params. The addView below does the attaching,
    // so attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_userinfo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserinfoBinding bind(@NonNull View rootView) {
    // A missing view records its id and breaks out to the error below.
    int id;
    missingId: {
      // Ids are checked in constructor-argument order, starting with address_et. A layout lacking
      // both address_et and username reports address_et, because the first break ends the block.
      EditText addressEt = rootView.findViewById(R.id.address_et);
      if (addressEt == null) {
        id = R.id.address_et;
        break missingId;
      }

      EditText birthdayEt = rootView.findViewById(R.id.birthday_et);
      if (birthdayEt == null) {
        id = R.id.birthday_et;
        break missingId;
      }

      EditText detailAddressEt = rootView.findViewById(R.id.detail_address_et);
      if (detailAddressEt == null) {
        id = R.id.detail_address_et;
        break missingId;
      }

      Button editBtn = rootView.findViewById(R.id.edit_btn);
      if (editBtn == null) {
        id = R.id.edit_btn;
        break missingId;
      }

      EditText emailEt = rootView.findViewById(R.id.email_et);
      if (emailEt == null) {
        id = R.id.email_et;
        break missingId;
      }

      // These ids also appear in ActivityUpdatePasswordBinding. Each bind searches only the
      // rootView it is given, so a match here comes from this layout's tree.
      EditText newPsw = rootView.findViewById(R.id.new_psw);
      if (newPsw == null) {
        id = R.id.new_psw;
        break missingId;
      }

      EditText oldPsw = rootView.findViewById(R.id.old_psw);
      if (oldPsw == null) {
        id = R.id.old_psw;
        break missingId;
      }

      // passrod_al and, later, userinfo_al are both required ScrollView views. The lookup goes
      // through rootView's whole subtree, so they may sit at any depth.
      ScrollView passrodAl = rootView.findViewById(R.id.passrod_al);
      if (passrodAl == null) {
        id = R.id.passrod_al;
        break missingId;
      }

      EditText phoneEt = rootView.findViewById(R.id.phone_et);
      if (phoneEt == null) {
        id = R.id.phone_et;
        break missingId;
      }

      // findViewById infers ZQImageViewRoundOval from the assignment, so a view with id photo_img
      // of an unrelated class throws ClassCastException here instead of taking the missing-view
      // path.
      ZQImageViewRoundOval photoImg = rootView.findViewById(R.id.photo_img);
      if (photoImg == null) {
        id = R.id.photo_img;
        break missingId;
      }

      LinearLayout photoImgLl = rootView.findViewById(R.id.photo_img_ll);
      if (photoImgLl == null) {
        id = R.id.photo_img_ll;
        break missingId;
      }

      EditText qqEt = rootView.findViewById(R.id.qq_et);
      if (qqEt == null) {
        id = R.id.qq_et;
        break missingId;
      }

      Button rbUpdatePassword = rootView.findViewById(R.id.rb_update_password);
      if (rbUpdatePassword == null) {
        id = R.id.rb_update_password;
        break missingId;
      }

      Button rbUpdateUserinfo = rootView.findViewById(R.id.rb_update_userinfo);
      if (rbUpdateUserinfo == null) {
        id = R.id.rb_update_userinfo;
        break missingId;
      }

      EditText reusernameEt = rootView.findViewById(R.id.reusername_et);
      if (reusernameEt == null) {
        id = R.id.reusername_et;
        break missingId;
      }

      EditText sexEt = rootView.findViewById(R.id.sex_et);
      if (sexEt == null) {
        id = R.id.sex_et;
        break missingId;
      }

      EditText sureNewPsw = rootView.findViewById(R.id.sure_new_psw);
      if (sureNewPsw == null) {
        id = R.id.sure_new_psw;
        break missingId;
      }

      Button updateBtn = rootView.findViewById(R.id.update_btn);
      if (updateBtn == null) {
        id = R.id.update_btn;
        break missingId;
      }

      Button updatePswBtn = rootView.findViewById(R.id.update_psw_btn);
      if (updatePswBtn == null) {
        id = R.id.update_psw_btn;
        break missingId;
      }

      ScrollView userinfoAl = rootView.findViewById(R.id.userinfo_al);
      if (userinfoAl == null) {
        id = R.id.userinfo_al;
        break missingId;
      }

      // username is the last check; reaching the constructor call means every one of the
      // twenty-one lookups returned a view.
      TextView username = rootView.findViewById(R.id.username);
      if (username == null) {
        id = R.id.username;
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed; any other root type throws
      // ClassCastException after all lookups have passed.
      return new ActivityUserinfoBinding((LinearLayout) rootView, addressEt, birthdayEt,
          detailAddressEt, editBtn, emailEt, newPsw, oldPsw, passrodAl, phoneEt, photoImg,
          photoImgLl, qqEt, rbUpdatePassword, rbUpdateUserinfo, reusernameEt, sexEt, sureNewPsw,
          updateBtn, updatePswBtn, userinfoAl, username);
    }
    // The id reaching here is the first absent one in lookup order, resolved to its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
