/*
 * Stand-in for XMarqueeView (com.stx.xmarqueeview), which no registry serves: a ViewFlipper that
 * the app's marquee adapter makes its item views for.
 */
package com.stx.xmarqueeview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ViewFlipper;

public class XMarqueeView extends ViewFlipper {
    public XMarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
