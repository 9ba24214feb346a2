/*
 * Concrete binding for fragment_system. The constructor maps the inflated tree into a three-slot
 * array, wraps the toolbar view in its own binding, and takes the view pager binding already built
 * from the include table. mDirtyFlags uses bit 0x2 for a full invalidate and bit 0x1 for a change
 * that the contained view pager binding reports through onFieldChange. invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings each pass on to the view pager binding
 * as well, so both refresh together.
 */
package com.solronia.jetpackmvvm.study.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import com.solronia.yitongjiaoyu.R;

public class FragmentSystemBindingImpl extends FragmentSystemBinding {
  public static final IncludedLayouts sIncludes;

  public static final SparseIntArray sViewsWithIds;

  static  {
    // Slot 0 is the root, whose include of include_viewpager fills slot 2 with a binding, and the
    // view with id include_toolbar takes slot 1, giving the array 3 entries.
    sIncludes = new IncludedLayouts(3);
    sIncludes.setIncludes(0, 
        new String[] {"include_viewpager"},
        new int[] {2},
        new int[] {R.layout.include_viewpager});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.include_toolbar, 1);
  }

  public long mDirtyFlags = -1L;

  public final LinearLayout rootLayout;

  public FragmentSystemBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  public FragmentSystemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // One local field covers the contained view pager binding. The toolbar slot is null-checked
    // and bound as a plain view, while slot 2 already holds a binding.
    super(bindingComponent, root, 1, (bindings[1] != null) ? IncludeToolbarBinding.bind((android.view.View) bindings[1]) : null, (IncludeViewpagerBinding) bindings[2]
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
        // This assigns rather than ORs, so a full invalidate replaces any partial 0x1 bit.
        mDirtyFlags = 0x2L;
    }
    viewpagerBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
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
        return onChangeViewpaper((IncludeViewpagerBinding) object, fieldId);
    }
    return false;
  }
  public final boolean onChangeViewpaper(IncludeViewpagerBinding Viewpaper, int fieldId) {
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
        mDirtyFlags = 0;
    }
    // Own flags are cleared first and then the view pager binding runs its own pending work.
    executeBindingsOn(viewpagerBinding);
  }
}
