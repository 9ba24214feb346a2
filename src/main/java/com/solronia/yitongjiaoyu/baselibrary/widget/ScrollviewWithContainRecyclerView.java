/*
 * ScrollView that reports its vertical offset to one listener on each computeScroll. Once the
 * finger has moved vertically by more than the system touch slop, it takes over the touch gesture,
 * so a child that was receiving the gesture is cancelled and the page scrolls instead.
 */
package com.solronia.yitongjiaoyu.baselibrary.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.ScrollView;

public class ScrollviewWithContainRecyclerView extends ScrollView {


    private OnScrollListener listener;

    private int downX;

    private int downY;

    /**
     * Scaled touch slop for this context, read in each constructor; it is the minimum vertical
     * travel, in pixels, that counts as a drag.
     */
    private int mTouchSlop;

    public ScrollviewWithContainRecyclerView(Context context) {
        super(context);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public ScrollviewWithContainRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public ScrollviewWithContainRecyclerView(Context context, AttributeSet attrs,
            int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnScrollListener(OnScrollListener listener) {
        this.listener = listener;
    }

    @Override
    public void computeScroll() {
        super.computeScroll();
        if (null != listener) {
            // The value passed is the absolute scroll position, not a change since the last call;
            // computeScroll can run on frames where nothing moved, so the same value may repeat.
            listener.onScroll(getScrollY());
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        //滑动时拦截点击事件
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // 记录手指按下时的坐标
                downX = (int) ev.getRawX();
                downY = (int) ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                // 纵向移动超过系统触摸阈值，就认为是滑动
                int moveY = (int) ev.getRawY();
                if (Math.abs(moveY - downY) > mTouchSlop) {
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    public interface OnScrollListener {
        void onScroll(int dy);
    }

}
