/*
 * Guesses the vendor system from build properties: the manufacturer name, or a lower-cased search
 * of the display string.
 */
package com.solronia.yitongjiaoyu.baselibrary.util;

import android.os.Build;

/** Which vendor system the device runs. */
public class OsUtil {

    public static boolean isMIUI() {
        return "Xiaomi".equalsIgnoreCase(Build.MANUFACTURER);
    }

    public static boolean isFlyme() {
        return Build.DISPLAY != null && Build.DISPLAY.toLowerCase().contains("flyme");
    }
}
