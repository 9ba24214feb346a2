/*
 * Fills WXBindFragment's username and psw fields with the EditText views found by id in source,
 * and unbind sets both back to null. A second unbind throws IllegalStateException, because the
 * first one clears target.
 */
package com.solronia.yitongjiaoyu.fragment;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solronia.yitongjiaoyu.R;

/**
 * Binds the user name and password fields of WXBindFragment.
 */
public class WXBindFragment_ViewBinding implements Unbinder {
  private WXBindFragment target;

  @UiThread
  public WXBindFragment_ViewBinding(WXBindFragment target, View source) {
    this.target = target;

    // Both views must exist and be EditTexts, or construction fails.
    target.username = Utils.findRequiredViewAsType(source, R.id.username, "field 'username'", EditText.class);
    target.psw = Utils.findRequiredViewAsType(source, R.id.psw, "field 'psw'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WXBindFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.username = null;
    target.psw = null;
  }
}
