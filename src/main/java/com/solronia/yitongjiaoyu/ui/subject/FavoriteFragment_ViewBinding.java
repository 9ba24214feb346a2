/*
 * Connects a FavoriteFragment to its two RecyclerViews: the constructor resolves each id under the
 * source view, casts it to RecyclerView and stores it in the fragment's field, and unbind() later
 * sets both fields back to null.
 */
package com.solronia.yitongjiaoyu.ui.subject;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solronia.yitongjiaoyu.R;

/**
 * Binds the two RecyclerView fields of a FavoriteFragment to views found under the given root;
 * construction fails if either id is absent.
 */
public class FavoriteFragment_ViewBinding implements Unbinder {
  private FavoriteFragment target;

  public FavoriteFragment_ViewBinding(FavoriteFragment target, View source) {
    this.target = target;

    target.favorite_recyclerview = Utils.findRequiredViewAsType(source, R.id.favorite_recyclerview, "field 'favorite_recyclerview'", RecyclerView.class);
    target.main_recyclerview = Utils.findRequiredViewAsType(source, R.id.main_recyclerview, "field 'main_recyclerview'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FavoriteFragment target = this.target;
    // The held target acts as a once-only flag, so a second unbind() throws instead of clearing
    // the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.favorite_recyclerview = null;
    target.main_recyclerview = null;
  }
}
