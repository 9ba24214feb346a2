/*
 * A Robolectric shadow wraps Aria's file-length handler. Each call copies the response headers
 * into a case-insensitive map and hands that map to the real method through a reflector, so
 * lookups by exact header name match whatever case the server sent.
 */
package stubserver;

import static org.robolectric.util.reflector.Reflector.reflector;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

/**
 * Aria reads a file's length from the response headers by their exact names ("Content-Length").
 * Android's HttpURLConnection answers header names in any case; the JVM's, which the tests run on,
 * keeps the server's case (the stand-in's HttpServer sends "Content-length"). This hands Aria the
 * headers as Android would.
 */
@Implements(className = "com.arialyy.aria.http.download.HttpDFileInfoTask$FileLenAdapter", isInAndroidSdk = false)
public class ShadowAriaFileLenAdapter {
    @RealObject
    private Object real;

    @Implementation
    protected long handleFileLen(Map<String, List<String>> headers) {
        // With CASE_INSENSITIVE_ORDER, get("Content-Length") finds "Content-length". Two names
        // that differ only in case share one key, and the value put last wins.
        Map<String, List<String>> android = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
        headers.forEach((name, values) -> {
            // The JVM's HttpURLConnection lists the status line under a null key, and the
            // TreeMap's comparator would throw a NullPointerException on it.
            if (name != null) {
                android.put(name, values);
            }
        });
        // @Direct runs the real method body and not this shadow again, which would recurse without
        // end.
        return reflector(FileLenAdapter.class, real).handleFileLen(android);
    }

    @ForType(className = "com.arialyy.aria.http.download.HttpDFileInfoTask$FileLenAdapter")
    interface FileLenAdapter {
        @Direct
        long handleFileLen(Map<String, List<String>> headers);
    }
}
