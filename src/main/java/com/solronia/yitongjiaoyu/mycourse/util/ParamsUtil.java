/*
 * Small conversions: string parsing with fallback values, byte counts to megabytes, milliseconds
 * to a clock string, and dp to pixels.
 */
package com.solronia.yitongjiaoyu.mycourse.util;

import android.content.Context;

public class ParamsUtil {
    public static final int INVALID = -1;

    /**
     * Any unparseable text, including null, yields INVALID, so a genuine "-1" cannot be told apart
     * from a failure.
     */
    public static int getInt(String value) {
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException exception) {
            return INVALID;
        }
    }

    /**
     * Falls back to 0 rather than INVALID.
     */
    public static long getLong(String value) {
        try {
            return Long.parseLong(value);
        } catch (NumberFormatException exception) {
            return 0;
        }
    }

    //把byte转换为M
    public static String byteToM(long size) {
        // For example, 1572864 bytes is 1.5, formatted as 1.50.
        double result = (size / 1024.0 / 1024.0);
        return String.format("%.2f", result);
    }

    /**
     * For example, 3725000 ms is 3725 s, giving 01:02:05; leftover milliseconds are dropped, and
     * hours are not capped at two digits.
     */
    public static String millsecondsToStr(int milliseconds) {
        int seconds = milliseconds / 1000;
        int temp = seconds;
        String str = "";
        int h = temp / 3600;
        temp = temp - h * 3600;
        int m = temp / 60;
        temp = temp - m * 60;
        int s = temp;
        if (h < 10) {
            str += "0" + h + ":";
        } else {
            str += h + ":";
        }
        if (m < 10) {
            str += "0" + m + ":";
        } else {
            str += m + ":";
        }
        if (s < 10) {
            str += "0" + s;
        } else {
            str += s;
        }
        return str;
    }


    public static int dpToPx(Context context, int dp) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds to the nearest pixel: 25dp at density 2.625 is 65.625,
        // which becomes 66.
        return (int) (dp * scale + 0.5f);
    }
}
