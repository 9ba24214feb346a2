/*
 * Rounds the corners of images loaded through Glide. The constructor converts dp to pixels once.
 * transform paints the source through a shader onto a pooled bitmap, inside a rounded rectangle
 * inset by the margin. A key string built from the three settings feeds the disk cache key, equals
 * and hashCode, so Glide tells differently configured instances apart.
 */
package com.solronia.yitongjiaoyu.baselibrary.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/** Glide transformation: the image with rounded corners (radius and margin in dp). */
public class RoundedCornersTransformation extends BitmapTransformation {

    public enum CornerType {
        ALL
    }

    private final int radius;
    private final int margin;
    private final CornerType cornerType;

    public RoundedCornersTransformation(Context context, int radius, int margin, CornerType cornerType) {
        float density = context.getResources().getDisplayMetrics().density;
        // Example: radius 5 dp at density 2.75 gives (int) 13.75 = 13 px, because the cast
        // truncates.
        this.radius = (int) (radius * density);
        this.margin = (int) (margin * density);
        this.cornerType = cornerType;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap source, int outWidth, int outHeight) {
        int width = source.getWidth(), height = source.getHeight();
        // The output keeps the source's size, not outWidth and outHeight, and uses ARGB so the cut
        // corners can be transparent.
        Bitmap bitmap = pool.get(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setHasAlpha(true);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        // The CLAMP shader maps source pixels one to one, so the image is neither shifted nor
        // scaled; the margin band is simply left unpainted. Example: a 200x100 source with a 10 px
        // margin gives the rect 10,10 to 190,90.
        new Canvas(bitmap).drawRoundRect(new RectF(margin, margin, width - margin, height - margin), radius, radius, paint);
        return bitmap;
    }

    private String key() {
        return "RoundedCornersTransformation(radius=" + radius + ", margin=" + margin + ", cornerType=" + cornerType + ")";
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(key().getBytes(StandardCharsets.UTF_8));
    }

    @Override
    public boolean equals(Object o) {
        // Two instances are equal when all three settings match, which lets Glide reuse results
        // cached for an equal transformation.
        return o instanceof RoundedCornersTransformation && ((RoundedCornersTransformation) o).key().equals(key());
    }

    @Override
    public int hashCode() {
        return key().hashCode();
    }
}
