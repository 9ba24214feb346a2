/*
 * One process-wide object wraps the app's private preferences file. getInstance builds it on the
 * first call and returns the same object after that. Each put writes one key in the background
 * through apply.
 */
package com.solronia.yitongjiaoyu.baselibrary.util;

import android.content.Context;
import android.content.SharedPreferences;

/** Loose settings of the app, kept in the preferences file "preference". */
public class PreferenceUtil {

    private static PreferenceUtil instance;
    private final SharedPreferences preferences;

    private PreferenceUtil(Context context) {
        // The application context keeps the singleton from holding on to whichever activity first
        // asked for it.
        preferences = context.getApplicationContext().getSharedPreferences("preference", Context.MODE_PRIVATE);
    }

    public static synchronized PreferenceUtil getInstance(Context context) {
        if (instance == null) {
            instance = new PreferenceUtil(context);
        }
        return instance;
    }

    public void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    public void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }
}
