/*
 * Binds the live_item layout, a RelativeLayout root holding a CardView, three ImageViews
 * (cornerImage, liveImg, status) and three text views (startTime, teacherName, tipTv), plus title.
 * inflate creates the tree and passes it to bind, which resolves all eight children in a fixed
 * order and builds the binding only if every one exists. The resulting fields are final, so one
 * binding describes one inflated live row, and getRoot returns its RelativeLayout.
 */
package com.solronia.yitongjiaoyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.solronia.yitongjiaoyu.R;

public final class LiveItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView card;

  @NonNull
  public final ImageView cornerImage;

  @NonNull
  public final ImageView liveImg;

  @NonNull
  public final TextView startTime;

  @NonNull
  public final ImageView status;

  @NonNull
  public final TextView teacherName;

  @NonNull
  public final TextView tipTv;

  @NonNull
  public final TextView title;

  /**
   * Private; bind is the sole caller and passes views already checked for null.
   */
  private LiveItemBinding(@NonNull RelativeLayout rootView, @NonNull CardView card,
      @NonNull ImageView cornerImage, @NonNull ImageView liveImg, @NonNull TextView startTime,
      @NonNull ImageView status, @NonNull TextView teacherName, @NonNull TextView tipTv,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.card = card;
    this.cornerImage = cornerImage;
    this.liveImg = liveImg;
    this.startTime = startTime;
    this.status = status;
    this.teacherName = teacherName;
    this.tipTv = tipTv;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater gets attach false in every case. A true attachToParent leads to addView, so
    // parent must be non-null.
    View root = inflater.inflate(R.layout.live_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Order is card, cornerImage, live_img, start_time, status, teacher_name, tip_tv, title. If
      // card is present but both status and title are missing, id stops at R.id.status and the
      // message names status.
      id = R.id.card;
      CardView card = rootView.findViewById(id);
      if (card == null) {
        break missingId;
      }

      // This id keeps camel case while most others here use underscores. The lookup must use the
      // id exactly as declared in resources.
      id = R.id.cornerImage;
      ImageView cornerImage = rootView.findViewById(id);
      if (cornerImage == null) {
        break missingId;
      }

      id = R.id.live_img;
      ImageView liveImg = rootView.findViewById(id);
      if (liveImg == null) {
        break missingId;
      }

      id = R.id.start_time;
      TextView startTime = rootView.findViewById(id);
      if (startTime == null) {
        break missingId;
      }

      id = R.id.status;
      ImageView status = rootView.findViewById(id);
      if (status == null) {
        break missingId;
      }

      id = R.id.teacher_name;
      TextView teacherName = rootView.findViewById(id);
      if (teacherName == null) {
        break missingId;
      }

      id = R.id.tip_tv;
      TextView tipTv = rootView.findViewById(id);
      if (tipTv == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException after all eight
      // lookups pass.
      return new LiveItemBinding((RelativeLayout) rootView, card, cornerImage, liveImg, startTime,
          status, teacherName, tipTv, title);
    }
    // getResourceName renders the last assigned id as its resource name, identifying the first
    // absent child in the lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
