/*
 * Binds a LinearLayout row holding a custom color-circle view and a name TextView. Inflation from
 * item_todo_dialog feeds bind, which looks up the icon and then the name, and builds the binding
 * only when both exist.
 */
package com.solronia.jetpackmvvm.study.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solronia.jetpackmvvm.study.app.weight.preference.MyColorCircleView;
import com.solronia.yitongjiaoyu.R;

/** A view binding class for the layout file {@code item_todo_dialog.xml}. */
public final class ItemTodoDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final MyColorCircleView icon;

  @NonNull
  public final TextView name;

  public ItemTodoDialogBinding(@NonNull LinearLayout root, @NonNull MyColorCircleView icon,
      @NonNull TextView name) {
    this.root = root;
    this.icon = icon;
    this.name = name;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemTodoDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTodoDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching lets the parent supply layout params; the
    // flag then decides whether to add the view, so parent must be non-null when it is true.
    View root = inflater.inflate(R.layout.item_todo_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTodoDialogBinding bind(@NonNull View rootView) {
    int id;
    // A break skips the constructor; because id is set just before each lookup, the message names
    // the icon ID if the icon is absent and otherwise the name ID.
    missingId: {
      id = R.id.item_todo_dialog_icon;
      MyColorCircleView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.item_todo_dialog_name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      return new ItemTodoDialogBinding((LinearLayout) rootView, icon, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
