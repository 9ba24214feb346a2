/*
 * Concrete binding for fragment_web with no variables and no observed fields, so its only state is
 * one dirty bit. The constructor maps the root, toolbar and web content views by id into a
 * three-slot array and binds the toolbar view if it is present. It then invalidates to request a
 * first rebind, and executeBindings completes that rebind by clearing the flag.
 */
package com.solronia.jetpackmvvm.study.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

import com.solronia.yitongjiaoyu.R;

public class FragmentWebBindingImpl extends FragmentWebBinding {
  public static final IncludedLayouts sIncludes;

  public static final SparseIntArray sViewsWithIds;

  static  {
    // No includes are listed, so the toolbar is found through its id in slot 1 and webcontent in
    // slot 2.
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.include_toolbar, 1);
    sViewsWithIds.put(R.id.webcontent, 2);
  }

  public long mDirtyFlags = -1L;

  public final LinearLayout rootLayout;

  public FragmentWebBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  public FragmentWebBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // There are zero local fields, which is why onFieldChange ignores every notification.
    super(bindingComponent, root, 0, (bindings[1] != null) ? IncludeToolbarBinding.bind((android.view.View) bindings[1]) : null, (LinearLayout) bindings[2]
        );
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
}
