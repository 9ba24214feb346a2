/*
 * Turns on auto-measure, so a RecyclerView sized wrap_content lays out its children while
 * measuring and takes their full extent.
 */
package com.solronia.yitongjiaoyu.baselibrary.widget;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/** A vertical list manager that lays out all its items, for lists inside a scrolling view. */
public class FullyLinearLayoutManager extends LinearLayoutManager {

    public FullyLinearLayoutManager(Context context) {
        super(context);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        return true;
    }
}
