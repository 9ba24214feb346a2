/*
 * Part of the stand-in server (see MvvmApi): the MVVM app's live topics page by page (a live may be
 * watched when its topic is free or the live itself is a free one, type 2), the replay recordings
 * of a live (served below /replay/ at the address the app asked), a live's series-course page
 * (below /series/), and the in-app web pages' edition. Seeded from mvvm-home.json.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Map;

class MvvmHomeRoutes {

    private final JsonObject seed;

    MvvmHomeRoutes(StubServer server) {
        try (InputStream in = MvvmHomeRoutes.class.getResourceAsStream("/stubserver/mvvm-home.json")) {
            seed = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException("mvvm-home.json", e);
        }
        server.mvvm.route("live/topic", (exchange, body) -> topic(body));
        server.mvvm.route("live/playUrl", this::playUrls);
        server.mvvm.route("live/courseUrl", (exchange, body) -> courseUrl(server.mvvm.lives, exchange, body));
        for (JsonElement live : server.mvvm.lives.getAsJsonArray("list")) {
            byte[] page = ("<h1>" + live.getAsJsonObject().get("title").getAsString() + "</h1>").getBytes(StandardCharsets.UTF_8);
            server.route("/series/" + live.getAsJsonObject().get("id").getAsString(), exchange -> StubServer.sendBytes(exchange, "text/html; charset=utf-8", page));
        }
        server.mvvm.route("web/edition", (exchange, body) -> MvvmApi.result(1, "ok", seed.getAsJsonObject("web")));
        for (Map.Entry<String, JsonElement> replays : seed.getAsJsonObject("replays").entrySet()) {
            for (JsonElement replay : replays.getValue().getAsJsonArray()) {
                String file = replay.getAsJsonObject().get("file").getAsString();
                byte[] video = ("replay " + file).getBytes(StandardCharsets.UTF_8);
                server.route("/replay/" + file + ".mp4", exchange -> StubServer.sendBytes(exchange, "video/mp4", video));
            }
        }
    }

    /** The topic's info and the lives of one page (from 1); last_page says how many there are. */
    private JsonObject topic(JsonObject body) {
        JsonObject topic = seed.getAsJsonObject("topics").getAsJsonObject(MvvmApi.text(body, "topic_id"));
        if (topic == null) return MvvmApi.result(0, "专题不存在", JsonNull.INSTANCE);
        int page;
        try {
            page = Integer.parseInt(MvvmApi.text(body, "page"));
        } catch (NumberFormatException e) {
            return MvvmApi.result(0, "页码错误", JsonNull.INSTANCE);
        }
        JsonArray lives = topic.getAsJsonArray("lives");
        int size = seed.get("pageSize").getAsInt();
        int lastPage = Math.max(1, (lives.size() + size - 1) / size);
        boolean free = topic.getAsJsonObject("info").get("free").getAsInt() == 1;
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * size; page >= 1 && i < Math.min(lives.size(), page * size); i++) {
            JsonObject live = lives.get(i).getAsJsonObject().deepCopy();
            live.addProperty("liveType", free || live.get("type").getAsInt() == 2);
            live.addProperty("subscribe", 0);
            list.add(live);
        }
        JsonObject data = new JsonObject();
        data.add("info", topic.getAsJsonObject("info"));
        data.addProperty("last_page", lastPage);
        data.add("liveList", list);
        data.addProperty("page", String.valueOf(page));
        return MvvmApi.result(1, "ok", data);
    }

    /** A live's series-course page, at an address of this server. */
    private static JsonObject courseUrl(JsonObject lives, HttpExchange exchange, JsonObject body) {
        for (JsonElement live : lives.getAsJsonArray("list")) {
            if (live.getAsJsonObject().get("id").getAsString().equals(MvvmApi.text(body, "id"))) {
                JsonObject data = new JsonObject();
                data.addProperty("url", "http://" + exchange.getRequestHeaders().getFirst("Host") + "/series/" + MvvmApi.text(body, "id"));
                return MvvmApi.result(1, "ok", data);
            }
        }
        return MvvmApi.result(0, "直播不存在", JsonNull.INSTANCE);
    }

    /** The replay recordings of a live, each at an address of this server. */
    private JsonObject playUrls(HttpExchange exchange, JsonObject body) {
        JsonElement replays = seed.getAsJsonObject("replays").get(MvvmApi.text(body, "id"));
        if (replays == null) return MvvmApi.result(0, "暂无回放", JsonNull.INSTANCE);
        String host = "http://" + exchange.getRequestHeaders().getFirst("Host") + "/replay/";
        JsonArray list = new JsonArray();
        for (JsonElement replay : replays.getAsJsonArray()) {
            JsonObject url = new JsonObject();
            url.addProperty("title", replay.getAsJsonObject().get("title").getAsString());
            url.addProperty("url", host + replay.getAsJsonObject().get("file").getAsString() + ".mp4");
            list.add(url);
        }
        JsonObject data = new JsonObject();
        data.add("play_url_list", list);
        return MvvmApi.result(1, "ok", data);
    }
}
