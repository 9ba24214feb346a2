/*
 * Gives typed access to the nine child views of the activity_signin2 layout, including a
 * ViewPager, a RadioGroup and two RadioButtons, under a RelativeLayout root. bind looks up each
 * view by id and stops at the first one that is absent, throwing with that id's name; otherwise it
 * builds the binding through the private constructor. Both inflate methods funnel into bind, so
 * the same checks apply however the tree is obtained.
 */
package com.solronia.yitongjiaoyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.solronia.yitongjiaoyu.R;

public final class ActivitySignin2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final LinearLayout privaryView;

  @NonNull
  public final RadioButton rbBd;

  @NonNull
  public final RadioButton rbRegandbd;

  @NonNull
  public final ViewPager regViewpager;

  @NonNull
  public final RadioGroup rgReg;

  @NonNull
  public final Button signIn;

  @NonNull
  public final RelativeLayout topAl;

  /**
   * Private, so instances come only from bind; the fields are final and hold the same views for
   * the binding's lifetime.
   */
  private ActivitySignin2Binding(@NonNull RelativeLayout rootView, @NonNull ImageView avatar,
      @NonNull ImageView backIv, @NonNull LinearLayout privaryView, @NonNull RadioButton rbBd,
      @NonNull RadioButton rbRegandbd, @NonNull ViewPager regViewpager,
      @NonNull RadioGroup rgReg, @NonNull Button signIn, @NonNull RelativeLayout topAl) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.backIv = backIv;
    this.privaryView = privaryView;
    this.rbBd = rbBd;
    this.rbRegandbd = rbRegandbd;
    this.regViewpager = regViewpager;
    this.rgReg = rgReg;
    this.signIn = signIn;
    this.topAl = topAl;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySignin2Binding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignin2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only supplies layout params here. When attachToParent is true it is also
    // where addView places root, so it must not be null then.
    View root = inflater.inflate(R.layout.activity_signin2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySignin2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Labeled block used as a jump target: any failed lookup breaks to the code after it, where id
    // still names the view that was missing.
    missingId: {
      id = R.id.avatar;
      ImageView avatar = rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.back_iv;
      ImageView backIv = rootView.findViewById(id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.privary_view;
      LinearLayout privaryView = rootView.findViewById(id);
      if (privaryView == null) {
        break missingId;
      }

      id = R.id.rb_bd;
      // If a view with this id exists but is not a RadioButton, this assignment throws
      // ClassCastException instead of taking the missing-view path.
      RadioButton rbBd = rootView.findViewById(id);
      if (rbBd == null) {
        break missingId;
      }

      id = R.id.rb_regandbd;
      RadioButton rbRegandbd = rootView.findViewById(id);
      if (rbRegandbd == null) {
        break missingId;
      }

      id = R.id.reg_viewpager;
      ViewPager regViewpager = rootView.findViewById(id);
      if (regViewpager == null) {
        break missingId;
      }

      id = R.id.rg_reg;
      RadioGroup rgReg = rootView.findViewById(id);
      if (rgReg == null) {
        break missingId;
      }

      id = R.id.sign_in;
      Button signIn = rootView.findViewById(id);
      if (signIn == null) {
        break missingId;
      }

      id = R.id.top_al;
      RelativeLayout topAl = rootView.findViewById(id);
      if (topAl == null) {
        break missingId;
      }

      // Only reached when all nine lookups returned views; the root is cast here, after the
      // lookups.
      return new ActivitySignin2Binding((RelativeLayout) rootView, avatar, backIv, privaryView,
          rbBd, rbRegandbd, regViewpager, rgReg, signIn, topAl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
