/*
 * Binds the fragment_my_course_list layout without data binding. It looks up six child views by id
 * under a ConstraintLayout root, holds them in final fields, and getRoot returns the root. bind
 * checks the lookups one after another and fails with the resource name of the first missing view.
 * inflate builds the tree and then delegates to bind.
 */
package com.solronia.jetpackmvvm.study.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solronia.yitongjiaoyu.R;

public final class FragmentMyCourseListBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView picImage;

  @NonNull
  public final ImageView pic1Image;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView title1Text;

  public FragmentMyCourseListBinding(@NonNull ConstraintLayout root,
      @NonNull ConstraintLayout contentLayout, @NonNull ImageView picImage,
      @NonNull ImageView pic1Image, @NonNull RecyclerView recyclerView,
      @NonNull TextView titleText, @NonNull TextView title1Text) {
    this.root = root;
    this.contentLayout = contentLayout;
    this.picImage = picImage;
    this.pic1Image = pic1Image;
    this.recyclerView = recyclerView;
    this.titleText = titleText;
    this.title1Text = title1Text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentMyCourseListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyCourseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the root take layout parameters from parent.
    // The root is added on the next line only when asked, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_my_course_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyCourseListBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so breaking out of the block leaves it holding the view that
    // was missing. For example, if pic1 is absent, R.id.pic1 is the id reported.
    missingId: {
      id = R.id.content;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.pic;
      ImageView picImage = ViewBindings.findChildViewById(rootView, id);
      if (picImage == null) {
        break missingId;
      }

      id = R.id.pic1;
      ImageView pic1Image = ViewBindings.findChildViewById(rootView, id);
      if (pic1Image == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.title1;
      TextView title1Text = ViewBindings.findChildViewById(rootView, id);
      if (title1Text == null) {
        break missingId;
      }

      // rootView is cast without a check, so it must itself be a ConstraintLayout.
      return new FragmentMyCourseListBinding((ConstraintLayout) rootView, contentLayout, picImage,
          pic1Image, recyclerView, titleText, title1Text);
    }
    // Turns the numeric id into its resource name so the exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
