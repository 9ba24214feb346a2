/*
 * Binds the book order info form under a LinearLayout root. The form has editable contact and
 * address fields, the book's image, name and price, the finally_* price texts, two send_type rows
 * with their icons, a submit button, and a nested toolbar binding under title. inflate produces
 * the tree unattached and hands it to bind. bind resolves twenty-five ids in a fixed order and
 * wraps the title view in a ToolbarLayoutBinding along the way. The private constructor runs only
 * when every lookup succeeds, so all public fields are non-null afterwards.
 */
package com.solronia.yitongjiaoyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solronia.yitongjiaoyu.R;

public final class ActivityBookBuyOrderInfoSureBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText address1;

  @NonNull
  public final EditText address2;

  @NonNull
  public final LinearLayout al1;

  @NonNull
  public final LinearLayout al2;

  @NonNull
  public final ImageView bookImg1;

  @NonNull
  public final TextView bookName;

  @NonNull
  public final TextView bookPrice;

  @NonNull
  public final EditText consignee;

  @NonNull
  public final EditText email;

  @NonNull
  public final TextView finallyBookPrice;

  @NonNull
  public final TextView finallyTotalPrice;

  @NonNull
  public final TextView finallyYunfei;

  @NonNull
  public final EditText mobile;

  @NonNull
  public final EditText remarkEt;

  @NonNull
  public final LinearLayout sendType1;

  @NonNull
  public final LinearLayout sendType2;

  @NonNull
  public final ImageView sendTypeIv1;

  @NonNull
  public final ImageView sendTypeIv2;

  @NonNull
  public final Button subBookOrder;

  @NonNull
  public final EditText tel;

  @NonNull
  public final TextView tip;

  /**
   * Holds the result of ToolbarLayoutBinding.bind on the view with id title, not the view itself.
   */
  @NonNull
  public final ToolbarLayoutBinding title;

  @NonNull
  public final TextView value1;

  @NonNull
  public final TextView value2;

  @NonNull
  public final EditText zip;

  /**
   * The argument order follows the ids' alphabetical order and must match the call at the end of
   * bind. There are eight EditText and eight TextView parameters, so a swap would still compile
   * but would wire the wrong view into a field.
   */
  private ActivityBookBuyOrderInfoSureBinding(@NonNull LinearLayout rootView,
      @NonNull EditText address1, @NonNull EditText address2, @NonNull LinearLayout al1,
      @NonNull LinearLayout al2, @NonNull ImageView bookImg1, @NonNull TextView bookName,
      @NonNull TextView bookPrice, @NonNull EditText consignee, @NonNull EditText email,
      @NonNull TextView finallyBookPrice, @NonNull TextView finallyTotalPrice,
      @NonNull TextView finallyYunfei, @NonNull EditText mobile, @NonNull EditText remarkEt,
      @NonNull LinearLayout sendType1, @NonNull LinearLayout sendType2,
      @NonNull ImageView sendTypeIv1, @NonNull ImageView sendTypeIv2, @NonNull Button subBookOrder,
      @NonNull EditText tel, @NonNull TextView tip, @NonNull ToolbarLayoutBinding title,
      @NonNull TextView value1, @NonNull TextView value2, @NonNull EditText zip) {
    this.rootView = rootView;
    this.address1 = address1;
    this.address2 = address2;
    this.al1 = al1;
    this.al2 = al2;
    this.bookImg1 = bookImg1;
    this.bookName = bookName;
    this.bookPrice = bookPrice;
    this.consignee = consignee;
    this.email = email;
    this.finallyBookPrice = finallyBookPrice;
    this.finallyTotalPrice = finallyTotalPrice;
    this.finallyYunfei = finallyYunfei;
    this.mobile = mobile;
    this.remarkEt = remarkEt;
    this.sendType1 = sendType1;
    this.sendType2 = sendType2;
    this.sendTypeIv1 = sendTypeIv1;
    this.sendTypeIv2 = sendTypeIv2;
    this.subBookOrder = subBookOrder;
    this.tel = tel;
    this.tip = tip;
    this.title = title;
    this.value1 = value1;
    this.value2 = value2;
    this.zip = zip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBookBuyOrderInfoSureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBookBuyOrderInfoSureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned View is this layout's root. When attachToParent is
    // true the parent must be non-null.
    View root = inflater.inflate(R.layout.activity_book_buy_order_info_sure, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBookBuyOrderInfoSureBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // The first failed lookup leaves this block with id still set to its value. For example, if
    // email and zip are both missing, the error names email, because lookups stop there.
    missingId: {
      id = R.id.address1;
      EditText address1 = rootView.findViewById(id);
      if (address1 == null) {
        break missingId;
      }

      id = R.id.address2;
      EditText address2 = rootView.findViewById(id);
      if (address2 == null) {
        break missingId;
      }

      id = R.id.al1;
      LinearLayout al1 = rootView.findViewById(id);
      if (al1 == null) {
        break missingId;
      }

      id = R.id.al2;
      LinearLayout al2 = rootView.findViewById(id);
      if (al2 == null) {
        break missingId;
      }

      // Field names are the ids in camel case, for example book_img_1 becomes bookImg1 and
      // remark_et becomes remarkEt.
      id = R.id.book_img_1;
      ImageView bookImg1 = rootView.findViewById(id);
      if (bookImg1 == null) {
        break missingId;
      }

      id = R.id.book_name;
      TextView bookName = rootView.findViewById(id);
      if (bookName == null) {
        break missingId;
      }

      id = R.id.book_price;
      TextView bookPrice = rootView.findViewById(id);
      if (bookPrice == null) {
        break missingId;
      }

      id = R.id.consignee;
      EditText consignee = rootView.findViewById(id);
      if (consignee == null) {
        break missingId;
      }

      id = R.id.email;
      EditText email = rootView.findViewById(id);
      if (email == null) {
        break missingId;
      }

      id = R.id.finally_book_price;
      TextView finallyBookPrice = rootView.findViewById(id);
      if (finallyBookPrice == null) {
        break missingId;
      }

      id = R.id.finally_total_price;
      TextView finallyTotalPrice = rootView.findViewById(id);
      if (finallyTotalPrice == null) {
        break missingId;
      }

      id = R.id.finally_yunfei;
      TextView finallyYunfei = rootView.findViewById(id);
      if (finallyYunfei == null) {
        break missingId;
      }

      id = R.id.mobile;
      EditText mobile = rootView.findViewById(id);
      if (mobile == null) {
        break missingId;
      }

      id = R.id.remark_et;
      EditText remarkEt = rootView.findViewById(id);
      if (remarkEt == null) {
        break missingId;
      }

      // send_type1, send_type2, send_type_iv1 and send_type_iv2 are four distinct ids, and each
      // one is required.
      id = R.id.send_type1;
      LinearLayout sendType1 = rootView.findViewById(id);
      if (sendType1 == null) {
        break missingId;
      }

      id = R.id.send_type2;
      LinearLayout sendType2 = rootView.findViewById(id);
      if (sendType2 == null) {
        break missingId;
      }

      id = R.id.send_type_iv1;
      ImageView sendTypeIv1 = rootView.findViewById(id);
      if (sendTypeIv1 == null) {
        break missingId;
      }

      id = R.id.send_type_iv2;
      ImageView sendTypeIv2 = rootView.findViewById(id);
      if (sendTypeIv2 == null) {
        break missingId;
      }

      id = R.id.sub_book_order;
      Button subBookOrder = rootView.findViewById(id);
      if (subBookOrder == null) {
        break missingId;
      }

      id = R.id.tel;
      EditText tel = rootView.findViewById(id);
      if (tel == null) {
        break missingId;
      }

      id = R.id.tip;
      TextView tip = rootView.findViewById(id);
      if (tip == null) {
        break missingId;
      }

      id = R.id.title;
      View title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }
      // The title view is wrapped right away, before value1, value2 and zip are checked. If one of
      // those is missing afterwards, the nested binding is dropped and the error names that later
      // id.
      ToolbarLayoutBinding binding_title = ToolbarLayoutBinding.bind(title);

      // id is reassigned after the toolbar bind, so a failure from here on reports value1, value2
      // or zip rather than title.
      id = R.id.value1;
      TextView value1 = rootView.findViewById(id);
      if (value1 == null) {
        break missingId;
      }

      id = R.id.value2;
      TextView value2 = rootView.findViewById(id);
      if (value2 == null) {
        break missingId;
      }

      id = R.id.zip;
      EditText zip = rootView.findViewById(id);
      if (zip == null) {
        break missingId;
      }

      // The root must be a LinearLayout. binding_title takes the title slot between tip and
      // value1, matching the constructor's order.
      return new ActivityBookBuyOrderInfoSureBinding((LinearLayout) rootView, address1, address2,
          al1, al2, bookImg1, bookName, bookPrice, consignee, email, finallyBookPrice,
          finallyTotalPrice, finallyYunfei, mobile, remarkEt, sendType1, sendType2, sendTypeIv1,
          sendTypeIv2, subBookOrder, tel, tip, binding_title, value1, value2, zip);
    }
    // Resolves the last assigned id into its package:type/name form. For example, it names zip
    // when every lookup but the final one succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
