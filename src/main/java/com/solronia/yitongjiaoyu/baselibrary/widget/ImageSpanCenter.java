/*
 * Changes only draw; the span's size and the line height still come from ImageSpan.
 */
package com.solronia.yitongjiaoyu.baselibrary.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

/** An image span drawn centred on the line of text, not on its baseline. */
public class ImageSpanCenter extends ImageSpan {

    public ImageSpanCenter(Context context, int resourceId) {
        super(context, resourceId);
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        Drawable drawable = getDrawable();
        Paint.FontMetricsInt fm = paint.getFontMetricsInt();
        // y is the baseline, and (descent+ascent)/2 is its offset to the middle of the text.
        // bounds.bottom serves as the image height when the bounds start at 0. Example: ascent
        // -40, descent 10 and height 30 give y-30, so the image spans y-30 to y with its middle at
        // y-15.
        int transY = y + (fm.descent + fm.ascent) / 2 - drawable.getBounds().bottom / 2;
        canvas.save();
        canvas.translate(x, transY);
        drawable.draw(canvas);
        canvas.restore();
    }
}
