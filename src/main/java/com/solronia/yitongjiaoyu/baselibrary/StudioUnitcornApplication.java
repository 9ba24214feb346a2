/*
 * onCreate stores the application object in a static field, so getInstance and getContext work
 * only after the application has been created. The main screen's context is an ordinary field that
 * callers set and read.
 */
package com.solronia.yitongjiaoyu.baselibrary;

import android.app.Application;
import android.content.Context;

/**
 * The application: gives the application context to classes that have none, and keeps the
 * context of the main screen once it has been resumed.
 */
public class StudioUnitcornApplication extends Application {

    private static StudioUnitcornApplication instance;
    private Context mainActivityContext;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public static StudioUnitcornApplication getInstance() {
        return instance;
    }

    public static Context getContext() {
        // Before onCreate has run, instance is null and this throws NullPointerException.
        return instance.getApplicationContext();
    }

    public Context getMainActivityContext() {
        return mainActivityContext;
    }

    public void setMainActivityContext(Context mainActivityContext) {
        this.mainActivityContext = mainActivityContext;
    }
}
