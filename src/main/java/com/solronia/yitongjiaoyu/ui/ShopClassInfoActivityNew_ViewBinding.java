/*
 * Binds ShopClassInfoActivityNew's detail views: two images, a set of text views and the clickable
 * consult, buy and back_al views, which all send clicks to the activity's single OnClick. The
 * one-argument constructor searches the window's decor view, so it must run after the layout is
 * inflated. unbind clears all fourteen activity fields, then detaches the three listeners through
 * the privately kept views, and throws if it is called again.
 */
package com.solronia.yitongjiaoyu.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solronia.yitongjiaoyu.R;

public class ShopClassInfoActivityNew_ViewBinding implements Unbinder {
  private ShopClassInfoActivityNew target;

  private View consultView;

  private View buyView;

  private View backAlView;

  public ShopClassInfoActivityNew_ViewBinding(ShopClassInfoActivityNew target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShopClassInfoActivityNew_ViewBinding(final ShopClassInfoActivityNew target, View source) {
    this.target = target;

    View view;
    // Every lookup here is required. If an ID is missing or the view is not of the requested
    // class, the constructor throws and the fields after it stay unbound.
    target.img_top = Utils.findRequiredViewAsType(source, R.id.img_top, "field 'img_top'", ImageView.class);
    target.img_loading = Utils.findRequiredViewAsType(source, R.id.img_loading, "field 'img_loading'", ImageView.class);
    target.class_title = Utils.findRequiredViewAsType(source, R.id.class_title, "field 'class_title'", TextView.class);
    target.yuanjia = Utils.findRequiredViewAsType(source, R.id.yuanjia, "field 'yuanjia'", TextView.class);
    target.xianjia = Utils.findRequiredViewAsType(source, R.id.xianjia, "field 'xianjia'", TextView.class);
    target.xianjia_title = Utils.findRequiredViewAsType(source, R.id.xianjia_title, "field 'xianjia_title'", TextView.class);
    target.old_price_title = Utils.findRequiredViewAsType(source, R.id.old_price_title, "field 'old_price_title'", TextView.class);
    target.old_price = Utils.findRequiredViewAsType(source, R.id.old_price, "field 'old_price'", TextView.class);
    target.feature_content = Utils.findRequiredViewAsType(source, R.id.feature_content, "field 'feature_content'", TextView.class);
    target.addservice_content = Utils.findRequiredViewAsType(source, R.id.addservice_content, "field 'addservice_content'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    // consult and buy are cast to TextView for the activity field, but the listener is set on the
    // uncast view, which is the same object.
    view = Utils.findRequiredView(source, R.id.consult, "field 'consult' and method 'OnClick'");
    target.consult = Utils.castView(view, R.id.consult, "field 'consult'", TextView.class);
    consultView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.buy, "field 'buy' and method 'OnClick'");
    target.buy = Utils.castView(view, R.id.buy, "field 'buy'", TextView.class);
    buyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // back_al is stored as a plain View, so any widget type in the layout satisfies it.
    view = Utils.findRequiredView(source, R.id.back_al, "field 'back_al' and method 'OnClick'");
    target.back_al = view;
    backAlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ShopClassInfoActivityNew target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields are nulled, so a repeated unbind fails at the check
    // above.
    this.target = null;

    target.img_top = null;
    target.img_loading = null;
    target.class_title = null;
    target.yuanjia = null;
    target.xianjia = null;
    target.xianjia_title = null;
    target.old_price_title = null;
    target.old_price = null;
    target.feature_content = null;
    target.addservice_content = null;
    target.price = null;
    target.consult = null;
    target.buy = null;
    target.back_al = null;

    // Each anonymous listener holds the activity. Removing the listeners breaks the
    // view-to-activity link even if the views outlive the screen.
    consultView.setOnClickListener(null);
    consultView = null;
    buyView.setOnClickListener(null);
    buyView = null;
    backAlView.setOnClickListener(null);
    backAlView = null;
  }
}
