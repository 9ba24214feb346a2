/*
 * Binds WelComeFragment's welcome image and button from source, and sends debounced taps on the
 * button to the fragment's onClick. unbind works once only: it clears both fields and the
 * listener. buttonView keeps the button, so its listener can still be removed after the fragment's
 * field is nulled.
 */
package com.solronia.yitongjiaoyu.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solronia.yitongjiaoyu.R;

public class WelComeFragment_ViewBinding implements Unbinder {
  private WelComeFragment target;

  private View buttonView;

  public WelComeFragment_ViewBinding(final WelComeFragment target, View source) {
    this.target = target;

    View view;
    target.welcome = Utils.findRequiredViewAsType(source, R.id.welcome, "field 'welcome'", ImageView.class);
    // A single required lookup gives both the field and the click target, and it fails if the id
    // is absent.
    view = Utils.findRequiredView(source, R.id.button, "field 'button' and method 'onClick'");
    target.button = Utils.castView(view, R.id.button, "field 'button'", Button.class);
    buttonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WelComeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.welcome = null;
    target.button = null;

    buttonView.setOnClickListener(null);
    buttonView = null;
  }
}
