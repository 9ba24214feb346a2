/*
 * Gives typed access to the eighteen child views of the activity_shop_class_info_new layout, which
 * has a RelativeLayout root. inflate creates the tree from that resource, and bind resolves each
 * child by id in a fixed order before passing them to the private constructor. A missing id stops
 * bind at the first gap and throws, so a binding never exists with some fields unset.
 */
package com.solronia.yitongjiaoyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solronia.yitongjiaoyu.R;

public final class ActivityShopClassInfoNewBinding implements ViewBinding {
  /**
   * Not found by id like the other fields: it is the view handed to bind, cast to RelativeLayout,
   * and it is what getRoot() returns.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView addserviceContent;

  @NonNull
  public final LinearLayout backAl;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final TextView backTv;

  @NonNull
  public final TextView buy;

  @NonNull
  public final TextView classTitle;

  @NonNull
  public final TextView consult;

  @NonNull
  public final TextView feature;

  @NonNull
  public final TextView featureContent;

  @NonNull
  public final ImageView imgLoading;

  @NonNull
  public final ImageView imgTop;

  @NonNull
  public final TextView oldPrice;

  @NonNull
  public final TextView oldPriceTitle;

  @NonNull
  public final TextView price;

  @NonNull
  public final LinearLayout priceAl;

  @NonNull
  public final TextView xianjia;

  @NonNull
  public final TextView xianjiaTitle;

  @NonNull
  public final TextView yuanjia;

  /**
   * Private, so bind is the only way to build an instance. Parameters are positional and thirteen
   * of them are TextView. Reordering them still compiles, but it would put views into the wrong
   * fields unless the call in bind changes the same way.
   */
  private ActivityShopClassInfoNewBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView addserviceContent, @NonNull LinearLayout backAl, @NonNull ImageView backIv,
      @NonNull TextView backTv, @NonNull TextView buy, @NonNull TextView classTitle,
      @NonNull TextView consult, @NonNull TextView feature, @NonNull TextView featureContent,
      @NonNull ImageView imgLoading, @NonNull ImageView imgTop, @NonNull TextView oldPrice,
      @NonNull TextView oldPriceTitle, @NonNull TextView price, @NonNull LinearLayout priceAl,
      @NonNull TextView xianjia, @NonNull TextView xianjiaTitle, @NonNull TextView yuanjia) {
    this.rootView = rootView;
    this.addserviceContent = addserviceContent;
    this.backAl = backAl;
    this.backIv = backIv;
    this.backTv = backTv;
    this.buy = buy;
    this.classTitle = classTitle;
    this.consult = consult;
    this.feature = feature;
    this.featureContent = featureContent;
    this.imgLoading = imgLoading;
    this.imgTop = imgTop;
    this.oldPrice = oldPrice;
    this.oldPriceTitle = oldPriceTitle;
    this.price = price;
    this.priceAl = priceAl;
    this.xianjia = xianjia;
    this.xianjiaTitle = xianjiaTitle;
    this.yuanjia = yuanjia;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShopClassInfoNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and does not attach, so the returned root is detached; the caller must add
    // getRoot() to a window or container before it is shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShopClassInfoNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so its layout params can be generated for root. Attaching is left to
    // the addView below, so root stays the inflated layout and not the parent.
    View root = inflater.inflate(R.layout.activity_shop_class_info_new, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShopClassInfoNewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // findViewById searches the root and all of its descendants, so these views can sit at any
      // depth of the layout.
      id = R.id.addservice_content;
      // findViewById is generic, so the cast to TextView happens at this assignment. A view with
      // this id but another class throws ClassCastException before the null check is reached.
      TextView addserviceContent = rootView.findViewById(id);
      if (addserviceContent == null) {
        break missingId;
      }

      id = R.id.back_al;
      LinearLayout backAl = rootView.findViewById(id);
      if (backAl == null) {
        break missingId;
      }

      id = R.id.back_iv;
      ImageView backIv = rootView.findViewById(id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.back_tv;
      TextView backTv = rootView.findViewById(id);
      if (backTv == null) {
        break missingId;
      }

      id = R.id.buy;
      TextView buy = rootView.findViewById(id);
      if (buy == null) {
        break missingId;
      }

      id = R.id.class_title;
      TextView classTitle = rootView.findViewById(id);
      if (classTitle == null) {
        break missingId;
      }

      id = R.id.consult;
      TextView consult = rootView.findViewById(id);
      if (consult == null) {
        break missingId;
      }

      id = R.id.feature;
      TextView feature = rootView.findViewById(id);
      if (feature == null) {
        break missingId;
      }

      id = R.id.feature_content;
      TextView featureContent = rootView.findViewById(id);
      if (featureContent == null) {
        break missingId;
      }

      id = R.id.img_loading;
      ImageView imgLoading = rootView.findViewById(id);
      if (imgLoading == null) {
        break missingId;
      }

      id = R.id.img_top;
      ImageView imgTop = rootView.findViewById(id);
      if (imgTop == null) {
        break missingId;
      }

      id = R.id.old_price;
      TextView oldPrice = rootView.findViewById(id);
      if (oldPrice == null) {
        break missingId;
      }

      id = R.id.old_price_title;
      TextView oldPriceTitle = rootView.findViewById(id);
      if (oldPriceTitle == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = rootView.findViewById(id);
      if (price == null) {
        break missingId;
      }

      id = R.id.price_al;
      LinearLayout priceAl = rootView.findViewById(id);
      if (priceAl == null) {
        break missingId;
      }

      id = R.id.xianjia;
      TextView xianjia = rootView.findViewById(id);
      if (xianjia == null) {
        break missingId;
      }

      id = R.id.xianjia_title;
      TextView xianjiaTitle = rootView.findViewById(id);
      if (xianjiaTitle == null) {
        break missingId;
      }

      id = R.id.yuanjia;
      TextView yuanjia = rootView.findViewById(id);
      if (yuanjia == null) {
        break missingId;
      }

      // Reached only after all eighteen lookups succeed. The root cast comes last here, so a root
      // that is not a RelativeLayout is reported only once every child id has been found.
      return new ActivityShopClassInfoNewBinding((RelativeLayout) rootView, addserviceContent,
          backAl, backIv, backTv, buy, classTitle, consult, feature, featureContent, imgLoading,
          imgTop, oldPrice, oldPriceTitle, price, priceAl, xianjia, xianjiaTitle, yuanjia);
    }
    // id still holds the first failed lookup. For example, it is R.id.buy if every view before buy
    // in the order was found but buy was not, and getResourceName turns that into a readable name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
