/*
 * Takes one argument, the launcher activity's class name, and stores it in the start.launcher
 * property. It gives yitongso.key.3 a default when it is unset. When yitong.server is unset it
 * starts a StubServer and points that property at the server's url(). It then runs StartRun
 * through JUnitCore and prints each failure's trace to stderr. The exit code is 0 on success, 1 on
 * any failure and 2 on a wrong argument count.
 */
package com.solronia.yitongjiaoyu.start;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

import stubserver.StubServer;

/**
 * The start command (README): starts the stand-in server in-process (unless the setting
 * yitong.server already names a server), sets the address and key settings, then runs
 * {@link StartRun} under Robolectric for the launcher activity named as the first argument.
 */
public class Start {
    public static void main(String[] args) throws Exception {
        if (args.length != 1) {
            System.err.println("usage: start LAUNCHER_ACTIVITY_CLASS");
            System.exit(2);
        }
        System.setProperty("start.launcher", args[0]);
        if (System.getProperty("yitongso.key.3") == null) {
            System.setProperty("yitongso.key.3", "local-stand-in-key");
        }
        StubServer server = null;
        if (System.getProperty("yitong.server") == null) {
            server = StubServer.start(0);
            System.setProperty("yitong.server", server.url());
            System.out.println("stand-in server at " + server.url());
        }
        Result result = new JUnitCore().run(StartRun.class);
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        // server is non-null only when this run started it, so a server already named by
        // yitong.server is left running.
        if (server != null) {
            server.stop();
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
