package stubserver;

import com.solronia.yitongjiaoyu.baselibrary.StudioUnitcornApplication;

import org.robolectric.TestLifecycleApplication;

import java.lang.reflect.Method;

/**
 * The app's application in the tests (robolectric.properties): after each test the classic app's
 * requests are answered and handled before Robolectric clears the main looper.
 */
public class TestStudioUnitcornApplication extends StudioUnitcornApplication implements TestLifecycleApplication {

    @Override
    public void beforeTest(Method method) {
    }

    @Override
    public void prepareTest(Object test) {
    }

    @Override
    public void afterTest(Method method) {
        TestServer.settle();
    }
}
