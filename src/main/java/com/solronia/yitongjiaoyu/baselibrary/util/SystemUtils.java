/*
 * Finds the calling process's name by matching its pid against ActivityManager's running app
 * processes, returning null if the service is unavailable or no entry matches.
 */
package com.solronia.yitongjiaoyu.baselibrary.util;

import android.app.ActivityManager;
import android.content.Context;

public class SystemUtils {
    public static String getCurrentProcessName(Context context) {
        int pid=android.os.Process.myPid();
        ActivityManager activityManager= (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (activityManager==null){
            return null;
        }
        for (ActivityManager.RunningAppProcessInfo running:activityManager.getRunningAppProcesses()){
            if (running.pid==pid){
                return running.processName;
            }
        }
        return null;
    }
}
