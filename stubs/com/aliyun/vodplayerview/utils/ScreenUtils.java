// Stands in for ScreenUtils of the old Aliyun player view demo (not served): the screen's size.
package com.aliyun.vodplayerview.utils;

import android.content.Context;

public class ScreenUtils {

    /** The screen's width in pixels. */
    public static int getWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
