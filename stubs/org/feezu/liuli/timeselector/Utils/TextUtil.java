/*
 * Stand-in for the timeselector library's text helper (org.feezu.liuli.timeselector), which no
 * registry serves.
 */
package org.feezu.liuli.timeselector.Utils;

public class TextUtil {

    /** True for null and for the empty string. */
    public static boolean isEmpty(String text) {
        return text == null || text.length() == 0;
    }
}
