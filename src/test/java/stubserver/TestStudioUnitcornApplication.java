/*
 * This hooks the app into Robolectric's per-test lifecycle. Before each test it drops Material's
 * SnackbarManager singleton, and after each test it blocks in TestServer.settle until the classic
 * clients are idle.
 */
package stubserver;

import com.solronia.yitongjiaoyu.baselibrary.StudioUnitcornApplication;

import org.robolectric.TestLifecycleApplication;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Method;

/**
 * The app's application in the tests (robolectric.properties): each test starts with an empty
 * snackbar queue, as a new process of the app would (Robolectric clears the main looper between
 * tests, and with it the timeout that would end a snackbar left showing); after each test the
 * classic app's requests are answered and handled before Robolectric clears the main looper.
 */
public class TestStudioUnitcornApplication extends StudioUnitcornApplication implements TestLifecycleApplication {

    @Override
    public void beforeTest(Method method) {
        // The class is loaded through the app's class loader, so the reset reaches the
        // SnackbarManager the app itself uses.
        ReflectionHelpers.setStaticField(ReflectionHelpers.loadClass(getClassLoader(), "com.google.android.material.snackbar.SnackbarManager"), "snackbarManager", null);
    }

    @Override
    public void prepareTest(Object test) {
    }

    @Override
    public void afterTest(Method method) {
        TestServer.settle();
    }
}
