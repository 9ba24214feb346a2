/*
 * Wires ShakeSubjectActivity's views to its fields and its clicks to its onClick method. Five
 * views get a debouncing listener that passes the clicked view to target.onClick. back2 and
 * audio_open_close are also stored in fields, and castView checks them against ImageView and
 * CheckBox. The listener views are kept so that unbind, which may run only once, can detach them
 * after nulling the bound fields.
 */
package com.solronia.yitongjiaoyu.ui.subject;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solronia.yitongjiaoyu.R;

public class ShakeSubjectActivity_ViewBinding implements Unbinder {
  private ShakeSubjectActivity target;

  /**
   * Views that carry listeners, kept only so unbind can detach them.
   */
  private View viewBack2;

  private View viewAudioOpenClose;

  private View viewActivityShakeSubject;

  private View viewTodothis;

  private View viewReset;

  public ShakeSubjectActivity_ViewBinding(ShakeSubjectActivity target) {
    // Binds against the window's decor view, so every id must be found anywhere in the activity's
    // view tree.
    this(target, target.getWindow().getDecorView());
  }

  public ShakeSubjectActivity_ViewBinding(final ShakeSubjectActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click binding, and castView throws if the view is
    // not an ImageView.
    view = Utils.findRequiredView(source, R.id.back2, "field 'back2' and method 'onClick'");
    target.back2 = Utils.castView(view, R.id.back2, "field 'back2'", ImageView.class);
    viewBack2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.yay = Utils.findRequiredViewAsType(source, R.id.yay, "field 'yay'", ImageView.class);
    // result_layout is bound as a plain View, since the activity only changes its visibility and
    // translation.
    target.result_layout = Utils.findRequiredView(source, R.id.result_layout, "field 'result_layout'");
    target.sub_content = Utils.findRequiredViewAsType(source, R.id.sub_content, "field 'sub_content'", TextView.class);
    view = Utils.findRequiredView(source, R.id.audio_open_close, "field 'audio_open_close' and method 'onClick'");
    target.audio_open_close = Utils.castView(view, R.id.audio_open_close, "field 'audio_open_close'", CheckBox.class);
    viewAudioOpenClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The root layout gets a listener too, although onClick has no branch for its id.
    view = Utils.findRequiredView(source, R.id.activity_shake_subject, "method 'onClick'");
    viewActivityShakeSubject = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.todothis, "method 'onClick'");
    viewTodothis = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.reset, "method 'onClick'");
    viewReset = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ShakeSubjectActivity target = this.target;
    // A second unbind throws here instead of reaching fields that were already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back2 = null;
    target.yay = null;
    target.result_layout = null;
    target.sub_content = null;
    target.audio_open_close = null;

    viewBack2.setOnClickListener(null);
    viewBack2 = null;
    viewAudioOpenClose.setOnClickListener(null);
    viewAudioOpenClose = null;
    viewActivityShakeSubject.setOnClickListener(null);
    viewActivityShakeSubject = null;
    viewTodothis.setOnClickListener(null);
    viewTodothis = null;
    viewReset.setOnClickListener(null);
    viewReset = null;
  }
}
