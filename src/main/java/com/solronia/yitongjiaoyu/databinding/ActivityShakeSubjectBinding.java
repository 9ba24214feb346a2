/*
 * Gives typed access to the views of the activity_shake_subject layout. inflate builds the view
 * tree from that resource and passes its root to bind. bind finds seven child views by id and
 * hands them, with the root, to the private constructor. bind also accepts a root inflated
 * elsewhere if it is a RelativeLayout that holds all seven ids.
 */
package com.solronia.yitongjiaoyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.solronia.yitongjiaoyu.R;

public final class ActivityShakeSubjectBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as the root: bind casts rootView into this field instead of searching for a child,
   * so it equals getRoot().
   */
  @NonNull
  public final RelativeLayout activityShakeSubject;

  @NonNull
  public final CheckBox audioOpenClose;

  @NonNull
  public final ImageView back2;

  @NonNull
  public final Button reset;

  @NonNull
  public final CardView resultLayout;

  @NonNull
  public final TextView subContent;

  @NonNull
  public final Button todothis;

  @NonNull
  public final ImageView yay;

  private ActivityShakeSubjectBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityShakeSubject, @NonNull CheckBox audioOpenClose,
      @NonNull ImageView back2, @NonNull Button reset, @NonNull CardView resultLayout,
      @NonNull TextView subContent, @NonNull Button todothis, @NonNull ImageView yay) {
    this.rootView = rootView;
    this.activityShakeSubject = activityShakeSubject;
    this.audioOpenClose = audioOpenClose;
    this.back2 = back2;
    this.reset = reset;
    this.resultLayout = resultLayout;
    this.subContent = subContent;
    this.todothis = todothis;
    this.yay = yay;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShakeSubjectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShakeSubjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false because with true LayoutInflater returns the parent, and bind would
    // then search the wrong view. The addView below does the attaching instead, and it needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_shake_subject, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShakeSubjectBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id before searching. A break therefore leaves id holding the first id
    // not found, and the remaining lookups are skipped.
    missingId: {
      // Runs before any lookup, so a root of another type fails with ClassCastException rather
      // than the missing-view message.
      RelativeLayout activityShakeSubject = (RelativeLayout) rootView;

      id = R.id.audio_open_close;
      CheckBox audioOpenClose = rootView.findViewById(id);
      if (audioOpenClose == null) {
        break missingId;
      }

      id = R.id.back2;
      ImageView back2 = rootView.findViewById(id);
      if (back2 == null) {
        break missingId;
      }

      id = R.id.reset;
      Button reset = rootView.findViewById(id);
      if (reset == null) {
        break missingId;
      }

      id = R.id.result_layout;
      CardView resultLayout = rootView.findViewById(id);
      if (resultLayout == null) {
        break missingId;
      }

      id = R.id.sub_content;
      TextView subContent = rootView.findViewById(id);
      if (subContent == null) {
        break missingId;
      }

      id = R.id.todothis;
      Button todothis = rootView.findViewById(id);
      if (todothis == null) {
        break missingId;
      }

      id = R.id.yay;
      ImageView yay = rootView.findViewById(id);
      if (yay == null) {
        break missingId;
      }

      return new ActivityShakeSubjectBinding((RelativeLayout) rootView, activityShakeSubject,
          audioOpenClose, back2, reset, resultLayout, subContent, todothis, yay);
    }
    // getResourceName turns the numeric id into its full resource name, for example one ending in
    // id/reset when the reset button is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
