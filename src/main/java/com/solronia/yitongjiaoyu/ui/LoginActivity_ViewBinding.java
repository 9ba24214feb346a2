/*
 * Wires LoginActivity to its layout by looking up eleven view fields by ID. Seven clickable views
 * send their clicks to the activity's single OnClick, which tells them apart by the view passed
 * in: login_btn, sign_in, dsf_wx, dsf_qq, dsf_wb, find_password and back_iv. Each clickable view
 * is also kept in a private field here, so unbind can detach its listener after the activity's
 * fields are cleared. Binding must happen after the content view is set, because a missing ID or
 * wrong widget class aborts the constructor partway.
 */
package com.solronia.yitongjiaoyu.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solronia.yitongjiaoyu.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * Each of these private fields holds a view that received a listener, so unbind can remove it.
   * backIvView is the only reference to back_iv, which has no field on the activity.
   */
  private View loginBtnView;

  private View signInView;

  private View dsfWxView;

  private View dsfQqView;

  private View dsfWbView;

  private View findPasswordView;

  private View backIvView;

  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    // Reused for each clickable view. The view is found once as a plain View, cast for the
    // activity field, remembered for unbind and then given its listener.
    View view;
    target.usernameet = Utils.findRequiredViewAsType(source, R.id.username, "field 'usernameet'", EditText.class);
    target.pswet = Utils.findRequiredViewAsType(source, R.id.psw, "field 'pswet'", EditText.class);
    view = Utils.findRequiredView(source, R.id.login_btn, "field 'login_btn' and method 'OnClick'");
    target.login_btn = Utils.castView(view, R.id.login_btn, "field 'login_btn'", Button.class);
    loginBtnView = view;
    // The debouncing listener ignores further clicks until the current one has been handled, so a
    // fast double tap on login reaches OnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sign_in, "field 'sign_in' and method 'OnClick'");
    target.sign_in = Utils.castView(view, R.id.sign_in, "field 'sign_in'", TextView.class);
    signInView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dsf_wx, "field 'dsf_wx' and method 'OnClick'");
    target.dsf_wx = Utils.castView(view, R.id.dsf_wx, "field 'dsf_wx'", ImageView.class);
    dsfWxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dsf_qq, "field 'dsf_qq' and method 'OnClick'");
    target.dsf_qq = Utils.castView(view, R.id.dsf_qq, "field 'dsf_qq'", ImageView.class);
    dsfQqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dsf_wb, "field 'dsf_wb' and method 'OnClick'");
    target.dsf_wb = Utils.castView(view, R.id.dsf_wb, "field 'dsf_wb'", ImageView.class);
    dsfWbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.find_password, "field 'find_password' and method 'OnClick'");
    target.find_password = Utils.castView(view, R.id.find_password, "field 'find_password'", TextView.class);
    findPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.mcontent = Utils.findRequiredViewAsType(source, R.id.mcontent, "field 'mcontent'", RelativeLayout.class);
    // back_iv gets only a listener and no activity field, so unbind can reach it only through
    // backIvView.
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'OnClick'");
    backIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // Because the first call clears target, a repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.usernameet = null;
    target.pswet = null;
    target.login_btn = null;
    target.sign_in = null;
    target.dsf_wx = null;
    target.dsf_qq = null;
    target.dsf_wb = null;
    target.find_password = null;
    target.avatar = null;
    target.title = null;
    target.mcontent = null;

    // Listeners are removed after the activity fields are nulled. The anonymous listeners capture
    // the final target, so detaching them breaks the link from each view back to the activity.
    loginBtnView.setOnClickListener(null);
    loginBtnView = null;
    signInView.setOnClickListener(null);
    signInView = null;
    dsfWxView.setOnClickListener(null);
    dsfWxView = null;
    dsfQqView.setOnClickListener(null);
    dsfQqView = null;
    dsfWbView.setOnClickListener(null);
    dsfWbView = null;
    findPasswordView.setOnClickListener(null);
    findPasswordView = null;
    backIvView.setOnClickListener(null);
    backIvView = null;
  }
}
