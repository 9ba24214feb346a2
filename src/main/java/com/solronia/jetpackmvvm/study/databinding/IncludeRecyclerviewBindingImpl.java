/*
 * Concrete binding for include_recyclerview with no variables or expressions, so its bind cycle
 * only raises and clears mDirtyFlags. The constructor maps the views into a two-slot array, hands
 * the slots to the base class, clears the SwipeRefreshLayout tag and schedules a first pass
 * through invalidateAll. executeBindings resets mDirtyFlags to 0, and hasPendingBindings reads
 * that flag.
 */
package com.solronia.jetpackmvvm.study.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.solronia.yitongjiaoyu.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class IncludeRecyclerviewBindingImpl extends IncludeRecyclerviewBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps R.id.recyclerView to slot 1 of the bindings array. Slot 0 is the SwipeRefreshLayout
     * used as root, and it is not found through this table.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recyclerView, 1);
    }

    // non-zero while a rebind is pending
    public long mDirtyFlags = 0xffffffffffffffffL;

    public IncludeRecyclerviewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // mapBindings walks the roots and fills an array of size 2. For example, bindings[1]
        // becomes the view with R.id.recyclerView because sViewsWithIds maps that id to 1.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 2, sIncludes, sViewsWithIds));
    }
    public IncludeRecyclerviewBindingImpl(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        super(bindingComponent, roots[0], 0
            , (SwipeRecyclerView) bindings[1]
            , (SwipeRefreshLayout) bindings[0]
            );
        // Clears the tag data binding placed on this view, so the view no longer carries it once
        // it has been mapped.
        this.swipeRefreshLayout.setTag(null);
        setRootTag(roots);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets a single dirty bit and requests a rebind, which later runs executeBindings
                // and brings the flags back to 0.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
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
