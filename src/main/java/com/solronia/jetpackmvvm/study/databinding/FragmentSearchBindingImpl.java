/*
 * Holds the search screen's views and has no variables or observable fields to watch, so binding
 * here only means finding views. The constructor maps seven slots from the root and passes them
 * up. The rebind cycle does nothing beyond setting and clearing dirtyFlags.
 */
package com.solronia.jetpackmvvm.study.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solronia.yitongjiaoyu.R;

public class FragmentSearchBindingImpl extends FragmentSearchBinding {

    // Included layouts
    public static final IncludedLayouts includedLayouts = null;

    // Views with IDs
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    // Dirty flags
    public long dirtyFlags = -1;

    // Root view
    public final LinearLayout rootLayout;

    static {
        {
            // Slot 0 is the root. The ids take slots 1–6, which the constructor casts into the
            // parent's fields.
            viewIdMap.put(R.id.include_toolbar, 1);
            viewIdMap.put(R.id.search_text1, 2);
            viewIdMap.put(R.id.search_hotRv, 3);
            viewIdMap.put(R.id.search_text2, 4);
            viewIdMap.put(R.id.search_historyRv, 5);
            viewIdMap.put(R.id.search_clear, 6);
        }
    }

    public FragmentSearchBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includedLayouts, viewIdMap));
    }
    public FragmentSearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable slots. The include is bound only when its view was found; otherwise
        // includeToolbar is null.
        super(bindingComponent, root, 0
            , bindings[1] != null ? IncludeToolbarBinding.bind((View) bindings[1]) : null
            , (TextView) bindings[6]
            , (RecyclerView) bindings[5]
            , (RecyclerView) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[4]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value keeps hasPendingBindings true until executeBindings clears it.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Reports true for every variableId and discards the value, since no variable assignment
        // is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are ever registered, so no change can ask for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        // There is nothing to push to the views, so only the pending state is reset.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
