/*
 * Binds the answer detail screen, whose CoordinatorLayout root holds a CardView, a Toolbar, a
 * RecyclerView and several text and image views. inflate creates the tree without attaching it,
 * optionally adds it to the given parent, and then calls bind. bind resolves ten ids one after
 * another and keeps each result in a local. The locals reach the private constructor only after
 * the last lookup succeeds, so a partly found tree never yields a binding.
 */
package com.solronia.yitongjiaoyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.solronia.yitongjiaoyu.R;

public final class ActivityAnswerDetailBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView contentTextView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView userContent;

  @NonNull
  public final TextView userName;

  @NonNull
  public final TextView userTime;

  /**
   * The argument order must match the call at the end of bind. Several parameters share a type, so
   * swapping two ImageView or TextView arguments would still compile but would wire the wrong
   * views.
   */
  private ActivityAnswerDetailBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CardView cardView, @NonNull TextView contentTextView, @NonNull ImageView imageView,
      @NonNull ImageView imageView1, @NonNull ImageView imageView2,
      @NonNull RecyclerView recyclerView, @NonNull Toolbar toolbar, @NonNull TextView userContent,
      @NonNull TextView userName, @NonNull TextView userTime) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.contentTextView = contentTextView;
    this.imageView = imageView;
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    this.userContent = userContent;
    this.userName = userName;
    this.userTime = userTime;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAnswerDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAnswerDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_answer_detail, parent, false);
    // Adding happens only after inflating with attachToRoot false, so the return value stays this
    // layout's root. A null parent with true throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAnswerDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // Any failed lookup leaves the labeled block and skips the return, while id keeps that
    // lookup's value. If userName is missing, userTime is never searched and the message names
    // userName.
    missingId: {
      id = R.id.cardView;
      CardView cardView = rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.contentTextView;
      TextView contentTextView = rootView.findViewById(id);
      if (contentTextView == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      // The three image ids are each required on their own; a missing imageView1 fails even when
      // imageView and imageView2 exist.
      id = R.id.imageView1;
      ImageView imageView1 = rootView.findViewById(id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = rootView.findViewById(id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.userContent;
      TextView userContent = rootView.findViewById(id);
      if (userContent == null) {
        break missingId;
      }

      id = R.id.userName;
      TextView userName = rootView.findViewById(id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.userTime;
      TextView userTime = rootView.findViewById(id);
      if (userTime == null) {
        break missingId;
      }

      // The root is cast to CoordinatorLayout, and a root of a different class throws
      // ClassCastException.
      return new ActivityAnswerDetailBinding((CoordinatorLayout) rootView, cardView, contentTextView,
          imageView, imageView1, imageView2, recyclerView, toolbar, userContent, userName, userTime);
    }
    // The message is built from the last id assigned before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
