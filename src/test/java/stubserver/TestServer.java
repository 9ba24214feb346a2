package stubserver;

import java.io.IOException;

/**
 * The stand-in server of the tests: one per test class loader, started on a free loopback port,
 * with the address setting and the parameter key setting pointed at it before the app reads them.
 */
public final class TestServer {

    private static StubServer server;

    private TestServer() {
    }

    public static synchronized StubServer get() throws IOException {
        if (server == null) {
            server = StubServer.start(0);
            System.setProperty("yitong.server", server.url());
            System.setProperty("yitongso.key.3", "test-key-of-the-tests");
        }
        return server;
    }
}
