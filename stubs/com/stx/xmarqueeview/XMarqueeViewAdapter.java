/*
 * Stand-in for XMarqueeView's adapter base (com.stx.xmarqueeview): the subclass makes and binds
 * the view of each marquee item.
 */
package com.stx.xmarqueeview;

import android.view.View;

import java.util.List;

public abstract class XMarqueeViewAdapter<T> {
    /** The subclass keeps the items itself. */
    public XMarqueeViewAdapter(List<T> datas) {
    }

    public abstract View onCreateView(XMarqueeView parent);

    public abstract void onBindView(View parent, View view, int position);
}
