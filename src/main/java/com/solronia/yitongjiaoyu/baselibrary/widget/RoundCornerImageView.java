/*
 * Clips the canvas to a rounded rectangle the size of the view before the image view draws.
 * Everything it draws, the padding area included, is cut at the corners.
 */
package com.solronia.yitongjiaoyu.baselibrary.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/** An image view with rounded corners (8 dp). */
public class RoundCornerImageView extends AppCompatImageView {

    private final Path path = new Path();

    public RoundCornerImageView(Context context) {
        super(context);
    }

    public RoundCornerImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Example: density 3 gives a 24 px radius.
        float r = 8 * getResources().getDisplayMetrics().density;
        // The reused path is reset and rebuilt on every draw, so the clip follows size changes.
        path.reset();
        path.addRoundRect(new RectF(0, 0, getWidth(), getHeight()), r, r, Path.Direction.CW);
        canvas.clipPath(path);
        super.onDraw(canvas);
    }
}
