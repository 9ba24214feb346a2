// Stand-in for the school's MVVM JSON API (the server cannot be had): the routes of the MVVM app
// over an in-memory store seeded from mvvm-seed.json. Mounted at /mvvm/ by the stand-in server.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class MvvmApi implements HttpHandler {

    private static final String SESSION = "MVVMSESSION";

    /** Accounts by user name: each holds its password and user info. */
    private final Map<String, JsonObject> users = new LinkedHashMap<>();
    /** Session id -> user name. */
    private final Map<String, String> sessions = new ConcurrentHashMap<>();
    /** Token -> user name. */
    private final Map<String, String> tokens = new ConcurrentHashMap<>();

    public MvvmApi() {
        try (InputStream in = MvvmApi.class.getResourceAsStream("/stubserver/mvvm-seed.json")) {
            JsonObject seed = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            for (JsonElement user : seed.getAsJsonArray("users")) {
                users.put(user.getAsJsonObject().get("username").getAsString(), user.getAsJsonObject());
            }
        } catch (IOException e) {
            throw new IllegalStateException("mvvm-seed.json", e);
        }
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        path = path.substring(path.indexOf("/mvvm/") + "/mvvm/".length());
        JsonObject body = readBody(exchange);
        JsonObject answer;
        synchronized (this) {
            switch (path) {
                case "user/login":
                    answer = login(exchange, body);
                    break;
                case "user/auth":
                    answer = auth(exchange);
                    break;
                default:
                    answer = null;
            }
        }
        byte[] bytes = (answer == null ? "{\"code\":404,\"msg\":\"no such route\"}" : new Gson().toJson(answer))
                .getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(answer == null ? 404 : 200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** Checks the password; answers the user and a token, and starts a session (a cookie). */
    private JsonObject login(HttpExchange exchange, JsonObject body) {
        String username = text(body, "username");
        JsonObject user = users.get(username);
        if (user == null || !user.get("password").getAsString().equals(text(body, "pwd"))) {
            return result(0, "账号或密码错误", JsonNull.INSTANCE);
        }
        String token = UUID.randomUUID().toString();
        String session = UUID.randomUUID().toString();
        tokens.put(token, username);
        sessions.put(session, username);
        exchange.getResponseHeaders().add("Set-Cookie", SESSION + "=" + session + "; Path=/");
        JsonObject data = new JsonObject();
        data.addProperty("jwt", token);
        data.add("userInfo", userInfo(user));
        return result(1, "登录成功", data);
    }

    /** Confirms the session that the login started. */
    private JsonObject auth(HttpExchange exchange) {
        return sessionUser(exchange) == null ? result(0, "请先登录", JsonNull.INSTANCE) : result(1, "ok", JsonNull.INSTANCE);
    }

    private String sessionUser(HttpExchange exchange) {
        String cookie = exchange.getRequestHeaders().getFirst("Cookie");
        if (cookie == null) return null;
        for (String part : cookie.split(";")) {
            String[] kv = part.trim().split("=", 2);
            if (kv.length == 2 && kv[0].equals(SESSION)) return sessions.get(kv[1]);
        }
        return null;
    }

    private static JsonObject userInfo(JsonObject user) {
        JsonObject info = user.deepCopy();
        info.remove("password");
        return info;
    }

    private static JsonObject result(int code, String msg, JsonElement data) {
        JsonObject result = new JsonObject();
        result.addProperty("code", code);
        result.addProperty("msg", msg);
        result.add("data", data);
        result.addProperty("status", code);
        return result;
    }

    private static String text(JsonObject body, String key) {
        return body != null && body.has(key) && !body.get(key).isJsonNull() ? body.get(key).getAsString() : "";
    }

    private static JsonObject readBody(HttpExchange exchange) throws IOException {
        byte[] bytes = exchange.getRequestBody().readAllBytes();
        if (bytes.length == 0) return new JsonObject();
        JsonElement json = JsonParser.parseString(new String(bytes, StandardCharsets.UTF_8));
        return json.isJsonObject() ? json.getAsJsonObject() : new JsonObject();
    }
}
