/*
 * Concrete binding for include_list, whose CoordinatorLayout root holds an included recycler view
 * binding and a floating button found by id. The constructor maps the tree into a three-slot
 * array, registers the recycler view binding as contained, and invalidates so that a first rebind
 * is requested. mDirtyFlags holds bit 0x2 for a full invalidate and bit 0x1 for a change that the
 * child reports. Invalidate, pending, lifecycle and execute calls all reach the child as well.
 */
package com.solronia.jetpackmvvm.study.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.solronia.yitongjiaoyu.R;

public class IncludeListBindingImpl extends IncludeListBinding {
  public static final IncludedLayouts sIncludes;

  public static final SparseIntArray sViewsWithIds;

  static  {
    // Slot 0 is the root, include_recyclerview fills slot 1 with a binding, and the view with id
    // floatbtn takes slot 2.
    sIncludes = new IncludedLayouts(3);
    sIncludes.setIncludes(0, 
        new String[] {"include_recyclerview"},
        new int[] {1},
        new int[] {R.layout.include_recyclerview});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.floatbtn, 2);
  }

  public long mDirtyFlags = -1L;

  public final CoordinatorLayout rootLayout;

  public IncludeListBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  public IncludeListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings
      ) {
    // Slot order differs from argument order: the button comes from slot 2 and the sub-binding
    // from slot 1.
    super(bindingComponent, root, 1, (FloatingActionButton) bindings[2], (IncludeRecyclerviewBinding) bindings[1]
        );
    this.setContainedBinding(this.recyclerviewBinding);
    this.rootLayout = (CoordinatorLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    // The child is invalidated too, so it also rebinds when this binding next runs.
    recyclerviewBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (recyclerviewBinding.hasPendingBindings()) {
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
    recyclerviewBinding.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeRecyclerview((IncludeRecyclerviewBinding) object, fieldId);
    }
    return false;
  }
  public final boolean onChangeRecyclerview(IncludeRecyclerviewBinding Recyclerview, int fieldId) {
    switch (fieldId) {
      // 0 is the "all properties" field id
      case 0: {
        synchronized(this) {
            // OR keeps a pending 0x2 invalidate bit intact while marking the child's change.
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
    executeBindingsOn(recyclerviewBinding);
  }
}
