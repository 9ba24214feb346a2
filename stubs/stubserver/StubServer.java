/*
 * Stand-in for the school's servers, which cannot be had: serves on this machine what the apps
 * call. The classic form-POST API (Constants.URL_BASE + the *.php paths of HttpUtils): the field
 * "params" holds the JSON parameters DES-encoded as DesUtils encodes them (key: the setting
 * yitongso.key.3), the answer is JSON {code, message, data, data1, macid}. The chat room
 * WebSocket listens on the next port (Constants.URL_CHAT_WS). Real logic over an in-memory store
 * seeded from stubserver/data.json. Routes are keyed by path: api(...) adds a classic API route,
 * route(...) any other HTTP path (chat host, MVVM JSON API).
 */
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

public class StubServer {

    /** Base path of the classic API below the setting (Constants.URL_BASE = setting + this). */
    public static final String API = "/api/mobile/";

    /** A classic API route: the decoded parameters in, the answer out (see {@link #answer}). */
    public interface Api {
        JSONObject call(JSONObject params);
    }

    /** The store: the data file's JSON, changed by what the app saves. */
    public final JSONObject store;
    private final Map<String, HttpHandler> routes = new ConcurrentHashMap<>();
    private final Map<String, Api> apis = new ConcurrentHashMap<>();
    private final HttpServer http;
    private final Chat chat;
    /** The MVVM app's JSON API, below /mvvm/. */
    final MvvmApi mvvm = new MvvmApi();

    private StubServer(HttpServer http, Chat chat) {
        this.http = http;
        this.chat = chat;
        store = JSON.parseObject(read(StubServer.class.getResourceAsStream("data.json")));
        http.createContext("/", this::dispatch);
        // the pictures that the seeds name (uploads/...), each one plain placeholder picture
        for (String seed : new String[]{"data", "start", "home", "course", "player", "live", "my", "older"}) {
            java.util.regex.Matcher picture = java.util.regex.Pattern.compile("uploads/[^\"]+\\.(png|jpg)").matcher(read(StubServer.class.getResourceAsStream(seed + ".json")));
            while (picture.find()) route("/" + picture.group(), e -> sendBytes(e, "image/png", MvvmCourseRoutes.COVER));
        }
        new ClassicRoutes(this);
        new PlayerRoutes(this);
        new HomeRoutes(this);
        new CourseRoutes(this);
        new LiveRoutes(this);
        new MyRoutes(this);
        new BankRoutes(this);
        new ExerciseRoutes(this);
        new MvvmDownloadRoutes(this);
        new DownloadRoutes(this);
        new MvvmHomeRoutes(this);
        new MvvmCourseRoutes(this);
        new StartRoutes(this);
        new OlderPlayerRoutes(this);
        new OlderRoutes(this);
        new OrderRoutes(this);
        new OlderBankRoutes(this);
    }

    /** Starts the server on a loopback port (0: a free one) and its chat WebSocket on the next port. */
    public static StubServer start(int port) throws IOException {
        IOException last = null;
        for (int attempt = 0; attempt < 20; attempt++) {
            HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            int p = http.getAddress().getPort();
            try (ServerSocket probe = new ServerSocket(p + 1, 1, InetAddress.getLoopbackAddress())) {
                probe.setReuseAddress(true);
            } catch (IOException busy) {
                http.stop(0);
                last = busy;
                if (port != 0) break;
                continue;
            }
            Chat chat = new Chat(p + 1);
            chat.begin();
            StubServer server = new StubServer(http, chat);
            http.start();
            return server;
        }
        throw last;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The base URL for the setting yitong.server. */
    public String url() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        http.stop(0);
        try {
            chat.stop(1000);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** Adds an HTTP route for a path below the setting, e.g. "/live/saveLog". */
    public void route(String path, HttpHandler handler) {
        routes.put(path, handler);
    }

    /** Adds a classic API route for a path of HttpUtils, e.g. "applogin_danyi.php". */
    public void api(String path, Api api) {
        apis.put(path, api);
        route(API + path, exchange -> {
            JSONObject params = decode(form(exchange).get("params"));
            send(exchange, 200, params == null ? answer("0", "参数错误", null) : api.call(params));
        });
    }

    /** The answer of a classic API path already added (for an older path answered the same way). */
    JSONObject call(String path, JSONObject params) {
        return apis.get(path).call(params);
    }

    /** The handler of an HTTP path already added (for an older path answered the same way). */
    HttpHandler handler(String path) {
        return routes.get(path);
    }

    /** An answer of the classic API; data may be text, a JSON object or array, or null. */
    public static JSONObject answer(String code, String message, Object data) {
        JSONObject answer = new JSONObject();
        answer.put("code", code);
        answer.put("message", message);
        answer.put("data", data);
        return answer;
    }

    private void dispatch(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        HttpHandler handler = path.startsWith("/mvvm/") ? mvvm : routes.get(path);
        try {
            if (handler == null) {
                send(exchange, 404, answer("404", "没有这个接口: " + path, null));
            } else {
                handler.handle(exchange);
            }
        } catch (RuntimeException e) {
            send(exchange, 500, answer("500", String.valueOf(e), null));
        }
    }

    /** The form fields of a POST body (or of the query of a GET). */
    public static Map<String, String> form(HttpExchange exchange) throws IOException {
        String text = "POST".equals(exchange.getRequestMethod()) ? read(exchange.getRequestBody())
                : exchange.getRequestURI().getRawQuery();
        Map<String, String> fields = new HashMap<>();
        if (text != null) {
            for (String pair : text.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    fields.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                }
            }
        }
        return fields;
    }

    /** The parameters as DesUtils encodes them: Base64 of DES/ECB/PKCS5Padding of the JSON; null if they do not decode. */
    static JSONObject decode(String params) {
        if (params == null) {
            return new JSONObject();
        }
        try {
            Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, SecretKeyFactory.getInstance("DES")
                    .generateSecret(new DESKeySpec(System.getProperty("yitongso.key.3", "").getBytes())));
            return JSON.parseObject(new String(cipher.doFinal(Base64.getDecoder().decode(params)), StandardCharsets.UTF_8));
        } catch (Exception e) {
            return null;
        }
    }

    /** The files of a multipart body by their file names, in order; none without a boundary. */
    static Map<String, byte[]> files(HttpExchange exchange) throws IOException {
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        int at = type == null ? -1 : type.indexOf("boundary=");
        Map<String, byte[]> files = new LinkedHashMap<>();
        if (at < 0) {
            return files;
        }
        String boundary = "--" + type.substring(at + 9);
        // ISO-8859-1 keeps every byte as one char
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.ISO_8859_1);
        for (String part : body.split(java.util.regex.Pattern.quote(boundary))) {
            int name = part.indexOf("filename=\"");
            int head = part.indexOf("\r\n\r\n");
            if (name < 0 || head < 0 || !part.endsWith("\r\n")) {
                continue;
            }
            String file = part.substring(name + 10, part.indexOf('"', name + 10));
            files.put(file, part.substring(head + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1));
        }
        return files;
    }

    /**
     * Answers the bytes with their content type, or the part that a "Range: bytes=FROM-[TO]" header
     * asks for (206), as a file server does: Aria finishes a download only from such a server. A
     * part is written on its own thread, so a client that reads only the headers (Aria's file info
     * asks for "bytes=0-") holds no server thread.
     */
    public static void sendBytes(HttpExchange exchange, String type, byte[] bytes) throws IOException {
        String range = exchange.getRequestHeaders().getFirst("Range");
        boolean part = range != null && range.startsWith("bytes=");
        int from = 0;
        int to = bytes.length - 1;
        if (part) {
            String[] ends = range.substring("bytes=".length()).split("-", 2);
            from = Integer.parseInt(ends[0].trim());
            if (!ends[1].trim().isEmpty()) {
                to = Math.min(to, Integer.parseInt(ends[1].trim()));
            }
            exchange.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + to + "/" + bytes.length);
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(part ? 206 : 200, to - from + 1);
        int start = from;
        int length = to - from + 1;
        Runnable body = () -> {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes, start, length);
            } catch (IOException closed) {
                // the client went away
            }
        };
        if (part) {
            new Thread(body).start();
        } else {
            body.run();
        }
    }

    public static void send(HttpExchange exchange, int status, Object json) throws IOException {
        byte[] body = JSON.toJSONString(json).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    static String read(InputStream in) {
        return new String(readBytes(in), StandardCharsets.UTF_8);
    }

    static byte[] readBytes(InputStream in) {
        try (InputStream input = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = input.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** What the chat WebSocket does with the messages of its clients (LiveRoutes: the live rooms). */
    interface ChatRooms {
        void message(WebSocket conn, String message);

        void leave(WebSocket conn);
    }

    void chatRooms(ChatRooms rooms) {
        chat.rooms = rooms;
    }

    /** The user of the store with this user name, or null. */
    public JSONObject user(String username) {
        JSONArray users = store.getJSONArray("users");
        for (int i = 0; i < users.size(); i++) {
            if (users.getJSONObject(i).getString("username").equals(username)) {
                return users.getJSONObject(i);
            }
        }
        return null;
    }

    /** The chat WebSocket: the rooms handle the messages; without rooms every message goes to everyone connected. */
    static class Chat extends WebSocketServer {
        private final CountDownLatch started = new CountDownLatch(1);
        volatile ChatRooms rooms;

        Chat(int port) {
            super(new InetSocketAddress(InetAddress.getLoopbackAddress(), port));
            setReuseAddr(true);
        }

        void begin() throws IOException {
            start();
            try {
                if (!started.await(10, TimeUnit.SECONDS)) {
                    throw new IOException("chat WebSocket did not start");
                }
            } catch (InterruptedException e) {
                throw new IOException(e);
            }
        }

        @Override
        public void onStart() {
            started.countDown();
        }

        @Override
        public void onOpen(WebSocket conn, ClientHandshake handshake) {
        }

        @Override
        public void onClose(WebSocket conn, int code, String reason, boolean remote) {
            if (rooms != null) {
                rooms.leave(conn);
            }
        }

        @Override
        public void onMessage(WebSocket conn, String message) {
            if (rooms != null) {
                rooms.message(conn, message);
            } else {
                broadcast(message);
            }
        }

        @Override
        public void onError(WebSocket conn, Exception ex) {
            ex.printStackTrace();
        }
    }
}
