/*
 * Exposes a static, non-instantiable pair of methods that queue tasks on one shared background
 * thread. Tasks run strictly one at a time, in the order they become due.
 */
package com.solronia.yitongjiaoyu.mycourse.util;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Runs work off the main thread, one task after another, on a daemon thread.
 */
public final class AsyncHandler {
    /**
     * A daemon thread does not keep the JVM running at exit. Because it is a single thread, a long
     * task delays every task queued after it.
     */
    private static final ScheduledExecutorService EXECUTOR = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread thread = new Thread(r, "AsyncHandler");
        thread.setDaemon(true);
        return thread;
    });

    private AsyncHandler() {
    }

    public static void post(Runnable runnable) {
        // On a scheduled executor, an exception from the task is kept in the discarded future and
        // never reported. Later tasks still run.
        EXECUTOR.execute(runnable);
    }

    public static void postDelayed(Runnable runnable, long delayMillis) {
        // The delay counts from this call. A task that is due still waits until the running task
        // ends.
        EXECUTOR.schedule(runnable, delayMillis, TimeUnit.MILLISECONDS);
    }
}
