/*
 * Reads the system resources, so no Context is needed; the width is in pixels.
 */
package com.solronia.yitongjiaoyu.baselibrary.util;

import android.content.res.Resources;

/** Screen sizes in pixels. */
public class ScreenUtil {

    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }
}
