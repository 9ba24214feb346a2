package com.solronia.yitongjiaoyu.mycourse.util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs work off the main thread, one task after another, on a daemon thread.
 */
public final class AsyncHandler {
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "AsyncHandler");
        thread.setDaemon(true);
        return thread;
    });

    private AsyncHandler() {
    }

    public static void post(Runnable runnable) {
        EXECUTOR.execute(runnable);
    }
}
