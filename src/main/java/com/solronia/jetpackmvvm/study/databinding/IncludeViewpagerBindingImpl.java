/*
 * Concrete binding for include_viewpager with no variables, so its rebind cycle only raises and
 * clears mDirtyFlags. The constructor fills a four-slot array from the roots and passes the slots
 * to the base class in field order. It then clears the tags of the ViewPager2 and the FrameLayout
 * and schedules a first pass through invalidateAll.
 */
package com.solronia.jetpackmvvm.study.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.solronia.yitongjiaoyu.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class IncludeViewpagerBindingImpl extends IncludeViewpagerBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Slots 2 and 3 are found by id. Slots 0 and 1, the FrameLayout root and the ViewPager2, are
     * not listed here; mapBindings matches them through the tags data binding puts on them, which
     * is why those tags are cleared below.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.include_viewpager_toolbar, 2);
        sViewsWithIds.put(R.id.magic_indicator, 3);
    }

    // non-zero while a rebind is pending
    public long mDirtyFlags = 0xffffffffffffffffL;

    public IncludeViewpagerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // The array size of 4 is the highest slot index, 3, plus one.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 4, sIncludes, sViewsWithIds));
    }
    public IncludeViewpagerBindingImpl(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // Slot order differs from parameter order: toolbar is slot 2, indicator 3, pager 1 and
        // root 0.
        super(bindingComponent, roots[0], 0
            , (Toolbar) bindings[2]
            , (MagicIndicator) bindings[3]
            , (ViewPager2) bindings[1]
            , (FrameLayout) bindings[0]
            );
        // Clears the binding tags on the two views that were matched by tag, after mapping has
        // finished.
        this.vp.setTag(null);
        this.framelayout.setTag(null);
        setRootTag(roots);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One dirty bit is enough, because there is only one binding pass and it is empty.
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
        // Only resets the flags, since the layout has no expressions to apply.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
