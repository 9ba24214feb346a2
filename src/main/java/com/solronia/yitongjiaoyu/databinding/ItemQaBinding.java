/*
 * Binds item_qa, a LinearLayout holding ten TextViews. bind resolves them one after another in the
 * order a, answer, b, c, d, e, question, reply, response, topic, and passes all ten with the root
 * to the private constructor. The inflate overloads are thin wrappers that reach the same bind, so
 * every instance has all ten references set.
 */
package com.solronia.yitongjiaoyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.solronia.yitongjiaoyu.R;

/**
 * Holds the views of the item_qa layout, found by ID in bind. All fields are non-null
 * because a missing view stops construction with an exception.
 */
public final class ItemQaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView a;

  @NonNull
  public final TextView answer;

  @NonNull
  public final TextView b;

  @NonNull
  public final TextView c;

  @NonNull
  public final TextView d;

  @NonNull
  public final TextView e;

  @NonNull
  public final TextView question;

  @NonNull
  public final TextView reply;

  @NonNull
  public final TextView response;

  @NonNull
  public final TextView topic;

  /**
   * Argument order matters: every parameter after the root is a TextView, so swapping two at the
   * call in bind would still compile and bind the wrong views to the fields.
   */
  private ItemQaBinding(@NonNull LinearLayout rootView, @NonNull TextView a, @NonNull TextView answer, @NonNull TextView b, @NonNull TextView c, @NonNull TextView d, @NonNull TextView e, @NonNull TextView question, @NonNull TextView reply, @NonNull TextView response, @NonNull TextView topic) {
    this.rootView = rootView;
    this.a = a;
    this.answer = answer;
    this.b = b;
    this.c = c;
    this.d = d;
    this.e = e;
    this.question = question;
    this.reply = reply;
    this.response = response;
    this.topic = topic;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQaBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attachToRoot to false lets the inflater apply the parent's
    // layout params; attaching is left to the branch below.
    View root = inflater.inflate(R.layout.item_qa, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQaBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID of the latest lookup, so the throw reports exactly the view that
    // failed. For example, a tree missing only reply passes seven checks, fails at the eighth and
    // reports reply.
    missingId: {
      id = R.id.a;
      TextView a = rootView.findViewById(id);
      if (a == null) {
        break missingId;
      }

      id = R.id.answer;
      TextView answer = rootView.findViewById(id);
      if (answer == null) {
        break missingId;
      }

      id = R.id.b;
      TextView b = rootView.findViewById(id);
      if (b == null) {
        break missingId;
      }

      id = R.id.c;
      TextView c = rootView.findViewById(id);
      if (c == null) {
        break missingId;
      }

      id = R.id.d;
      TextView d = rootView.findViewById(id);
      if (d == null) {
        break missingId;
      }

      id = R.id.e;
      TextView e = rootView.findViewById(id);
      if (e == null) {
        break missingId;
      }

      id = R.id.question;
      TextView question = rootView.findViewById(id);
      if (question == null) {
        break missingId;
      }

      id = R.id.reply;
      TextView reply = rootView.findViewById(id);
      if (reply == null) {
        break missingId;
      }

      id = R.id.response;
      TextView response = rootView.findViewById(id);
      if (response == null) {
        break missingId;
      }

      id = R.id.topic;
      TextView topic = rootView.findViewById(id);
      if (topic == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; the root must be a LinearLayout or this cast
      // throws ClassCastException.
      return new ItemQaBinding((LinearLayout) rootView, a, answer, b, c, d, e, question, reply, response, topic);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
