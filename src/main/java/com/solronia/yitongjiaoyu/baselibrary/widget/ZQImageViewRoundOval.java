/*
 * Clips to the oval inscribed in the view's bounds before the image view draws, so the image
 * appears cut to that oval.
 */
package com.solronia.yitongjiaoyu.baselibrary.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/** An image view clipped to a circle (oval when not square): the profile photos. */
public class ZQImageViewRoundOval extends AppCompatImageView {

    private final Path path = new Path();

    public ZQImageViewRoundOval(Context context) {
        super(context);
    }

    public ZQImageViewRoundOval(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The path is reset and rebuilt on every draw, so a size change is followed at once.
        path.reset();
        path.addOval(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        canvas.clipPath(path);
        super.onDraw(canvas);
    }
}
