/*
 * Wraps a card layout for a to-do item, exposing the root card, content and date text views, three
 * icon image views and a title. inflate builds the tree from item_todo and always hands it to
 * bind. bind casts the root, resolves each child by ID in a fixed order and stops at the first one
 * that is absent. The returned binding only holds references and sets no data on the views.
 */
package com.solronia.jetpackmvvm.study.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solronia.yitongjiaoyu.R;

/** A view binding class for the layout file {@code item_todo.xml}. */
public final class ItemTodoBinding implements ViewBinding {
  @NonNull
  public final CardView root;

  /**
   * Same object as root: bind passes the cast root view for both fields.
   */
  @NonNull
  public final CardView card;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView date;

  @NonNull
  public final ImageView settingIcon;

  @NonNull
  public final ImageView statusIcon;

  @NonNull
  public final ImageView tagIcon;

  @NonNull
  public final TextView title;

  public ItemTodoBinding(@NonNull CardView root, @NonNull CardView card,
      @NonNull TextView content, @NonNull TextView date, @NonNull ImageView settingIcon,
      @NonNull ImageView statusIcon, @NonNull ImageView tagIcon, @NonNull TextView title) {
    this.root = root;
    this.card = card;
    this.content = content;
    this.date = date;
    this.settingIcon = settingIcon;
    this.statusIcon = statusIcon;
    this.tagIcon = tagIcon;
    this.title = title;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return root;
  }

  @NonNull
  public static ItemTodoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTodoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_todo, parent, false);
    // Passing parent with attach set to false lets the parent supply layout params while the flag
    // decides attachment; parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTodoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a CardView throws
      // ClassCastException rather than the missing-ID error.
      CardView card = (CardView) rootView;
      id = R.id.item_todo_content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.item_todo_date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.item_todo_setting;
      ImageView settingIcon = ViewBindings.findChildViewById(rootView, id);
      if (settingIcon == null) {
        break missingId;
      }

      id = R.id.item_todo_status;
      ImageView statusIcon = ViewBindings.findChildViewById(rootView, id);
      if (statusIcon == null) {
        break missingId;
      }

      id = R.id.item_todo_tag;
      ImageView tagIcon = ViewBindings.findChildViewById(rootView, id);
      if (tagIcon == null) {
        break missingId;
      }

      id = R.id.item_todo_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; they run content, date, setting, status, tag,
      // title, and the first null among them decides which ID the message below names.
      return new ItemTodoBinding((CardView) rootView, card, content, date, settingIcon, statusIcon,
          tagIcon, title);
    }
    // getResourceName turns the numeric ID into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
