/*
 * Ties the activity_my_subject layout to twenty-four typed fields plus its root linear layout.
 * inflate builds the tree and calls bind. bind checks every view in a fixed order and passes them
 * all to the private constructor. Callers then reach views through the fields, and getRoot returns
 * the root. The binding keeps no state beyond these final references.
 */
package com.solronia.yitongjiaoyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
 * Holds the views of the activity_my_subject layout, found by ID in bind. All fields are non-null
 * because a missing view stops construction with an exception.
 */
public final class ActivityMySubjectBinding implements ViewBinding {
  /**
   * Private, and exposed only through getRoot with its exact type LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final LinearLayout collectCenter;

  @NonNull
  public final TextView completeRate;

  @NonNull
  public final CardView cardView5;

  @NonNull
  public final CardView cardView6;

  @NonNull
  public final CardView cardView7;

  @NonNull
  public final CardView cardView8;

  /**
   * Both progress bars have IDs with underscores, progressBar_complete and progressBar_right,
   * which the field names drop.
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
   * Typed as the library SwipeRefreshLayout, so the view in the layout must be that class or a
   * subclass.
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
  public final LinearLayout wrongCenter;

  /**
   * Takes every view in the order bind finds them; only bind calls it.
   */
  private ActivityMySubjectBinding(@NonNull LinearLayout rootView, @NonNull ImageView back, @NonNull LinearLayout collectCenter, @NonNull TextView completeRate, @NonNull CardView cardView5, @NonNull CardView cardView6, @NonNull CardView cardView7, @NonNull CardView cardView8, @NonNull ProgressBar progressBarComplete, @NonNull ProgressBar progressBarRight, @NonNull LinearLayout qa, @NonNull LinearLayout questionCenter, @NonNull TextView rightRate, @NonNull TextView subject, @NonNull TextView sum, @NonNull SwipeRefreshLayout swipe, @NonNull TextView text, @NonNull TextView text1, @NonNull TextView text1Content, @NonNull TextView text2, @NonNull TextView text2Content, @NonNull TextView text3, @NonNull TextView text3Content, @NonNull TextView textContent, @NonNull LinearLayout wrongCenter) {
    this.rootView = rootView;
    this.back = back;
    this.collectCenter = collectCenter;
    this.completeRate = completeRate;
    this.cardView5 = cardView5;
    this.cardView6 = cardView6;
    this.cardView7 = cardView7;
    this.cardView8 = cardView8;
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
    this.wrongCenter = wrongCenter;
  }

  /**
   * Returns the stored root; the covariant LinearLayout type spares callers a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMySubjectBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build layout params from, so the root's
    // layout_ attributes from the file are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMySubjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attached by the inflater, so root is the layout's root and not the parent; addView
    // attaches it when asked.
    View root = inflater.inflate(R.layout.activity_my_subject, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose tree holds these IDs, such as one inflated elsewhere, provided the
   * root is a LinearLayout.
   */
  @NonNull
  public static ActivityMySubjectBinding bind(@NonNull View rootView) {
    int id;
    // A labelled block: any failed lookup breaks out to the exception below and skips
    // construction. id is set before each search, so it names the lookup that failed.
    missingId: {
      id = R.id.back;
      // findViewById searches the root and all its descendants. The assignment casts to the field
      // type, so a view of another class under this ID throws ClassCastException here rather than
      // breaking out.
      ImageView back = rootView.findViewById(id);
      if (back == null) {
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

      // Example: if the layout lacked progressBar_complete, the first seven lookups succeed and
      // this one breaks out. The message then names the progressBar_complete resource.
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

      id = R.id.swipe;
      SwipeRefreshLayout swipe = rootView.findViewById(id);
      if (swipe == null) {
        break missingId;
      }

      // The lookups follow field order, so the reported ID is the earliest missing one in this
      // list, not in the layout file.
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

      // The last lookup; getting past it means every view was found.
      id = R.id.wrong_center;
      LinearLayout wrongCenter = rootView.findViewById(id);
      if (wrongCenter == null) {
        break missingId;
      }

      // Constructs only after all twenty-four lookups succeed; the cast needs the root to be a
      // LinearLayout.
      return new ActivityMySubjectBinding((LinearLayout) rootView, back, collectCenter, completeRate, cardView5, cardView6, cardView7, cardView8, progressBarComplete, progressBarRight, qa, questionCenter, rightRate, subject, sum, swipe, text, text1, text1Content, text2, text2Content, text3, text3Content, textContent, wrongCenter);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, which makes the
    // message readable.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown, matching the non-null promise of every field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
