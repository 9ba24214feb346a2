/*
 * Binds the courselist_item layout: a RelativeLayout root holding a RoundCornerImageView from the
 * app's base library, a CardView and seven TextViews. inflate produces the view tree and bind
 * resolves all nine children in sequence. Construction succeeds only when every lookup returns
 * non-null. Otherwise it throws with the resource name of the first absent view, so callers can
 * rely on every public field being set.
 */
package com.solronia.yitongjiaoyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.solronia.yitongjiaoyu.R;
import com.solronia.yitongjiaoyu.baselibrary.widget.RoundCornerImageView;

public final class CourselistItemBinding implements ViewBinding {
  /**
   * Returned by getRoot and fixed at construction, so it always refers to the view bind was given.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundCornerImageView courselistItemImg;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView title2;

  @NonNull
  public final TextView tvClassLxyjia;

  @NonNull
  public final TextView tvClassLxyjiaTitle;

  @NonNull
  public final TextView tvClassXianjia;

  @NonNull
  public final TextView tvClassYuanjia;

  @NonNull
  public final CardView view;

  @NonNull
  public final TextView youhuijia;

  /**
   * Private, so instances come only from bind, after every child has been found.
   */
  private CourselistItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundCornerImageView courselistItemImg, @NonNull TextView title,
      @NonNull TextView title2, @NonNull TextView tvClassLxyjia,
      @NonNull TextView tvClassLxyjiaTitle, @NonNull TextView tvClassXianjia,
      @NonNull TextView tvClassYuanjia, @NonNull CardView view, @NonNull TextView youhuijia) {
    this.rootView = rootView;
    this.courselistItemImg = courselistItemImg;
    this.title = title;
    this.title2 = title2;
    this.tvClassLxyjia = tvClassLxyjia;
    this.tvClassLxyjiaTitle = tvClassLxyjiaTitle;
    this.tvClassXianjia = tvClassXianjia;
    this.tvClassYuanjia = tvClassYuanjia;
    this.view = view;
    this.youhuijia = youhuijia;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourselistItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourselistItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returning the layout root, not parent, depends on attachToRoot being false. When
    // attachToParent is true the view is added to parent by hand, which throws if parent is null.
    View root = inflater.inflate(R.layout.courselist_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourselistItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Nine lookups run in the order of the constructor's arguments. If, say, tv_class_xianjia is
      // absent, the break happens with id equal to that id, and tv_class_yuanjia, view and
      // youhuijia are never searched.
      id = R.id.courselist_item_img;
      RoundCornerImageView courselistItemImg = rootView.findViewById(id);
      if (courselistItemImg == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title2;
      TextView title2 = rootView.findViewById(id);
      if (title2 == null) {
        break missingId;
      }

      id = R.id.tv_class_lxyjia;
      TextView tvClassLxyjia = rootView.findViewById(id);
      if (tvClassLxyjia == null) {
        break missingId;
      }

      id = R.id.tv_class_lxyjia_title;
      TextView tvClassLxyjiaTitle = rootView.findViewById(id);
      if (tvClassLxyjiaTitle == null) {
        break missingId;
      }

      id = R.id.tv_class_xianjia;
      TextView tvClassXianjia = rootView.findViewById(id);
      if (tvClassXianjia == null) {
        break missingId;
      }

      id = R.id.tv_class_yuanjia;
      TextView tvClassYuanjia = rootView.findViewById(id);
      if (tvClassYuanjia == null) {
        break missingId;
      }

      id = R.id.view;
      CardView view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      id = R.id.youhuijia;
      TextView youhuijia = rootView.findViewById(id);
      if (youhuijia == null) {
        break missingId;
      }

      // Reached only after all nine checks pass. The RelativeLayout cast fails with
      // ClassCastException if the layout root is another type.
      return new CourselistItemBinding((RelativeLayout) rootView, courselistItemImg, title, title2,
          tvClassLxyjia, tvClassLxyjiaTitle, tvClassXianjia, tvClassYuanjia, view, youhuijia);
    }
    // id still holds the last id assigned before the break, which is the one whose lookup returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
