/*
 * Works only on views that show a bitmap drawable; other views are left unchanged. The averaging
 * runs on int arrays of ARGB pixels. The source bitmap is not modified, because the view gets a
 * new drawable.
 */
package com.solronia.yitongjiaoyu.baselibrary.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

/** Bitmap helpers. */
public class UtilBitmap {

    /** Blurs the image that the view shows, in place: a box blur of the given radius on a reduced copy. */
    public static void blurImageView(Context context, ImageView view, int radius) {
        Drawable drawable = view.getDrawable();
        if (!(drawable instanceof BitmapDrawable) || ((BitmapDrawable) drawable).getBitmap() == null) {
            return;
        }
        Bitmap source = ((BitmapDrawable) drawable).getBitmap();
        // Example: 400x300 becomes 100x75; max(1, ...) keeps a tiny image at least one pixel per
        // side.
        int w = Math.max(1, source.getWidth() / 4), h = Math.max(1, source.getHeight() / 4);
        Bitmap small = Bitmap.createScaledBitmap(source, w, h, true);
        int[] in = new int[w * h];
        int[] out = new int[w * h];
        small.getPixels(in, 0, w, 0, 0, w, h);
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int a = 0, r = 0, g = 0, b = 0, n = 0;
                // Neighbours outside the image are skipped, so n counts only real samples. With
                // radius 2, a middle pixel averages 25 pixels and a corner pixel 9. The cost grows
                // with w*h*(2r+1)^2.
                for (int dy = -radius; dy <= radius; dy++) {
                    for (int dx = -radius; dx <= radius; dx++) {
                        int xx = x + dx, yy = y + dy;
                        if (xx >= 0 && xx < w && yy >= 0 && yy < h) {
                            int c = in[yy * w + xx];
                            // The unsigned shift keeps alpha in 0..255 even when the int is
                            // negative.
                            a += c >>> 24;
                            r += (c >> 16) & 0xff;
                            g += (c >> 8) & 0xff;
                            b += c & 0xff;
                            n++;
                        }
                    }
                }
                out[y * w + x] = (a / n) << 24 | (r / n) << 16 | (g / n) << 8 | (b / n);
            }
        }
        Bitmap blurred = Bitmap.createBitmap(out, w, h, Bitmap.Config.ARGB_8888);
        view.setImageDrawable(new BitmapDrawable(context.getResources(), blurred));
    }
}
