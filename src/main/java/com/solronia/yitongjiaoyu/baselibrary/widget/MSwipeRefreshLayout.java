/*
 * Adds no behaviour. Both constructors pass straight to SwipeRefreshLayout; the second is the one
 * that layout inflation uses.
 */
package com.solronia.yitongjiaoyu.baselibrary.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/** The pull-to-refresh layout of the lists. */
public class MSwipeRefreshLayout extends SwipeRefreshLayout {

    public MSwipeRefreshLayout(Context context) {
        super(context);
    }

    public MSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
