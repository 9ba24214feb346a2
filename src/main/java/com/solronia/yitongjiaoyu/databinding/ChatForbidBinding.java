/*
 * Binds the chat_forbid layout, a LinearLayout root holding one TextView, to typed fields.
 * Inflation always funnels into bind, which either returns a binding with both views set or throws
 * a NullPointerException naming the absent id.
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

public final class ChatForbidBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView forbid;

  private ChatForbidBinding(@NonNull LinearLayout rootView, @NonNull TextView forbid) {
    this.rootView = rootView;
    this.forbid = forbid;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatForbidBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatForbidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is this layout's root. A true attachToParent with
    // a null parent fails at addView.
    View root = inflater.inflate(R.layout.chat_forbid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatForbidBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.forbid;
      TextView forbid = rootView.findViewById(id);
      if (forbid == null) {
        break missingId;
      }

      // Reached only when the lookup above succeeded, so forbid is non-null.
      return new ChatForbidBinding((LinearLayout) rootView, forbid);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
