/*
 * Wraps one Material snackbar made by Short. Each styling method changes the snackbar's view at
 * once and returns this for chaining, and show() displays it. The only state of its own is the
 * back colour, remembered so that radius can paint it into the rounded shape.
 */
package com.solronia.yitongjiaoyu.baselibrary.util;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.snackbar.Snackbar;

/** A short message at the bottom of a screen, styled by chained calls and shown by show(). */
public class SnackbarUtils {

    private final Snackbar snackbar;
    /**
     * Starts as a dark grey. radius reads this value, so call backColor before radius or the shape
     * takes the default.
     */
    private int backColor = 0xff323232;

    private SnackbarUtils(Snackbar snackbar) {
        this.snackbar = snackbar;
    }

    public static SnackbarUtils Short(View view, String message) {
        return new SnackbarUtils(Snackbar.make(view, message, Snackbar.LENGTH_SHORT));
    }

    /** Margins in dp. */
    public SnackbarUtils margins(Context context, int left, int top, int right, int bottom) {
        ViewGroup.LayoutParams params = snackbar.getView().getLayoutParams();
        // Only margin-capable layout params can take the margins; otherwise the call changes
        // nothing.
        if (params instanceof ViewGroup.MarginLayoutParams) {
            // Example: left 16 dp at density 3 gives 48 px.
            float d = context.getResources().getDisplayMetrics().density;
            ((ViewGroup.MarginLayoutParams) params).setMargins((int) (left * d), (int) (top * d),
                    (int) (right * d), (int) (bottom * d));
            snackbar.getView().setLayoutParams(params);
        }
        return this;
    }

    public SnackbarUtils backColor(int color) {
        backColor = color;
        snackbar.getView().setBackgroundColor(color);
        return this;
    }

    /** Rounded corners (radius) and a border (stroke width and colour), on the back colour. */
    public SnackbarUtils radius(int radius, int strokeWidth, int strokeColor) {
        GradientDrawable shape = new GradientDrawable();
        shape.setColor(backColor);
        shape.setCornerRadius(radius);
        shape.setStroke(strokeWidth, strokeColor);
        // The shape replaces the plain colour set by backColor; a later backColor call would
        // replace the shape in turn and lose the corners and border.
        snackbar.getView().setBackground(shape);
        return this;
    }

    public SnackbarUtils messageColor(int color) {
        message().setTextColor(color);
        return this;
    }

    public SnackbarUtils messageCenter() {
        message().setGravity(Gravity.CENTER);
        message().setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        return this;
    }

    private TextView message() {
        // The message is the library's own text view, looked up anew on every call.
        return snackbar.getView().findViewById(com.google.android.material.R.id.snackbar_text);
    }

    public void show() {
        snackbar.show();
    }
}
