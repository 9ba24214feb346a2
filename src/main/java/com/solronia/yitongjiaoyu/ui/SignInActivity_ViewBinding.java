/*
 * Looks up each required view of SignInActivity by id under a root view and assigns it to the
 * activity's fields. The click targets get debouncing listeners that all call target.OnClick.
 * unbind() nulls those fields and detaches every listener; a second unbind() throws.
 */
package com.solronia.yitongjiaoyu.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solronia.yitongjiaoyu.R;

/**
 * Binds the registration form of SignInActivity and its four click targets (back, privacy,
 * register) to OnClick.
 */
public class SignInActivity_ViewBinding implements Unbinder {
  /**
   * Held so unbind() can clear the activity's fields. It is null after unbind().
   */
  private SignInActivity target;

  /**
   * These views are kept only so unbind() can remove their listeners. The back views have no field
   * on the activity.
   */
  private View viewBackIv;

  private View viewBackTv;

  private View viewPrivaryView;

  private View viewSignIn;

  @UiThread
  public SignInActivity_ViewBinding(SignInActivity target) {
    // Uses the window's decor view as the root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignInActivity_ViewBinding(final SignInActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong type throws at once, and the quoted text names the field
    // in the error.
    target.tollbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'tollbar_title'", TextView.class);
    target.username = Utils.findRequiredViewAsType(source, R.id.username, "field 'username'", EditText.class);
    target.psw = Utils.findRequiredViewAsType(source, R.id.psw, "field 'psw'", EditText.class);
    target.repsw = Utils.findRequiredViewAsType(source, R.id.repsw, "field 'repsw'", EditText.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.privary_view, "field 'privary_view' and method 'OnClick'");
    target.privary_view = view;
    viewPrivaryView = view;
    // The debouncing listener drops further clicks until the main thread runs again, so a double
    // tap calls OnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sign_in, "field 'sign_in' and method 'OnClick'");
    target.sign_in = Utils.castView(view, R.id.sign_in, "field 'sign_in'", Button.class);
    viewSignIn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // This view is wired for clicks only and is not stored on the activity.
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'OnClick'");
    viewBackIv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back_tv, "method 'OnClick'");
    viewBackTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SignInActivity target = this.target;
    // A second unbind() fails here instead of failing later on the nulled fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tollbar_title = null;
    target.username = null;
    target.psw = null;
    target.repsw = null;
    target.phone = null;
    target.privary_view = null;
    target.sign_in = null;

    // Detaching the listeners lets them release the activity they capture.
    viewPrivaryView.setOnClickListener(null);
    viewPrivaryView = null;
    viewSignIn.setOnClickListener(null);
    viewSignIn = null;
    viewBackIv.setOnClickListener(null);
    viewBackIv = null;
    viewBackTv.setOnClickListener(null);
    viewBackTv = null;
  }
}
