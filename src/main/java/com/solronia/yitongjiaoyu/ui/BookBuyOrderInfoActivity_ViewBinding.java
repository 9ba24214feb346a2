/*
 * Connects the order screen's fields to views found under a root view, and sends clicks on six
 * views to the activity's onClick through debouncing listeners. The views must already exist under
 * the root when the constructor runs, since a missing id or a wrong type fails at once. unbind
 * later clears every field and removes every listener, and it may be called only once.
 */
package com.solronia.yitongjiaoyu.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solronia.yitongjiaoyu.R;

public class BookBuyOrderInfoActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null, which is how a second unbind is detected.
   */
  private BookBuyOrderInfoActivity target;

  /**
   * Each click source is kept so unbind can remove its listener, including back_tv and back_iv,
   * which have no field on the activity.
   */
  private View view7f090056;

  private View view7f090443;

  private View view7f090444;

  private View view7f090493;

  private View view7f0900be;

  private View view7f0900bd;

  /**
   * Uses the window's decor view as the root, so setContentView has to come first.
   */
  public BookBuyOrderInfoActivity_ViewBinding(BookBuyOrderInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every listener calls the same target.onClick, which receives the clicked view to tell the
   * sources apart.
   */
  public BookBuyOrderInfoActivity_ViewBinding(final BookBuyOrderInfoActivity target, View source) {
    this.target = target;

    View view;
    target.tollbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'tollbar_title'", TextView.class);
    target.tip = Utils.findRequiredViewAsType(source, R.id.tip, "field 'tip'", TextView.class);
    target.consignee = Utils.findRequiredViewAsType(source, R.id.consignee, "field 'consignee'", EditText.class);
    // address1 is both a field and a click source, so it is found once as a View and then cast to
    // EditText.
    view = Utils.findRequiredView(source, R.id.address1, "field 'address1' and method 'onClick'");
    target.address1 = Utils.castView(view, R.id.address1, "field 'address1'", EditText.class);
    view7f090056 = view;
    // The debouncing listener drops any click that arrives before the re-enable posted by the
    // previous click has run, so back-to-back clicks call onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.address2 = Utils.findRequiredViewAsType(source, R.id.address2, "field 'address2'", EditText.class);
    target.zip = Utils.findRequiredViewAsType(source, R.id.zip, "field 'zip'", EditText.class);
    target.mobile = Utils.findRequiredViewAsType(source, R.id.mobile, "field 'mobile'", EditText.class);
    target.tel = Utils.findRequiredViewAsType(source, R.id.tel, "field 'tel'", EditText.class);
    target.email = Utils.findRequiredViewAsType(source, R.id.email, "field 'email'", EditText.class);
    target.remark_et = Utils.findRequiredViewAsType(source, R.id.remark_et, "field 'remark_et'", EditText.class);
    view = Utils.findRequiredView(source, R.id.send_type1, "field 'send_type1' and method 'onClick'");
    // send_type1 and send_type2 are stored as plain Views with no cast, unlike address1 and
    // sub_book_order.
    target.send_type1 = view;
    view7f090443 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.send_type2, "field 'send_type2' and method 'onClick'");
    target.send_type2 = view;
    view7f090444 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.send_type_iv1 = Utils.findRequiredViewAsType(source, R.id.send_type_iv1, "field 'send_type_iv1'", ImageView.class);
    target.send_type_iv2 = Utils.findRequiredViewAsType(source, R.id.send_type_iv2, "field 'send_type_iv2'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.sub_book_order, "field 'sub_book_order' and method 'onClick'");
    // castView fails if sub_book_order is not a Button.
    target.sub_book_order = Utils.castView(view, R.id.sub_book_order, "field 'sub_book_order'", Button.class);
    view7f090493 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.book_img_1 = Utils.findRequiredViewAsType(source, R.id.book_img_1, "field 'book_img_1'", ImageView.class);
    target.value1 = Utils.findRequiredViewAsType(source, R.id.value1, "field 'value1'", TextView.class);
    target.value2 = Utils.findRequiredViewAsType(source, R.id.value2, "field 'value2'", TextView.class);
    target.book_name = Utils.findRequiredViewAsType(source, R.id.book_name, "field 'book_name'", TextView.class);
    target.book_price = Utils.findRequiredViewAsType(source, R.id.book_price, "field 'book_price'", TextView.class);
    target.finally_total_price = Utils.findRequiredViewAsType(source, R.id.finally_total_price, "field 'finally_total_price'", TextView.class);
    target.finally_yunfei = Utils.findRequiredViewAsType(source, R.id.finally_yunfei, "field 'finally_yunfei'", TextView.class);
    target.finally_book_price = Utils.findRequiredViewAsType(source, R.id.finally_book_price, "field 'finally_book_price'", TextView.class);
    // al1 and al2 are looked up only as fields and get no listener.
    target.al1 = Utils.findRequiredView(source, R.id.al1, "field 'al1'");
    target.al2 = Utils.findRequiredView(source, R.id.al2, "field 'al2'");
    // back_tv and back_iv are bound only for clicks, so no target field is set.
    view = Utils.findRequiredView(source, R.id.back_tv, "method 'onClick'");
    view7f0900be = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'onClick'");
    view7f0900bd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BookBuyOrderInfoActivity target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks the binding as released before the fields are nulled.
    this.target = null;

    target.tollbar_title = null;
    target.tip = null;
    target.consignee = null;
    target.address1 = null;
    target.address2 = null;
    target.zip = null;
    target.mobile = null;
    target.tel = null;
    target.email = null;
    target.remark_et = null;
    target.send_type1 = null;
    target.send_type2 = null;
    target.send_type_iv1 = null;
    target.send_type_iv2 = null;
    target.sub_book_order = null;
    target.book_img_1 = null;
    target.value1 = null;
    target.value2 = null;
    target.book_name = null;
    target.book_price = null;
    target.finally_total_price = null;
    target.finally_yunfei = null;
    target.finally_book_price = null;
    target.al1 = null;
    target.al2 = null;

    // Removing each listener drops its reference to the activity, which the anonymous listener
    // holds through target.
    view7f090056.setOnClickListener(null);
    view7f090056 = null;
    view7f090443.setOnClickListener(null);
    view7f090443 = null;
    view7f090444.setOnClickListener(null);
    view7f090444 = null;
    view7f090493.setOnClickListener(null);
    view7f090493 = null;
    view7f0900be.setOnClickListener(null);
    view7f0900be = null;
    view7f0900bd.setOnClickListener(null);
    view7f0900bd = null;
  }
}
