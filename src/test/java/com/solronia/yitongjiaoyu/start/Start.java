package com.solronia.yitongjiaoyu.start;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/**
 * The start command (README): runs {@link StartRun} under Robolectric for the launcher activity
 * named as the first argument.
 */
public class Start {
    public static void main(String[] args) {
        if (args.length != 1) {
            System.err.println("usage: start LAUNCHER_ACTIVITY_CLASS");
            System.exit(2);
        }
        System.setProperty("start.launcher", args[0]);
        Result result = new JUnitCore().run(StartRun.class);
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
