/*
 * Stand-in for com.solronia.yitongso.KeySoUtil, a native key helper that is not in the project.
 * It hands out no built-in key: the key for an id is read from the setting "yitongso.key.<id>"
 * (a system property), which the start command and the tests set.
 */
package com.solronia.yitongso;

import android.content.Context;

public class KeySoUtil {

    public static String getDes(String id, Context context) {
        return System.getProperty("yitongso.key." + id, "");
    }
}
