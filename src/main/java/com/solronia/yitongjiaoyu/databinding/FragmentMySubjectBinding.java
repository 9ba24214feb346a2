/*
 * Gives typed access to the views of the fragment_my_subject layout, whose top-level element is a
 * FrameLayout. The static inflate overloads create the view tree and pass its root to bind. bind
 * checks each required id one after another, keeping the current id in a local so that, if a
 * lookup returns null, it can jump past the constructor call and name that id in the exception.
 * Because the constructor is private and only reached after every lookup succeeds, all public
 * fields of a returned binding refer to views under the same root.
 */
package com.solronia.yitongjiaoyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.solronia.yitongjiaoyu.R;

/**
 * No state beyond the view references; the fields are fixed at bind time, so a view later removed
 * from or replaced in the tree is still the one these fields point to.
 */
public final class FragmentMySubjectBinding implements ViewBinding {
  /**
   * The same object that was passed to bind, cast to FrameLayout, and returned by getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView background;

  @NonNull
  public final TextView button;

  @NonNull
  public final TextView button1;

  @NonNull
  public final TextView button2;

  @NonNull
  public final TextView button3;

  /**
   * Five CardView fields with ids cardView4 through cardView8; each is a separate required lookup
   * in bind, so removing any one of them from the layout makes bind throw.
   */
  @NonNull
  public final CardView cardView4;

  @NonNull
  public final CardView cardView5;

  @NonNull
  public final CardView cardView6;

  @NonNull
  public final CardView cardView7;

  @NonNull
  public final CardView cardView8;

  @NonNull
  public final LinearLayout collectCenter;

  @NonNull
  public final TextView completeRate;

  @NonNull
  public final ImageView imageView11;

  @NonNull
  public final ImageView imageView9;

  @NonNull
  public final TextView label;

  /**
   * Both ProgressBar fields are required children; bind only checks that they exist, so their
   * progress values stay as the layout sets them until a caller updates them.
   */
  @NonNull
  public final ProgressBar progressBarComplete;

  @NonNull
  public final ProgressBar progressBarRight;

  @NonNull
  public final LinearLayout qa;

  @NonNull
  public final LinearLayout questionCenter;

  @NonNull
  public final TextView rightRate;

  @NonNull
  public final TextView subject;

  @NonNull
  public final TextView sum;

  /**
   * Held as SwipeRefreshLayout, so the layout must declare that class, or a subclass, under the id
   * swipe.
   */
  @NonNull
  public final SwipeRefreshLayout swipe;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text1Content;

  @NonNull
  public final TextView text2;

  @NonNull
  public final TextView text2Content;

  @NonNull
  public final TextView text3;

  @NonNull
  public final TextView text3Content;

  @NonNull
  public final TextView textContent;

  @NonNull
  public final TextView textView14;

  @NonNull
  public final TextView textView19;

  @NonNull
  public final TextView textView22;

  @NonNull
  public final TextView textView23;

  @NonNull
  public final LinearLayout wrongCenter;

  /**
   * Parameter order mirrors the field order and the argument list in bind; the many TextView
   * parameters share one type, so the compiler cannot catch two of them being swapped.
   */
  private FragmentMySubjectBinding(@NonNull FrameLayout rootView, @NonNull ImageView back,
      @NonNull ImageView background, @NonNull TextView button, @NonNull TextView button1,
      @NonNull TextView button2, @NonNull TextView button3, @NonNull CardView cardView4,
      @NonNull CardView cardView5, @NonNull CardView cardView6, @NonNull CardView cardView7,
      @NonNull CardView cardView8, @NonNull LinearLayout collectCenter,
      @NonNull TextView completeRate, @NonNull ImageView imageView11, @NonNull ImageView imageView9,
      @NonNull TextView label, @NonNull ProgressBar progressBarComplete,
      @NonNull ProgressBar progressBarRight, @NonNull LinearLayout qa,
      @NonNull LinearLayout questionCenter, @NonNull TextView rightRate, @NonNull TextView subject,
      @NonNull TextView sum, @NonNull SwipeRefreshLayout swipe, @NonNull TextView text,
      @NonNull TextView text1, @NonNull TextView text1Content, @NonNull TextView text2,
      @NonNull TextView text2Content, @NonNull TextView text3, @NonNull TextView text3Content,
      @NonNull TextView textContent, @NonNull TextView textView14, @NonNull TextView textView19,
      @NonNull TextView textView22, @NonNull TextView textView23,
      @NonNull LinearLayout wrongCenter) {
    this.rootView = rootView;
    this.back = back;
    this.background = background;
    this.button = button;
    this.button1 = button1;
    this.button2 = button2;
    this.button3 = button3;
    this.cardView4 = cardView4;
    this.cardView5 = cardView5;
    this.cardView6 = cardView6;
    this.cardView7 = cardView7;
    this.cardView8 = cardView8;
    this.collectCenter = collectCenter;
    this.completeRate = completeRate;
    this.imageView11 = imageView11;
    this.imageView9 = imageView9;
    this.label = label;
    this.progressBarComplete = progressBarComplete;
    this.progressBarRight = progressBarRight;
    this.qa = qa;
    this.questionCenter = questionCenter;
    this.rightRate = rightRate;
    this.subject = subject;
    this.sum = sum;
    this.swipe = swipe;
    this.text = text;
    this.text1 = text1;
    this.text1Content = text1Content;
    this.text2 = text2;
    this.text2Content = text2Content;
    this.text3 = text3;
    this.text3Content = text3Content;
    this.textContent = textContent;
    this.textView14 = textView14;
    this.textView19 = textView19;
    this.textView22 = textView22;
    this.textView23 = textView23;
    this.wrongCenter = wrongCenter;
  }

  /**
   * Covariant override of ViewBinding.getRoot; returns the FrameLayout held since construction and
   * performs no new lookup.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the result is not attached to anything, and its root
   * carries no parent-derived layout parameters.
   */
  @NonNull
  public static FragmentMySubjectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The boolean decides only whether this method adds the root to parent; in both cases the
   * returned binding's root is the layout's top view, not parent.
   */
  @NonNull
  public static FragmentMySubjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false here, which makes the inflater return the new top view;
    // passing parent still lets it build matching layout parameters.
    View root = inflater.inflate(R.layout.fragment_my_subject, parent, false);
    // A null parent combined with attachToParent true reaches parent.addView and fails with a
    // NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // Returns bind's result unchanged, so a missing id surfaces from this call as bind's
    // exception.
    return bind(root);
  }

  /**
   * Accepts a root that was inflated elsewhere; that root must contain every id below, searched
   * through the root and all its descendants.
   */
  @NonNull
  public static FragmentMySubjectBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that, when a lookup returns null, it still names the view that
    // was not found.
    int id;
    // A labeled block used as a single exit for every failed lookup; breaking out of it skips
    // construction and falls through to the error code.
    missingId: {
      // The first check: if back is absent, no other id is tried and the report names back even
      // when later ids are missing too.
      id = R.id.back;
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.background;
      ImageView background = rootView.findViewById(id);
      if (background == null) {
        break missingId;
      }

      id = R.id.button;
      TextView button = rootView.findViewById(id);
      if (button == null) {
        break missingId;
      }

      id = R.id.button1;
      TextView button1 = rootView.findViewById(id);
      if (button1 == null) {
        break missingId;
      }

      id = R.id.button2;
      TextView button2 = rootView.findViewById(id);
      if (button2 == null) {
        break missingId;
      }

      id = R.id.button3;
      TextView button3 = rootView.findViewById(id);
      if (button3 == null) {
        break missingId;
      }

      id = R.id.cardView4;
      CardView cardView4 = rootView.findViewById(id);
      if (cardView4 == null) {
        break missingId;
      }

      id = R.id.cardView5;
      CardView cardView5 = rootView.findViewById(id);
      if (cardView5 == null) {
        break missingId;
      }

      id = R.id.cardView6;
      CardView cardView6 = rootView.findViewById(id);
      if (cardView6 == null) {
        break missingId;
      }

      id = R.id.cardView7;
      CardView cardView7 = rootView.findViewById(id);
      if (cardView7 == null) {
        break missingId;
      }

      id = R.id.cardView8;
      CardView cardView8 = rootView.findViewById(id);
      if (cardView8 == null) {
        break missingId;
      }

      id = R.id.collect_center;
      LinearLayout collectCenter = rootView.findViewById(id);
      if (collectCenter == null) {
        break missingId;
      }

      id = R.id.completeRate;
      TextView completeRate = rootView.findViewById(id);
      if (completeRate == null) {
        break missingId;
      }

      id = R.id.imageView11;
      ImageView imageView11 = rootView.findViewById(id);
      if (imageView11 == null) {
        break missingId;
      }

      id = R.id.imageView9;
      ImageView imageView9 = rootView.findViewById(id);
      if (imageView9 == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = rootView.findViewById(id);
      if (label == null) {
        break missingId;
      }

      id = R.id.progressBar_complete;
      ProgressBar progressBarComplete = rootView.findViewById(id);
      if (progressBarComplete == null) {
        break missingId;
      }

      id = R.id.progressBar_right;
      ProgressBar progressBarRight = rootView.findViewById(id);
      if (progressBarRight == null) {
        break missingId;
      }

      id = R.id.qa;
      LinearLayout qa = rootView.findViewById(id);
      if (qa == null) {
        break missingId;
      }

      // Uses the same R.id.question_center constant as FragmentMySetting1Binding; the two lookups
      // stay separate because each one searches only under its own root.
      id = R.id.question_center;
      LinearLayout questionCenter = rootView.findViewById(id);
      if (questionCenter == null) {
        break missingId;
      }

      id = R.id.rightRate;
      TextView rightRate = rootView.findViewById(id);
      if (rightRate == null) {
        break missingId;
      }

      id = R.id.subject;
      TextView subject = rootView.findViewById(id);
      if (subject == null) {
        break missingId;
      }

      id = R.id.sum;
      TextView sum = rootView.findViewById(id);
      if (sum == null) {
        break missingId;
      }

      // Found in the same tree as the other fields; views nested inside it are still reached,
      // because findViewById descends through all levels.
      id = R.id.swipe;
      SwipeRefreshLayout swipe = rootView.findViewById(id);
      if (swipe == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      id = R.id.text1;
      TextView text1 = rootView.findViewById(id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.text1_content;
      TextView text1Content = rootView.findViewById(id);
      if (text1Content == null) {
        break missingId;
      }

      id = R.id.text2;
      TextView text2 = rootView.findViewById(id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.text2_content;
      TextView text2Content = rootView.findViewById(id);
      if (text2Content == null) {
        break missingId;
      }

      id = R.id.text3;
      TextView text3 = rootView.findViewById(id);
      if (text3 == null) {
        break missingId;
      }

      id = R.id.text3_content;
      TextView text3Content = rootView.findViewById(id);
      if (text3Content == null) {
        break missingId;
      }

      id = R.id.text_content;
      TextView textContent = rootView.findViewById(id);
      if (textContent == null) {
        break missingId;
      }

      id = R.id.textView14;
      TextView textView14 = rootView.findViewById(id);
      if (textView14 == null) {
        break missingId;
      }

      id = R.id.textView19;
      TextView textView19 = rootView.findViewById(id);
      if (textView19 == null) {
        break missingId;
      }

      id = R.id.textView22;
      TextView textView22 = rootView.findViewById(id);
      if (textView22 == null) {
        break missingId;
      }

      id = R.id.textView23;
      TextView textView23 = rootView.findViewById(id);
      if (textView23 == null) {
        break missingId;
      }

      // Final lookup; reaching the constructor call below means every required id resolved in this
      // pass.
      id = R.id.wrong_center;
      LinearLayout wrongCenter = rootView.findViewById(id);
      if (wrongCenter == null) {
        break missingId;
      }

      // The FrameLayout cast runs only here, after every child is found; a root of another type
      // fails with a ClassCastException rather than the missing-view message.
      return new FragmentMySubjectBinding((FrameLayout) rootView, back, background, button, button1,
          button2, button3, cardView4, cardView5, cardView6, cardView7, cardView8, collectCenter,
          completeRate, imageView11, imageView9, label, progressBarComplete, progressBarRight, qa,
          questionCenter, rightRate, subject, sum, swipe, text, text1, text1Content, text2,
          text2Content, text3, text3Content, textContent, textView14, textView19, textView22,
          textView23, wrongCenter);
    }
    // Converts the id from the failed lookup into its package:type/entry resource name, for
    // example package:id/wrong_center when only the last lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    // Propagates to callers of bind and of both inflate overloads; no partly filled binding is
    // ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
