/*
 * Uses reflection on the framework's ActivityThread to read its internal map of activity records,
 * and calls finish() on each live activity whose class name is exactly
 * com.solronia.yitongjiaoyu.MainActivity, leaving every other activity running. Any reflective or
 * runtime failure is printed and swallowed, so the caller gets no signal when nothing was
 * finished.
 */
package com.solronia.yitongjiaoyu.baselibrary.util;

import android.app.Activity;

import java.lang.reflect.Field;
import java.util.Map;

public class ActivityFinishUtils {
    /**
     * 通过反射遍历正在运行的activity，结束类名匹配的那个
     */
    public static void finishAllExceptMainActivity() {  
        try {
            Class<?> activityClass = Class.forName("android.app.ActivityThread");  
            // currentActivityThread is a static method, hence the null receiver.
            Object activityThread = activityClass.getMethod("currentActivityThread").invoke(null);  
            Field activitiesField = activityClass.getDeclaredField("mActivities");  
            activitiesField.setAccessible(true);  
            Map<Object, Object> activities = (Map<Object, Object>) activitiesField.get(activityThread);  
            for (Object activityRecord : activities.values()) {  
                Class<?> activityRecordClass = activityRecord.getClass();  
                Field pausedField = activityRecordClass.getDeclaredField("activity");  
                pausedField.setAccessible(true);  
                Activity activity = (Activity) pausedField.get(activityRecord); 
                // Exact full-name match, so subclasses and same-named classes in other packages
                // are not finished.
                if (activity.getClass().getName().equals("com.solronia.yitongjiaoyu.MainActivity")) {
                	activity.finish();
                }
            }  
        } catch (ClassNotFoundException e) {  
            e.printStackTrace();
        } catch (NoSuchMethodException e) {  
            e.printStackTrace();  
        } catch (IllegalAccessException e) {  
            e.printStackTrace();  
        } catch (Throwable e) {
        	e.printStackTrace();
		}  
    }
}
