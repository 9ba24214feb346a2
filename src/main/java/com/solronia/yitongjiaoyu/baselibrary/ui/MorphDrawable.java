/*
 * Draws a filled rounded rectangle over the drawable's bounds with one anti-aliased Paint, and
 * reports the same rounded shape as its outline so the view's shadow and clipping follow the
 * painted corners. Two Property objects expose colour and corner radius to ObjectAnimator. Each
 * setter stores the new value and calls invalidateSelf, so the next frame redraws with it.
 * MorphFabToDialog creates one with the start values, sets it as a view's background and animates
 * both properties towards the end values.
 */
package com.solronia.yitongjiaoyu.baselibrary.ui;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Outline;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.util.Property;

/**
 * A rounded rectangle of one colour whose colour and corner radius can be animated (through
 * {@link #COLOR} and {@link #CORNER_RADIUS}): the background of the fab/dialog morphs.
 */
public class MorphDrawable extends Drawable {

    /**
     * get reads the field, so an ObjectAnimator given only an end value starts from the drawable's
     * current radius.
     */
    public static final Property<MorphDrawable, Float> CORNER_RADIUS =
            new Property<MorphDrawable, Float>(Float.class, "cornerRadius") {
                @Override
                public void set(MorphDrawable drawable, Float value) {
                    drawable.setCornerRadius(value);
                }

                @Override
                public Float get(MorphDrawable drawable) {
                    return drawable.cornerRadius;
                }
            };

    /**
     * get reads the paint's colour, so an animator given only an end colour starts from whatever
     * colour the drawable currently paints.
     */
    public static final Property<MorphDrawable, Integer> COLOR =
            new Property<MorphDrawable, Integer>(Integer.class, "color") {
                @Override
                public void set(MorphDrawable drawable, Integer value) {
                    drawable.setColor(value);
                }

                @Override
                public Integer get(MorphDrawable drawable) {
                    return drawable.paint.getColor();
                }
            };

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float cornerRadius;

    public MorphDrawable(int color, float cornerRadius) {
        this.cornerRadius = cornerRadius;
        paint.setColor(color);
    }

    public void setCornerRadius(float cornerRadius) {
        this.cornerRadius = cornerRadius;
        invalidateSelf();
    }

    public void setColor(int color) {
        paint.setColor(color);
        invalidateSelf();
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.drawRoundRect(getBounds().left, getBounds().top, getBounds().right, getBounds().bottom,
                cornerRadius, cornerRadius, paint);
    }

    @Override
    public void getOutline(Outline outline) {
        // The outline uses the same radius as draw, so an elevation shadow follows the painted
        // corners.
        outline.setRoundRect(getBounds(), cornerRadius);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        // Opacity depends only on the paint's alpha: exactly 255 reports OPAQUE, any lower value
        // TRANSLUCENT.
        return paint.getAlpha() == 255 ? PixelFormat.OPAQUE : PixelFormat.TRANSLUCENT;
    }
}
