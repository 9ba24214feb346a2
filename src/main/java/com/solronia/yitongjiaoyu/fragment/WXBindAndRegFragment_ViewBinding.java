/*
 * Finds the views of WXBindAndRegFragment's layout by id in source, stores them in the fragment's
 * fields, and sends taps on the captcha button to the fragment's OnClick. The constructor does all
 * the binding at once. unbind clears every field and detaches the listener, and it works only
 * once, because it nulls its own target first.
 */
package com.solronia.yitongjiaoyu.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solronia.yitongjiaoyu.R;

/**
 * Binds the fields of WXBindAndRegFragment and its captcha button's click.
 */
public class WXBindAndRegFragment_ViewBinding implements Unbinder {
  private WXBindAndRegFragment target;
  /**
   * Keeps the captcha button so unbind can still remove its listener after target.getcaptcha has
   * been set to null.
   */
  private View view_getcaptcha;

  @UiThread
  public WXBindAndRegFragment_ViewBinding(final WXBindAndRegFragment target, View source) {
    this.target = target;

    View view;
    target.username = Utils.findRequiredViewAsType(source, R.id.username, "field 'username'", EditText.class);
    target.repsw = Utils.findRequiredViewAsType(source, R.id.repsw, "field 'repsw'", EditText.class);
    target.qq_et = Utils.findRequiredViewAsType(source, R.id.qq_et, "field 'qq_et'", EditText.class);
    // The field autoRelativeLayout is bound to the view with id invitation_vi. A missing view or
    // one of another type fails at construction, with the field name in the error.
    target.autoRelativeLayout = Utils.findRequiredViewAsType(source, R.id.invitation_vi, "field 'autoRelativeLayout'", RelativeLayout.class);
    target.psw = Utils.findRequiredViewAsType(source, R.id.psw, "field 'psw'", EditText.class);
    target.captcha = Utils.findRequiredViewAsType(source, R.id.captcha, "field 'captcha'", EditText.class);
    // One lookup serves both the field and the click listener, so both use the same view.
    view = Utils.findRequiredView(source, R.id.getcaptcha, "field 'getcaptcha' and method 'OnClick'");
    target.getcaptcha = Utils.castView(view, R.id.getcaptcha, "field 'getcaptcha'", Button.class);
    view_getcaptcha = view;
    // Debounces rapid repeat taps and then passes the tapped view to the fragment's OnClick.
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
    WXBindAndRegFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.username = null;
    target.repsw = null;
    target.qq_et = null;
    target.autoRelativeLayout = null;
    target.psw = null;
    target.captcha = null;
    target.getcaptcha = null;

    // The listener holds the fragment from the constructor, so removing it stops the button from
    // keeping the fragment reachable.
    view_getcaptcha.setOnClickListener(null);
    view_getcaptcha = null;
  }
}
