/*
 * Concrete binding for fragment_viewpager, whose LinearLayout root contains only the included view
 * pager binding. The constructor maps the tree into a two-slot array, registers the included
 * binding as contained, and calls invalidateAll so that a first rebind is requested. mDirtyFlags
 * uses bit 0x2 for a full invalidate and bit 0x1 for a change that the child reports. Each
 * invalidate, pending, lifecycle and execute call is also passed on to the child binding.
 */
package com.solronia.jetpackmvvm.study.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import com.solronia.yitongjiaoyu.R;

public class FragmentViewpagerBindingImpl extends FragmentViewpagerBinding {
  public static final IncludedLayouts sIncludes;

  public static final SparseIntArray sViewsWithIds;

  static  {
    // Slot 0 is the root, whose include of include_viewpager lands in slot 1. There are no views
    // found only by id, so sViewsWithIds stays null.
    sIncludes = new IncludedLayouts(2);
    sIncludes.setIncludes(0, 
        new String[] {"include_viewpager"},
        new int[] {1},
        new int[] {R.layout.include_viewpager});
    sViewsWithIds = null;
  }

  public long mDirtyFlags = -1L;

  public final LinearLayout rootLayout;

  public FragmentViewpagerBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  public FragmentViewpagerBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // One local field is reserved for the included binding, which matches the single case handled
    // in onFieldChange.
    super(bindingComponent, root, 1, (IncludeViewpagerBinding) bindings[1]
        );
    this.setContainedBinding(this.viewpagerBinding);
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    viewpagerBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // The flag is read under the same lock that writers use, while the child is queried
        // outside it.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (viewpagerBinding.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    viewpagerBinding.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewpager((IncludeViewpagerBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewpager(IncludeViewpagerBinding Viewpager, int fieldId) {
    switch (fieldId) {
      // 0 is the "all properties" field id
      case 0: {
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        // Flags are cleared before the child runs, so a change reported during that run sets 0x1
        // again and leaves the binding pending.
        mDirtyFlags = 0;
    }
    executeBindingsOn(viewpagerBinding);
  }
}
