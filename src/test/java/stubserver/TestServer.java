/*
 * This shared harness manages the test server and the main looper. get starts one StubServer
 * lazily and points the app's static addresses and cached Retrofit clients at it. waitFor steps
 * the looper until a condition holds, settle steps it until both Retrofit clients are idle, and
 * assertShown checks that views are laid out. All of this is static state shared by every test in
 * the class loader.
 */
package stubserver;

import com.solronia.yitongjiaoyu.baselibrary.http.HttpUtils;
import com.solronia.yitongjiaoyu.baselibrary.util.Constants;

import android.os.Looper;
import android.view.View;

import java.io.IOException;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The stand-in server of the tests: one per test class loader, started on a free loopback port,
 * with the address setting and the parameter key setting pointed at it, and the classic app's
 * addresses with them.
 */
public final class TestServer {

    private static StubServer server;

    private TestServer() {
    }

    public static synchronized StubServer get() throws IOException {
        if (server == null) {
            // Port 0 lets the system choose a free port.
            server = StubServer.start(0);
            System.setProperty("yitong.server", server.url());
            System.setProperty("yitongso.key.3", "test-key-of-the-tests");
            // Constants and HttpUtils' Retrofit may have been loaded by an earlier test of this
            // class loader, before the setting was there
            String url = server.url();
            Constants.URL_BASE = url + "api/mobile/";
            Constants.URL_BASE_HEAD = url;
            // This drops url()'s last character, the trailing slash that the "api/mobile/" join
            // above also relies on.
            Constants.URL_BASE_HEAD_B = url.substring(0, url.length() - 1);
            Constants.URL_BASE_CHAT = url;
            // The chat socket is expected one port above the HTTP port.
            Constants.URL_CHAT_WS = "ws://127.0.0.1:" + (server.port() + 1);
            // These clear the Retrofit instances and APIs that HttpUtils holds, which may have
            // been built with earlier addresses.
            HttpUtils.retrofit = null;
            HttpUtils.commonApi = null;
            HttpUtils.chatRetrofit = null;
            HttpUtils.commonApis = null;
        }
        return server;
    }

    public static void waitFor(BooleanSupplier condition) {
        waitFor("timed out", condition);
    }

    /**
     * Runs the main looper 50 ms at a time until the condition holds; fails once 10 s have passed
     * both on the clock and in the looper's time (a slow machine runs fewer steps in 10 s).
     */
    public static void waitFor(String what, BooleanSupplier condition) {
        // The assertion fails only once both limits have passed: 10 s on the clock, and 200 steps
        // × 50 ms = 10 s of looper time.
        long end = System.currentTimeMillis() + 10_000;
        for (int step = 0; !condition.getAsBoolean(); step++) {
            assertTrue(what, System.currentTimeMillis() < end || step < 200);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                // The sleep gives the server and client threads real time to move between looper
                // steps.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * Runs the main looper until the classic app's two clients have had no request running at
     * three looks in a row (10 s at most), so that the answers of a test are handled in it and
     * none reaches a later test's screen through HttpUtils' one callback.
     */
    public static void settle() {
        long end = System.currentTimeMillis() + 10_000;
        // quiet counts idle checks in a row and resets to 0 whenever a call runs. Three in a row
        // ends the loop, and the 10 s clock also ends it, but without failing.
        for (int quiet = 0; quiet < 3 && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            quiet = running(HttpUtils.retrofit) + running(HttpUtils.chatRetrofit) == 0 ? quiet + 1 : 0;
        }
    }

    private static int running(Retrofit retrofit) {
        // A client not yet built counts as idle. The cast assumes the call factory is an
        // OkHttpClient.
        return retrofit == null ? 0 : ((OkHttpClient) retrofit.callFactory()).dispatcher().runningCallsCount();
    }

    /** Each view is on screen with a size above 0. */
    public static void assertShown(View... views) {
        for (View view : views) {
            // isShown needs the view and all its ancestors to be visible and attached. A width or
            // height of 0 means no layout pass gave it a size.
            assertTrue(view + " shown", view.isShown());
            assertTrue(view + " has a size", view.getWidth() > 0 && view.getHeight() > 0);
        }
    }
}
