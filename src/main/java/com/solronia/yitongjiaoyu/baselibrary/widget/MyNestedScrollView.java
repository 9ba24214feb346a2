/*
 * Extends NestedScrollView so that a listener set through setOnScrollListener receives the current
 * vertical scroll offset. computeScroll, which the framework runs during drawing and scroll
 * animation, forwards getScrollY to that listener after the superclass step.
 */
package com.solronia.yitongjiaoyu.baselibrary.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;

public class MyNestedScrollView extends NestedScrollView {

    private ScrollviewWithContainRecyclerView.OnScrollListener listener;

    public MyNestedScrollView(Context context) {
        super(context);
    }


    @Override
    public boolean performClick() {
        return super.performClick();
    }

    public MyNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyNestedScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnScrollListener(ScrollviewWithContainRecyclerView.OnScrollListener listener) {
        this.listener = listener;
    }

    @Override
    public void computeScroll() {
        // The superclass runs first, so any fling step has already moved the view before the
        // offset is read.
        super.computeScroll();
        if (null != listener) {
            listener.onScroll(getScrollY());
        }
    }

    public interface OnScrollListener {
        void onScroll(int dy);
    }

}
