/*
 * Wires JiaoJuanActivity's views by id. It fills tollbar_title and sends clicks on both back
 * controls to OnClick through debouncing listeners, which drop rapid repeat taps.
 */
package com.solronia.yitongjiaoyu.ui.subject;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solronia.yitongjiaoyu.R;

public class JiaoJuanActivity_ViewBinding implements Unbinder {
  private JiaoJuanActivity target;

  private View backTvView;
  private View backIvView;

  public JiaoJuanActivity_ViewBinding(JiaoJuanActivity target) {
    // Uses the window's decor view as the root for the lookups.
    this(target, target.getWindow().getDecorView());
  }

  public JiaoJuanActivity_ViewBinding(final JiaoJuanActivity target, View source) {
    this.target = target;

    target.tollbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'tollbar_title'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.back_tv, "method 'OnClick'");
    backTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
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
    JiaoJuanActivity target = this.target;
    // unbind works only once; a second call throws because target is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tollbar_title = null;

    // Clearing the listeners drops their reference to the activity.
    backTvView.setOnClickListener(null);
    backTvView = null;
    backIvView.setOnClickListener(null);
    backIvView = null;
  }
}
