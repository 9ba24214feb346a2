/*
 * Decides for each gesture whether SwipeRefreshLayout may intercept it. DOWN records the start
 * point and clears the flag. Each MOVE measures the distance from that point, and once a drag is
 * judged horizontal, every later MOVE of the same gesture is refused without asking the parent.
 * Other actions reset the flag and pass to the parent.
 */
package com.solronia.yitongjiaoyu.baselibrary.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Pull-to-refresh that reacts to vertical drags only: a mostly horizontal drag (a horizontal
 * list inside it) is left to the child.
 */
public class VerticalRefreshLayout extends SwipeRefreshLayout {
    private final int touchSlop;
    /**
     * Start of the current gesture and whether it was judged horizontal; reset on every DOWN.
     */
    private float startX, startY;
    private boolean horizontal;

    public VerticalRefreshLayout(Context context) {
        this(context, null);
    }

    public VerticalRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startX = ev.getX();
                startY = ev.getY();
                horizontal = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (horizontal) {
                    return false;
                }
                float dx = Math.abs(ev.getX() - startX), dy = Math.abs(ev.getY() - startY);
                // Example with a slop of 8: dx 12 and dy 5 marks the gesture horizontal; dx 12 and
                // dy 20, or dx 6, leaves the decision to the parent.
                if (dx > touchSlop && dx > dy) {
                    horizontal = true;
                    return false;
                }
                break;
            default:
                horizontal = false;
                break;
        }
        // DOWN always reaches the parent too, so the parent can track the gesture from its start.
        return super.onInterceptTouchEvent(ev);
    }
}
